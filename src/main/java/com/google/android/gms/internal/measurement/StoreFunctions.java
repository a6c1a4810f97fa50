package com.google.android.gms.internal.measurement;

import app.backup2.BackupFileFilter;

import com.altatra.app.TApp;

import java.io.File;
import java.util.ArrayList;

import kotlin.io.FilesKt;

/** App code R8 placed in this package. */
public class StoreFunctions {

    /** Deletes the legacy Realm files (default.realm*) and returns the names that could not be deleted. */
    public static ArrayList<String> deleteLegacyRealmFiles(TApp app) {
        ArrayList<String> failed = new ArrayList<>();
        // listFiles returns null when the directory cannot be listed; that case returns an empty
        // list, as if nothing had failed.
        File[] files = app.getFilesDir().listFiles(new BackupFileFilter(3));
        if (files != null) {
            for (File file : files) {
                // deleteRecursively returns false when anything is left, and part of the tree may
                // already be gone, so the name is still reported.
                if (!FilesKt.deleteRecursively(file)) {
                    failed.add(file.getName());
                }
            }
        }
        return failed;
    }

    /** The stored sensor with this MAC address, or null. */
    public static sensor.Sensor findSensor(app.sensor.SensorRepo repo, String macAddress) {
        // The first match wins. The comparison is case-sensitive, so the same MAC in another
        // letter case is not found.
        for (sensor.Sensor sensor : repo.getSensorFlow().getValue()) {
            if (sensor.macAddress.equals(macAddress)) {
                return sensor;
            }
        }
        return null;
    }
}
