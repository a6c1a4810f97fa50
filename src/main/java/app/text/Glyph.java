/*
 * Records one character with a list, a width, and font family and style strings; hashing uses the
 * character, the style and the family.
 */
package app.text;

import app.dispatch.StringFormat;

import java.util.ArrayList;

public final class Glyph {

    public final ArrayList glyphs;
    public final char character;
    public final double width;
    public final String fontFamily;
    public final String fontStyle;

    public Glyph(ArrayList buffer, char textColor, double size, String fontStyle, String fontWeight) {
        this.glyphs = buffer;
        this.character = textColor;
        this.width = size;
        this.fontFamily = fontStyle;
        this.fontStyle = fontWeight;
    }

    public static int hashOf(char textColor, String fontSize, String fontFamily) {
        // The character is multiplied by 31 before StringFormat.combine mixes in fontSize, then
        // fontFamily's hash is added, so fontFamily must be non-null.
        return StringFormat.combine(textColor * 31, 31, fontSize) + fontFamily.hashCode();
    }

    public int hashCode() {
        // fontStyle is passed into the fontSize slot of hashOf.
        return hashOf(this.character, this.fontStyle, this.fontFamily);
    }

}
