package app.dispatch;

/**
 * Shared steps of the data classes' hashCode and toString: one hash step is (acc + hash(value)) * m.
 */
public final class StringFormat {
    private StringFormat() {
    }

    /**
     * The add comes before the multiply. For example, acc 1, value 2 and m 31 give (1 + 2) * 31 =
     * 93.
     */
    public static int hashInt(int value, int acc, int m) {
        return (acc + Integer.hashCode(value)) * m;
    }

    public static int combine(int value, int acc, int m) {
        return hashInt(value, acc, m);
    }

    /**
     * A null value throws NullPointerException, as do the other String variants.
     */
    public static int combine(int acc, int m, String value) {
        return (acc + value.hashCode()) * m;
    }

    public static String appendAndBuild(StringBuilder sb, int value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static int mixString(int acc, int m, String value) {
        return (acc + value.hashCode()) * m;
    }

    public static String appendAndBuild(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendIntAndClose(StringBuilder sb, int value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static int mixInt(int value, int acc, int m) {
        return hashInt(value, acc, m);
    }

    public static int hashString(int acc, int m, String value) {
        return (acc + value.hashCode()) * m;
    }

    public static String endWithInt(StringBuilder sb, int value, String end) {
        return appendAndBuild(sb, value, end);
    }
}
