/*
 * Coroutine frame for DiagnosticsRepository.trimStatsEvents. invokeSuspend records the resumed
 * value, sets the top bit of label and calls trimStatsEvents again with 0 and this frame.
 */
package app.diagnostics3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatsDelayContinuation extends ContinuationImpl {

  public DiagnosticsRepository delegate;
  public Object result;
  public int label;
  public final DiagnosticsRepository worker;

  public StatsDelayContinuation(DiagnosticsRepository worker, ContinuationImpl continuation) {
    super(continuation);
    this.worker = worker;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
   this.label |= Integer.MIN_VALUE;
    return worker.trimStatsEvents(0L, this);
  }
}
