package app.db.schema;

import collection.FloatValueMap;
import model.KeyedEntry;
import runtime.FlagStateHolder;
import runtime.ListStateHolder;
import storage.DbConnection;
import storage.DbStatement;
import transition.EnterSpec;
import transition.ExitSpec;
import transition.ResizeSpec;
import transition.SizeAnimationFactory;
import transition.TransitionResult;
import transition.TransitionScope;
import ui.ScreenModel;
import util.Checks;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Two unrelated lambdas share this class, chosen by kind: 0 runs a partial roomSensorState update,
 * 1 picks transition specs and z-index for a screen change. Fields are reused with different types
 * per kind.
 */
public final class RoomSensorStateUpdate implements Function1 {
    public final int kind;
    public final Object state;
    public final Object flag;
    public final Object lastSync;
    public final Object lastAlertHighTemp;
    public final Object lastAlertLowTemp;
    public final Object lastAlertHighHumidity;
    public final Object sensorMacAddress;

    /**
     * Argument names do not match the columns they feed: state binds lastSync, flag binds
     * forceSync, lastSync binds lastAlertHighTemp, and so on one column along.
     */
    public RoomSensorStateUpdate(Long state, Boolean flag, Long lastSync, Long lastAlertHighTemp, Long lastAlertLowTemp, Long lastAlertHighHumidity, String sensorMacAddress) {
        kind = 0;
        this.state = state;
        this.flag = flag;
        this.lastSync = lastSync;
        this.lastAlertHighTemp = lastAlertHighTemp;
        this.lastAlertLowTemp = lastAlertLowTemp;
        this.lastAlertHighHumidity = lastAlertHighHumidity;
        this.sensorMacAddress = sensorMacAddress;
    }

    /**
     * Kind 1 keeps z-indices in state, the screen model in lastSync, the three spec factories in
     * the lastAlert fields, the entry list in flag and a second flag holder in sensorMacAddress.
     */
    public RoomSensorStateUpdate(FloatValueMap state, ScreenModel lastSync, Function1 lastAlertHighTemp, Function1 lastAlertLowTemp, Function1 lastAlertHighHumidity, ListStateHolder flag, FlagStateHolder sensorMacAddress) {
        kind = 1;
        this.state = state;
        this.lastSync = lastSync;
        this.lastAlertHighTemp = lastAlertHighTemp;
        this.lastAlertLowTemp = lastAlertLowTemp;
        this.lastAlertHighHumidity = lastAlertHighHumidity;
        this.flag = flag;
        this.sensorMacAddress = sensorMacAddress;
    }

