package app.nav;

import android.os.BaseBundle;
import android.util.Log;

import collections.BackStack;

import destinations.NavDestinationInfo;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.BackStackEntry;
import navigation.NavArgs;
import navigation.NavController;
import navigation.NavigationState;

import navstate.NavControllerState;

import support.Intrinsics;

/**
 * Zero-argument navigation callbacks chosen by kind. Every branch goes through NavGate, so taps
 * are throttled by tryPass. Kinds 2, 5 and 7 and up all go home.
 */
public final class NavActionLambda implements Function0 {
    public final int kind;
    public final NavGate gate;

    public NavActionLambda(NavGate navGate, int i) {
        this.kind = i;
        this.gate = navGate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NavGate navGate = this.gate;
        switch (this.kind) {
            case 0:
                navGate.navigateIfNew("search", null);
                break;
            case 1: {
                navGate.getClass();
                NavController navController = navGate.nav;
                "home".equals((String) navController.state.graph().destination.route);
                // The throttle is checked before the back stack is touched, so a rejected tap
                // leaves navigation unchanged.
                if (navGate.tryPass()) {
                    NavControllerState navControllerState = navController.state;
                    navControllerState.getClass();
                    navControllerState.getClass();
                    Intrinsics.checkNotNullParameter("home", "route");
                    BackStack backStack = navControllerState.backStack;
                    boolean z = false;
                    // The stack is walked from the top down to the nearest entry matching route
                    // "home". The navigator of each entry above it is collected so that entry can
                    // be popped to with inclusive false.
                    if (!backStack.isEmpty()) {
                        ArrayList arrayList = new ArrayList();
                        ListIterator listIteratorListIterator = backStack.listIterator(backStack.getSize());
                        NavigationState navigationState3;
                        Object objPrevious;
                        int found;
                        do {
                            boolean hasPrevious = listIteratorListIterator.hasPrevious();
                            navigationState3 = null;
                            if (!hasPrevious) {
                                objPrevious = null;
                                break;
                            }
                            objPrevious = listIteratorListIterator.previous();
                            BackStackEntry backStackEntry = (BackStackEntry) objPrevious;
                            NavigationState navigationState = backStackEntry.destination;
                            BaseBundle baseBundleA = backStackEntry.args.bundle();
                            navigationState.getClass();
                            NavDestinationInfo navDestinationInfo = navigationState.info;
                            navDestinationInfo.getClass();
                            decided: {
                                // An entry whose route string is "home" matches at once. Otherwise
                                // a match needs the "home" lookup to resolve to this same
                                // destination, and every stored argument key must be present in
                                // the entry's args.
                                if (!Intrinsics.areEqual((String) navDestinationInfo.route, "home")) {
                                    NavArgs navArgsFind = navDestinationInfo.find("home");
                                    NavigationState navigationState2 = navArgsFind != null ? navArgsFind.destination : null;
                                    mismatch: {
                                        if (Intrinsics.areEqual((NavigationState) navDestinationInfo.destination, navigationState2)) {
                                            if (baseBundleA != null) {
                                                BaseBundle baseBundle = navArgsFind.bundle;
                                                if (baseBundle != null) {
                                                    Set<String> setKeySet = baseBundle.keySet();
                                                    Intrinsics.checkNotNullExpressionValue(setKeySet, "keySet(...)");
                                                    for (String key : setKeySet) {
                                                        Intrinsics.checkNotNull(key);
                                                        if (!baseBundleA.containsKey(key)) {
                                                            // A missing argument key counts as no match, and the
                                                            // walk moves on to the next lower entry.
                                                            break mismatch;
                                                        }
                                                        if (navArgsFind.destination.arguments().get(key) != null) {
                                                            throw new ClassCastException();
                                                        }
                                                    }
                                                    found = 1;
                                                    break decided;
                                                }
                                            } else {
                                                navArgsFind.getClass();
                                            }
                                        }
                                    }
                                    found = 0;
                                } else {
                                    found = 1;
                                }
                            }
                            // Entries that do not match are popped, so their navigators are
                            // recorded in stack order, top first.
                            if (found == 0) {
                                String str = backStackEntry.destination.navigatorName;
                                arrayList.add(navControllerState.navigatorProvider.getNavigator(str));
                            }
                        } while (found == 0);
                        BackStackEntry lastEntry = (BackStackEntry) objPrevious;
                        if (lastEntry != null) {
                            navigationState3 = lastEntry.destination;
                        }
                        // If no "home" entry exists the stack is left as it was, and this is
                        // logged instead of failing.
                        if (navigationState3 == null) {
                            String message = "Ignoring popBackStack to route home as it was not found on the current back stack";
                            Intrinsics.checkNotNullParameter(message, "message");
                            Log.i("NavController", message);
                        } else {
                            z = navControllerState.popBackStackInternal(arrayList, navigationState3, false, false);
                        }
                    }
                    // finish only runs when something was actually popped.
                    if (z) {
                        navControllerState.finish();
                    }
                }
                break;
            }
            case 2:
                navGate.navigateHomeIfAllowed();
                break;
            case 3:
                navGate.navigateIfNew("organize", null);
                break;
            case 4:
                navGate.navigateIfNew("required", null);
                break;
            case 5:
                navGate.navigateHomeIfAllowed();
                break;
            case 6:
                navGate.navigateIfNew("app_settings", null);
                break;
            case 7:
                navGate.navigateHomeIfAllowed();
                break;
            case 8:
                navGate.navigateHomeIfAllowed();
                break;
            case 9:
                navGate.navigateHomeIfAllowed();
                break;
            case 10:
                navGate.navigateHomeIfAllowed();
                break;
            default:
                navGate.navigateHomeIfAllowed();
                break;
        }
        return Unit.INSTANCE;
    }
}
