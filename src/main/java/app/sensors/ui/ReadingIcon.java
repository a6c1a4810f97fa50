package app.sensors.ui;

import H0.L_2;

import J0.B_2;

import P7.l_2;

import Y.m0_2;
import Y.r_2;

import com.google.android.gms.internal.measurement.C1;
import com.google.android.gms.internal.measurement.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 draws the humidity icon and any other value draws the thermometer.
 */
public final class ReadingIcon implements Function2 {
    public static final ReadingIcon humidityIcon = new ReadingIcon(0);
    public static final ReadingIcon temperatureIcon = new ReadingIcon(1);
    public final int variant;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                r_2 $composer = (r_2) p0;
                int $changed = ((Number) p1).intValue();
                // When the low two bits equal 2 and the composer reports it can skip, the body is
                // skipped instead of being re-emitted.
                if (($changed & 3) == 2 && $composer.z()) {
                    $composer.Q();
                } else {
                    // fixed-size box holding the icon
                    k0.n_2 modifier = k0.n_2.a;
                    // The box modifier is built with the values 60 and 4, and the icon inside it
                    // with 35.
                    k0.q_2 boxModifier = androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.c_2.h(modifier, 60), 4);
                    L_2 measurePolicy = y.n_2.d(k0.c_2.w, false);
                    int hashCode = Long.hashCode($composer.T);
                    m0_2 locals = $composer.l();
                    k0.q_2 materialized = k0.a_2.c($composer, boxModifier);
                    B_2 factory = J0.i.b;
                    $composer.Z();
                    // A new node is created when the composer flag is set. Otherwise the existing
                    // node is reused.
                    if ($composer.S_2) {
                        $composer.k(factory);
                    } else {
                        $composer.j0();
                    }
                    Y.b_2.v($composer, measurePolicy, J0.i.e);
                    Y.b_2.v($composer, locals, J0.i.d);
                    J0.h_2 setHash = J0.i.f;
                    // The hash is written only on that flag, or when the stored value differs from
                    // hashCode.
                    if ($composer.S_2 || !l_2.a($composer.K(), hashCode)) {
                        t2_2.t(hashCode, $composer, hashCode, setHash);
                    }
                    Y.b_2.v($composer, materialized, J0.i.c);
                    C1.b(R7.a_2.Y(com.altatra.app.R.drawable.humidty, $composer), "Humidity",
                            androidx.compose.foundation.layout.c_2.h(modifier, 35), null, null, 0.0F, $composer, 432, 120);
                    // This closes the node opened above.
                    $composer.p(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                r_2 $composer2 = (r_2) p0;
                int $changed2 = ((Number) p1).intValue();
                // This branch follows the same skip rule as variant 0.
                if (($changed2 & 3) == 2 && $composer2.z()) {
                    $composer2.Q();
                } else {
                    // fixed-size box holding the icon
                    k0.n_2 modifier = k0.n_2.a;
                    k0.q_2 boxModifier = androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.c_2.h(modifier, 60), 4);
                    L_2 measurePolicy = y.n_2.d(k0.c_2.w, false);
                    int hashCode = Long.hashCode($composer2.T);
                    m0_2 locals = $composer2.l();
                    k0.q_2 materialized = k0.a_2.c($composer2, boxModifier);
                    B_2 factory = J0.i.b;
                    $composer2.Z();
                    if ($composer2.S_2) {
                        $composer2.k(factory);
                    } else {
                        $composer2.j0();
                    }
                    Y.b_2.v($composer2, measurePolicy, J0.i.e);
                    Y.b_2.v($composer2, locals, J0.i.d);
                    J0.h_2 setHash = J0.i.f;
                    if ($composer2.S_2 || !l_2.a($composer2.K(), hashCode)) {
                        t2_2.t(hashCode, $composer2, hashCode, setHash);
                    }
                    Y.b_2.v($composer2, materialized, J0.i.c);
                    C1.b(R7.a_2.Y(com.altatra.app.R.drawable.thermometer, $composer2), "Temp",
                            androidx.compose.foundation.layout.c_2.h(modifier, 35), null, null, 0.0F, $composer2, 432, 120);
                    $composer2.p(true);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ReadingIcon(int i) {
        this.variant = i;
    }
}
