/*
 * Body of a sensor card: it emits layout nodes directly through the Composer and lays the sensor's
 * details over an optional progress panel. The tree is an outer column holding a box that fills
 * the available size, centred. That box holds a second centred box, a full-width row and column
 * with SensorDetails, TemperatureIndicator and HumidityIndicator, and, only when progress is above
 * zero, a full-width, 200-high panel with the initializing message and a linear progress bar. Both
 * the content box and the panel are children of the same Box, so the panel is stacked over the
 * sensor content. Every startReusableNode must be matched by an endNode in the same order, so
 * adding or removing a layout level means adjusting the endNode calls after it.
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme.Typography;







import app.ble.RssiEvent;

import app.theme.ColorRoles;

import com.altatra.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;


import sensor.Sensor;


/**
 * Immutable capture of everything the card body reads; the runtime calls invoke with the card's
 * ColumnScope, the Composer and changed flags.
 */
public final class ProgressCardContent implements Function3 {
   /**
    * Values above 0 show the initializing panel; 0, negatives and NaN hide it, because the check
    * is a plain greater-than.
    */
   public final float progress;
   public final Sensor sensor;
   public final RssiEvent rssiEvent;
   public final long rssiCutoff;
   public final Function0 showBatteryAndSignalInfo;
   public final Function0 showButtonInfo;
   public final boolean celsius;
   public final boolean highlighted;

