package app.compose;

import J0.B_2;
import J0.i;

import P7.l_2;

import U0.L_2;

import V.f1_2;

import Y.m0_2;
import Y.m_2;
import Y.r0_2;
import Y.r_2;

import com.google.android.gms.internal.measurement.t2_2;

import components.Dividers;

import k0.n_2;
import k0.q_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import lambdas.ActionLambda;

import app.canvas.C_2;

import theme.AppColors;
import theme.AppTypography;

import y.U_2;
import y.V_2;
import y.W_2;
import y.j_2;

public abstract class SectionComposablesKt {
    public static final float DefaultPadding = 16;

    public static final void TitledSection(String title, Function0 onClick, Function3 content, float startPadding,
            float endPadding, boolean selected, r_2 composer, int changed, int defaults) {
        l_2.e(title, "title");
        composer.X(1779857069);
        int dirty;
        // Each parameter owns a slot of bits in the dirty mask. When the caller's bits for a slot
        // are 0, the composer is asked whether the argument changed, and the slot is set to 4 or
        // 32 for changed and 2 or 16 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int onClickDefault = defaults & 2;
        Function0 clickAction;
        if (onClickDefault != 0) {
            dirty |= 0x30;
            clickAction = onClick;
        } else if ((changed & 0x30) == 0) {
            clickAction = onClick;
            dirty |= composer.h(onClick) ? 32 : 16;
        } else {
            clickAction = onClick;
        }
        int contentDefault = defaults & 4;
        Function3 sectionContent;
        if (contentDefault != 0) {
            dirty |= 0x180;
            sectionContent = content;
        } else if ((changed & 0x180) == 0) {
            sectionContent = content;
            dirty |= composer.h(content) ? 256 : 128;
        } else {
            sectionContent = content;
        }
        // The padding slots are always marked static at 0x6c00, because both paddings are
        // overwritten with 0 below.
        int dirtyWithPadding = dirty | 0x6c00;
        int selectedDefault = defaults & 0x20;
        int dirtyAll;
        if (selectedDefault != 0) {
            dirtyAll = dirty | 0x36c00;
        } else {
            dirtyAll = dirtyWithPadding | (composer.g(selected) ? 131072 : 65536);
        }
        // The body is skipped only when every checked slot reports unchanged and the composer
        // allows skipping.
        if ((dirtyAll & 0x12493) == 74898 && composer.z()) {
            composer.Q();
        } else {
            if (onClickDefault != 0) {
                clickAction = null;
            }
            sectionContent = contentDefault != 0 ? ComposableConstantsKt.EmptyContent : sectionContent;
            // The passed paddings are always replaced by 0, so the caller's values never reach the
            // layout. The restart lambda also records these zeros.
            startPadding = 0;
            endPadding = 0;
            if (selectedDefault != 0) {
                selected = false;
            }
            n_2 base = n_2.a;
            q_2 sized = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.a_2.a(base,
                            selected ? AppColors.selectedBackground : AppColors.background, C_2.a), 1.0F), 44);
            float zero = 0;
            q_2 padded = androidx.compose.foundation.layout.a_2.l(sized, startPadding, zero, endPadding, zero);
            composer.V(171467349);
            q_2 clickable;
            if (clickAction != null) {
                composer.V(171468575);
                // The click lambda is rebuilt only when the onClick slot reports a change, or when
                // nothing is remembered yet.
                int onClickChanged = (dirtyAll & 0x70) == 32 ? 1 : 0;
                Object remembered = composer.K();
                if (onClickChanged != 0 || remembered == m_2.a) {
                    remembered = new ActionLambda(3, clickAction);
                    composer.g0(remembered);
                }
                Function0 clickHandler = (Function0) remembered;
                composer.p(false);
                clickable = androidx.compose.foundation.a_2.c(base, null, clickHandler, 15);
            } else {
                clickable = base;
            }
            composer.p(false);
            q_2 rowModifier = padded.e(clickable);
            k0.h_2 verticalAlignment = k0.c_2.C;
            y.b_2 arrangement = j_2.a;
            V_2 rowPolicy = U_2.a(arrangement, verticalAlignment, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            m0_2 rowLocals = composer.l();
            q_2 rowMaterialized = k0.a_2.c(composer, rowModifier);
            J0.j_2.a.getClass();
            B_2 nodeFactory = i.b;
            composer.Z();
            // While inserting, a new layout node is created; otherwise the existing node is
            // reused.
            if (composer.S_2) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            J0.h_2 setPolicy = i.e;
            Y.b_2.v(composer, rowPolicy, setPolicy);
            J0.h_2 setLocals = i.d;
            Y.b_2.v(composer, rowLocals, setLocals);
            J0.h_2 setHash = i.f;
            // The composite hash is written only on insert, or when the stored hash differs from
            // the current one.
            if (composer.S_2 || !l_2.a(composer.K(), rowHash)) {
                t2_2.t(rowHash, composer, rowHash, setHash);
            }
            J0.h_2 setModifier = i.c;
            Y.b_2.v(composer, rowMaterialized, setModifier);
            W_2 rowScope = W_2.a;
            q_2 weighted = W_2.a();
            float horizontalPadding = 16;
            q_2 titleModifier = androidx.compose.foundation.layout.a_2.m(weighted, horizontalPadding, 0.0F, 0.0F, 0.0F, 14);
            L_2 titleStyle = AppTypography.title;
            f1_2.b(title, titleModifier, AppColors.titleText, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    dirtyAll & 0xe, 1572864, 65528);
            q_2 contentModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0F, 0.0F, horizontalPadding, 0.0F, 11);
            int contentChanged = dirtyAll << 3 & 0x1c00 | 6;
            V_2 contentPolicy = U_2.a(arrangement, k0.c_2.B, composer, 0);
            int contentHash = Long.hashCode(composer.T);
            m0_2 contentLocals = composer.l();
            q_2 contentMaterialized = k0.a_2.c(composer, contentModifier);
            composer.Z();
            if (composer.S_2) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            Y.b_2.v(composer, contentPolicy, setPolicy);
            Y.b_2.v(composer, contentLocals, setLocals);
            if (composer.S_2 || !l_2.a(composer.K(), contentHash)) {
                t2_2.t(contentHash, composer, contentHash, setHash);
            }
            Y.b_2.v(composer, contentMaterialized, setModifier);
            sectionContent.invoke(rowScope, composer, contentChanged >> 6 & 0x70 | 6);
            // These two p(true) calls close the inner content node first and then the outer row
            // node, in the order they were opened.
            composer.p(true);
            composer.p(true);
            Dividers.Divider(null, 0.0F, 0L, 0.0F, 0.0F, composer, 0, 31);
        }
        // Registers the rerun with whatever values the body settled on, including defaults and
        // zeroed paddings.
        r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new TitledSectionLambda(title, clickAction, sectionContent, startPadding, endPadding, selected,
                    changed, defaults);
        }
    }

    public static final void TitleText(String text, float padding, r_2 composer, int changed) {
        composer.X(1847525583);
        // Setting 0x30 marks the padding slot as static, so skipping depends only on the text slot
        // and the force bit.
        if (((changed | 0x30) & 0x13) == 18 && composer.z()) {
            composer.Q();
        } else {
            L_2 style = AppTypography.header;
            long color = AppColors.headerText;
            q_2 fillWidth = androidx.compose.foundation.layout.c_2.b(n_2.a, 1.0F);
            // The padding argument is always overwritten with DefaultPadding, so the caller's
            // value has no effect.
            padding = DefaultPadding;
            f1_2.b(text, androidx.compose.foundation.layout.a_2.j(fillWidth, padding, 8), color, 0L, 0L, null, 0L, 0,
                    false, 0, 0, style, composer, 6, 1572864, 65528);
        }
        r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new TitleTextLambda(text, padding, changed);
        }
    }
}
