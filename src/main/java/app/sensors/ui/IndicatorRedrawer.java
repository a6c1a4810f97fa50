package app.sensors.ui;

import Y.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that redraws a dropped indicator; mode 0 redraws the panel, and any other value
 * redraws the bar.
 */
public final class IndicatorRedrawer implements Function2 {
   public final int mode;
   public final BleErrorCode state;
   public final int changedFlags;

   public IndicatorRedrawer(BleErrorCode state, int changedFlags, int mode) {
      this.mode = mode;
      this.state = state;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object _changed) {
      int mode = this.mode;
      r_2 composer = (r_2)composerArg;
      ((Integer)_changed).intValue();
      switch (mode) {
         case 0 -> {
            // Bit 1 is set on the flags so the restarted call is treated as forced.
            int updatedFlags = Y.b_2.x(this.changedFlags | 1);
            ProgressIndicators.IndicatorPanel(this.state, composer, updatedFlags);
         }
         default -> {
            int updatedFlags = Y.b_2.x(this.changedFlags | 1);
            ProgressIndicators.IndicatorBar(this.state, composer, updatedFlags);
         }
      }
      return Unit.INSTANCE;
   }
}
