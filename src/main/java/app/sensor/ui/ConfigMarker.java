/*
 * Builds ordinal-to-case lookup tables for switches over OptionKind and ModeKind. Each entry is
 * filled inside its own try, so a missing enum constant leaves that entry at zero.
 */
package app.sensor.ui;

// Ordinal lookup tables used by switch statements over the option enums
public abstract class ConfigMarker {
    public static final int[] $SwitchMap$sensorconfig$OptionKind;

    static {
        // Array size follows the enum's constant count; entries that are not set stay 0.
        int[] options = new int[OptionKind.values().length];
        try {
            options[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            options[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            options[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            options[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sensorconfig$OptionKind = options;
        int[] modes = new int[ModeKind.values().length];
        try {
            modes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
