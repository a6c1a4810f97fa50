package app.sensors.ui;

import g0.r_2;

public abstract class IconLambdas {
    /**
     * These wrap the two ReadingIcon instances under fixed keys.
     */
    public static final r_2 humidityIconLambda = new r_2(-1194077498, ReadingIcon.humidityIcon, false);
    public static final r_2 temperatureIconLambda = new r_2(1828452117, ReadingIcon.temperatureIcon, false);
}
