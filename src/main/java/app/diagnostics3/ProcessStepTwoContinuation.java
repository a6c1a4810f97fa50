/*
 * Suspension frame for DiagnosticsRepository.loadStatus. Its resume stores the result, sets the
 * label's sign bit, and re-enters loadStatus with this frame.
 */
package app.diagnostics3;

import coroutines.SuspendFrame;

public final class ProcessStepTwoContinuation extends SuspendFrame {
   public Object result;
   public int label;
   public final DiagnosticsRepository owner;

   public ProcessStepTwoContinuation(DiagnosticsRepository owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadStatus(this);
   }
}
