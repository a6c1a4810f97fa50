package app.report;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * Report parameters: a time span in epoch seconds, sensor identity, calibration offsets and
 * whether to zip.
 */
public final class SensorReportConfig {
    /**
     * Stored as int, so times beyond the int range of epoch seconds cannot be represented.
     */
    public final int startEpochSecond;
    public final int endEpochSecond;
    public final String sensorName;
    public final String macAddress;
    public final double tempCal;
    public final double humCal;
    public final boolean zipped;

    public SensorReportConfig(int startEpochSecond,
                              int endEpochSecond,
                              String sensorName,
                              String macAddress,
                              double tempCal,
                              double humCal,
                              boolean zipped) {
        P7.l_2.e(sensorName, "sensorName");
        P7.l_2.e(macAddress, "macAddress");
        this.startEpochSecond = startEpochSecond;
        this.endEpochSecond = endEpochSecond;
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
        if (this.startEpochSecond != sensorReportConfig.startEpochSecond) {
            return false;
        }
        if (this.endEpochSecond != sensorReportConfig.endEpochSecond) {
            return false;
        }
        if (!P7.l_2.a(this.sensorName, sensorReportConfig.sensorName)) {
            return false;
        }
        if (!P7.l_2.a(this.macAddress, sensorReportConfig.macAddress)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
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
        int result = Integer.hashCode(this.startEpochSecond) * 31;
        result = B.q_2.h(B.q_2.h(B.q_2.g(this.endEpochSecond, result, 31), 31, this.sensorName), 31, this.macAddress);
        result = (Double.hashCode(this.tempCal) + result) * 31;
        result = (Double.hashCode(this.humCal) + result) * 31;
        return Boolean.hashCode(this.zipped) + result;
    }

    @Override
    public final String toString() {
        // Times are shown in the device zone, so the same config prints differently across zones.
        ZonedDateTime start = Instant.ofEpochSecond((long) this.startEpochSecond).atZone(ZoneId.systemDefault());
        ZonedDateTime end = Instant.ofEpochSecond((long) this.endEpochSecond).atZone(ZoneId.systemDefault());
        StringBuilder sb = new StringBuilder();
        sb.append("fileName='");
        // The file name is fixed here, matching the name used when preparing the report file.
        sb.append("report.csv");
        sb.append("', sn='");
        sb.append(this.sensorName);
        sb.append("', mac='");
        sb.append(this.macAddress);
        sb.append("', start='");
        sb.append(start);
        sb.append(" (");
        sb.append(this.startEpochSecond);
        sb.append(")', end='");
        sb.append(end);
        sb.append(" (");
        sb.append(this.endEpochSecond);
        sb.append(")', tempCal=");
        sb.append(this.tempCal);
        sb.append(", humCal=");
        sb.append(this.humCal);
        sb.append(", zip=");
        sb.append(this.zipped);
        return sb.toString();
    }
}
