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
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;


import app.ble.RssiEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import sensor.Sensor;

/**
 * Item content for a lazy list: draws the sensor at the given index together with its newest
 * matching signal event.
 */
public final class SelectedEntryContent implements Function4 {
   public final List items;
   public final Map entriesByKey;
   public final Function1 onSelect;
   public final long now;
   public final Function0 onCancel;
   public final Function0 onRetry;
   public final boolean loading;

   public SelectedEntryContent(List items, Map entriesByKey, Function1 onSelect, long now, Function0 onCancel, Function0 onRetry, boolean loading) {
      this.items = items;
      this.entriesByKey = entriesByKey;
      this.onSelect = onSelect;
      this.now = now;
      this.onCancel = onCancel;
      this.onRetry = onRetry;
      this.loading = loading;
   }

   @Override
   public final Object invoke(Object scope, Object position, Object composer, Object changed) {
      LazyItemScope $this$items = (LazyItemScope)scope;
      int index = ((Number)position).intValue();
      Composer $composer = (Composer)composer;
      int $changed = ((Number)changed).intValue();
      int $dirty;
      // The scope and index are only probed for changes when the caller's mask leaves their bits
      // unknown.
      if (($changed & 6) == 0) {
         $dirty = ($composer.changed($this$items) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer.changed(index) ? 32 : 16;
      }

      if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
         // The index must lie within items; otherwise get throws.
         Sensor sensor = (Sensor)this.items.get(index);
         $composer.startReplaceGroup(1289791093);
         Iterable entries = (Iterable)this.entriesByKey.values();
         ArrayList destination$iv$iv = new ArrayList();

         for (Object element$iv$iv : entries) {
            RssiEvent it = (RssiEvent)element$iv$iv;
            // Only events newer than now, with a negative rssi, and with the sensor's MAC address
            // count; all others are dropped.
            if (it.timestamp > this.now && it.rssi < 0) {
               String macAddress = sensor.macAddress;
               if (it.macAddress.equals(macAddress)) {
                  destination$iv$iv.add(element$iv$iv);
               }
            }
         }

         // Picks the event with the largest timestamp; on a tie the first one found is kept, and
         // with no match the result is null.
         Iterator iterator$iv = destination$iv$iv.iterator();
         Object latest;
         if (!iterator$iv.hasNext()) {
            latest = null;
         } else {
            latest = iterator$iv.next();
            if (iterator$iv.hasNext()) {
               long maxValue$iv = ((RssiEvent)latest).timestamp;

               do {
                  Object e$iv = iterator$iv.next();
                  long v$iv = ((RssiEvent)e$iv).timestamp;
                  if (maxValue$iv < v$iv) {
                     latest = e$iv;
                     maxValue$iv = v$iv;
                  }
               } while(iterator$iv.hasNext());
            }
         }

         RssiEvent latestEvent = (RssiEvent)latest;
         SensorScreenKt.SensorItem(sensor, latestEvent, 0.0F, this.onSelect, this.now, this.onCancel, this.onRetry, this.loading, $composer, 0);
         $composer.endReplaceGroup();
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
