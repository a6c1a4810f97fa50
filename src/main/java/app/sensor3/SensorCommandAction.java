/*
 * A navigation callback that opens a route for one sensor through navigateIfNew. Kind 0 opens the
 * sensor settings route, and any other kind opens the report-creation route.
 */
package app.sensor3;

import app.nav.NavGate;
import app.nav.RouteTransitions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SensorCommandAction implements Function0 {
	public final int kind;
	public final NavGate navController;
	public final String macAddress;

	public SensorCommandAction(NavGate navController, String macAddress, int kind) {
		this.kind = kind;
		this.navController = navController;
		this.macAddress = macAddress;
	}

	@Override
	public final Object invoke() {
		// The route is a fixed prefix plus macAddress, so X1 gives sensor_settings/X1 or
		// create_report/X1. A null macAddress throws here, when the callback is invoked, not when
		// it is constructed.
		switch (this.kind) {
			case 0:
				RouteTransitions.INSTANCE.getClass();
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.macAddress, "macAddress");
				navController.navigateIfNew("sensor_settings/".concat(this.macAddress), null);
				return Unit.INSTANCE;
			default:
				RouteTransitions.INSTANCE.getClass();
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.macAddress, "macAddress");
				navController.navigateIfNew("create_report/".concat(this.macAddress), null);
				return Unit.INSTANCE;
		}
	}
}
