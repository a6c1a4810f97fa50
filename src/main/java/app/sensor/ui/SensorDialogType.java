/*
 * Dialog kinds passed to showDialog; AlertSettingsComposables sends AlertInfo and CalibrationInfo.
 */
package app.sensor.ui;

public enum SensorDialogType {
    AlertInfo, CalibrationInfo, EraseHistoryConfirm, DeleteSensorConfirm
}
