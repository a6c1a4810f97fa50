/*
 * Creates eight shared pipeline phases once, in the static block, and builds a Pipeline over one
 * of two fixed phase lists chosen by kind. The phases named State and After each exist twice as
 * separate objects, one for each list. The flag passed to the constructor is what getFlag returns.
 */
package app.http;

import phases.PipelinePhase;

import pipeline.Pipeline;

public final class HttpPipelinePhase extends Pipeline {
    public static final PipelinePhase beforePhase;

    public static final PipelinePhase statePhase;
    public static final PipelinePhase afterPhase;

    public static final PipelinePhase receivePhase;
    public static final PipelinePhase parsePhase;
    public static final PipelinePhase transformPhase;

    public static final PipelinePhase sendStatePhase;
    public static final PipelinePhase sendAfterPhase;

    public final boolean flag;
    public final int kind;

    static {
        PipelinePhase phase1 = new PipelinePhase("Before", 2);
        beforePhase = phase1;
        PipelinePhase phase2 = new PipelinePhase("State", 2);
        statePhase = phase2;
        PipelinePhase phase3 = new PipelinePhase("After", 2);
        afterPhase = phase3;

        PipelinePhase phase4 = new PipelinePhase("Receive", 2);
        receivePhase = phase4;
        PipelinePhase phase5 = new PipelinePhase("Parse", 2);
        parsePhase = phase5;
        PipelinePhase phase6 = new PipelinePhase("Transform", 2);
        transformPhase = phase6;
        PipelinePhase phase7 = new PipelinePhase("State", 2);
        sendStatePhase = phase7;
        PipelinePhase phase8 = new PipelinePhase("After", 2);
        sendAfterPhase = phase8;
    }

    // Kind 1 runs the receive/parse/transform phases, any other kind the before/state/after phases.
    public HttpPipelinePhase(int kind, boolean flag) {
        // The arrays set the phase order. Kind 1 lists Receive, Parse and Transform, followed by
        // the second State and After objects; the other list is Before, State, After.
        super(kind == 1
                ? new PipelinePhase[]{receivePhase, parsePhase, transformPhase, sendStatePhase, sendAfterPhase}
                : new PipelinePhase[]{beforePhase, statePhase, afterPhase});
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final boolean getFlag() {
        // Both branches return flag, so the result never depends on kind.
        switch (kind) {
            case 0:
                return flag;
            default:
                return flag;
        }
    }
}
