package app.sensors.ui;

import H0.L_2;

import J0.B_2;

import P7.l_2;

import V.F0_2;
import V.f1_2;

import Y.m0_2;
import Y.r_2;

import androidx.compose.foundation.layout.FillElement;

import app.ble.RssiEvent;

import app.theme.AppTypography;
import app.theme.ColorRoles;

import com.google.android.gms.internal.measurement.t2_2;
import com.altatra.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.canvas.C_2;

import sensor.Sensor;

import y.U_2;
import y.V_2;
import y.s_2;
import y.u_2;
import y.v_2;

/**
 * Card body that stacks the sensor row and, while progress is above zero, an initializing panel
 * with a progress bar; every field is passed through to the child calls unchanged.
 */
public final class ProgressCardContent implements Function3 {
   public final float progress;
   public final Sensor state;
   public final RssiEvent entry;
   public final long now;
   public final Function0 onCancel;
   public final Function0 onRetry;
   public final boolean enabled;
   public final boolean loading;

   public ProgressCardContent(float progress, Sensor state, RssiEvent entry, long now, Function0 onCancel, Function0 onRetry, boolean enabled, boolean loading) {
      this.progress = progress;
      this.state = state;
      this.entry = entry;
      this.now = now;
      this.onCancel = onCancel;
      this.onRetry = onRetry;
      this.enabled = enabled;
      this.loading = loading;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      v_2 $this$Card = (v_2)scope;
      r_2 $composer = (r_2)composer;
      int $changed = ((Number)changed).intValue();
      l_2.e($this$Card, "$this$Card");
      // When bit 16 is set and bit 1 clear, the parent reported no change, so if the composer
      // allows it the whole body is skipped.
      if (($changed & 17) == 16 && $composer.z()) {
         $composer.Q();
      } else {
         k0.n_2 modifier$iv = k0.n_2.a;
         y.d_2 verticalArrangement$iv = y.j_2.c;
         k0.g alignment$iv = k0.c_2.E;
         u_2 columnMeasurePolicy$iv = s_2.a(verticalArrangement$iv, alignment$iv, $composer, 0);
         int compositeKeyHash$iv$iv = Long.hashCode($composer.T);
         m0_2 localMap$iv$iv = $composer.l();
         k0.q_2 modifier$iv$iv = k0.a_2.c($composer, modifier$iv);
         J0.j_2.a.getClass();
         B_2 nodeFactory = J0.i.b;
         // Each layout node follows the same order: start the node, create it on first composition
         // or reuse it, then set measure policy, locals, key hash and finally the modifier.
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
         // The key hash is written only on first insert or when the stored value differs, which
         // avoids a redundant write on every recomposition.
         if ($composer.S_2 || !l_2.a($composer.K(), compositeKeyHash$iv$iv)) {
            t2_2.t(compositeKeyHash$iv$iv, $composer, compositeKeyHash$iv$iv, setCompositeKeyHash);
         }

         J0.h_2 setModifier = J0.i.c;
         Y.b_2.v($composer, modifier$iv$iv, setModifier);
         // The outer box fills the card; the inner box and the row below it wrap their content.
         FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
         L_2 boxMeasurePolicy$iv$iv$iv = y.n_2.d(k0.c_2.w, false);
         int compositeKeyHash$iv$iv$iv = Long.hashCode($composer.T);
         m0_2 localMap$iv$iv$iv = $composer.l();
         k0.q_2 modifier$iv$iv$iv = k0.a_2.c($composer, fillElement);
         $composer.Z();
         if ($composer.S_2) {
            $composer.k(nodeFactory);
         } else {
            $composer.j0();
         }

         Y.b_2.v($composer, boxMeasurePolicy$iv$iv$iv, setMeasurePolicy);
         Y.b_2.v($composer, localMap$iv$iv$iv, setLocalMap);
         if ($composer.S_2 || !l_2.a($composer.K(), compositeKeyHash$iv$iv$iv)) {
            t2_2.t(compositeKeyHash$iv$iv$iv, $composer, compositeKeyHash$iv$iv$iv, setCompositeKeyHash);
         }

         Y.b_2.v($composer, modifier$iv$iv$iv, setModifier);
         L_2 innerBoxMeasurePolicy = y.n_2.d(k0.c_2.s, false);
         int innerBoxKeyHash = Long.hashCode($composer.T);
         m0_2 innerBoxLocalMap = $composer.l();
         k0.q_2 innerBoxModifier = k0.a_2.c($composer, modifier$iv);
         $composer.Z();
         if ($composer.S_2) {
            $composer.k(nodeFactory);
         } else {
            $composer.j0();
         }

         Y.b_2.v($composer, innerBoxMeasurePolicy, setMeasurePolicy);
         Y.b_2.v($composer, innerBoxLocalMap, setLocalMap);
         if ($composer.S_2 || !l_2.a($composer.K(), innerBoxKeyHash)) {
            t2_2.t(innerBoxKeyHash, $composer, innerBoxKeyHash, setCompositeKeyHash);
         }

         Y.b_2.v($composer, innerBoxModifier, setModifier);
         k0.h_2 centerVertically = k0.c_2.B;
         k0.q_2 contentModifier = SensorScreenKt.contentModifier;
         // The value 48 is passed through as the changed mask for the row policy call.
         V_2 rowMeasurePolicy = U_2.a(y.j_2.a, centerVertically, $composer, 48);
         int compositeKeyHash$iv = Long.hashCode($composer.T);
         m0_2 localMap$iv = $composer.l();
         k0.q_2 rowModifier = k0.a_2.c($composer, contentModifier);
         $composer.Z();
         if ($composer.S_2) {
            $composer.k(nodeFactory);
         } else {
            $composer.j0();
         }

         Y.b_2.v($composer, rowMeasurePolicy, setMeasurePolicy);
         Y.b_2.v($composer, localMap$iv, setLocalMap);
         if ($composer.S_2 || !l_2.a($composer.K(), compositeKeyHash$iv)) {
            t2_2.t(compositeKeyHash$iv, $composer, compositeKeyHash$iv, setCompositeKeyHash);
         }

         Y.b_2.v($composer, rowModifier, setModifier);
         u_2 innerColumnMeasurePolicy = s_2.a(verticalArrangement$iv, alignment$iv, $composer, 0);
         int innerColumnKeyHash = Long.hashCode($composer.T);
         m0_2 innerColumnLocalMap = $composer.l();
         k0.q_2 innerColumnModifier = k0.a_2.c($composer, contentModifier);
         $composer.Z();
         if ($composer.S_2) {
            $composer.k(nodeFactory);
         } else {
            $composer.j0();
         }

         Y.b_2.v($composer, innerColumnMeasurePolicy, setMeasurePolicy);
         Y.b_2.v($composer, innerColumnLocalMap, setLocalMap);
         if ($composer.S_2 || !l_2.a($composer.K(), innerColumnKeyHash)) {
            t2_2.t(innerColumnKeyHash, $composer, innerColumnKeyHash, setCompositeKeyHash);
         }

         Y.b_2.v($composer, innerColumnModifier, setModifier);
         // Icon, temperature and humidity indicators all read the same sensor state, so they stay
         // in step within one frame.
         SensorScreenKt.HumidityIcon(this.state, this.entry, this.now, this.onCancel, this.onRetry, $composer, 0);
         SensorScreenKt.TemperatureIndicator(this.state, this.enabled, this.loading, $composer, 0);
         SensorScreenKt.HumidityIndicator(this.state, this.loading, $composer, 0);
         // These three calls close the inner column, row and inner box, in reverse of their
         // opening order.
         $composer.p(true);
         $composer.p(true);
         $composer.p(true);
         // This group surrounds the conditional panel so the slot table keeps the same shape
         // whether or not the panel is shown.
         $composer.V(-1960771945);
         float progress = this.progress;
         // Zero or a negative progress hides the panel entirely; only values above zero show it.
         if (progress > 0.0F) {
            // Full width with a height of 200, on the hover color and the shape from C_2.a.
            k0.q_2 panelModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier$iv, 1.0F), 200), ColorRoles.hoverColor, C_2.a);
            V_2 panelRowPolicy = U_2.a(y.j_2.e, k0.c_2.C, $composer, 54);
            int panelKeyHash = Long.hashCode($composer.T);
            m0_2 panelLocalMap = $composer.l();
            k0.q_2 panelMaterialized = k0.a_2.c($composer, panelModifier);
            $composer.Z();
            if ($composer.S_2) {
               $composer.k(nodeFactory);
            } else {
               $composer.j0();
            }

