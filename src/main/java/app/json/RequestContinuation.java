/*
 * The continuation for SensorDetection.requestPermission. It keeps the resumed result and a label,
 * and on resume it calls requestPermission again on the detection given at construction, passing
 * itself.
 */
package app.json;

import app.coroutines.ContinuationImpl;

import app.coroutines.Continuation;

public final class RequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SensorDetection owner;
    public Object value;
    /**
     * Unlike owner and value, which are mutable and start out null, this is set once by the
     * constructor.
     */
    public final SensorDetection detection;

    public RequestContinuation(SensorDetection cls, Continuation continuation) {
        super(continuation);
        this.detection = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.detection.requestPermission(null, this);
    }
}
