/*
 * Event reporting that monitoring began. Its one flag records whether monitoring was already
 * running, and equality and hashing depend on that flag alone.
 */
package app.ble.state;

public final class DidStartMonitoring extends BleEvent {
    public final boolean alreadyMonitoring;

    public DidStartMonitoring(boolean alreadyMonitoring) {
        this.alreadyMonitoring = alreadyMonitoring;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DidStartMonitoring)) return false;
        var didStart = (DidStartMonitoring) object;
        return alreadyMonitoring == didStart.alreadyMonitoring;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values occur.
        return Boolean.hashCode(alreadyMonitoring);
    }

    @Override
    public String toString() {
        return "DidStartMonitoring(alreadyMonitoring=" + alreadyMonitoring +")";
    }
}
