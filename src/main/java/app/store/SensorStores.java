/*
 * Builds one set of local stores for sensor data: three CacheStore instances with indices 0, 1 and
 * 2, plus a ReadingCache. All four share the same StoreOptions.
 */
package app.store;

import android.content.Context;

import app.config.StoreOptions;
import kotlin.jvm.internal.Intrinsics;

public final class SensorStores {
    public final Context context;
    public final LocalStore firstCache;
    public final CacheStore secondCache;
    public final LocalStore readingCache;
    public final LocalStore thirdCache;

    public SensorStores(Context context, StoreOptions options) {
        this.context = context;
        // Each store gets the application context rather than the passed context, which is kept
        // only in the context field.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.d(applicationContext, "context.applicationContext");
        // The third argument tells the three CacheStore instances apart: firstCache uses 0,
        // secondCache 1 and thirdCache 2.
        this.firstCache = new CacheStore(applicationContext, options, 0);
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.d(applicationContext2, "context.applicationContext");
        this.secondCache = new CacheStore(applicationContext2, options, 1);
        Context applicationContext3 = context.getApplicationContext();
        Intrinsics.d(applicationContext3, "context.applicationContext");
        String defaultTag = StoreDefaults.tag;
        this.readingCache = new ReadingCache(applicationContext3, options);
        Context applicationContext4 = context.getApplicationContext();
        Intrinsics.d(applicationContext4, "context.applicationContext");
        this.thirdCache = new CacheStore(applicationContext4, options, 2);
    }
}
