/*
 * Converts values into native realm_value_t structs through the realmcJNI setters of the Realm
 * interop layer, with one shared instance per value kind selected by kind. Each branch casts the
 * input to its expected type, creates a realm_value_t and sets its type tag through b: 0 whenever
 * the input is null, otherwise a tag fixed per kind. For non-null input it then sets the matching
 * payload, allocating a nested native struct for binary, decimal and timestamp values. Binary and
 * string results are added to the scope's ValueList, while object ids and null links are built by
 * the interop helper i.a.b.
 */
package app.session;

import alloc.AllocationScope;

import bson.DecimalValue;
import bson.ObjectIdValue;

import io.realm.kotlin.internal.interop.realm_binary_t;
import io.realm.kotlin.internal.interop.realm_decimal128_t;
import io.realm.kotlin.internal.interop.realm_timestamp_t;
import io.realm.kotlin.internal.interop.realm_value_t;
import io.realm.kotlin.internal.interop.realmcJNI;

import java.util.Arrays;

import jvm.Intrinsics;

import memtrack.ValueList;

import numbers.UInt128Words;

import types.AnyValue;
import types.ObjectRef;
import types.Timestamp;

public final class ValueTypeConverter extends FailureResult {
    public static final ValueTypeConverter BOOLEAN;
    public static final ValueTypeConverter BINARY;
    public static final ValueTypeConverter DECIMAL128;
    public static final ValueTypeConverter DOUBLE;
    public static final ValueTypeConverter FLOAT;
    public static final ValueTypeConverter INTEGER;
    public static final ValueTypeConverter OBJECT_ID;
    public static final ValueTypeConverter TIMESTAMP;
    public static final ValueTypeConverter LINK;
    public static final ValueTypeConverter MIXED;
    public static final ValueTypeConverter STRING;
    // Selects which kind of value this converter writes.
    public final int kind;

    public ValueTypeConverter(int kind) {
        super();
        this.kind = kind;
    }

    static {
        // The numbers passed here are the switch cases in toRealmValue. STRING's 10 has no case of
        // its own and is served by the default branch, as is any other unlisted kind.
        BOOLEAN = new ValueTypeConverter(0);
        BINARY = new ValueTypeConverter(1);
        DECIMAL128 = new ValueTypeConverter(2);
        DOUBLE = new ValueTypeConverter(3);
        FLOAT = new ValueTypeConverter(4);
        INTEGER = new ValueTypeConverter(5);
        OBJECT_ID = new ValueTypeConverter(6);
        TIMESTAMP = new ValueTypeConverter(7);
        LINK = new ValueTypeConverter(8);
        MIXED = new ValueTypeConverter(9);
        STRING = new ValueTypeConverter(10);
    }

