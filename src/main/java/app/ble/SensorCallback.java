/*
 * Marker interface with no methods, so implementing it adds no behaviour.
 */
package app.ble;

public interface SensorCallback {
}
