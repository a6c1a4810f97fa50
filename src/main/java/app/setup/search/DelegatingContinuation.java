/*
 * Continuation for SuspendBlockRunner.g. On resume it stores the result, sets the top bit of label
 * and calls g again, passing itself.
 */
package app.setup.search;

import app.velvevio.SuspendBlockRunner;

public final class DelegatingContinuation extends H7.c_2 {
   public final SuspendBlockRunner delegate;
   public int label;
   public Object result;

   public DelegatingContinuation(SuspendBlockRunner delegate, F7.c_2 continuation) {
      super(continuation);
      this.delegate = delegate;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.delegate.g(null, this);
   }
}
