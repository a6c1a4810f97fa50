package presets;

/** A sensor purpose from the presets file: alert limits (temperature in °F) and alert switches. */
public final class PurposePreset {
    public final String name;
    public final float tempBelow;
    /**
     * tempAbove is an int while the other limits are floats, so a preset cannot hold a fractional
     * upper temperature.
     */
    public final int tempAbove;
    public final float humidityBelow;
    public final float humidityAbove;
    public final boolean notifyTemperature;
    public final boolean notifyHumidity;

    public PurposePreset(String name, float tempBelow, int tempAbove, float humidityBelow, float humidityAbove,
            boolean notifyTemperature, boolean notifyHumidity) {
        this.name = name;
        this.tempBelow = tempBelow;
        this.tempAbove = tempAbove;
        this.humidityBelow = humidityBelow;
        this.humidityAbove = humidityAbove;
        this.notifyTemperature = notifyTemperature;
        this.notifyHumidity = notifyHumidity;
    }

    public PurposePreset() {
        // Defaults are 32 to 86 °F and humidity 20 to 80, both alerts off, and an empty name.
        this("", 32f, 86, 20f, 80f, false, false);
    }

    /**
     * The fields are final primitives and a String, so the copy shares nothing that can change.
     */
    public static PurposePreset copyOf(PurposePreset p) {
        return new PurposePreset(p.name, p.tempBelow, p.tempAbove, p.humidityBelow, p.humidityAbove,
                p.notifyTemperature, p.notifyHumidity);
    }
}
