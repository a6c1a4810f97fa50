/*
 * Restart callback that the Compose runtime keeps for a recompose scope and later calls with a
 * Composer to re-run one of the two indicator composables in ProgressIndicators. IndicatorPanel
 * and IndicatorBar each build one at the end of their restart group. Each passes its own config
 * and incoming changed flags, plus a mode that picks which function is called back, so restarting
 * re-enters exactly the function that registered it.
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
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorRedrawer implements Function2 {
   public final int mode;
   public final IndicatorConfig state;
   /**
    * The $changed value the composable first received, reused on every restart so its
    * per-parameter stability bits carry over.
    */
   public final int changedFlags;

   public IndicatorRedrawer(IndicatorConfig state, int changedFlags, int mode) {
      this.mode = mode;
      this.state = state;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object _changed) {
      int mode = this.mode;
      Composer composer = (Composer)composerArg;
      ((Integer)_changed).intValue();
      // IndicatorPanel registers mode 0 and IndicatorBar registers 1; any value other than 0 falls
      // into the bar branch.
      switch (mode) {
         case 0 -> {
            // OR-ing in 1 sets the force bit so the restarted call cannot skip its body, and
            // updateChangedFlags rewrites the other per-parameter bits into the form a restart
            // expects.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ProgressIndicators.IndicatorPanel(this.state, composer, updatedFlags);
         }
         default -> {
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ProgressIndicators.IndicatorBar(this.state, composer, updatedFlags);
         }
      }
      return Unit.INSTANCE;
   }
}
