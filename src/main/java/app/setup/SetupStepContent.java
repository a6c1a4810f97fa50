package app.setup;

import V.f1_2;

import callbacks.CallbackLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.theme.ColorRoles;
import app.theme.Typography;

/**
 * Content for the setup screens, chosen by kind: 0 draws the setup title text, any other value
 * draws the full-width page body.
 */
public final class SetupStepContent implements Function3 {
    public static final SetupStepContent TitleItem = new SetupStepContent(0);
    public static final SetupStepContent PageItem = new SetupStepContent(1);
    public final int kind;

    public SetupStepContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                A.c_2 itemScope = (A.c_2) obj;
                Y.r_2 composer = (Y.r_2) obj2;
                int intValue = ((Number) obj3).intValue();
                P7.l_2.e(itemScope, "$this$item");
                // When bits 0 and 4 equal 16 and the composer allows skipping, the inputs are
                // unchanged and drawing is skipped.
                if ((intValue & 17) != 16 || !composer.z()) {
                    f1_2.b(T3.a_2.I(com.altatra.app.R.string.title_message_setup_step5, composer), androidx.compose.foundation.layout.a_2.m(k0.n_2.a, 0.0f, 0.0f, 0.0f, 12, 7), ColorRoles.secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, Typography.chipText, composer, 48, 1572864, 65528);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            default:
                y.v_2 columnScope = (y.v_2) obj;
                Y.r_2 composer2 = (Y.r_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                P7.l_2.e(columnScope, "$this$SetupPageContent");
                if ((intValue2 & 17) != 16 || !composer2.z()) {
                    k0.q_2 modifier = k0.n_2.a;
                    k0.q_2 fillWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f);
                    // The callback is built once and kept in the composition, so each
                    // recomposition passes the same instance instead of a new one.
                    composer2.V(1719507182);
                    Object remembered = composer2.K();
                    // The sentinel means nothing is remembered yet, so this is the first
                    // composition.
                    if (remembered == Y.m_2.a) {
                        remembered = new CallbackLambda(9);
                        composer2.g0(remembered);
                    }
                    // Closes the group opened by V above; the open and close calls must stay
                    // paired.
                    composer2.p(false);
                    B0.c_2.e(805306374, 510, null, composer2, null, fillWidth, (Function1) remembered, null, null, null, null, false);
                    return Unit.INSTANCE;
                }
                composer2.Q();
                return Unit.INSTANCE;
        }
    }
}
