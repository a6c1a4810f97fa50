package app.settings2;

import V.b0_2;

import Y.r_2;

import b5.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import y.W_2;

// Trailing icon of a settings row; the kind picks the icon
public final class SettingsIconRow implements Function3 {

    /**
     * Shared instances are used so composables get stable, equal lambdas across recompositions.
     */
    public static final SettingsIconRow logoRow;
    public static final SettingsIconRow homeRow;
    public final int kind;

    public SettingsIconRow(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                P7.l_2.e((W_2) obj, "$this$AppSettingsRow");
                r_2 sensorDao = (r_2) obj2;
                // Same skip rule as the other rows: 16 under mask 17 with a skipping composer
                // means draw nothing new.
                if ((((Number) obj3).intValue() & 17) != 16 || !sensorDao.z()) {
                    b0_2.a(K9.d_2.v(), null, null, 0L, sensorDao, 48, 12);
                } else {
                    sensorDao.Q();
                }
                return unit;
            default:
                P7.l_2.e((W_2) obj, "$this$AppSettingsRow");
                r_2 sensorDao2 = (r_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !sensorDao2.z()) {
                    // Every kind except 0 draws this icon.
                    b0_2.a(u0_2.A(), null, null, 0L, sensorDao2, 48, 12);
                } else {
                    sensorDao2.Q();
                }
                return unit;
        }
    }

    static {
        // Built in the static block, so they exist before SettingsComposables reads them.
        logoRow = new SettingsIconRow(0);
        homeRow = new SettingsIconRow(1);
    }
}
