package app.settings2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SettingsComposables {
    public static final ComposableLambdaImpl iconContent;
    public static final ComposableLambdaImpl actionContent;

    static {
        SettingsIconRow logoRow = SettingsIconRow.logoRow;
        // Wraps the row lambda with a fixed key so the composer can match it across
        // recompositions.
        ComposableLambdaImpl sensorDao = new ComposableLambdaImpl(49249771, false, logoRow);
        iconContent = sensorDao;
        SettingsIconRow homeRow = SettingsIconRow.homeRow;
        actionContent = new ComposableLambdaImpl(143554031, false, homeRow);
    }
}
