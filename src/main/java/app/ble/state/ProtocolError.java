/*
 * Error result for a protocol exchange, made of an optional command byte and an optional response
 * byte. Either may be null, and equality, hashing and toString all tolerate null.
 */
package app.ble.state;

import kotlin.UByte;
import kotlin.jvm.internal.Intrinsics;

public final class ProtocolError extends BleResult {
    public final UByte cmd;
    public final UByte rsp;

    public ProtocolError(UByte cmd, UByte rsp) {
        this.cmd = cmd;
        this.rsp = rsp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProtocolError)) return false;
        ProtocolError protocolError = (ProtocolError) obj;
        if (!Intrinsics.areEqual(cmd, protocolError.cmd)) return false;
        if (!Intrinsics.areEqual(rsp, protocolError.rsp)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        UByte command = cmd;
        // A null byte counts as 0. Otherwise the hash is cmdByte * 31 + rspByte, so if
        // StateShims.byteOf yields 1 and 2 the result is 1 * 31 + 2 = 33.
        int hashCode = (command != null ? Byte.hashCode(StateShims.byteOf(command)) : 0) * 31;
        UByte response = rsp;
        return hashCode + (response != null ? Byte.hashCode(StateShims.byteOf(response)) : 0);
    }

    @Override
    public String toString() {
        return "ProtocolError(cmd=" + cmd + ", rsp=" + rsp + ")";
    }
}
