package app.setup;

import java.util.List;

import kotlin.jvm.functions.Function0;

import thresholds.RouteTransition;
import app.thresholds.ScopeReceiver;
import thresholds.SlideDirection;

/**
 * Slide animations between setup routes. Each forward move has a matching reverse pair with the
 * opposite direction.
 */
public final class SetupNavigation extends ScopeReceiver {
    public static final SetupNavigation INSTANCE = new SetupNavigation();
    /**
     * Route strings must match the navigation destinations exactly, including the {macAddress}
     * placeholder.
     */
    public static final List routes = C7.q_2.U(
            new RouteTransition("search", "home", SlideDirection.BottomToTop),
            new RouteTransition("home", "search", SlideDirection.TopToBottom),
            new RouteTransition("search", "purpose/{macAddress}", SlideDirection.RightToLeft),
            new RouteTransition("purpose/{macAddress}", "search", SlideDirection.LeftToRight),
            new RouteTransition("purpose/{macAddress}", "name/{macAddress}", SlideDirection.RightToLeft),
            new RouteTransition("name/{macAddress}", "purpose/{macAddress}", SlideDirection.LeftToRight),
            new RouteTransition("name/{macAddress}", "alerts/{macAddress}", SlideDirection.RightToLeft),
            new RouteTransition("alerts/{macAddress}", "name/{macAddress}", SlideDirection.LeftToRight),
            new RouteTransition("alerts/{macAddress}", "info", SlideDirection.RightToLeft),
            new RouteTransition("info", "alerts/{macAddress}", SlideDirection.LeftToRight));
    /**
     * Static and mutable, so whatever sets it last is the value shared by every user.
     */
    public static Function0 onExit;

    @Override
    public final List getRoutes() {
        return routes;
    }
}
