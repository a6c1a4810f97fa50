/*
 * Collects list item intervals. The constructor runs the caller's builder on the new scope, so
 * items is filled before construction returns. build appends one interval of size one whose
 * content wraps the given lambda in a LabelContent.
 */
package app.core;

import intervals.ItemInterval;

import kotlin.jvm.functions.Function1;

import lambdas.ComposableLambda;

import lazylayout.IntervalList;

public final class ItemScope {
    public final IntervalList items = new IntervalList();

    public ItemScope(Function1 function) {
        function.invoke(this);
    }

    public static void build(ItemScope scope, ComposableLambda content) {
        // A null scope fails here with NullPointerException before anything is added.
        scope.getClass();
        ItemLambda type = new ItemLambda(0);
        LabelContent lambda = new LabelContent(content, 0);
        ComposableLambda item = new ComposableLambda(-857469575, lambda, true);
        ItemInterval interval = new ItemInterval(null, type, item);

        scope.items.add(1, interval);
    }
}
