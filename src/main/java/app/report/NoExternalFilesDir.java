/*
 * A UserError whose message and debug getters return null whatever string reaches the constructor.
 * All instances compare equal, share hash code 0 and print the same fixed text.
 */
package app.report;

public final class NoExternalFilesDir extends UserError {
    @Override
    public final String getUserMessage() {
        return null;
    }

    @Override
    public final String getDebug() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NoExternalFilesDir);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "NoExternalFilesDir(userMessage=null, debug=null)";
    }

    public NoExternalFilesDir(String str) {
        super(str);
    }
}
