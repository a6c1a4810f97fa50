/*
 * On m, keeps the returned result, sets the sign bit of label, and calls source.call with a null
 * first argument and this object, returning whatever that returns.
 */
package app.ble.state;

import tasks.SuspendCallable;

public final class SuspendCallContinuation extends H7.c_2 {

  public final SuspendCallable source;
  public Object result;
  public int label;

  public SuspendCallContinuation(SuspendCallable source, F7.c_2 completion) {
    super(completion);
    this.source = source;
  }

  @Override
  public final Object m(Object returnResult) {
    this.result = returnResult;
    this.label |= Integer.MIN_VALUE;
    return this.source.call(null, this);
  }
}
