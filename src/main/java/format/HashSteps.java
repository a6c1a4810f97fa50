package format;

/**
 * Hash steps of the sensor model's data classes: each is (acc + hash(value)) * m.
 */
public final class HashSteps {
    private HashSteps() {
    }

    public static int hashLong(int acc, int m, long value) {
        return (acc + Long.hashCode(value)) * m;
    }

    public static int hashBoolean(int acc, int m, boolean value) {
        return (acc + Boolean.hashCode(value)) * m;
    }

    /**
     * Unlike the other steps, the value comes first here.
     */
    public static int hashFloat(float value, int acc, int m) {
        return (acc + Float.hashCode(value)) * m;
    }

    /**
     * mix and combineHash are hashLong. Example: acc 1, m 31, value 2 gives (1 + 2) * 31 = 93;
     * overflow wraps.
     */
    public static int mix(int acc, int m, long value) {
        return hashLong(acc, m, value);
    }

    public static int combineHash(int acc, int m, long value) {
        return hashLong(acc, m, value);
    }
}
