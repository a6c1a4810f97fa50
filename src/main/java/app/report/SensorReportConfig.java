/*
 * equals and hashCode cover all seven fields, and the doubles are compared with Double.compare.
 * toString renders one readable line with the fixed file name report.csv and with start and end
 * shown as zoned times in the system default zone, each followed by its raw value.
 */
package app.report;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * Report parameters: a time span in epoch minutes, sensor identity, calibration offsets and
 * whether to zip.
 */
public final class SensorReportConfig {
    /**
     * Stored as int, so times beyond the int range of epoch minutes cannot be represented.
     */
    public final int startMinutes;
    /**
     * No check relates endMinutes to startMinutes, so an end before the start is accepted.
     */
    public final int endMinutes;
    public final String sensorName;
    public final String macAddress;
    public final double tempCal;
    public final double humCal;
    public final boolean zipped;

    public SensorReportConfig(int startMinutes,
                              int endMinutes,
                              String sensorName,
                              String macAddress,
                              double tempCal,
                              double humCal,
                              boolean zipped) {
        // Only the two strings are null-checked; the other five are primitives.
        Intrinsics.checkNotNullParameter(sensorName, "sensorName");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.startMinutes = startMinutes;
        this.endMinutes = endMinutes;
        this.sensorName = sensorName;
        this.macAddress = macAddress;
        this.tempCal = tempCal;
        this.humCal = humCal;
        this.zipped = zipped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SensorReportConfig sensorReportConfig)) {
            return false;
        }
        if (this.startMinutes != sensorReportConfig.startMinutes) {
            return false;
        }
        if (this.endMinutes != sensorReportConfig.endMinutes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sensorName, sensorReportConfig.sensorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.macAddress, sensorReportConfig.macAddress)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        if (Double.compare(this.tempCal, sensorReportConfig.tempCal) != 0) {
            return false;
        }
        if (Double.compare(this.humCal, sensorReportConfig.humCal) != 0) {
            return false;
        }
        if (this.zipped != sensorReportConfig.zipped) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.startMinutes) * 31;
        // The sensor name is added after a multiply, so it carries one fewer factor of 31 than the
        // surrounding fields.
        result = ((Integer.hashCode(this.endMinutes) + result) * 31 + this.sensorName.hashCode()) * 31;
        result = (this.macAddress.hashCode() + result) * 31;
        result = (Double.hashCode(this.tempCal) + result) * 31;
        result = (Double.hashCode(this.humCal) + result) * 31;
        return Boolean.hashCode(this.zipped) + result;
    }

    @Override
    public final String toString() {
        // Both times use ZoneId.systemDefault(), so the same config prints differently on devices
        // set to different zones.
        ZonedDateTime start = Instant.ofEpochSecond((long) this.startMinutes).atZone(ZoneId.systemDefault());
        ZonedDateTime end = Instant.ofEpochSecond((long) this.endMinutes).atZone(ZoneId.systemDefault());
        StringBuilder sb = new StringBuilder();
        sb.append("fileName='");
        // The file name is fixed text, not a field, so every config prints report.csv.
        sb.append("report.csv");
        sb.append("', sn='");
        sb.append(this.sensorName);
        sb.append("', mac='");
        sb.append(this.macAddress);
        sb.append("', start='");
        sb.append(start);
        sb.append(" (");
        sb.append(this.startMinutes);
        sb.append(")', end='");
        sb.append(end);
        sb.append(" (");
        sb.append(this.endMinutes);
        sb.append(")', tempCal=");
        sb.append(this.tempCal);
        sb.append(", humCal=");
        sb.append(this.humCal);
        sb.append(", zip=");
        sb.append(this.zipped);
        return sb.toString();
    }
}
