/*
 * Composable body of one list item, chosen by its absolute index. It looks up the interval that
 * holds the index in the registry's scope, converts the index to a local position, and invokes
 * that interval's content with the registry's PendingEvents, the local index, the composer and a
 * changed value of 0.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;

import lazylayout.Interval;
import lazylayout.IntervalList;

import runtime.Composer;

public final class ItemRenderer implements Function2 {
    public final int index;
    public final ItemsRegistry registry;

    public ItemRenderer(ItemsRegistry itemsRegistry, int i) {
        this.registry = itemsRegistry;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bit 0 and whether the low two bits equal 2 decide, through shouldExecute, whether the
        // body runs or the group is skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ItemsRegistry registry = this.registry;
            IntervalList items = registry.scope.items;
            int index = this.index;
            Interval interval = items.get(index);
            // An interval starting at 5 gives absolute index 7 the local index 2.
            int localIndex = index - interval.startIndex;
            ComposableLambda content = (ComposableLambda) interval.value.content;
            Integer boxedIndex = localIndex;
            Integer changed = 0;
            content.invoke(registry.lambdas, boxedIndex, composer, changed);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
