/*
 * Zero-argument Kotlin lambda that opens the app's local Realm database. invoke gathers the five
 * stored model classes as KClass objects, rejects any class the Realm compiler plugin has not
 * processed, then builds a configuration for default.realm under the app's files directory and
 * returns the opened Realm. Each call repeats the check and opens the file again.
 */
package app.realm.schema;

import com.altatra.app.TApp;
import com.altatra.realmmod.realm.TStoredAdvertisement;
import com.altatra.realmmod.realm.TStoredConfig;
import com.altatra.realmmod.realm.TStoredSensor;
import com.altatra.realmmod.realm.TStoredSettings;
import com.altatra.realmmod.realm.TStoredState;
import io.realm.kotlin.Realm;
import io.realm.kotlin.RealmConfiguration;
import io.realm.kotlin.internal.platform.RealmObjectKt;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class RealmConfigFactory extends Lambda implements Function0
{
    public static final RealmConfigFactory INSTANCE;
    
    static {
        INSTANCE = new RealmConfigFactory(0);
    }
    
    /**
     * Arity 0 matches Function0, whose invoke takes no arguments.
     */
    public RealmConfigFactory(final int arity) {
        super(arity);
    }
    
    @Override
    public final Object invoke() {
        final Set schema = SetsKt.setOf(new KClass[] { JvmClassMappingKt.getKotlinClass(TStoredAdvertisement.class), JvmClassMappingKt.getKotlinClass(TStoredConfig.class), JvmClassMappingKt.getKotlinClass(TStoredSensor.class), JvmClassMappingKt.getKotlinClass(TStoredSettings.class), JvmClassMappingKt.getKotlinClass(TStoredState.class) });
        for (final KClass modelClass : (Set<KClass>)schema) {
            // A null companion means the class was not processed by the Realm plugin; the first
            // such class throws IllegalArgumentException before any file is opened.
            if (RealmObjectKt.realmObjectCompanionOrNull(modelClass) == null) {
                throw new IllegalArgumentException("Only subclasses of RealmObject and EmbeddedRealmObject are allowed in the schema. Found: " + modelClass.getQualifiedName() + ". If " + modelClass.getQualifiedName() + " is a valid subclass: This class has not been modified by the Realm Compiler Plugin. Has the Realm Gradle Plugin been applied to the project with this model class?");
            }
        }
        // The file is files/default.realm (the JVM library's default directory is the working
        // directory, so the app's files dir is given).
        final String filesDirPath = TApp.getInstance().getFilesDir().getAbsolutePath();
        final RealmConfiguration config = new RealmConfiguration.Builder(schema).name("default.realm").directory(filesDirPath).build();
        // The caller receives the open Realm as a plain Object and is responsible for closing it.
        return Realm.Companion.open(config);
    }
}
