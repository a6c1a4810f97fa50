/*
 * Builds one Material Typography at class load whose fifteen roles keep the library's default
 * sizes, weights and spacing. Every role instead uses a family made of two faces, one at normal
 * weight and one at medium weight. The result is held in fontRoles and read by
 * ThemeHolder.ThemePreview, which hands it to MaterialTheme.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;


import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.altatra.app.R;

/**
 * Typography roles that take the Material defaults and replace only the font family.
 */
public abstract class FontStyles {
    /**
     * The Typography import makes this the Material class, not app.theme.Typography from the same
     * package, which is a separate holder of TextStyle fields.
     */
    public static final Typography fontRoles;

    static {
        // Only the normal and medium weights are given faces, and the family built from them is
        // what every role below receives.
        Font[] fonts = {ThemeShims.font(R.font.rookery_regular, FontWeight.Companion.getNormal()), ThemeShims.font(R.font.rookery_medium, FontWeight.Companion.getMedium())};
        FontFamily fontFamily = ThemeShims.fontFamily(java.util.Arrays.asList(fonts));
        // The fifteen defaults are read in the order the Typography constructor takes its roles,
        // display through label and large to small. The constructor call must keep that order, or
        // a role would receive another role's style.
        TextStyle displayLarge = ThemeShims.typographyDefaults.getDisplayLarge();
        TextStyle displayMedium = ThemeShims.typographyDefaults.getDisplayMedium();
        TextStyle displaySmall = ThemeShims.typographyDefaults.getDisplaySmall();
        TextStyle headlineLarge = ThemeShims.typographyDefaults.getHeadlineLarge();
        TextStyle headlineMedium = ThemeShims.typographyDefaults.getHeadlineMedium();
        TextStyle headlineSmall = ThemeShims.typographyDefaults.getHeadlineSmall();
        TextStyle titleLarge = ThemeShims.typographyDefaults.getTitleLarge();
        TextStyle titleMedium = ThemeShims.typographyDefaults.getTitleMedium();
        TextStyle titleSmall = ThemeShims.typographyDefaults.getTitleSmall();
        TextStyle bodyLarge = ThemeShims.typographyDefaults.getBodyLarge();
        TextStyle bodyMedium = ThemeShims.typographyDefaults.getBodyMedium();
        TextStyle bodySmall = ThemeShims.typographyDefaults.getBodySmall();
        TextStyle labelLarge = ThemeShims.typographyDefaults.getLabelLarge();
        TextStyle labelMedium = ThemeShims.typographyDefaults.getLabelMedium();
        TextStyle labelSmall = ThemeShims.typographyDefaults.getLabelSmall();
        // Each copy passes the same mask, which leaves only the fontFamily argument overriding the
        // default style, so sizes, weights and spacing stay as in the defaults.
        fontRoles = new Typography(ThemeShims.copy(displayLarge, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(displayMedium, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(displaySmall, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(headlineLarge, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(headlineMedium, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(headlineSmall, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(titleLarge, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(titleMedium, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(titleSmall, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(bodyLarge, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(bodyMedium, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(bodySmall, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(labelLarge, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(labelMedium, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                ThemeShims.copy(labelSmall, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183));
    }
}
