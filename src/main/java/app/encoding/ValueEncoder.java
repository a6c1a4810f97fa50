/*
 * Chaining contract for writing bare strings and booleans; each call may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoder {
    ValueEncoder addString(String str) throws IOException;

    ValueEncoder addBoolean(boolean value) throws IOException;
}
