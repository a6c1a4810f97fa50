/*
 * On m, stores the incoming result, sets the sign bit of label, and calls the worker's doWork with
 * this object, so doWork's return value becomes m's result.
 */
package app.ble.state;

import com.altatra.app.tblesensor.sync.TSensorSyncWorker;

public final class SyncWorkerContinuation extends H7.c_2 {

    public final TSensorSyncWorker worker;
    public Object result;
    public int label;

    public SyncWorkerContinuation(TSensorSyncWorker tSensorSyncWorker, H7.c_2 continuationImpl) {
        super(continuationImpl);
        this.worker = tSensorSyncWorker;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
