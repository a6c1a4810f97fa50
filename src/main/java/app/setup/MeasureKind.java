/*
 * Selects which quantity a thresholds screen edits: temperature or humidity.
 */
package app.setup;

public enum MeasureKind {
    Temperature,
    Humidity
}
