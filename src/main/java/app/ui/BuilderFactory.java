/*
 * Zero-argument function singleton that, on every invoke, builds a fresh r_2 builder and returns
 * it wrapped in a new s_2, so no two results share a builder.
 */
package app.ui;

import C9.r_2;
import C9.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuilderFactory extends Lambda implements Function0 {
    public static final BuilderFactory INSTANCE = new BuilderFactory(0);

    public BuilderFactory(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        r_2 builder = new r_2();
        return new s_2(builder);
    }
}
