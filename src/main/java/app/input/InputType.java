/*
 * Value wrapper for an input kind code; equality and hashing use only the int, so equal codes give
 * equal instances with the same hash.
 */
package app.input;

public final class InputType {
    public final int value;

    public InputType(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof InputType) {
            int otherValue = ((InputType) other).value;
            if (this.value == otherValue) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Only codes 1 and 2 have names; 0, negatives and anything above 2 all print Error.
        switch (this.value) {
            case 1:
                return "Touch";
            case 2:
                return "Keyboard";
            default:
                return "Error";
        }
    }
}
