/*
 * A single shared Function1 that sets the a, d, i and j flags of a JsonBuilder to true and returns
 * Unit. It serves as a builder configuration block.
 */
package app.json;

import app.internal.Intrinsics;
import app.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.json.core.JsonBuilder;

public final class JsonConfigurer extends Lambda implements Function1 {
    public static final JsonConfigurer defaultJson;
    static {
        defaultJson = new JsonConfigurer(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder builder = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.a = true;
        builder.d = true;
        builder.i = true;
        builder.j = true;
        return Unit.INSTANCE;
    }

    public JsonConfigurer(int i) {
        // The value 1 given to Lambda is the function's arity, matching Function1.
        super(i);
    }
}
