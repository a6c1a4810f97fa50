/*
 * A value object that names a sensor and holds its temperature and humidity chart configs. It is
 * compared, hashed and printed over all four fields. ChartPageLayout reads the two configs to draw
 * its charts.
 */
package app.sensor3;

import app.chart.ChartConfig;

public final class SensorChartState {
  public final ChartConfig humidChartConfig;
  public final String sensorId;
  public final String sensorName;
  public final ChartConfig tempChartConfig;

  /**
   * Only sensorId and sensorName are checked, and each throws on null. The two configs are stored
   * as given.
   */
  public SensorChartState(String sensorId, String sensorName, ChartConfig tempConfig, ChartConfig humidConfig) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sensorId, "sensorId");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sensorName, "sensorName");
    this.sensorId = sensorId;
    this.sensorName = sensorName;
    this.tempChartConfig = tempConfig;
    this.humidChartConfig = humidConfig;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SensorChartState)) {
      return false;
    }
    SensorChartState configState = (SensorChartState) obj;
    String sensorId = configState.sensorId;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sensorId, sensorId)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sensorName, configState.sensorName)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tempChartConfig, configState.tempChartConfig)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.humidChartConfig, configState.humidChartConfig)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String sensorName = this.sensorName;
    // The hash builds from left to right. sensorId's hash times 31 goes to StringFormat.mixString
    // with 31 and sensorName. The temperature config's hash is added and the sum multiplied by 31.
    // Then the humidity config's hash is added.
    return this.humidChartConfig.hashCode() + ((this.tempChartConfig.hashCode() + app.dispatch.StringFormat.mixString(this.sensorId.hashCode()
      * 31, 31, sensorName)) * 31);
  }

  @Override
  public final String toString() {
    return "PageConfigState(sensorId=" + this.sensorId + ", sensorName=" + this.sensorName + ", tempChartConfig=" + this.tempChartConfig + ", humidChartConfig=" + this.humidChartConfig + ")";
  }
}
