/*
 * Item content for a lazy list of sensors: for each list index it looks up the sensor, finds its
 * most recent usable signal event and renders a SensorItem. The RSSI events map is scanned in full
 * for every item. Only events newer than rssiCutoff, with a negative rssi and a matching MAC
 * address, are kept, and the one with the largest timestamp wins. The click handler, info
 * callbacks and temperature unit flag are passed through to SensorItem unchanged.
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

public final class SelectedEntryContent implements Function4 {
   /**
    * Indexed by the list position passed to invoke, so its size must cover every index the lazy
    * list requests.
    */
   public final List items;
   public final Map rssiEvents;
   public final Function1 onSensorClick;
   public final long rssiCutoff;
   public final Function0 showBatteryAndSignalInfo;
   public final Function0 showButtonInfo;
   public final boolean celsius;

   public SelectedEntryContent(List items, Map rssiEvents, Function1 onSensorClick, long rssiCutoff, Function0 showBatteryAndSignalInfo, Function0 showButtonInfo, boolean celsius) {
      this.items = items;
      this.rssiEvents = rssiEvents;
      this.onSensorClick = onSensorClick;
      this.rssiCutoff = rssiCutoff;
      this.showBatteryAndSignalInfo = showBatteryAndSignalInfo;
      this.showButtonInfo = showButtonInfo;
      this.celsius = celsius;
   }

   @Override
   public final Object invoke(Object scope, Object position, Object composer, Object changed) {
      LazyItemScope $this$items = (LazyItemScope)scope;
      int index = ((Number)position).intValue();
      Composer $composer = (Composer)composer;
      int $changed = ((Number)changed).intValue();
      int $dirty;
      // The slot for the item scope (bits 2 and 4) is filled from composer.changed when the caller
      // left it open.
      if (($changed & 6) == 0) {
         $dirty = ($composer.changed($this$items) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // Bits 16 and 32 form the index slot: 32 when the index differs from the last composition,
      // 16 when it is the same.
      if (($changed & 48) == 0) {
         $dirty |= $composer.changed(index) ? 32 : 16;
      }

      // Mask 147 keeps the force bit and the three 'same' bits 2, 16 and 128; the body runs
      // whenever those bits are not exactly 146, otherwise the composer decides based on the force
      // bit.
      if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
         Sensor sensor = (Sensor)this.items.get(index);
         $composer.startReplaceGroup(1289791093);
         // The scan uses only the map's values; keys play no part in the match.
         Iterable entries = this.rssiEvents.values();
         ArrayList matching = new ArrayList();

         for (Object element : entries) {
            RssiEvent event = (RssiEvent)element;
            // Only events newer than rssiCutoff, with a negative rssi, and with the sensor's MAC
            // address count; all others are dropped.
            if (event.timestamp > this.rssiCutoff && event.rssi < 0) {
               String macAddress = sensor.macAddress;
               if (event.macAddress.equals(macAddress)) {
                  matching.add(element);
               }
            }
         }

         // A linear maximum search: with no matches the result is null and SensorItem receives no
         // event.
         Iterator iterator = matching.iterator();
         Object latest;
         if (!iterator.hasNext()) {
            latest = null;
         } else {
            latest = iterator.next();
            if (iterator.hasNext()) {
               long maxTimestamp = ((RssiEvent)latest).timestamp;

               do {
                  Object candidate = iterator.next();
                  long timestamp = ((RssiEvent)candidate).timestamp;
                  // The strict less-than keeps the earliest of equal timestamps; for events
                  // stamped 5, 9, 9 in iteration order, the first 9 is chosen.
                  if (maxTimestamp < timestamp) {
                     latest = candidate;
                     maxTimestamp = timestamp;
                  }
               } while(iterator.hasNext());
            }
         }

         RssiEvent latestEvent = (RssiEvent)latest;
         // Progress is fixed at 0.0 here, so a card built by SensorItem from this path receives a
         // progress value that does not show the initializing panel.
         SensorScreenKt.SensorItem(sensor, latestEvent, 0.0F, this.onSensorClick, this.rssiCutoff, this.showBatteryAndSignalInfo, this.showButtonInfo, this.celsius, $composer, 0);
         $composer.endReplaceGroup();
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
