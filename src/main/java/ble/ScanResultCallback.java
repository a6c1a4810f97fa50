/*
 * Adapts Android BLE scan callbacks. Batch results and single results both go to
 * BlePermissions.handleResults with the permissions object given at construction. A single result
 * is wrapped in a one-element list first. Scan failures are only logged with their error code.
 */
package ble;

import app.permissions.BlePermissions;

import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ScanResultCallback extends ScanCallback {
    public final BlePermissions permissions;

    public ScanResultCallback(BlePermissions permissions) {
        this.permissions = permissions;
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onBatchScanResults(List<ScanResult> results) {
        Intrinsics.checkNotNullParameter(results, "results");
        BlePermissions.handleResults(this.permissions, results);
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanFailed(int errorCode) {
        AppLogger.logger.log("TFIxBle_TBleScannerNoIntent", "TBleScannerNoIntent: Scan failed - " + errorCode);
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanResult(int callbackType, ScanResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        BlePermissions.handleResults(this.permissions, CollectionsKt.listOf(result));
    }
}
