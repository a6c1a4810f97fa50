package app.velvevio;

/**
 * Keeps the state of one suspended call so that it can be resumed later.
 */
public final class ContinuationRunner extends H7.c_2 {
    public Object savedValue;
    public int labelBits;
    public final StepFunction stepFunction;
    public Object result;

    public ContinuationRunner(StepFunction stepFunction, H7.c_2 continuation) {
        super(continuation);
        this.stepFunction = stepFunction;
    }

    // Stores the result, marks the call as a resumption and re-enters the suspended function.
    @Override // H7.c_2
    public final Object m(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the next call as a resumption rather than a fresh start.
        this.labelBits |= Integer.MIN_VALUE;
        return this.stepFunction.process(null, this);
    }
}
