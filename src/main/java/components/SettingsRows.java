package components;

import androidx.compose.runtime.Composer;

import app.theme.ColorRoles;

import kotlin.jvm.functions.Function0;

/**
 * The settings pages' rows as the compiled callers call them: a set bit of {@code defaults} leaves
 * that argument at its default (bit 2 the label colour, the text's own; bit 3 the value colour,
 * the secondary text colour; bit 5 the click, none; bit 4 stood for a modifier the build dropped).
 */
public final class SettingsRows {
    private SettingsRows() {
    }

    public static void InfoRow(String label, String value, long labelColor, long valueColor, Function0 onClick,
            Composer composer, int changed, int defaults) {
        // The label default 16 is the unspecified colour, so the row falls back to the text's own
        // colour. changed goes on as 0, so the row checks every argument itself.
        InfoRowContent.InfoRow(label, value, (defaults & 4) != 0 ? 16L : labelColor,
                (defaults & 8) != 0 ? ColorRoles.secondaryText : valueColor, (defaults & 32) != 0 ? null : onClick, composer, 0);
    }
}
