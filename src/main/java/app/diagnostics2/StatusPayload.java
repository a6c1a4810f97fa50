/*
 * Carries the six inputs of StatusJsonBuilder.build and hands them over unchanged in toJson, with
 * sensorsObj becoming the sensors argument. Equality and hashing cover all six fields plus a
 * constant false, and toString always reports pretty=false.
 */
package app.diagnostics2;

import kotlin.jvm.internal.Intrinsics;

import app.diagnostics3.DiagErrorStats;
import app.diagnostics3.DiagStatusEntity;

import java.util.List;

import org.json.JSONObject;

public final class StatusPayload implements PayloadJson {
    public final List sensorStats;
    public final Integer numOfEvents;
    public final DiagErrorStats errorStats;
    public final JSONObject reqSettings;
    public final JSONObject sensorsObj;
    public final DiagStatusEntity status;

    public StatusPayload(DiagStatusEntity status, DiagErrorStats errorStats, List sensorStats, Integer numOfEvents, JSONObject sensorsObj, JSONObject reqSettings) {
        this.status = status;
        this.errorStats = errorStats;
        this.sensorStats = sensorStats;
        this.numOfEvents = numOfEvents;
        this.sensorsObj = sensorsObj;
        this.reqSettings = reqSettings;
    }

    /**
     * numOfEvents and sensorsObj are hashed without a null check, so hashCode requires both to be
     * non-null. The other three fields count as 0 when null, and the final Boolean.hashCode(false)
     * adds the constant 1237.
     */
    public final int hashCode() {
        int statusHash = (this.status == null ? 0 : this.status.hashCode()) * 31;
        int errorStatsHash = (statusHash + (this.errorStats == null ? 0 : this.errorStats.hashCode())) * 31;
        int sensorStatsHash = (errorStatsHash + (this.sensorStats == null ? 0 : this.sensorStats.hashCode())) * 31;
        int numOfEventsHash = (this.numOfEvents.hashCode() + sensorStatsHash) * 31;
        int sensorsObjHash = (this.sensorsObj.hashCode() + numOfEventsHash) * 31;
        return Boolean.hashCode(false) + ((sensorsObjHash + (this.reqSettings != null ? this.reqSettings.hashCode() : 0)) * 31);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // The same precondition applies on this side: numOfEvents and sensorsObj must be
            // non-null. The other fields go through Intrinsics.areEqual, which accepts nulls.
            if (!(obj instanceof StatusPayload) || !Intrinsics.areEqual(this.status, ((StatusPayload) obj).status) || !Intrinsics.areEqual(this.errorStats, ((StatusPayload) obj).errorStats) || !Intrinsics.areEqual(this.sensorStats, ((StatusPayload) obj).sensorStats) || !this.numOfEvents.equals(((StatusPayload) obj).numOfEvents) || !this.sensorsObj.equals(((StatusPayload) obj).sensorsObj) || !Intrinsics.areEqual(this.reqSettings, ((StatusPayload) obj).reqSettings)) {
                return false;
            }
        }
        return true;
    }

    public final String toString() {
        return "StatusPayload(status=" + this.status + ", errorStats=" + this.errorStats + ", sensorStats=" + this.sensorStats + ", numOfEvents=" + this.numOfEvents + ", sensorsObj=" + this.sensorsObj + ", reqSettings=" + this.reqSettings + ", pretty=false)";
    }

    @Override // app.diagnostics2.PayloadJson
    public JSONObject toJson() {
        // build accepts null for every argument: a null status drops the whole status section, and
        // a null sensorStats or sensorsObj simply leaves out that key.
        return StatusJsonBuilder.build(this.status, this.errorStats, this.sensorStats, this.numOfEvents, this.sensorsObj, this.reqSettings);
    }
}
