package app.realm.schema;

import collections.ArrayUtils;
import collections.EmptyCollection;
import collections.IterableUtils;
import com.google.android.gms.internal.measurement.w1_2;
import com.altatra.realmmod.realm.TStoredAdvertisement;
import com.altatra.realmmod.realm.TStoredConfig;
import com.altatra.realmmod.realm.TStoredSensor;
import com.altatra.realmmod.realm.TStoredSettings;
import com.altatra.realmmod.realm.TStoredState;
import common.DatabaseConfig;
import database.ConfiguredDatabase;
import dispatch.DispatcherFactory;

import io.realm.kotlin.internal.interop.realmcJNI;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import levels.LogLevelMapper;
import logconfig.LogConfiguration;
import logging.RealmLogging;
import model.ModelLookup;
import app.realm.support.PlatformInfo;
import platform.PlatformLogger;
import reflection.ModelClass;
import runtime.ClassReflection;
import runtime.ClassReflectionFactory;
import runtime.ParameterChecks;
import app.dispatch.StringFormat;
import threads.NamedDispatcherFactory;

/**
 * Zero-argument function that builds the database configuration for "default.realm" over the five
 * stored model classes.
 */
public final class RealmConfigFactory extends Lambda implements Function0
{
    public static final RealmConfigFactory INSTANCE;
    
    static {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        INSTANCE = new RealmConfigFactory(0);
    }
    
    public RealmConfigFactory(final int arity) {
        super(arity);
    }
    
    @Override
    public final Object invoke() {
        final ClassReflectionFactory factory = ClassReflection.factory;
        // The schema is a set, so listing a model class twice would not add it twice.
        final Set schema = ArrayUtils.toSet(new ModelClass[] { factory.classOf(TStoredAdvertisement.class), factory.classOf(TStoredConfig.class), factory.classOf(TStoredSensor.class), factory.classOf(TStoredSettings.class), factory.classOf(TStoredState.class) });
        for (final ModelClass modelClass : (Set<ModelClass>)schema) {
            // Every schema class must have a generated companion; the check runs before any
            // dispatcher or native call, so a bad schema fails without side effects.
            if (ModelLookup.findCompanion(modelClass) == null) {
                throw new IllegalArgumentException("Only subclasses of RealmObject and EmbeddedRealmObject are allowed in the schema. Found: " + modelClass.getName() + ". If " + modelClass.getName() + " is a valid subclass: This class has not been modified by the Realm Compiler Plugin. Has the Realm Gradle Plugin been applied to the project with this model class?");
            }
        }
        final PlatformLogger defaultLogger = RealmLogging.defaultLogger;
        final EmptyCollection empty = EmptyCollection.INSTANCE;
        final String filesDirPath = PlatformInfo.getFilesDirPath();
        final DispatcherFactory dispatcher = new DispatcherFactory();
        // Notifier and writer threads are named after the database file, giving
        // "notifier-default.realm" and "writer-default.realm".
        final String notifierName = "notifier-".concat("default.realm");
        ParameterChecks.requireParameter(notifierName, "name");
        // The notifier and writer get separate dispatchers, so notification work and writes do not
        // share one thread.
        final NamedDispatcherFactory notifier = new NamedDispatcherFactory(27, notifierName);
        final String writerName = "writer-".concat("default.realm");
        ParameterChecks.requireParameter(writerName, "name");
        final NamedDispatcherFactory writer = new NamedDispatcherFactory(27, writerName);
        StringFormat.verify("value", 5);
        final int logLevel = RealmLogging.logLevel();
        final int interopState = io.realm.kotlin.internal.interop.u_2.a;
        // The native log level is set before the configuration is built, so the database core
        // starts with the level the loggers use.
        realmcJNI.realm_set_log_level(LogLevelMapper.toNative(logLevel));
        // The default logger is followed by an empty extra list, so it is the only logger passed
        // on.
        final ArrayList loggers = IterableUtils.plus(IterableUtils.toList(w1_2.K(RealmLogging.defaultLogger)), empty);
        final DatabaseConfig config = new DatabaseConfig(filesDirPath, schema, new LogConfiguration(loggers), notifier, writer, dispatcher);
        return new ConfiguredDatabase(config);
    }
}
