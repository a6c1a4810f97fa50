package app.ui.nav;

import B7.l_2;

import J0.B_2;
import J0.h_2;
import J0.i;

import Y.m0_2;
import Y.r_2;

import com.google.android.gms.internal.measurement.t2_2;

import components.NavComponents;

import k0.n_2;
import k0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import progress.ProgressIndicators;

import app.canvas.C_2;

import app.theme.ColorRoles;

import y.j_2;
import y.s_2;
import y.u_2;
import y.v_2;

/**
 * Lays out a progress header row. From left to right it shows a step indicator, the label, an
 * optional icon, and then the caller's content.
 */
public final class ProgressItemContent implements Function3 {
    public final g0.r_2 $content;
    public final Integer $iconId;
    public final int $labelId;
    public final l_2 $progress;

    public ProgressItemContent(l_2 progress, int labelId, Integer iconId, g0.r_2 content) {
        this.$progress = progress;
        this.$labelId = labelId;
        this.$iconId = iconId;
        this.$content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((v_2) obj, (r_2) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(v_2 scope, r_2 composer, int changed) {
        P7.l_2.e(scope, "<this>");
        // When the changed flags report no change and the composer can skip, the method returns
        // early without emitting the row.
        if ((changed & 17) == 16 && composer.z()) {
            composer.Q();
            return;
        }
        n_2 modifierCompanion = n_2.a;
        q_2 background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c, ColorRoles.primaryContainer, C_2.a);
        // This 16 serves both as the row's horizontal padding and as the gap after the step
        // indicator.
        float spacing = 16;
        q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(background, spacing, 0.0F, 2);
        u_2 measurePolicy = s_2.a(j_2.c, k0.c_2.F, composer, 54);
        int compositeKey = Long.hashCode(composer.T);
        m0_2 localMap = composer.l();
        q_2 modifier = k0.a_2.c(composer, rowModifier);
        B_2 factory = i.b;
        composer.Z();
        if (composer.S_2) {
            composer.k(factory);
        } else {
            composer.j0();
        }
        Y.b_2.v(composer, measurePolicy, i.e);
        Y.b_2.v(composer, localMap, i.d);
        h_2 setCompositeKey = i.f;
        if (composer.S_2 || !P7.l_2.a(composer.K(), compositeKey)) {
            t2_2.t(compositeKey, composer, compositeKey, setCompositeKey);
        }
        Y.b_2.v(composer, modifier, i.c);
        v_2 rowScope = v_2.a;
        l_2 progress = this.$progress;
        // progress.s and progress.t must hold Numbers. They are passed to the step indicator as
        // ints.
        ProgressIndicators.stepIndicator(((Number) progress.s).intValue(), ((Number) progress.t).intValue(), composer, 0);
        y.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, spacing));
        NavComponents.headerTitle(T3.a_2.I(this.$labelId, composer), composer, 0);
        y.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 8));
        // The optional icon sits in its own group, so whether it is present does not shift the
        // slots that follow.
        composer.V(189679295);
        Integer iconId = this.$iconId;
        if (iconId != null) {
            NavComponents.titleIcon(iconId.intValue(), composer, 0);
        }
        composer.p(false);
        y.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 6));
        // The content receives the row scope and the fixed flag 6.
        this.$content.invoke(rowScope, composer, 6);
        composer.p(true);
    }
}
