package app.diagnostics3;

import continuations.Resumable;

import coroutines.SuspendFrame;

import com.google.android.gms.internal.measurement.W1_2;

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
      // Sets the label's sign bit, then re-enters W1_2.x with null and zero placeholders plus this
      // frame.
      return W1_2.x(null, 0L, this);
   }
}
