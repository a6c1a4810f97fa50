package app.diagnostics3;

import continuations.Resumable;

import coroutines.SuspendFrame;

import com.google.android.gms.internal.measurement.AppFunctions;

import java.util.Set;

public final class PruneWindowContinuation extends SuspendFrame {
   public ErrorDao dao;
   public Set categories;
   public long time;
   public Object result;
   public int label;

   public PruneWindowContinuation(Resumable completion) {
      super(completion);
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Sets the label's sign bit, then re-enters AppFunctions.countErrors with null and zero placeholders plus this
      // frame.
      return AppFunctions.countErrors(null, null, 0L, this);
   }
}
