/*
 * Coroutine frame for DiagnosticsRepository.addEvent, holding the owning repository plus delegate
 * and data slots across a suspension. invokeSuspend stores the resumed value and calls addEvent
 * again with this frame.
 */
package app.diagnostics3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SensorSyncContinuation extends ContinuationImpl {

  public DiagnosticsRepository delegate;
  public Object data;
  public Object result;
  public int label;
  public final DiagnosticsRepository worker;

  public SensorSyncContinuation(DiagnosticsRepository worker, ContinuationImpl continuation) {
    super(continuation);
    this.worker = worker;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Sets the top bit of label before re-entering addEvent with a null first argument.
    label |= Integer.MIN_VALUE;
   return this.worker.addEvent(null, this);
  }
}
