package app.settings2;

import J0.B_2;

import V.b0_2;

import Y.m0_2;
import Y.r_2;

import app.theme.ColorRoles;

import com.google.android.gms.internal.measurement.t2_2;

import k0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.canvas.C_2;

import y.U_2;
import y.V_2;
import y.W_2;

/**
 * Status row: an icon and colour that depend on hasFix, then a fixed trailing icon.
 */
public final class FixSettingsRow implements Function3 {

    public final boolean hasFix;

    public FixSettingsRow(boolean z2) {
        this.hasFix = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        W_2 sensorStateFlow = (W_2) obj;
        r_2 sensorDao = (r_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Unit unit = Unit.INSTANCE;
        P7.l_2.e(sensorStateFlow, "$this$AppSettingsRow");
        if ((iIntValue & 17) != 16 || !sensorDao.z()) {
            k0.h_2 h_2Var = k0.c_2.C;
            k0.n_2 generalError = k0.n_2.a;
            V_2 configCodeA = U_2.a(y.j_2.a, h_2Var, sensorDao, 48);
            int iHashCode = Long.hashCode(sensorDao.T);
            m0_2 m0_2VarL = sensorDao.l();
            q_2 q_2VarC = k0.a_2.c(sensorDao, generalError);
            J0.j_2.a.getClass();
            B_2 b_2VarB = J0.i.b;
            // Starts a layout node; a node being inserted is created fresh, otherwise the existing
            // one is reused.
            sensorDao.Z();
            if (sensorDao.S_2) {
                sensorDao.k(b_2VarB);
            } else {
                sensorDao.j0();
            }
            Y.b_2.v(sensorDao, configCodeA, J0.i.e);
            Y.b_2.v(sensorDao, m0_2VarL, J0.i.d);
            J0.h_2 sensorDetection = J0.i.f;
            // The composite hash is written only when inserting or when it differs from the stored
            // one, avoiding redundant updates.
            if (sensorDao.S_2 || !P7.l_2.a(sensorDao.K(), iHashCode)) {
                t2_2.t(iHashCode, sensorDao, iHashCode, sensorDetection);
            }
            Y.b_2.v(sensorDao, q_2VarC, J0.i.c);
            x0.f_2 connectionErrorN = this.hasFix ? R7.a_2.N() : B9.d_2.B();
            // Without fixes the colour comes from the given ARGB constant instead of the success
            // role.
            long j2 = this.hasFix ? ColorRoles.successText : C_2.d(4283215696L);
            b0_2.a(connectionErrorN, null, androidx.compose.foundation.layout.a_2.g(10), j2, sensorDao, 432, 0);
            y.c_2.b(sensorDao, androidx.compose.foundation.layout.c_2.l(generalError, 8));
            long j3 = 0;
            b0_2.a(K9.d_2.v(), null, null, j3, sensorDao, 48, 12);
            // Closes the node opened above; every branch must keep this pairing.
            sensorDao.p(true);
        } else {
            sensorDao.Q();
        }
        return unit;
    }
}
