/*
 * Holds one shared table of route transitions and hands it out through transitions(). Entries come
 * in pairs: each move from one route to another is followed by the reverse move with the opposite
 * direction. Routes with an address are written as their pattern, such as chart/{macAddress},
 * never with a concrete address.
 */
package app.nav;

import app.thresholds.ScopeReceiver;
import app.thresholds.Transition;
import app.thresholds.TransitionDirection;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class RouteTransitions extends ScopeReceiver {
    public static final RouteTransitions INSTANCE = new RouteTransitions();
    /**
     * Sixteen entries in eight pairs. Home reaches app_settings left to right and the chart right
     * to left, while search and create_report open bottom to top.
     */
    public static final List transitions = CollectionsKt.listOf(new Transition[]{new Transition("home", "app_settings", TransitionDirection.LeftToRight), new Transition("app_settings", "home", TransitionDirection.RightToLeft), new Transition("organize", "app_settings", TransitionDirection.LeftToRight), new Transition("app_settings", "organize", TransitionDirection.RightToLeft), new Transition("required", "app_settings", TransitionDirection.LeftToRight), new Transition("app_settings", "required", TransitionDirection.RightToLeft), new Transition("home", "chart/{macAddress}", TransitionDirection.RightToLeft), new Transition("chart/{macAddress}", "home", TransitionDirection.LeftToRight), new Transition("chart/{macAddress}", "sensor_settings/{macAddress}", TransitionDirection.RightToLeft), new Transition("sensor_settings/{macAddress}", "chart/{macAddress}", TransitionDirection.LeftToRight), new Transition("chart/{macAddress}", "create_report/{macAddress}", TransitionDirection.BottomToTop), new Transition("create_report/{macAddress}", "chart/{macAddress}", TransitionDirection.TopToBottom), new Transition("home", "search", TransitionDirection.BottomToTop), new Transition("search", "home", TransitionDirection.TopToBottom), new Transition("home", "test", TransitionDirection.LeftToRight), new Transition("test", "home", TransitionDirection.RightToLeft)});

    @Override // app.thresholds.ScopeReceiver
    public final List transitions() {
        return transitions;
    }
}
