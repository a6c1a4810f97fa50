/*
 * Holds the state that BlePermissions.requestPermissions keeps while it is suspended: the view
 * model, permissions, UUID, a step and a candidate map. invokeSuspend stores the resumed result,
 * marks the label, and calls requestPermissions on the same owner again with itself as the
 * continuation.
 */
package app.ble.setup;

import app.coroutines.ContinuationImpl;

import app.ble.permission.BlePermissions;

import java.util.Map;
import java.util.UUID;

import app.setup.search.SetupSearchViewModel;

public final class SetupSearchContinuation extends ContinuationImpl {
    public SetupSearchViewModel viewModel;
    public BlePermissions permissions;
    public UUID uuid;

    public Object result;
    public int label;
    public int step;
    public Map newCandidates;
    /**
     * This is the BlePermissions instance whose requestPermissions is called again on resume. It
     * is fixed when the object is built.
     */
    public final BlePermissions owner;

    public SetupSearchContinuation(BlePermissions owner, ContinuationImpl aVar) {
        super(aVar);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestPermissions(0, null, null, null, this);
    }
}
