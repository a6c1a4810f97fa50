/*
 * Holds a font's family and style strings, plus a mutable typeface that starts as null.
 */
package app.text;

import android.graphics.Typeface;

public final class FontSpec {

    public final String family;
    public final String style;
    public Typeface typeface;

    public FontSpec(String family, String name, String style) {
        this.family = family;
        this.style = style;
    }
}
