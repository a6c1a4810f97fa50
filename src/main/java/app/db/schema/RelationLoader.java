package app.db.schema;

import collection.IndexedMap;
import storage.DbConnection;
import util.Checks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads one related table into the given map for a sensor query; kind picks which: 0 config, 1
 * state, 2 settings, any other value advertisement.
 */
public final class RelationLoader implements Function1 {
    public final int kind;
    public final SensorDao dao;
    public final DbConnection connection;

    public RelationLoader(SensorDao sensorDao, DbConnection connection, int i) {
        this.kind = i;
        this.dao = sensorDao;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        // The map is filled in place by the DAO call, so the result is Unit.
        IndexedMap _tmpMap = (IndexedMap) obj;

        switch (i) {
            case 0:
            Checks.requireParam(_tmpMap, "_tmpMap");
            this.dao.fetchConfigRelation(this.connection, _tmpMap);
            return Unit.INSTANCE;
            case 1:
            Checks.requireParam(_tmpMap, "_tmpMap");
            this.dao.fetchStateRelation(this.connection, _tmpMap);
            return Unit.INSTANCE;
            case 2:
            Checks.requireParam(_tmpMap, "_tmpMap");
            this.dao.fetchSettingsRelation(this.connection, _tmpMap);
            return Unit.INSTANCE;
            default:
            Checks.requireParam(_tmpMap, "_tmpMap");
            this.dao.fetchAdvertisementRelation(this.connection, _tmpMap);
            return Unit.INSTANCE;
        }
    }
}
