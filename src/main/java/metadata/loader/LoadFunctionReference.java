/*
 * Function reference object for MemberLoader.loadFunction, taking the loader as receiver and a
 * function proto as argument. Kotlin reflection reads its owner, name and JVM signature, and
 * invoke performs the call.
 */
package metadata.loader;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;

import deserializer.MemberLoader;

import kotlin.jvm.functions.Function2;

import proto.FunctionProto;

public final class LoadFunctionReference extends FunctionReference implements Function2 {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference(2);

    public LoadFunctionReference(int arity) {
        super(arity);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MemberLoader.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of loadFunction, reported to Kotlin reflection alongside the name.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final Object invoke(Object receiver, Object function) {
        // Both arguments are null-checked first and then cast; an argument of the wrong type
        // throws ClassCastException.
        Intrinsics.checkNotNullParameter(receiver, "p0");
        Intrinsics.checkNotNullParameter(function, "p1");
        return ((MemberLoader) receiver).loadFunction((FunctionProto) function);
    }
}
