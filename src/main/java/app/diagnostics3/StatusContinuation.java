/*
 * Coroutine frame for DiagnosticsRepository.saveSensorIfMissing that keeps a MAC address and a
 * delegate across a suspension. invokeSuspend stores the resumed value, sets the top bit of label
 * and calls the static method again with the owning repository and this frame.
 */
package app.diagnostics3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusContinuation extends ContinuationImpl {

  public DiagnosticsRepository delegate;
  public String macAddress;
  public Object result;
  public int label;
  public final DiagnosticsRepository worker;

  public StatusContinuation(DiagnosticsRepository worker, ContinuationImpl continuation) {
    super(continuation);
    this.worker = worker;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    result = object;
    label |= Integer.MIN_VALUE;
    return DiagnosticsRepository.saveSensorIfMissing(worker, null, this);
  }
}
