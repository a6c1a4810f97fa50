/*
 * Builds a lookup array from ConfigCode ordinals to small case numbers, indexed by each constant's
 * ordinal. Ordinals 0 through 48 each get a distinct label from 1 to 49. Any slot not written,
 * meaning any ordinal above 48, keeps Java's default 0. A switch can use the array's value for a
 * constant's ordinal as its case number. The array is filled once, in the static initializer, the
 * first time the class is used.
 */
package app.core2;

/**
 * Switch table that maps {@link ConfigCode} ordinals to the case labels used when switching over them.
 */
public abstract class KeyCodeSwitchMap {
    /**
     * Indexed by ConfigCode ordinal. A value of 0 means the constant has no case label here;
     * values 1 to 49 are case labels.
     */
    public static final int[] $SwitchMap$app$core2$ConfigCode;

    static {
        // The array is sized to the number of ConfigCode constants, so no ordinal can index past
        // it. The writes below reach ordinal 48, so ConfigCode needs at least 49 constants, or
        // ArrayIndexOutOfBoundsException stops class initialization, because only NoSuchFieldError
        // is caught.
        int[] map = new int[ConfigCode.values().length];
        // Each write has its own try block. A NoSuchFieldError from one write leaves that slot at
        // 0 and lets the remaining writes continue.
        try {
            map[17] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[18] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[19] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Labels follow the order of the writes, not ordinal order. Ordinals 17 to 19 take
            // labels 1 to 3 first, so ordinal 0 gets label 4.
            map[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[10] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[11] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[13] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[14] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[7] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[8] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[9] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[15] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[16] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[20] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[21] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[22] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[23] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[24] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[25] = 25;
        } catch (NoSuchFieldError e) {}
        // The order jumps here: ordinals 44 and 45 take labels 26 and 27, and then ordinals 26 to
        // 28 continue with labels 28 to 30.
        try {
            map[44] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            map[45] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            map[26] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            map[27] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            map[28] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            map[35] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            map[36] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            map[38] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            map[37] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            map[39] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            map[40] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            map[41] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            map[42] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            map[29] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            map[30] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            map[31] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            map[32] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            map[33] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            map[34] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            map[43] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            map[46] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            map[47] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            map[48] = 48;
        } catch (NoSuchFieldError e) {}
        // Ordinal 12 is written last, so it gets the highest label, 49.
        try {
            map[12] = 49;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every write has been tried, so other code sees only the
        // finished table.
        $SwitchMap$app$core2$ConfigCode = map;
    }
}
