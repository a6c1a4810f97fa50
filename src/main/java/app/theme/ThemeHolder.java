package app.theme;

import V.K_2;
import V.M_2;
import V.d0_2;
import V.n1_2;

import Y.Y0_2;
import Y.r0_2;
import Y.r_2;

import app.ui.ThemeContent;

/**
 * Holds the colour scheme used by the theme preview, filled entirely from the X.a_2 constants.
 */
public abstract class ThemeHolder {
    public static final K_2 colorScheme;

    static {
        Y0_2 localValue = M_2.a;
        long primary = X.a_2.t;
        long onPrimary = X.a_2.j;
        long primaryContainer = X.a_2.u;
        long onPrimaryContainer = X.a_2.k;
        long inversePrimary = X.a_2.e;
        long secondary = X.a_2.w;
        long onSecondary = X.a_2.l;
        long secondaryContainer = X.a_2.x;
        long onSecondaryContainer = X.a_2.m;
        long tertiary = X.a_2.H;
        long onTertiary = X.a_2.p;
        long tertiaryContainer = X.a_2.I;
        long onTertiaryContainer = X.a_2.q;
        long background = X.a_2.a;
        long onBackground = X.a_2.g;
        long surface = X.a_2.y;
        long onSurface = X.a_2.n;
        long surfaceVariant = X.a_2.G;
        long onSurfaceVariant = X.a_2.o;
        long inverseSurface = X.a_2.f;
        long inverseOnSurface = X.a_2.d;
        long error = X.a_2.b;
        long onError = X.a_2.h;
        long errorContainer = X.a_2.c;
        long onErrorContainer = X.a_2.i;
        long outline = X.a_2.r;
        long outlineVariant = X.a_2.s;
        long scrim = X.a_2.v;
        long surfaceBright = X.a_2.z;
        long surfaceContainer = X.a_2.A;
        long surfaceContainerLow = X.a_2.B;
        long surfaceContainerLowest = X.a_2.C;
        long surfaceContainerHigh = X.a_2.D;
        long surfaceContainerHighest = X.a_2.E;
        long surfaceDim = X.a_2.F;
        // Arguments are positional; primary is passed twice, the second time in the slot following
        // onSurfaceVariant, so reordering any local shifts colours between roles.
        colorScheme = new K_2(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerLow, surfaceContainerLowest, surfaceContainerHigh, surfaceContainerHighest);
    }

    /**
     * Composable preview entry point; changed carries the caller's change flags.
     */
    public static final void ThemePreview(int changed, r_2 composer) {
        g0.r_2 content = ThemeContent.content;
        composer.X(478553195);
        // When the low flag bits equal 2 and the composer allows skipping, rendering is skipped
        // and the previous output is reused.
        if ((changed & 3) == 2 && composer.z()) {
            composer.Q();
        } else {
            n1_2 typography = FontStyles.fontRoles;
            d0_2.a(ThemeHolder.colorScheme, null, typography, composer, 3462);
        }
        // Registers a restart callback holding the same flags so the scope can be recomposed
        // later; no callback is set when the scope is null.
        r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new app.nav.SensorInfo(changed);
        }
    }
}
