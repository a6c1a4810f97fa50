package app.sensors.ui;

import H0.L_2;

import K0.s0_2;

import P7.l_2;

import Q.p0_2;

import Q2.u_2;

import Y.U_2;
import Y.Z_2;
import Y.m0_2;
import Y.r0_2;
import Y.r_2;

import app.theme.ColorRoles;

import b5.u0_2;

import com.google.android.gms.internal.measurement.t2_2;

import kotlin.jvm.functions.Function1;

import app.canvas.B_2;
import app.canvas.C_2;

import y.s_2;

public abstract class ProgressIndicators {
   /**
    * Dimension values are in dp; cornerRadius is a packed text unit built from 12.5.
    */
   public static final float innerPadding;
   public static final float labelSpacing;
   public static final float iconSpacing;
   public static final float dotSize;
   public static final long indicatorColor;
   public static final float strokeWidth;
   public static final long cornerRadius;
   public static final float panelWidth;

   static {
      innerPadding = (float)1.0;
      labelSpacing = 11;
      iconSpacing = 9;
      dotSize = 5;
      int ignored = r0.p_2.i;
      indicatorColor = r0.p_2.c;
      strokeWidth = (float)1.5;
      cornerRadius = u_2.F(12.5);
      panelWidth = 165;
   }

   /**
    * Full-width panel 55 high whose background shows highlight first, then alert, then the normal
    * color.
    */
   public static final void IndicatorPanel(BleErrorCode state, r_2 $composer, int $changed) {
      $composer.X(253650674);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer.f(state) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // The body is skipped only when state is known to be unchanged and the composer allows
      // skipping.
      if (($dirty & 3) == 2 && $composer.z()) {
         $composer.Q();
      } else {
         long bgColor;
         if (state.highlighted) {
            bgColor = ColorRoles.highlightColor;
         } else if (state.isAlert()) {
            bgColor = ColorRoles.alertColor;
         } else {
            bgColor = ColorRoles.normalColor;
         }

         k0.n_2 modifier = k0.n_2.a;
         k0.q_2 $this$row = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 55), 15, 0.0F, 30, 0.0F, 10);
         B_2 rectangleShape = C_2.a;
         k0.q_2 content$iv = androidx.compose.foundation.a_2.a($this$row, bgColor, rectangleShape);
         // The inner column has a fixed width of panelWidth, which is 165.
         k0.q_2 modifier$iv = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.l(modifier, panelWidth), bgColor, rectangleShape);
         y.u_2 columnMeasurePolicy$iv = s_2.a(y.j_2.c, k0.c_2.E, $composer, 0);
         int compositeKeyHash$iv$iv = Long.hashCode($composer.T);
         m0_2 localMap$iv$iv = $composer.l();
         k0.q_2 modifier$iv$iv = k0.a_2.c($composer, modifier$iv);
         J0.j_2.a.getClass();
         J0.B_2 nodeFactory = J0.i.b;
         $composer.Z();
         if ($composer.S_2) {
            $composer.k(nodeFactory);
         } else {
            $composer.j0();
         }

         J0.h_2 setMeasurePolicy = J0.i.e;
         Y.b_2.v($composer, columnMeasurePolicy$iv, setMeasurePolicy);
         J0.h_2 setLocalMap = J0.i.d;
         Y.b_2.v($composer, localMap$iv$iv, setLocalMap);
         J0.h_2 setCompositeKeyHash = J0.i.f;
         if ($composer.S_2 || !l_2.a($composer.K(), compositeKeyHash$iv$iv)) {
            t2_2.t(compositeKeyHash$iv$iv, $composer, compositeKeyHash$iv$iv, setCompositeKeyHash);
         }

         J0.h_2 setModifier = J0.i.c;
         Y.b_2.v($composer, modifier$iv$iv, setModifier);
         L_2 boxMeasurePolicy = y.n_2.d(k0.c_2.w, false);
         int boxKeyHash = Long.hashCode($composer.T);
         m0_2 boxLocalMap = $composer.l();
         k0.q_2 boxModifier = k0.a_2.c($composer, content$iv);
         $composer.Z();
         if ($composer.S_2) {
            $composer.k(nodeFactory);
         } else {
            $composer.j0();
         }

         Y.b_2.v($composer, boxMeasurePolicy, setMeasurePolicy);
         Y.b_2.v($composer, boxLocalMap, setLocalMap);
         if ($composer.S_2 || !l_2.a($composer.K(), boxKeyHash)) {
            t2_2.t(boxKeyHash, $composer, boxKeyHash, setCompositeKeyHash);
         }

         Y.b_2.v($composer, boxModifier, setModifier);
         $composer.V(-2142600605);
         Range bounds = state.bounds;
         Range range = state.range;
         // the bar is only drawn when the bounds do not fully cover the range
         if (!(bounds.start <= range.start) || !(bounds.end >= range.end)) {
            // Only the state bits of dirty are forwarded, so the bar's own change check reuses
            // this result.
            IndicatorBar(state, $composer, $dirty & 14);
         }

         $composer.p(false);
         $composer.p(true);
         $composer.p(true);
      }

      // The scope is null when nothing was read that could invalidate; in that case there is
      // nothing to restart.
      r0_2 recomposeScope = $composer.r();
      if (recomposeScope != null) {
         recomposeScope.d = new IndicatorRedrawer(state, $changed, 0);
      }
   }

   /**
    * Thin full-width line, innerPadding high, in the same color priority as the panel, drawn
    * through a size listener and a draw callback.
    */
   public static final void IndicatorBar(BleErrorCode state, r_2 $composer, int $changed) {
      $composer.X(431710187);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer.f(state) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($dirty & 3) == 2 && $composer.z()) {
         $composer.Q();
      } else {
         g1.c_2 localState$$delegate = (g1.c_2)$composer.j(s0_2.h);
         $composer.V(554453988);
         Object remembered = $composer.K();
         U_2 empty = Y.m_2.a;
         // The pulsing state is created once and kept for the life of this call site.
         if (remembered == empty) {
            remembered = Y.b_2.r(new g1.f_2(0));
            $composer.g0(remembered);
         }

         Z_2 isPulsing$delegate = (Z_2)remembered;
         $composer.p(false);
         long color = state.highlighted ? ColorRoles.highlightColor : (state.isAlert() ? ColorRoles.alertColor : ColorRoles.normalColor);
         k0.q_2 lineModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(k0.n_2.a, 1.0F), ProgressIndicators.innerPadding), color, C_2.a);
         $composer.V(554467096);
         boolean changedInstance$iv = $composer.f(localState$$delegate);
         Object sizeCallback = $composer.K();
         if (changedInstance$iv || sizeCallback == empty) {
            sizeCallback = new p0_2(localState$$delegate, isPulsing$delegate, 2);
            $composer.g0(sizeCallback);
         }

         Function1 sizeListener = (Function1)sizeCallback;
         $composer.p(false);
         k0.q_2 measuredModifier = androidx.compose.ui.layout.a_2.d(lineModifier, sizeListener);
         $composer.V(554472049);
         // The draw callback is rebuilt when the state changed, which dirty value 4 means here, or
         // when the density-like local changes.
         boolean invalid$iv = ($dirty & 14) == 4 | $composer.f(localState$$delegate);
         Object drawCallback = $composer.K();
         if (invalid$iv || drawCallback == empty) {
            drawCallback = new A.r_2(localState$$delegate, state, isPulsing$delegate);
            $composer.g0(drawCallback);
         }

         Function1 onPulsing = (Function1)drawCallback;
         $composer.p(false);
         u0_2.a(measuredModifier, onPulsing, $composer, 0);
      }

      r0_2 recomposeScope = $composer.r();
      if (recomposeScope != null) {
         recomposeScope.d = new IndicatorRedrawer(state, $changed, 1);
      }
   }

   /**
    * Draws a vertical line of length labelMiddleY centred on dotCenter, using stroke width
    * pointSize.
    */
   public static final void drawIndicator(t0.d_2 scope, long dotCenter, float pointSize, float labelMiddleY) {
      l_2.e(scope, "scope");
      long color = r0.p_2.c;
      // The offset packs x in the high 32 bits and y in the low 32 bits as raw float bits; for
      // example (3f, 4f) gives 0x40400000_40800000.
      int xBits = (int)(dotCenter >> 32);
      float x = Float.intBitsToFloat(xBits);
      int yBits = (int)(dotCenter & 0xffffffffL);
      float y = Float.intBitsToFloat(yBits);
      float halfLength = labelMiddleY / 2;
      // The masking keeps a negative y from sign-extending into the x half.
      long start = (long)Float.floatToRawIntBits(x) << 32
              | Float.floatToRawIntBits(y - halfLength) & 0xffffffffL;
      float endX = Float.intBitsToFloat(xBits);
      float endY = Float.intBitsToFloat(yBits) + halfLength;
      long endXBits = Float.floatToRawIntBits(endX);
      t0.d_2.C(scope, color, start, Float.floatToRawIntBits(endY) & 0xffffffffL | endXBits << 32, pointSize, 0, 496);
   }
}
