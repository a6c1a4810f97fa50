package app.ui.nav;

import J0.B_2;
import J0.h_2;
import J0.i;

import P7.l_2;

import U0.L_2;

import V.K_2;
import V.M_2;
import V.f1_2;
import V.l1_2;
import V.x_2;

import Y.m0_2;
import Y.m_2;
import Y.r_2;

import actions.ActionLambdas;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.google.android.gms.internal.measurement.t2_2;

import core.ContentLambdas;

import g0.w_2;

import k0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.canvas.p_2;

import slots.SlotLambdas;

import app.theme.ColorRoles;
import app.theme.Typography;

import y.j_2;
import y.s_2;
import y.u_2;

/**
 * One class serves two composable bodies. The variant chooses which body runs, and the top app bar
 * builds its title slot as variant 0 of this same class.
 */
public final class TopNavContent implements Function2 {
    // 0 renders the title column, any other value the whole top app bar
    public final int variant;
    public final TopNavConfig $config;
    public final float $navTopPadding;

    public TopNavContent(TopNavConfig config, float navTopPadding, int variant) {
        this.variant = variant;
        this.$config = config;
        this.$navTopPadding = navTopPadding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TopNavConfig config = this.$config;
        switch (this.variant) {
            case 0:
                {
                    r_2 composer = (r_2) obj;
                    // When the changed flags mark this group as unchanged and the composer can
                    // skip, the previous output is reused.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
                        composer.Q();
                    } else {
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                        y.e arrangement = j_2.e;
                        k0.g horizontal = k0.c_2.F;
                        // The column fills the available size and centres its children
                        // horizontally.
                        u_2 measurePolicy = s_2.a(arrangement, horizontal, composer, 54);
                        int compositeKey = Long.hashCode(composer.T);
                        m0_2 localMap = composer.l();
                        q_2 modifier = k0.a_2.c(composer, fillMaxSize);
                        B_2 factory = i.b;
                        // A layout node is created when inserting and reused otherwise. The
                        // measure policy, the locals and the modifier are then set on it in that
                        // order.
                        composer.Z();
                        if (composer.S_2) {
                            composer.k(factory);
                        } else {
                            composer.j0();
                        }
                        Y.b_2.v(composer, measurePolicy, i.e);
                        Y.b_2.v(composer, localMap, i.d);
                        h_2 setCompositeKey = i.f;
                        // The composite key is written only on insertion or when it differs from
                        // the stored one.
                        if (composer.S_2 || !l_2.a(composer.K(), compositeKey)) {
                            t2_2.t(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        Y.b_2.v(composer, modifier, i.c);
                        String title = config.title;
                        composer.V(-2030653248);
                        // The padding from navTopPadding is applied to the end side of the title.
                        q_2 titleModifier = androidx.compose.foundation.layout.a_2.m(new HorizontalAlignElement(horizontal), 0.0F, 0.0F,
                                this.$navTopPadding, 0.0F, 11);
                        composer.V(-2030651883);
                        // the title becomes clickable only when a title action is set
                        if (config.titleAction != null) {
                            composer.V(-1677537038);
                            // The click lambda is rebuilt only when the config changes, or when
                            // nothing has been remembered yet.
                            boolean changed = composer.f(config);
                            Object remembered = composer.K();
                            if (changed || remembered == m_2.a) {
                                remembered = new ActionLambdas(25, config);
                                composer.g0(remembered);
                            }
                            Function0 onTitleClick = (Function0) remembered;
                            composer.p(false);
                            titleModifier = androidx.compose.foundation.a_2.c(titleModifier, null, onTitleClick, 15);
                        }
                        // These two calls close the two groups opened before the click check. They
                        // must stay balanced with those V calls.
                        composer.p(false);
                        composer.p(false);
                        L_2 titleStyle = Typography.displayLarge;
                        f1_2.b(title, titleModifier, ColorRoles.brandColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 1572864, 65528);
                        composer.p(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    r_2 composer = (r_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
                        composer.Q();
                    } else {
                        float navTopPadding = this.$navTopPadding;
                        // The title slot reuses this class with variant 0 and the same config and
                        // padding.
                        g0.r_2 titleSlot = w_2.d(-514186704, new TopNavContent(config, navTopPadding, 0), composer);
                        g0.r_2 navigationSlot = w_2.d(1243440434, new SlotLambdas(5, config), composer);
                        g0.r_2 actionsSlot = w_2.d(-1695957413, new ContentLambdas(6, config), composer);
                        long containerColor = ColorRoles.topBarContainer;
                        long titleColor = ColorRoles.topBarTitle;
                        long navigationIconColor = ColorRoles.topBarNavigationIcon;
                        long unspecified = p_2.h;
                        K_2 colorScheme = (K_2) composer.j(M_2.a);
                        l1_2 defaultColors = colorScheme.N;
                        // The default bar colours are built once from the colour scheme and cached
                        // on it in field N.
                        if (defaultColors == null) {
                            long c = M_2.c(colorScheme, 35);
                            long c1 = M_2.c(colorScheme, X.q_2.c);
                            long c2 = M_2.c(colorScheme, X.p_2.b);
                            long c3 = M_2.c(colorScheme, X.p_2.a);
                            long c4 = M_2.c(colorScheme, X.p_2.c);
                            defaultColors = colorScheme.N = new l1_2(c, c1, c2, c3, c4);
                        }
                        // 16L is the unspecified colour, which falls back to the default
                        long container = containerColor == 16L ? defaultColors.a : containerColor;
                        // scrolledContainer and actionIcon have no own colour, so they are
                        // compared against the unspecified value. Here that always picks the
                        // defaults.
                        int unspecifiedOrder = unspecified < 16L ? -1 : unspecified == 16L ? 0 : 1;
                        long scrolledContainer;
                        if (unspecifiedOrder != 0) {
                            scrolledContainer = unspecified;
                        } else {
                            scrolledContainer = defaultColors.b;
                        }
                        long navigationIcon = navigationIconColor == 16L ? defaultColors.c : navigationIconColor;
                        long titleContent = titleColor == 16L ? defaultColors.d : titleColor;
                        long actionIcon = unspecifiedOrder == 0 ? defaultColors.e : unspecified;
                        // Each colour that is left unspecified falls back to the cached default
                        // before the bar is drawn.
                        x_2.b(titleSlot, null, navigationSlot, actionsSlot, 0.0F, null, new l1_2(container, scrolledContainer, navigationIcon, titleContent, actionIcon), composer, 3462);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
