/*
 * Adapts four SensorDao relation loaders to one single-argument function. The kind value picks
 * loadConfigs (0), loadStates (1), loadSettings (2) or loadAdvertisements, and each call passes
 * the stored connection along with the ArrayMap it receives.
 */
package app.db.schema;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationLoader implements Function1 {
    public final int kind;
    public final SensorDao dao;
    public final SQLiteConnection connection;

    public RelationLoader(SensorDao sensorDao, SQLiteConnection connection, int kind) {
        this.kind = kind;
        this.dao = sensorDao;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayMap _tmpMap = (ArrayMap) obj;

        // Any kind outside 0 to 2, negative values included, falls through to the advertisement
        // loader, so an unexpected value still runs a loader rather than failing.
        switch (kind) {
            case 0:
            Intrinsics.checkNotNullParameter(_tmpMap, "_tmpMap");
            this.dao.loadConfigs(this.connection, _tmpMap);
            return Unit.INSTANCE;
            case 1:
            Intrinsics.checkNotNullParameter(_tmpMap, "_tmpMap");
            this.dao.loadStates(this.connection, _tmpMap);
            return Unit.INSTANCE;
            case 2:
            Intrinsics.checkNotNullParameter(_tmpMap, "_tmpMap");
            this.dao.loadSettings(this.connection, _tmpMap);
            return Unit.INSTANCE;
            default:
            Intrinsics.checkNotNullParameter(_tmpMap, "_tmpMap");
            this.dao.loadAdvertisements(this.connection, _tmpMap);
            return Unit.INSTANCE;
        }
    }
}
