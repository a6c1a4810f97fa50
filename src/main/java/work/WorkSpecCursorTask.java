/*
 * Database callable whose kind picks the query handling. Kind 0 reads work spec rows inside a
 * transaction and returns an ArrayList of WorkSpec, with tag and progress lists per id supplied
 * through the DAO. Any other kind returns a Boolean from the first column of the first row. Both
 * kinds release the query in finalize.
 */
package work;

import workmodel.WorkConstraints;
import workmodel.WorkData;
import workmodel.WorkState;

import convert.Converters;

import util.ByteReader;

import android.database.Cursor;

import dbutil.QueryHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

import network.NetworkRequestSpec;

import db.SqlQuery;
import db.WrappedDatabase;

public final class WorkSpecCursorTask implements Callable {
    public final int kind;
    public final SqlQuery query;
    public final WorkSpecDao owner;

    public WorkSpecCursorTask(WorkSpecDao workSpecDao, SqlQuery sqlQuery, int i) {
        this.kind = i;
        this.owner = workSpecDao;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SqlQuery sqlQuery = this.query;
        WorkSpecDao workSpecDao = this.owner;
        switch (this.kind) {
            case 0:
                WrappedDatabase wrappedDatabase = workSpecDao.database;
                // setTransactionSuccessful is reached only after every row is built;
                // endTransaction runs in the outer finally either way.
                wrappedDatabase.beginTransaction();
                try {
                    Cursor cursor = QueryHelper.query(wrappedDatabase, sqlQuery, true);
                    try {
                        // Both maps are keyed by the id in column 0 and start with empty lists.
                        HashMap progressByWorkId = new HashMap<>();
                        HashMap progressByWorkId2 = new HashMap<>();
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(0);
                            // A duplicate id keeps its first list, so each id gets one list per
                            // map.
                            if (!progressByWorkId.containsKey(string)) {
                                progressByWorkId.put(string, new ArrayList());
                            }
                            String string2 = cursor.getString(0);
                            if (!progressByWorkId2.containsKey(string2)) {
                                progressByWorkId2.put(string2, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row; without it the second loop's moveToNext
                        // would find no rows.
                        cursor.moveToPosition(-1);
                        // The maps go to the DAO before the rows are built, so whatever it puts
                        // into these lists is what each WorkSpec receives.
                        workSpecDao.setTags(progressByWorkId);
                        workSpecDao.setProgress(progressByWorkId2);
                        // Sized to the row count, so a cursor with no rows returns an empty list.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String string3 = cursor.getString(0);
                            WorkState workState = Converters.toWorkState(cursor.getInt(1));
                            WorkData workData = WorkData.EMPTY;
                            WorkData readWorkData = ByteReader.readWorkData(cursor.getBlob(2));
                            int i = cursor.getInt(3);
                            int i2 = cursor.getInt(4);
                            // Columns 14 to 22 hold the scheduling and backoff values.
                            long j = cursor.getLong(14);
                            long j2 = cursor.getLong(15);
                            long j3 = cursor.getLong(16);
                            int backoffPolicy = Converters.toBackoffPolicy(cursor.getInt(17));
                            long j4 = cursor.getLong(18);
                            long j5 = cursor.getLong(19);
                            int i3 = cursor.getInt(20);
                            long j6 = cursor.getLong(21);
                            int i4 = cursor.getInt(22);
                            // Columns 5 to 13 make up the constraints.
                            int networkType = Converters.toNetworkType(cursor.getInt(5));
                            NetworkRequestSpec networkRequest = Converters.toContentUriTriggers(cursor.getBlob(6));
                            boolean z = cursor.getInt(7) != 0;
                            boolean z2 = cursor.getInt(8) != 0;
                            boolean z3 = cursor.getInt(9) != 0;
                            boolean z4 = cursor.getInt(10) != 0;
                            long j7 = cursor.getLong(11);
                            long j8 = cursor.getLong(12);
                            LinkedHashSet uriSet = Converters.toUriSet(cursor.getBlob(13));
                            WorkConstraints workConstraints = new WorkConstraints(networkRequest, networkType, z, z2, z3, z4, j7, j8, uriSet);
                            // Every row's id was added in the first pass, so both lookups find a
                            // list.
                            ArrayList arrayList2 = (ArrayList) progressByWorkId.get(cursor.getString(0));
                            ArrayList arrayList3 = (ArrayList) progressByWorkId2.get(cursor.getString(0));
                            arrayList.add(new WorkSpec(string3, workState, readWorkData, j, j2, j3, workConstraints, i, backoffPolicy, j4, j5, i3, i2, j6, i4, arrayList2, arrayList3));
                        }
                        wrappedDatabase.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    wrappedDatabase.endTransaction();
                }
            default:
                // An empty result gives FALSE, and a first column of 0 gives FALSE; any other
                // value gives TRUE.
                Cursor resultCursor = QueryHelper.query(workSpecDao.database, sqlQuery, false);
                try {
                    return resultCursor.moveToFirst() ? Boolean.valueOf(resultCursor.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    resultCursor.close();
                }
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
