package app.diagnostics3;

import continuations.Resumable;

import coroutines.SuspendFrame;

import com.google.android.gms.internal.measurement.AppFunctions;

public final class ResetCountersContinuation extends SuspendFrame {
   public ErrorDao dao;
   public long time;
   public Object result;
   public int label;

   public ResetCountersContinuation(Resumable completion) {
      super(completion);
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Sets the label's sign bit, then re-enters AppFunctions.startErrorWindow with null and zero placeholders plus this
      // frame.
      return AppFunctions.startErrorWindow(null, 0L, this);
   }
}
