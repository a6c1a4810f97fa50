/*
 * Declares a chaining contract for writing long, int, double, boolean and object values, each
 * tagged by a FieldDescriptor; every add returns a FieldEncoder and may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface FieldEncoder {
    FieldEncoder addLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    FieldEncoder addInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    FieldEncoder addDouble(FieldDescriptor fieldDescriptor, double value) throws IOException;

    FieldEncoder addObject(FieldDescriptor fieldDescriptor, Object value) throws IOException;

    FieldEncoder addBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException;
}
