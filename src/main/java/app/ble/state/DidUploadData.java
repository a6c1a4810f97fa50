/*
 * Event carrying an UploadState together with a flag for whether the upload was partial. Both
 * fields take part in equality and hashing.
 */
package app.ble.state;

import kotlin.jvm.internal.Intrinsics;

public final class DidUploadData extends BleEvent {
    public final UploadState uploadState;
    public final boolean partial;

    public DidUploadData(UploadState uploadState, boolean partial) {
        super();
        // Fails fast on a null state, which lets hashCode call uploadState.hashCode directly.
        Intrinsics.checkNotNullParameter(uploadState, "uploadState");
        this.uploadState = uploadState;
        this.partial = partial;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DidUploadData)) return false;
        var didUpload = (DidUploadData) object;
        if (!Intrinsics.areEqual(this.uploadState, didUpload.uploadState)
                || partial != didUpload.partial) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a state hashing to 10 with partial true gives 10 * 31 + 1231 = 1541.
        return uploadState.hashCode() * 31 + Boolean.hashCode(partial);
    }

    @Override
    public String toString() {
        return "DidUploadData(uploadState=" + uploadState + ", partial=" + partial + ")";
    }
}
