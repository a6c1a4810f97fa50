/*
 * Builds the body of a LazyColumn: when invoked with the LazyListScope, it registers one item per
 * entry of the captured list, each rendered by SelectedEntryContent. The seven constructor
 * arguments are captured once and handed unchanged to every item's content, so the whole list
 * shares the same RSSI map, cutoff, callbacks and units flag.
 */
package app.sensors.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import app.compose.ComposeShims;
import app.theme.ThemeShims;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;




import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyListBuilder implements Function1 {
    public final List items;
    public final Map rssiEvents;
    public final Function1 onSensorClick;
    public final long rssiCutoff;
    public final Function0 showBatteryAndSignalInfo;
    public final Function0 showButtonInfo;
    public final boolean celsius;

    @Override
    public final Object invoke(Object p0) {
        LazyListScope $this$LazyColumn = (LazyListScope) p0;
        // Throws if the scope is null, before any item is registered.
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        List items = this.items;
        // The count is read once per invocation, so the number of registered items is fixed until
        // the builder runs again; an empty list registers zero items.
        int size = items.size();
        // The item type is computed per index from the list.
        // app.lists.ItemLambda(1, items): no content type for any index
        Function1 itemType = index -> null;
        // Wrapped as a tracked ComposableLambdaImpl under a fixed key, so one content lambda
        // serves every index.
        ComposableLambda content = new ComposableLambdaImpl(802480018, true, new SelectedEntryContent(items, this.rssiEvents, this.onSensorClick,
                this.rssiCutoff, this.showBatteryAndSignalInfo, this.showButtonInfo, this.celsius));
        // A null key makes Compose key each item by its position, so when the list is reordered,
        // item state follows the index rather than the entry; the cast to Function4 matches the
        // index-based items overload.
        $this$LazyColumn.items(size, null, itemType, (Function4) content);
        return Unit.INSTANCE;
    }

    public LazyListBuilder(List items, Map rssiEvents, Function1 onSensorClick, long rssiCutoff, Function0 showBatteryAndSignalInfo, Function0 showButtonInfo, boolean celsius) {
        this.items = items;
        this.rssiEvents = rssiEvents;
        this.onSensorClick = onSensorClick;
        this.rssiCutoff = rssiCutoff;
        this.showBatteryAndSignalInfo = showBatteryAndSignalInfo;
        this.showButtonInfo = showButtonInfo;
        this.celsius = celsius;
    }
}