            Y.b_2.v($composer, panelRowPolicy, setMeasurePolicy);
            Y.b_2.v($composer, panelLocalMap, setLocalMap);
            if ($composer.S_2 || !l_2.a($composer.K(), panelKeyHash)) {
               t2_2.t(panelKeyHash, $composer, panelKeyHash, setCompositeKeyHash);
            }

            Y.b_2.v($composer, panelMaterialized, setModifier);
            u_2 labelColumnPolicy = s_2.a(verticalArrangement$iv, k0.c_2.F, $composer, 48);
            int labelColumnKeyHash = Long.hashCode($composer.T);
            m0_2 labelColumnLocalMap = $composer.l();
            k0.q_2 labelColumnModifier = k0.a_2.c($composer, modifier$iv);
            $composer.Z();
            if ($composer.S_2) {
               $composer.k(nodeFactory);
            } else {
               $composer.j0();
            }

            Y.b_2.v($composer, labelColumnPolicy, setMeasurePolicy);
            Y.b_2.v($composer, labelColumnLocalMap, setLocalMap);
            if ($composer.S_2 || !l_2.a($composer.K(), labelColumnKeyHash)) {
               t2_2.t(labelColumnKeyHash, $composer, labelColumnKeyHash, setCompositeKeyHash);
            }

            Y.b_2.v($composer, labelColumnModifier, setModifier);
            String message = T3.a_2.I(R.string.message_initializing, $composer);
            U0.L_2 textStyle = AppTypography.bodyLarge;
            long textColor = ColorRoles.blackColor;
            // Copied into an effectively final local so the lambda below can capture it.
            float value = progress;
            f1_2.b(message, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, $composer, 0, 1572864, 65530);
            $composer.V(-1470794229);
            // The progress lambda is cached and rebuilt only when the float changes; otherwise the
            // bar keeps the same instance and is not invalidated.
            boolean invalid$iv$iv = $composer.c(value);
            Object value$iv$iv = $composer.K();
            if (invalid$iv$iv || value$iv$iv == Y.m_2.a) {
               value$iv$iv = (Function0<Float>) () -> value;
               $composer.g0(value$iv$iv);
            }

            Function0 value$iv = (Function0)value$iv$iv;
            $composer.p(false);
            // The bar is given 10 as the second padding argument, which puts space between it and
            // the message.
            F0_2.a(value$iv, androidx.compose.foundation.layout.a_2.m(modifier$iv, 0.0F, 10, 0.0F, 0.0F, 13), 0L, 0L, 0, 0.0F, null, $composer, 48, 124);
            $composer.p(true);
            $composer.p(true);
         }

         // Closes the conditional group opened before the progress check, on both paths.
         $composer.p(false);
         $composer.p(true);
         $composer.p(true);
      }

      return Unit.INSTANCE;
   }
}
