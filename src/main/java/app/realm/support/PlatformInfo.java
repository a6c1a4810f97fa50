package app.realm.support;

import android.os.Build;

import io.realm.kotlin.internal.RealmInitializer;

/**
 * Read-only platform details used by the Realm support code.
 */
public abstract class PlatformInfo {
	public static final String getFilesDirPath() {
		// Depends on RealmInitializer having set filesDir before the first call.
		String	absolutePath = RealmInitializer.filesDir.getAbsolutePath();
		return absolutePath;
	}

	public static final int	DEFAULT_FLAG = 0;

	// Platform values are read at class load; the results are not kept
	static {
		String.valueOf(Build.VERSION.SDK_INT);
		// Reading SUPPORTED_ABIS[0] would throw during class loading if the array were empty.
		String architecture = Build.SUPPORTED_ABIS[0];
		String osVersion = Build.VERSION.RELEASE;
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
	}
}
