/*
 * Builds a Material ColorScheme at class load by reading each colour from ThemeShims.lightTokens.
 * It also exposes ThemePreview, a composable that wraps ThemeContent.content in MaterialTheme with
 * that scheme and FontStyles.fontRoles. None of the ColorRoles or ColorPalette values are used
 * here, so the preview shows the light token colours.
 */
package app.theme;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.ThemeContent;

/**
 * Holds the colour scheme used by the theme preview, filled entirely from the light colour tokens.
 */
public abstract class ThemeHolder {
    /**
     * Built once in the static block below and never reassigned; ThemePreview reads it on every
     * composition.
     */
    public static final ColorScheme colorScheme;

    static {
        long primary = ThemeShims.primary(ThemeShims.lightTokens);
        long onPrimary = ThemeShims.onPrimary(ThemeShims.lightTokens);
        long primaryContainer = ThemeShims.primaryContainer(ThemeShims.lightTokens);
        long onPrimaryContainer = ThemeShims.onPrimaryContainer(ThemeShims.lightTokens);
        long inversePrimary = ThemeShims.inversePrimary(ThemeShims.lightTokens);
        long secondary = ThemeShims.secondary(ThemeShims.lightTokens);
        long onSecondary = ThemeShims.onSecondary(ThemeShims.lightTokens);
        long secondaryContainer = ThemeShims.secondaryContainer(ThemeShims.lightTokens);
        long onSecondaryContainer = ThemeShims.onSecondaryContainer(ThemeShims.lightTokens);
        long tertiary = ThemeShims.tertiary(ThemeShims.lightTokens);
        long onTertiary = ThemeShims.onTertiary(ThemeShims.lightTokens);
        long tertiaryContainer = ThemeShims.tertiaryContainer(ThemeShims.lightTokens);
        long onTertiaryContainer = ThemeShims.onTertiaryContainer(ThemeShims.lightTokens);
        long background = ThemeShims.background(ThemeShims.lightTokens);
        long onBackground = ThemeShims.onBackground(ThemeShims.lightTokens);
        long surface = ThemeShims.surface(ThemeShims.lightTokens);
        long onSurface = ThemeShims.onSurface(ThemeShims.lightTokens);
        long surfaceVariant = ThemeShims.surfaceVariant(ThemeShims.lightTokens);
        long onSurfaceVariant = ThemeShims.onSurfaceVariant(ThemeShims.lightTokens);
        long inverseSurface = ThemeShims.inverseSurface(ThemeShims.lightTokens);
        long inverseOnSurface = ThemeShims.inverseOnSurface(ThemeShims.lightTokens);
        long error = ThemeShims.error(ThemeShims.lightTokens);
        long onError = ThemeShims.onError(ThemeShims.lightTokens);
        long errorContainer = ThemeShims.errorContainer(ThemeShims.lightTokens);
        long onErrorContainer = ThemeShims.onErrorContainer(ThemeShims.lightTokens);
        long outline = ThemeShims.outline(ThemeShims.lightTokens);
        long outlineVariant = ThemeShims.outlineVariant(ThemeShims.lightTokens);
        long scrim = ThemeShims.scrim(ThemeShims.lightTokens);
        long surfaceBright = ThemeShims.surfaceBright(ThemeShims.lightTokens);
        long surfaceContainer = ThemeShims.surfaceContainer(ThemeShims.lightTokens);
        long surfaceContainerLow = ThemeShims.surfaceContainerLow(ThemeShims.lightTokens);
        long surfaceContainerLowest = ThemeShims.surfaceContainerLowest(ThemeShims.lightTokens);
        long surfaceContainerHigh = ThemeShims.surfaceContainerHigh(ThemeShims.lightTokens);
        long surfaceContainerHighest = ThemeShims.surfaceContainerHighest(ThemeShims.lightTokens);
        long surfaceDim = ThemeShims.surfaceDim(ThemeShims.lightTokens);
        // Arguments are matched by position, so their order must follow ThemeShims.colorScheme
        // rather than the declaration order above. surfaceDim comes right after surfaceBright, and
        // primary is passed a second time, in the slot after onSurfaceVariant.
        colorScheme = ThemeShims.colorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerLow, surfaceContainerLowest, surfaceContainerHigh, surfaceContainerHighest);
    }

    /**
     * changed carries the caller's change flags, and composer is the current Composer, which is
     * replaced by the one startRestartGroup returns.
     */
    public static final void ThemePreview(int changed, Composer composer) {
        kotlin.jvm.functions.Function2 content = ThemeContent.content;
        // The fixed key identifies this group, and every path must reach endRestartGroup below so
        // that the group is closed.
        composer = composer.startRestartGroup(478553195);
        // When the low two bits of changed equal 2 and the composer is skipping, nothing relevant
        // changed, so the body is skipped and the earlier output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Typography typography = FontStyles.fontRoles;
            // 3462 passes the change flags for the arguments, and the default mask 2 tells
            // MaterialTheme to use its own default for the null second argument.
            MaterialThemeKt.MaterialTheme(ThemeHolder.colorScheme, null, typography, content, composer, 3462, 2);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // A null scope means nothing can trigger a restart. Otherwise the object built from
        // changed is registered, so a recomposition can rerun this function with the same flags.
        if (scope != null) {
            scope.updateScope(new app.nav.SensorInfo(changed));
        }
    }
}
