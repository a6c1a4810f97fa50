package app.sensor3;

import app.nav.NavGate;
import app.nav.RouteTransitions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Navigation action. Kind 0 opens the sensor settings route; every other kind opens the
 * create-report route.
 */
public final class SensorCommandAction implements Function0 {
	public final int kind;
	public final NavGate repository;
	public final String macAddress;

	public SensorCommandAction(NavGate repository, String macAddress, int kind) {
		this.kind = kind;
		this.repository = repository;
		this.macAddress = macAddress;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				RouteTransitions.INSTANCE.getClass();
				String macAddress = this.macAddress;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(macAddress, "macAddress");
				// The address is appended unchanged after the slash, so the route is the prefix
				// followed by the address exactly as stored.
				String routeDef = "sensor_settings/".concat(macAddress);
				repository.navigateIfNew(routeDef, null);
				return Unit.INSTANCE;
			default:
				RouteTransitions.INSTANCE.getClass();
				String macAddress2 = this.macAddress;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(macAddress2, "macAddress");
				String routeDef2 = "create_report/".concat(macAddress2);
				repository.navigateIfNew(routeDef2, null);
				return Unit.INSTANCE;
		}
	}
}
