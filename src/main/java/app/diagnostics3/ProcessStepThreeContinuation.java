/*
 * Suspension frame for DiagnosticsRepository.updateStatus that keeps a repository and a Long
 * across suspension. Its resume stores the result, sets the label's sign bit, and re-enters
 * updateStatus with null arguments plus this frame.
 */
package app.diagnostics3;

import coroutines.SuspendFrame;

public final class ProcessStepThreeContinuation extends SuspendFrame {
   public DiagnosticsRepository storedRepository;
   public Long storedValue;
   public Object result;
   public int label;
   public final DiagnosticsRepository owner;

   public ProcessStepThreeContinuation(DiagnosticsRepository owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.updateStatus(null, null, null, this);
   }
}
