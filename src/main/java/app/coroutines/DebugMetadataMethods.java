package app.coroutines;

import java.lang.reflect.Method;

/**
 * Holds three reflected Method handles. The constructor takes them in state, label, name order,
 * which differs from the order of the field declarations.
 */
public final class DebugMetadataMethods {
    public final Method getLabelMethod;
    public final Method getNameMethod;
    public final Method getStateMethod;

    public DebugMetadataMethods(Method method, Method method2, Method method3) {
        this.getStateMethod = method;
        this.getLabelMethod = method2;
        this.getNameMethod = method3;
    }
}