    @Override
    public final realm_value_t toRealmValue(AllocationScope scope, Object value) {
        switch (this.kind) {
            case 0: {
                Boolean flag = (Boolean) value;
                realm_value_t result = new realm_value_t();
                // A null Boolean yields a result with tag 0 and no payload; a non-null one also
                // sets the boolean field.
                result.b(flag == null ? 0 : 2);
                if (flag != null) {
                    boolean booleanValue = flag;
                    realmcJNI.realm_value_t__boolean_set(result.a, result, booleanValue);
                }
                return result;
            }
            case 1: {
                byte[] bytes = (byte[]) value;
                // Every binary result, including one for null bytes, is added to the scope's
                // tracker list just before it is returned.
                realm_value_t result = new realm_value_t();
                result.b(bytes != null ? 4 : 0);
                // For non-null bytes a native binary struct is allocated and its data and size are
                // set from the array, so a 16-byte array gets size 16; the struct is then attached
                // to the result.
                if (bytes != null) {
                    long pointer = realmcJNI.new_realm_binary_t();
                    realm_binary_t binary = new realm_binary_t();
                    binary.b = true;
                    binary.a = pointer;
                    realmcJNI.realm_binary_t_data_set(binary.a, binary, bytes);
                    long size = bytes.length;
                    realmcJNI.realm_binary_t_size_set(binary.a, binary, size);
                    realmcJNI.realm_value_t_binary_set(result.a, result, binary.a, binary);
                }
                ((ValueList) scope.tracker).items.add(result);
                return result;
            }
            case 2: {
                DecimalValue decimal = (DecimalValue) value;
                realm_value_t result = new realm_value_t();
                result.b(decimal == null ? 0 : 8);
                if (decimal != null) {
                    long pointer = realmcJNI.new_realm_decimal128_t();
                    realm_decimal128_t decimal128 = new realm_decimal128_t();
                    decimal128.b = true;
                    decimal128.a = pointer;
                    UInt128Words bits = decimal.bits;
                    // The 128-bit value is passed as two 64-bit words, low word first and high
                    // word second, in a fresh array of length 2.
                    long[] words = Arrays.copyOf(new long[]{bits.low, bits.high}, 2);
                    Intrinsics.d(words, "copyOf(this, size)");
                    realmcJNI.realm_decimal128_t_w_set(decimal128.a, decimal128, words);
                    realmcJNI.realm_value_t_decimal128_set(result.a, result, decimal128.a, decimal128);
                }
                return result;
            }
            case 3: {
                // The input must be a Double itself; any other Number type, such as an Integer,
                // fails this cast with ClassCastException. The FLOAT and INTEGER branches likewise
                // require a Float and a Long.
                Number number = (Double) value;
                realm_value_t result = new realm_value_t();
                result.b(number != null ? 7 : 0);
                if (number != null) {
                    double doubleValue = number.doubleValue();
                    realmcJNI.realm_value_t_dnum_set(result.a, result, doubleValue);
                }
                return result;
            }
            case 4: {
                Number number = (Float) value;
                realm_value_t result = new realm_value_t();
                result.b(number != null ? 6 : 0);
                if (number != null) {
                    float floatValue = number.floatValue();
                    realmcJNI.realm_value_t_fnum_set(result.a, result, floatValue);
                }
                return result;
            }
            case 5: {
                Number number = (Long) value;
                realm_value_t result = new realm_value_t();
                result.b(number == null ? 0 : 1);
                if (number != null) {
                    long longValue = number.longValue();
                    realmcJNI.realm_value_t_integer_set(result.a, result, longValue);
                }
                return result;
            }
            case 6: {
                ObjectIdValue objectId = (ObjectIdValue) value;
                // Object ids are handed to the interop helper as the id's byte array, or as null
                // when the id is null.
                byte[] bytes = objectId != null ? objectId.toByteArray() : null;
                return io.realm.kotlin.internal.interop.i.a.b(bytes);
            }
            case 7: {
                Timestamp instant = (Timestamp) value;
                TimestampImpl timestamp = null;
                if (instant != null) {
                    // A non-null Timestamp must be a TimestampImpl, since seconds and nanos are
                    // read from that class's fields.
                    timestamp = (TimestampImpl) instant;
                }
                realm_value_t result = new realm_value_t();
                result.b(timestamp != null ? 5 : 0);
                if (timestamp != null) {
                    long pointer = realmcJNI.new_realm_timestamp_t();
                    realm_timestamp_t native_timestamp = new realm_timestamp_t();
                    native_timestamp.b = true;
                    native_timestamp.a = pointer;
                    // Seconds and nanoseconds are copied separately into the native timestamp,
                    // which is then attached to the result.
                    long seconds = timestamp.seconds;
                    realmcJNI.realm_timestamp_t_seconds_set(native_timestamp.a, native_timestamp, seconds);
                    int nanos = timestamp.nanos;
                    realmcJNI.realm_timestamp_t_nanoseconds_set(native_timestamp.a, native_timestamp, nanos);
                    realmcJNI.realm_value_t_timestamp_set(result.a, result, native_timestamp.a, native_timestamp);
                }
                return result;
            }
            case 8: {
                ObjectRef ref = (ObjectRef) value;
                if (ref != null) {
                    ObjectRefImpl objectRef = (ObjectRefImpl) ref;
                    throw null;
                }
                // A null link is converted by the same interop helper used for object ids, given
                // null.
                return io.realm.kotlin.internal.interop.i.a.b(null);
            }
            case 9: {
                AnyValue anyValue = (AnyValue) value;
                realm_value_t result = new realm_value_t();
                // Whatever AnyValue is passed, the result carries tag 0 and no payload.
                result.b(0);
                return result;
            }
            default: {
                String text = (String) value;
                realm_value_t result = new realm_value_t();
                result.b(text != null ? 3 : 0);
                // Strings are set directly on the result without a nested struct, and the result
                // is then added to the scope's tracker list like binary results.
                if (text != null) {
                    realmcJNI.realm_value_t_string_set(result.a, result, text);
                }
                ((ValueList) scope.tracker).items.add(result);
                return result;
            }
        }
    }
}
