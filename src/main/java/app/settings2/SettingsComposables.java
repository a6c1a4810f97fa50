package app.settings2;

import g0.r_2;

public abstract class SettingsComposables {
    public static final r_2 iconContent;
    public static final r_2 actionContent;

    static {
        SettingsIconRow logoRow = SettingsIconRow.logoRow;
        // Wraps the row lambda with a fixed key so the composer can match it across
        // recompositions.
        r_2 sensorDao = new r_2(49249771, logoRow, false);
        iconContent = sensorDao;
        SettingsIconRow homeRow = SettingsIconRow.homeRow;
        actionContent = new r_2(143554031, homeRow, false);
    }
}
