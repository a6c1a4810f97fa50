package app.coroutines;

import coroutines.Continuation;

import internal.FunctionBase;
import internal.Intrinsics;
import internal.Reflection;

/**
 * Suspend lambda built on ContinuationImpl, so it takes its context from the completion it is
 * given. It records a fixed arity, and toString renders the lambda itself when there is no
 * completion and otherwise uses the base text.
 */
public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase {
   public final int arity;

   public SuspendLambda(int arity, Continuation completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final String toString() {
      if(this.completion == null) {
         String rendered = Reflection.factory.renderLambdaToString(this);
         Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
         return rendered;
      } else {
         return super.toString();
      }
   }
}