    @Override
    public final Object invoke(Object _connection) {
        switch (this.kind) {
            case 0: {
                DbConnection connection = (DbConnection) _connection;
                Checks.requireParam(connection, "_connection");
                // Every SET column uses COALESCE, so a null argument leaves that column unchanged.
                // Placeholder order must match the binds below: 1 setup, 2 lastSync, ... 8
                // lowBattery, 9 the MAC.
                String _sql = "\n        UPDATE roomSensorState \n        SET setup = COALESCE(?, setup), \n            lastSync = COALESCE(?, lastSync), \n            forceSync = COALESCE(?, forceSync), \n            lastAlertHighTemp = COALESCE(?, lastAlertHighTemp), \n            lastAlertLowTemp = COALESCE(?, lastAlertLowTemp), \n            lastAlertHighHumidity = COALESCE(?, lastAlertHighHumidity), \n            lastAlertLowHumidity = COALESCE(?, lastAlertLowHumidity),\n            lowBattery = COALESCE(?, lowBattery)\n        WHERE sensorMacAddress = ?\n    ";
                DbStatement _stmt = connection.prepare(_sql);
                try {
                    // setup and lowBattery are always bound as null, so COALESCE keeps their stored values
                    int _argIndex = 1;
                    _stmt.bindNull(_argIndex);
                    int _argIndex2 = 2;
                    Long lastSyncArg = (Long) this.state;
                    if (lastSyncArg == null) {
                        _stmt.bindNull(_argIndex2);
                    } else {
                        _stmt.bindLong(lastSyncArg, _argIndex2);
                    }
                    int _argIndex3 = 3;
                    Boolean forceSyncArg = (Boolean) this.flag;
                    // forceSync is stored as an integer: true binds 1, false binds 0, null binds
                    // SQL NULL so the stored value is kept.
                    Integer forceSyncInt = forceSyncArg != null ? forceSyncArg.booleanValue() ? 1 : 0 : null;
                    if (forceSyncInt == null) {
                        _stmt.bindNull(_argIndex3);
                    } else {
                        _stmt.bindLong(forceSyncInt.intValue(), _argIndex3);
                    }
                    int _argIndex4 = 4;
                    Long highTempArg = (Long) this.lastSync;
                    if (highTempArg == null) {
                        _stmt.bindNull(_argIndex4);
                    } else {
                        _stmt.bindLong(highTempArg, _argIndex4);
                    }
                    int _argIndex5 = 5;
                    Long lowTempArg = (Long) this.lastAlertHighTemp;
                    if (lowTempArg == null) {
                        _stmt.bindNull(_argIndex5);
                    } else {
                        _stmt.bindLong(lowTempArg, _argIndex5);
                    }
                    int _argIndex6 = 6;
                    Long highHumidityArg = (Long) this.lastAlertLowTemp;
                    if (highHumidityArg == null) {
                        _stmt.bindNull(_argIndex6);
                    } else {
                        _stmt.bindLong(highHumidityArg, _argIndex6);
                    }
                    int _argIndex7 = 7;
                    Long lowHumidityArg = (Long) this.lastAlertHighHumidity;
                    if (lowHumidityArg == null) {
                        _stmt.bindNull(_argIndex7);
                    } else {
                        _stmt.bindLong(lowHumidityArg, _argIndex7);
                    }
                    int _argIndex8 = 8;
                    _stmt.bindNull(_argIndex8);
                    int _argIndex9 = 9;
                    String str = (String) this.sensorMacAddress;
                    // The MAC is bound without a null check; if no row matches, the update changes
                    // nothing.
                    _stmt.bindText(str, _argIndex9);
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            default: {
                TransitionScope scope = (TransitionScope) _connection;
                List entries = (List) ((ListStateHolder) this.flag).getValue();
                // Only entries still in the list get a computed z-index; otherwise default specs
                // and z-index 0 are returned.
                if (entries.contains(scope.initial())) {
                    String key = ((KeyedEntry) scope.initial()).key;
                    FloatValueMap zIndices = (FloatValueMap) this.state;
                    int index = zIndices.findIndex(key);
                    // A key with no stored z-index starts at 0 and is recorded as 0 so later
                    // transitions find it.
                    Object result = Float.valueOf(index >= 0 ? zIndices.values[index] : 0.0f);
                    if (index < 0) {
                        zIndices.put(key, 0.0f);
                    }
                    // Shift the target's z-index relative to the initial entry when they differ
                    if (!Checks.areEqual(((KeyedEntry) scope.target()).key, ((KeyedEntry) scope.initial()).key)) {
                        Boolean screenFlag = (Boolean) ((ScreenModel) this.lastSync).flagState.getValue();
                        // If either flag is set the target goes one below the initial entry,
                        // otherwise one above. Example: initial at 2 gives 1 or 3.
                        result = screenFlag.booleanValue() || ((Boolean) ((FlagStateHolder) this.sensorMacAddress).getValue()).booleanValue() ? Float.valueOf(((Number) result).floatValue() - 1.0f) : Float.valueOf(((Number) result).floatValue() + 1.0f);
                    }
                    // The target's z-index is stored so the next transition from it starts from
                    // this value.
                    zIndices.put(((KeyedEntry) scope.target()).key, ((Number) result).floatValue());
                    return new TransitionResult((EnterSpec) ((Function1) this.lastAlertHighTemp).invoke(scope), (ExitSpec) ((Function1) this.lastAlertLowTemp).invoke(scope), ((Number) result).floatValue(), (ResizeSpec) ((Function1) this.lastAlertHighHumidity).invoke(scope));
                }
                EnterSpec enterSpec = EnterSpec.DEFAULT;
                ExitSpec exitSpec = ExitSpec.DEFAULT;
                int i = androidx.compose.animation.a_2.b;
                return new TransitionResult(enterSpec, exitSpec, 0.0f, new ResizeSpec(SizeAnimationFactory.DEFAULT));
            }
        }
    }
}
