/*
 * Streams arbitrary values as JSON through Android's JsonWriter. encodeValue picks an output form
 * by runtime type in a fixed order: null, numbers, arrays, collections, maps, encoders registered
 * per exact class, enums, and finally the fallback encoder. Registered object encoders receive
 * this writer and call back into the add methods, which write named fields inside the object that
 * encodeValue opened around them. Value encoders write a bare value through addString or
 * addBoolean. encodeField and addObject route nested values back into encodeValue, so structures
 * of any depth are written recursively.
 */
package app.json2;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import encoding.Encoder;
import encoding.EncodingException;
import app.encoding.FieldDescriptor;
import app.encoding.FieldEncoder;
import encoding.ObjectEncoder;
import encoding.PrimitiveEncoder;
import app.encoding.ValueEncoder;

public final class JsonValueWriter implements FieldEncoder, ValueEncoder {
    /**
     * checkOpen throws IllegalStateException when this is false; the constructor sets it to true
     * and the field is final.
     */
    public final boolean open;
    public final android.util.JsonWriter writer;
    /**
     * Looked up with the value's exact runtime class, so an encoder registered for a superclass or
     * interface does not match a subclass instance.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;
    /**
     * When true, a null field writes neither name nor value; when false, it is written as an
     * explicit JSON null.
     */
    public final boolean skipNulls;

    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean skipNulls) {
        this.open = true;
        this.writer = new android.util.JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    @Override
    public final FieldEncoder addLong(FieldDescriptor object0, long label) throws IOException {
        String name = object0.name;
        this.checkOpen();
        android.util.JsonWriter writer = this.writer;
        writer.name(name);
        this.checkOpen();
        writer.value(label);
        return this;
    }

    @Override
    public final FieldEncoder addInt(FieldDescriptor object0, int label) throws IOException {
        String name = object0.name;
        this.checkOpen();
        android.util.JsonWriter writer = this.writer;
        writer.name(name);
        this.checkOpen();
        writer.value(label);
        return this;
    }

    @Override
    public final FieldEncoder addDouble(FieldDescriptor object0, double label) throws IOException {
        String name = object0.name;
        this.checkOpen();
        android.util.JsonWriter writer = this.writer;
        writer.name(name);
        this.checkOpen();
        writer.value(label);
        return this;
    }

    @Override
    public final ValueEncoder addString(String label) throws IOException {
        this.checkOpen();
        this.writer.value(label);
        return this;
    }

    @Override
    public final ValueEncoder addBoolean(boolean z) throws IOException {
        this.checkOpen();
        this.writer.value(z);
        return this;
    }

    @Override
    public final FieldEncoder addObject(FieldDescriptor object0, Object label) throws IOException {
        this.encodeField(label, object0.name);
        return this;
    }

    @Override
    public final FieldEncoder addBoolean(FieldDescriptor object0, boolean value) throws IOException {
        String name = object0.name;
        this.checkOpen();
        android.util.JsonWriter writer = this.writer;
        writer.name(name);
        this.checkOpen();
        writer.value(value);
        return this;
    }

    public final JsonValueWriter encodeValue(Object value) throws IOException {
        JsonWriter jsonWriter = writer;
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        // Numbers are checked before the encoder maps, so an encoder registered for a Number
        // subclass is never consulted.
        if (value instanceof Number) {
            Number number = (Number) value;
            jsonWriter.value(number);
            return this;
        }
        int i = 0;
        if (value.getClass().isArray()) {
            // A byte array becomes one Base64 string instead of an array of numbers. Flag 2 is
            // NO_WRAP, so no line breaks are inserted, and the bytes {1, 2, 3} are written as
            // "AQID".
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                checkOpen();
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (value instanceof int[]) {
                for (int arrayInt : (int[]) value) {
                    jsonWriter.value(arrayInt);
                }
            } else if (value instanceof long[]) {
                for (long arrayInt : (long[]) value) {
                    checkOpen();
                    jsonWriter.value(arrayInt);
                }
            } else if (value instanceof double[]) {
                for (double arrayInt : (double[]) value) {
                    jsonWriter.value(arrayInt);
                }
            } else if (value instanceof boolean[]) {
                for (boolean arrayInt : (boolean[]) value) {
                    jsonWriter.value(arrayInt);
                }
            } else if (value instanceof Number[]) {
                // Boxed and object arrays recurse element by element, so null elements become JSON
                // null and nested arrays, maps or encodable objects are expanded.
                for (Number arrayInt : (Number[]) value) {
                    encodeValue(arrayInt);
                }
            } else {
                for (Object arrayInt : (Object[]) value) {
                    encodeValue(arrayInt);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (value instanceof Collection) {
            Collection col = (Collection) value;
            jsonWriter.beginArray();
            Iterator iterator = col.iterator();
            while (iterator.hasNext()) {
                encodeValue(iterator.next());
            }
            jsonWriter.endArray();
            return this;
        }
        if (value instanceof Map) {
            Map object = (Map) value;
            jsonWriter.beginObject();
            Set sets = object.entrySet();
            Iterator object1 = sets.iterator();
            while (object1.hasNext()) {
                Map.Entry entry = (Map.Entry) object1.next();
                Object key = entry.getKey();
                try {
                    String key1 = (String) key;
                    // Each entry is written as a field through encodeField, so with skipNulls a
                    // null-valued entry is dropped from the output object.
                    encodeField(entry.getValue(), key1);
                } catch (ClassCastException e) {
                    // Any key that is not a String aborts with an EncodingException naming the key
                    // and its class.
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        Encoder encoder = (ObjectEncoder) objectEncoders.get(value.getClass());
        if (encoder != null) {
            // The object encoder writes fields only, so the braces are opened and closed here
            // around its call.
            jsonWriter.beginObject();
            ((ObjectEncoder) encoder).encode(value, this);
            jsonWriter.endObject();
            return this;
        }
        Encoder encoder2 = (PrimitiveEncoder) valueEncoders.get(value.getClass());
        // Value encoders write their own bare value, with no surrounding braces.
        if (encoder2 != null) {
            ((PrimitiveEncoder) encoder2).encode(value, this);
            return this;
        }
        if (value instanceof Enum) {
            // ConnectionError constants are written as their numeric code. Every other enum is
            // written by its constant name, so renaming a constant changes the JSON.
            if (value instanceof ConnectionError) {
                i = ((ConnectionError) value).code();
                checkOpen();
                jsonWriter.value(i);
                return this;
            }
            String str = ((Enum) value).name();
            checkOpen();
            jsonWriter.value(str);
            return this;
        }
        {
            // No encoder is registered for this type; the fallback encoder reports it.
            jsonWriter.beginObject();
            fallbackEncoder.encode(value, this);
            throw null;
        }
    }

    public final JsonValueWriter encodeField(Object value, String name) throws IOException {
        JsonWriter writer = this.writer;
        // Without skipNulls the name is always written and a null value becomes JSON null, as in
        // {"a": null}. With skipNulls a null value leaves no trace, and only non-null values get a
        // name.
        if (!this.skipNulls) {
            this.checkOpen();
            writer.name(name);
            if (value == null) {
                writer.nullValue();
                return this;
            }
            this.encodeValue(value);
            return this;
        }
        if (value == null) {
            return this;
        }
        this.checkOpen();
        writer.name(name);
        this.encodeValue(value);
        return this;
    }

    public final void checkOpen() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
