package app.setup.search;

import g0.r_2;

public abstract class ConstrainedContentHolder {
   /**
    * Holds the single shared content lambda, so every use refers to one instance.
    */
   public static final r_2 contentLambda = new r_2(-1724575372, ConstrainedContentLambda.INSTANCE, false);
}
