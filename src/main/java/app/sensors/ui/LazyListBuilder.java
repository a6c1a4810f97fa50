package app.sensors.ui;

import app.lists.ItemLambda;

import P7.l_2;

import g0.r_2;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * This adds one interval for all of the items to the LazyColumn scope.
 */
public final class LazyListBuilder implements Function1 {
    public final List items;
    public final Map contentTypes;
    public final Function1 itemContent;
    public final long listKey;
    public final Function0 onCollapse;
    public final Function0 onExpand;
    public final boolean showHeader;

    @Override
    public final Object invoke(Object p0) {
        A.i $this$LazyColumn = (A.i) p0;
        // A null receiver is rejected here.
        l_2.e($this$LazyColumn, "$this$LazyColumn");
        List items = this.items;
        int size = items.size();
        // The item type is computed per index from the list.
        ItemLambda itemType = new ItemLambda(1, items);
        // Each row's content captures the full list together with the callbacks and flags.
        r_2 content = new r_2(802480018, new SelectedEntryContent(items, this.contentTypes, this.itemContent,
                this.listKey, this.onCollapse, this.onExpand, this.showHeader), true);
        O.o_2 interval = new O.o_2(null, itemType, content);
        // The size is read once when the scope is built, so later changes to the list need the
        // builder to run again.
        $this$LazyColumn.a.a(size, interval);
        return Unit.INSTANCE;
    }

    public LazyListBuilder(List items, Map contentTypes, Function1 itemContent, long listKey, Function0 onCollapse, Function0 onExpand, boolean showHeader) {
        this.items = items;
        this.contentTypes = contentTypes;
        this.itemContent = itemContent;
        this.listKey = listKey;
        this.onCollapse = onCollapse;
        this.onExpand = onExpand;
        this.showHeader = showHeader;
    }
}
