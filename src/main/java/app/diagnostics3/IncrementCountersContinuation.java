package app.diagnostics3;

import continuations.Resumable;

import coroutines.SuspendFrame;

import com.google.android.gms.internal.measurement.AppFunctions;

public final class IncrementCountersContinuation extends SuspendFrame {
   public ErrorDao dao;
   public long time;
   public boolean flag;
   public Object result;
   public int label;

   public IncrementCountersContinuation(Resumable completion) {
      super(completion);
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Sets the label's sign bit, then re-enters AppFunctions.ensureErrorStats with null, zero and false placeholders
      // plus this frame.
      return AppFunctions.ensureErrorStats(null, 0L, false, this);
   }
}
