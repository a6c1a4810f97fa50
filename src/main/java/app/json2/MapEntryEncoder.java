/*
 * Object encoder chosen by kind. Kind 1 writes a Map.Entry as two fields, key and value; every
 * other kind rejects the value with an EncodingException naming its canonical class.
 */
package app.json2;

import java.io.IOException;
import java.util.Map;

import descriptors.MapEntryFields;
import encoding.EncodingException;
import app.encoding.FieldEncoder;
import encoding.ObjectEncoder;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object frame, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + frame.getClass().getCanonicalName());
            case 1:
                // Both fields go through addObject, so a null key or value follows the writer's
                // skipNulls rule. The frame must be a Map.Entry and the context a FieldEncoder, or
                // the casts throw.
                Map.Entry entry = (Map.Entry) frame;
                FieldEncoder encoder = (FieldEncoder) context;
                Object key = entry.getKey();
                encoder.addObject(MapEntryFields.KEY, key);
                encoder.addObject(MapEntryFields.VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + frame.getClass().getCanonicalName());
        }
    }
}
