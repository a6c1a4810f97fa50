package app.coroutines;

/**
 * Holds a mutable static cache slot and a shared instance whose three methods are all null.
 */
public abstract class ReflectionCache {
    public static DebugMetadataMethods cache;
    public static final DebugMetadataMethods emptyMethods = new DebugMetadataMethods(null, null, null);

}
