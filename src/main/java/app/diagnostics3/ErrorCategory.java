/*
 * Eight error categories, matching DiagErrorStats' eight windowed counts and totals.
 */
package app.diagnostics3;

public enum ErrorCategory {
   MBR,
   DB,
   TOKEN,
   GATT_CONN,
   SETUP,
   NOTIFY,
   BLE_OBS,
   OTHER;
}
