/*
 * Composables for a sensor's indicator: a fixed-width coloured panel and a thin full-width bar
 * drawn on a Canvas, plus a helper that draws a vertical line segment. IndicatorPanel picks a
 * colour from the config, lays out a column and box, and only calls IndicatorBar when the alert
 * bounds do not fully cover the limits. IndicatorBar remembers a MutableState plus size and draw
 * callbacks. The size callback is wired through onSizeChanged and the draw callback through
 * Canvas, and both are rebuilt when the screen density changes. Both composables register an
 * IndicatorRedrawer at the end of their restart group so the runtime can re-run them alone.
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
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;







import app.theme.ColorRoles;



import kotlin.jvm.functions.Function1;



public abstract class ProgressIndicators {
   /**
    * Used as the height of the line drawn by IndicatorBar.
    */
   public static final float innerPadding;
   public static final float labelSpacing;
   public static final float iconSpacing;
   public static final float dotSize;
   public static final long indicatorColor;
   public static final float strokeWidth;
   public static final long cornerRadius;
   /**
    * Width of the outer column in IndicatorPanel.
    */
   public static final float panelWidth;

   static {
      innerPadding = (float)1.0;
      labelSpacing = 11;
      iconSpacing = 9;
      dotSize = 5;
      indicatorColor = app.chart.ChartShims.darkGray();
      strokeWidth = (float)1.5;
      cornerRadius = ThemeShims.sp(12.5);
      panelWidth = 165;
   }

   /**
    * state supplies the button flag, the out-of-range check, and the alert bounds and limits that
    * decide whether the bar is shown.
    */
   public static final void IndicatorPanel(IndicatorConfig state, Composer $composer, int $changed) {
      $composer.startRestartGroup(253650674);
      int $dirty;
      // Bits 2 and 4 form the state parameter's slot; when the caller left them unset, the
      // composer compares state and marks it 4 (changed) or 2 (same).
      if (($changed & 6) == 0) {
         $dirty = ($composer.changed(state) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // The body is skipped only when state is marked unchanged, the force bit is clear and the
      // composer allows skipping.
      if (($dirty & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // A pressed button wins over an out-of-range reading, which wins over the normal colour;
         // IndicatorBar chooses its colour with the same order.
         long bgColor;
         if (state.buttonPressed) {
            bgColor = ColorRoles.highlightColor;
         } else if (state.isOutOfRange()) {
            bgColor = ColorRoles.alertColor;
         } else {
            bgColor = ColorRoles.normalColor;
         }

         Modifier modifier = Modifier.Companion;
         // Full width, 55 high, then padded through ComposeShims.padding; this modifier is only
         // applied to the inner box, not to the column.
         Modifier $this$row = ComposeShims.padding(ComposeShims.height(SizeKt.fillMaxWidth(modifier, 1.0F), 55), 15, 0.0F, 30, 0.0F, 10);
         Shape rectangleShape = RectangleShapeKt.getRectangleShape();
         Modifier content$iv = ComposeShims.background($this$row, bgColor, rectangleShape);
         // The outer column gets the same background colour but a fixed width of panelWidth.
         Modifier modifier$iv = ComposeShims.background(ComposeShims.width(modifier, panelWidth), bgColor, rectangleShape);
         MeasurePolicy columnMeasurePolicy$iv = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
         int compositeKeyHash$iv$iv = $composer.getCompoundKeyHash();
         CompositionLocalMap localMap$iv$iv = $composer.getCurrentCompositionLocalMap();
         Modifier modifier$iv$iv = ComposedModifierKt.materializeModifier($composer, modifier$iv);
         ComposeUiNode.Companion.getClass();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         $composer.startReusableNode();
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
         if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash$iv$iv)) {
            ComposeShims.setCompositeKeyHash(compositeKeyHash$iv$iv, $composer, compositeKeyHash$iv$iv, setCompositeKeyHash);
         }

         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         ComposeShims.set($composer, modifier$iv$iv, setModifier);
         MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         int boxKeyHash = $composer.getCompoundKeyHash();
         CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ComposedModifierKt.materializeModifier($composer, content$iv);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         ComposeShims.set($composer, boxMeasurePolicy, setMeasurePolicy);
         ComposeShims.set($composer, boxLocalMap, setLocalMap);
         if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), boxKeyHash)) {
            ComposeShims.setCompositeKeyHash(boxKeyHash, $composer, boxKeyHash, setCompositeKeyHash);
         }

         ComposeShims.set($composer, boxModifier, setModifier);
         // The replace group keeps the slot layout stable whether or not the bar is emitted.
         $composer.startReplaceGroup(-2142600605);
         MinMax bounds = state.alerts;
         MinMax range = state.limits;
         // the bar is only drawn when the bounds do not fully cover the range
         if (!(bounds.min <= range.min) || !(bounds.max >= range.max)) {
            // Example: alerts 5..40 with limits 0..30 fails min <= 0 and shows the bar, while
            // alerts -10..40 covers it and hides it; a NaN value fails both comparisons and also
            // shows it. Masking with 14 forwards only the state slot bits, so the bar does not
            // have to compare state again.
            IndicatorBar(state, $composer, $dirty & 14);
         }

         $composer.endReplaceGroup();
         // Closes the inner box, then the outer column.
         $composer.endNode();
         $composer.endNode();
      }

      ScopeUpdateScope recomposeScope = $composer.endRestartGroup();
      if (recomposeScope != null) {
         // Mode 0 makes the stored callback re-run IndicatorPanel with the original flags.
         recomposeScope.updateScope(new IndicatorRedrawer(state, $changed, 0));
      }
   }

   /**
    * Draws a thin full-width line on a Canvas in the same priority colour as IndicatorPanel; the
    * size and draw callbacks share one remembered MutableState.
    */
   public static final void IndicatorBar(IndicatorConfig state, Composer $composer, int $changed) {
      $composer.startRestartGroup(431710187);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer.changed(state) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($dirty & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Reading LocalDensity subscribes this composable to density changes, which the remember
         // blocks below use to rebuild their callbacks.
         Density localState$$delegate = (Density)$composer.consume(CompositionLocalsKt.getLocalDensity());
         $composer.startReplaceGroup(554453988);
         Object remembered = $composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The state comes from IndicatorDraw.widthState only on first composition; later
         // compositions reuse the same instance, so values written into it survive.
         if (remembered == empty) {
            remembered = IndicatorDraw.widthState();
            $composer.updateRememberedValue(remembered);
         }

         MutableState isPulsing$delegate = (MutableState)remembered;
         $composer.endReplaceGroup();
         long color = state.buttonPressed ? ColorRoles.highlightColor : (state.isOutOfRange() ? ColorRoles.alertColor : ColorRoles.normalColor);
         Modifier lineModifier = ComposeShims.background(ComposeShims.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ProgressIndicators.innerPadding), color, RectangleShapeKt.getRectangleShape());
         $composer.startReplaceGroup(554467096);
         // The size callback is only rebuilt when the density instance changes, otherwise the
         // stored one is passed to onSizeChanged again.
         boolean changedInstance$iv = $composer.changed(localState$$delegate);
         Object sizeCallback = $composer.rememberedValue();
         if (changedInstance$iv || sizeCallback == empty) {
            sizeCallback = new IndicatorSize(localState$$delegate, isPulsing$delegate);
            $composer.updateRememberedValue(sizeCallback);
         }

         Function1 sizeListener = (Function1)sizeCallback;
         $composer.endReplaceGroup();
         Modifier measuredModifier = OnRemeasuredModifierKt.onSizeChanged(lineModifier, sizeListener);
         $composer.startReplaceGroup(554472049);
         // A plain | is used so composer.changed runs on every composition; with short-circuiting
         // it would sometimes not record density and later slot reads would shift. State counts as
         // changed when its slot bits equal 4.
         boolean invalid$iv = ($dirty & 14) == 4 | $composer.changed(localState$$delegate);
         Object drawCallback = $composer.rememberedValue();
         if (invalid$iv || drawCallback == empty) {
            // The draw callback captures the density, the config and the shared MutableState, so
            // it must be rebuilt when either input differs.
            drawCallback = new IndicatorDraw(localState$$delegate, state, isPulsing$delegate);
            $composer.updateRememberedValue(drawCallback);
         }

         Function1 onPulsing = (Function1)drawCallback;
         $composer.endReplaceGroup();
         CanvasKt.Canvas(measuredModifier, onPulsing, $composer, 0);
      }

      ScopeUpdateScope recomposeScope = $composer.endRestartGroup();
      if (recomposeScope != null) {
         // Mode 1 makes the stored callback re-run IndicatorBar.
         recomposeScope.updateScope(new IndicatorRedrawer(state, $changed, 1));
      }
   }

   /**
    * dotCenter packs two floats into one long, x in the high 32 bits and y in the low 32 bits. The
    * method builds a vertical segment of total length labelMiddleY centred on that point and
    * passes it to IndicatorDraw.drawLine with indicatorColor and pointSize. Example: x=10, y=20,
    * labelMiddleY=8 gives a half length of 4, a start at (10, 16) and an end at (10, 24).
    */
   public static final void drawIndicator(DrawScope scope, long dotCenter, float pointSize, float labelMiddleY) {
      Intrinsics.checkNotNullParameter(scope, "scope");
      long color = ProgressIndicators.indicatorColor;
      int xBits = (int)(dotCenter >> 32);
      float x = Float.intBitsToFloat(xBits);
      int yBits = (int)(dotCenter & 0xffffffffL);
      float y = Float.intBitsToFloat(yBits);
      float halfLength = labelMiddleY / 2;
      // The low half is masked with 0xffffffffL because the raw bits of a negative float are a
      // negative int; without the mask, sign extension would overwrite the x bits in the upper
      // half.
      long start = (long)Float.floatToRawIntBits(x) << 32
              | Float.floatToRawIntBits(y - halfLength) & 0xffffffffL;
      float endX = Float.intBitsToFloat(xBits);
      float endY = Float.intBitsToFloat(yBits) + halfLength;
      long endXBits = Float.floatToRawIntBits(endX);
      // The end point reuses the original x bits and packs y plus half the length with the same
      // masking.
      IndicatorDraw.drawLine(scope, color, start, Float.floatToRawIntBits(endY) & 0xffffffffL | endXBits << 32, pointSize);
   }
}
