/*
 * Wraps a context and a mode as a no-argument function. When invoked, it passes the context and
 * one of the two StorageKeys names to BackupFiles.X and returns the result.
 */
package app.velvevio;

import android.content.Context;

import com.google.android.gms.internal.measurement.BackupFiles;

import kotlin.jvm.functions.Function0;

public final class ContextSupplier extends P7.n_2 implements Function0 {
    public final int mode;
    public final Context context;

    public ContextSupplier(Context context, int i) {
        super(0);
        this.mode = i;
        this.context = context;
    }

    // The mode selects which of the two stored names is opened for the context.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 selects secondKey; any other value, including the 1 that ServiceFactory passes,
        // selects firstKey.
        switch (this.mode) {
            case 0:
                String secondKey = StorageKeys.secondKey;
                return BackupFiles.X(this.context, secondKey);
            default:
                String firstKey = StorageKeys.firstKey;
                return BackupFiles.X(this.context, firstKey);
        }
    }
}
