package app.scan

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import app.ble.ScanConfig
import app.logging.AppLogger

/** Runs the platform LE scan for the sensors' service UUID and hands results to [callback]. */
class BleScanner(private val context: Context, private val callback: ScanCallback) {
    @Volatile var scanning = false
    private var leScanner: BluetoothLeScanner? = null

    @SuppressLint("MissingPermission")
    fun start(): Boolean {
        // A second start while a scan runs does nothing and still reports success.
        if (scanning) return true
        // Null when the device has no Bluetooth adapter or it is switched off; then no scan starts
        // and start returns false.
        val scanner = context.getSystemService(BluetoothManager::class.java)?.adapter?.bluetoothLeScanner
        if (scanner == null) {
            AppLogger.logger.warn("TFIxBle_TBleScannerNoIntent", "TBleScannerNoIntent: no LE scanner")
            return false
        }
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(ScanConfig().serviceUuid)).build()
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build()
        scanner.startScan(listOf(filter), settings, callback)
        leScanner = scanner
        // Set only after startScan returned, so a throwing startScan leaves the scanner stopped.
        scanning = true
        return true
    }

    @SuppressLint("MissingPermission")
    fun stop() {
        if (!scanning) return
        // Cleared first, so the flag is false even when stopScan throws; runCatching keeps that
        // failure from the caller.
        scanning = false
        // The scanner that started the scan; the adapter gives none once it is off.
        runCatching { leScanner?.stopScan(callback) }
        leScanner = null
    }
}
