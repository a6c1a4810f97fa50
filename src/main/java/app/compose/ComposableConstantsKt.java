package app.compose;

import g0.r_2;

public abstract class ComposableConstantsKt {
    public static final r_2 EmptyContent;

    static {
        EmptyContentLambda content = EmptyContentLambda.INSTANCE;
        // Wraps the shared empty lambda under a fixed key so the same content object is reused on
        // every call.
        EmptyContent = new r_2(1880898676, content, false);
    }
}
