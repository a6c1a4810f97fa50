/*
 * Singleton list of animated route transitions for the setup flow. Moving forward from search
 * through purpose, name and alerts to info slides right to left, each backward step slides left to
 * right, and home and search swap vertically.
 */
package app.setup;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.thresholds.ScopeReceiver;
import app.thresholds.Transition;
import app.thresholds.TransitionDirection;

public final class SetupNavigation extends ScopeReceiver {
    public static final SetupNavigation INSTANCE = new SetupNavigation();
    /**
     * Every pair is listed in both directions with opposite animations, and the address routes
     * keep the {macAddress} placeholder in their route strings.
     */
    public static final List routes = CollectionsKt.listOf(
            new Transition("search", "home", TransitionDirection.BottomToTop),
            new Transition("home", "search", TransitionDirection.TopToBottom),
            new Transition("search", "purpose/{macAddress}", TransitionDirection.RightToLeft),
            new Transition("purpose/{macAddress}", "search", TransitionDirection.LeftToRight),
            new Transition("purpose/{macAddress}", "name/{macAddress}", TransitionDirection.RightToLeft),
            new Transition("name/{macAddress}", "purpose/{macAddress}", TransitionDirection.LeftToRight),
            new Transition("name/{macAddress}", "alerts/{macAddress}", TransitionDirection.RightToLeft),
            new Transition("alerts/{macAddress}", "name/{macAddress}", TransitionDirection.LeftToRight),
            new Transition("alerts/{macAddress}", "info", TransitionDirection.RightToLeft),
            new Transition("info", "alerts/{macAddress}", TransitionDirection.LeftToRight));
    /**
     * Static and mutable, so it is shared by every user of the singleton; nothing here assigns it.
     */
    public static Function0 onExit;

    @Override
    public final List transitions() {
        return routes;
    }
}
