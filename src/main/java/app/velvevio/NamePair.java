/*
 * Holds two strings as final fields, plus a shared StepFunction built with argument 2 when the
 * class is loaded.
 */
package app.velvevio;

public final class NamePair {
    public static final StepFunction keyType;
    public final String firstName;
    public final String secondName;

    static {
        keyType = new StepFunction(2);
    }

    public NamePair(String str, String str2) {
        this.firstName = str;
        this.secondName = str2;
    }
}
