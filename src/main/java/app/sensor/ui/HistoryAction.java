/*
 * Two history operations, forwarded unchanged to the sensor settings screen.
 */
package app.sensor.ui;

public enum HistoryAction {
    Deleting,
    RemovingHistory
}