   public ProgressCardContent(float progress, Sensor sensor, RssiEvent rssiEvent, long rssiCutoff, Function0 showBatteryAndSignalInfo, Function0 showButtonInfo, boolean celsius, boolean highlighted) {
      this.progress = progress;
      this.sensor = sensor;
      this.rssiEvent = rssiEvent;
      this.rssiCutoff = rssiCutoff;
      this.showBatteryAndSignalInfo = showBatteryAndSignalInfo;
      this.showButtonInfo = showButtonInfo;
      this.celsius = celsius;
      this.highlighted = highlighted;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      ColumnScope $this$Card = (ColumnScope)scope;
      Composer $composer = (Composer)composer;
      int $changed = ((Number)changed).intValue();
      Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
      // Mask 17 keeps the force bit (1) and bit 16; the body is skipped only when force is clear,
      // bit 16 is set and the composer reports it may skip.
      if (($changed & 17) == 16 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // The bare Modifier is reused below for the outer column, the inner box, the label column
         // and as the base of the panel modifiers.
         Modifier modifier$iv = Modifier.Companion;
         Arrangement.Vertical verticalArrangement$iv = Arrangement.INSTANCE.getTop();
         Alignment.Horizontal alignment$iv = Alignment.Companion.getStart();
         // The outer column stacks from the top and aligns children to the start; the same
         // arrangement is reused for the inner and label columns.
         MeasurePolicy columnMeasurePolicy$iv = ColumnKt.columnMeasurePolicy(verticalArrangement$iv, alignment$iv, $composer, 0);
         int compositeKeyHash$iv$iv = $composer.getCompoundKeyHash();
         CompositionLocalMap localMap$iv$iv = $composer.getCurrentCompositionLocalMap();
         Modifier modifier$iv$iv = ComposedModifierKt.materializeModifier($composer, modifier$iv);
         ComposeUiNode.Companion.getClass();
         // One node factory and the four setters fetched below are shared by every node this
         // method emits.
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         $composer.startReusableNode();
         // While the composer is inserting, a fresh layout node is created; on recomposition the
         // existing node at this slot is reused instead.
         if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         ComposeShims.set($composer, columnMeasurePolicy$iv, setMeasurePolicy);
         Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         ComposeShims.set($composer, localMap$iv$iv, setLocalMap);
         Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The key hash is only written when inserting or when the remembered value differs, so an
         // unchanged node is not updated again.
         if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash$iv$iv)) {
            ComposeShims.setCompositeKeyHash(compositeKeyHash$iv$iv, $composer, compositeKeyHash$iv$iv, setCompositeKeyHash);
         }

         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         ComposeShims.set($composer, modifier$iv$iv, setModifier);
         // The fillMaxSize box is the parent of both the content box and the progress panel, and
         // centres whichever of them is smaller than itself.
         Modifier fillElement = ComposeShims.fillMaxSize();
         MeasurePolicy boxMeasurePolicy$iv$iv$iv = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         int compositeKeyHash$iv$iv$iv = $composer.getCompoundKeyHash();
         CompositionLocalMap localMap$iv$iv$iv = $composer.getCurrentCompositionLocalMap();
         Modifier modifier$iv$iv$iv = ComposedModifierKt.materializeModifier($composer, fillElement);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         ComposeShims.set($composer, boxMeasurePolicy$iv$iv$iv, setMeasurePolicy);
         ComposeShims.set($composer, localMap$iv$iv$iv, setLocalMap);
         if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash$iv$iv$iv)) {
            ComposeShims.setCompositeKeyHash(compositeKeyHash$iv$iv$iv, $composer, compositeKeyHash$iv$iv$iv, setCompositeKeyHash);
         }

         ComposeShims.set($composer, modifier$iv$iv$iv, setModifier);
         // Inner box with the plain modifier, wrapping only the sensor content so it forms a
         // single child of the outer box.
         MeasurePolicy innerBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         int innerBoxKeyHash = $composer.getCompoundKeyHash();
         CompositionLocalMap innerBoxLocalMap = $composer.getCurrentCompositionLocalMap();
         Modifier innerBoxModifier = ComposedModifierKt.materializeModifier($composer, modifier$iv);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         ComposeShims.set($composer, innerBoxMeasurePolicy, setMeasurePolicy);
         ComposeShims.set($composer, innerBoxLocalMap, setLocalMap);
         if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), innerBoxKeyHash)) {
            ComposeShims.setCompositeKeyHash(innerBoxKeyHash, $composer, innerBoxKeyHash, setCompositeKeyHash);
         }

         ComposeShims.set($composer, innerBoxModifier, setModifier);
         Alignment.Vertical centerVertically = Alignment.Companion.getTop();
         Modifier contentModifier = SensorScreenKt.fullWidthModifier;
         // The row uses the shared full-width modifier and flag 48 in its measure policy call,
         // with start arrangement and top alignment.
         MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
         int compositeKeyHash$iv = $composer.getCompoundKeyHash();
         CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
         Modifier rowModifier = ComposedModifierKt.materializeModifier($composer, contentModifier);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         ComposeShims.set($composer, rowMeasurePolicy, setMeasurePolicy);
         ComposeShims.set($composer, localMap$iv, setLocalMap);
         if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash$iv)) {
            ComposeShims.setCompositeKeyHash(compositeKeyHash$iv, $composer, compositeKeyHash$iv, setCompositeKeyHash);
         }

         ComposeShims.set($composer, rowModifier, setModifier);
         // The inner column reuses the top/start arrangement of the outer column and also takes
         // the full-width modifier.
         MeasurePolicy innerColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement$iv, alignment$iv, $composer, 0);
         int innerColumnKeyHash = $composer.getCompoundKeyHash();
         CompositionLocalMap innerColumnLocalMap = $composer.getCurrentCompositionLocalMap();
         Modifier innerColumnModifier = ComposedModifierKt.materializeModifier($composer, contentModifier);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         ComposeShims.set($composer, innerColumnMeasurePolicy, setMeasurePolicy);
         ComposeShims.set($composer, innerColumnLocalMap, setLocalMap);
         if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), innerColumnKeyHash)) {
            ComposeShims.setCompositeKeyHash(innerColumnKeyHash, $composer, innerColumnKeyHash, setCompositeKeyHash);
         }

         ComposeShims.set($composer, innerColumnModifier, setModifier);
         // The three detail composables are emitted in this order inside the inner column, so they
         // appear top to bottom as called.
         SensorScreenKt.SensorDetails(this.sensor, this.rssiEvent, this.rssiCutoff, this.showBatteryAndSignalInfo, this.showButtonInfo, $composer, 0);
         SensorScreenKt.TemperatureIndicator(this.sensor, this.celsius, this.highlighted, $composer, 0);
         SensorScreenKt.HumidityIndicator(this.sensor, this.highlighted, $composer, 0);
         // These three calls close the inner column, the row and the inner box, leaving the
         // fillMaxSize box open for the panel.
         $composer.endNode();
         $composer.endNode();
         $composer.endNode();
         // A replace group around the conditional panel keeps the slot positions of the
         // surrounding nodes stable when the panel appears or disappears between compositions.
         $composer.startReplaceGroup(-1960771945);
         float progress = this.progress;
         if (progress > 0.0F) {
            // Full width with a height of 200, on the hover color and the shape from RectangleShapeKt.getRectangleShape().
            Modifier panelModifier = ComposeShims.background(ComposeShims.height(SizeKt.fillMaxWidth(modifier$iv, 1.0F), 200), ColorRoles.hoverColor, RectangleShapeKt.getRectangleShape());
            // Flag 54 and the centre/centre-vertical policy place the label column in the middle
            // of the panel both ways.
            MeasurePolicy panelRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), $composer, 54);
            int panelKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap panelLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier panelMaterialized = ComposedModifierKt.materializeModifier($composer, panelModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(nodeFactory);
            } else {
               $composer.useNode();
            }

            ComposeShims.set($composer, panelRowPolicy, setMeasurePolicy);
            ComposeShims.set($composer, panelLocalMap, setLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), panelKeyHash)) {
               ComposeShims.setCompositeKeyHash(panelKeyHash, $composer, panelKeyHash, setCompositeKeyHash);
            }

            ComposeShims.set($composer, panelMaterialized, setModifier);
            // The label column centres its children horizontally, so the message and the progress
            // bar line up on the same axis.
            MeasurePolicy labelColumnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement$iv, Alignment.Companion.getCenterHorizontally(), $composer, 48);
            int labelColumnKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap labelColumnLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier labelColumnModifier = ComposedModifierKt.materializeModifier($composer, modifier$iv);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(nodeFactory);
            } else {
               $composer.useNode();
            }

            ComposeShims.set($composer, labelColumnPolicy, setMeasurePolicy);
            ComposeShims.set($composer, labelColumnLocalMap, setLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), labelColumnKeyHash)) {
               ComposeShims.setCompositeKeyHash(labelColumnKeyHash, $composer, labelColumnKeyHash, setCompositeKeyHash);
            }

            ComposeShims.set($composer, labelColumnModifier, setModifier);
            // The initializing text is read from string resources in the current configuration, so
            // it follows the device language.
            String message = StringResources_androidKt.stringResource(R.string.message_initializing, $composer, 0);
            TextStyle textStyle = Typography.bodyLarge;
            long textColor = ColorRoles.blackColor;
            float value = progress;
            ComposeShims.text(message, null, textColor, textStyle, $composer, 0);
            $composer.startReplaceGroup(-1470794229);
            // changed records the float in the slot table, so a new lambda is only made when
            // progress differs from the previous composition; for example, 0.4 then 0.4 reuses the
            // stored lambda, 0.4 then 0.5 replaces it.
            boolean invalid$iv$iv = $composer.changed(value);
            Object value$iv$iv = $composer.rememberedValue();
            if (invalid$iv$iv || value$iv$iv == Composer.Companion.getEmpty()) {
               // The lambda captures the local copy of progress, so each remembered instance
               // always returns the value it was built with.
               value$iv$iv = (Function0<Float>) () -> value;
               $composer.updateRememberedValue(value$iv$iv);
            }

            Function0 value$iv = (Function0)value$iv$iv;
            $composer.endReplaceGroup();
            // The progress bar reads its value through the remembered lambda and gets the base
            // modifier padded through ComposeShims.padding with 10 and 13 as arguments.
            ComposeShims.linearProgress(value$iv, ComposeShims.padding(modifier$iv, 0.0F, 10, 0.0F, 0.0F, 13), $composer, 0);
            // These two calls close the label column and the panel row; they sit inside the if
            // block because those nodes only exist when progress is above zero.
            $composer.endNode();
            $composer.endNode();
         }

         $composer.endReplaceGroup();
         // After the replace group, the final two calls close the fillMaxSize box and the outer
         // column opened at the start.
         $composer.endNode();
         $composer.endNode();
      }

      return Unit.INSTANCE;
   }
}
