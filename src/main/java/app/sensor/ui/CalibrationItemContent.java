/*
 * Composable body for the calibration section of a sensor's settings. It renders a labelled
 * section header, then works out the shown temperature, humidity and offsets from the sensor's
 * last status reading plus the stored calibration. It passes these, with four remembered click
 * actions, to CalibrationControls. Temperature is shown in Celsius or converted to Fahrenheit
 * based on the app settings. Each action is cached in the composer and rebuilt only when the
 * callbacks change, or for the first two, the step.
 */
package app.sensor.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

import screens.Converters;

import app.ui.compose.ComposeSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import sensor.Sensor;
import sensor.SensorSettings;
import sensor.SensorStatus;

import app.settings.SettingsState;

public final class CalibrationItemContent implements Function3 {
    public final Sensor sensor;
    public final SensorSettings settings;
    public final Function1 showDialog;
    public final float step;
    public final SensorSettingsCallbacks callbacks;
    public final SettingsState appSettings;

    public CalibrationItemContent(Sensor sensor, SensorSettings settings, SettingsState appSettings,
                                  SensorSettingsCallbacks callbacks, float step, Function1 showDialog) {
        this.sensor = sensor;
        this.settings = settings;
        this.appSettings = appSettings;
        this.callbacks = callbacks;
        this.step = step;
        this.showDialog = showDialog;
    }
    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changedFlags = ((Number) changedObj).intValue();

        // Skips when the changed-flags bits say no parameter changed and the composer allows
        // skipping, so the previous output stays in place.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Converters.section(
                    com.altatra.app.R.string.label_calibration,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-758861572, true, new AlertSettingsComposables(this.showDialog, 1), composer, 54),
                    composer,
                    48,
                    0);

            // Temperature falls back to 0 when there is no sensor or no status yet, so only the
            // calibration offset is shown.
            float temp = 0.0F;
            if (this.sensor != null) {
                SensorStatus status = this.sensor.lastStatusUpdate;
                if (status != null) {
                    temp = (float) status.reading.getTemperature();
                }
            }
            temp += this.settings.tempCalibration;
            if (!this.appSettings.celsius) {
                // Converts the calibrated Celsius value to Fahrenheit; for example, a reading of
                // 20 with a 1.5 offset is 21.5 °C, and 21.5 × 1.8 + 32 = 70.7 °F.
                temp = (float) ((double) temp * 1.8) + 32;
            }
            float humidity = 0.0F;
            if (this.sensor != null) {
                SensorStatus status2 = this.sensor.lastStatusUpdate;
                if (status2 != null) {
                    humidity = (float) status2.reading.getHumidity();
                }
            }
            humidity += this.settings.humidityCalibration;
            // Clamps calibrated humidity at zero, so a reading of 2 with a −5 offset shows 0; no
            // upper clamp is applied.
            if (humidity < 0.0F) {
                humidity = 0.0F;
            }
            // The offset is a difference, so the Fahrenheit conversion scales by 9/5 without
            // adding 32; an offset of 2 °C shows as 3.6 °F.
            float tempOffset = this.settings.tempCalibration;
            if (!this.appSettings.celsius) {
                tempOffset = (tempOffset * 9) / 5;
            }
            String unit = this.appSettings.celsius ? "°C" : "°F";

            // Each replace group keys one remembered action; the group keys must stay distinct and
            // in this order for the composer to match cached values across recompositions.
            composer.startReplaceGroup(-1232723836);
            boolean changed1 = composer.changed(this.callbacks) | composer.changed(this.step);
            Object value1 = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed1 || value1 == empty) {
                SensorSettingsCallbacks callbacks = this.callbacks;
                float step = this.step;
                // Builds the action from the current callbacks and step with index 0; the second
                // group builds the same type with index 1.
                value1 = new IncreaseOffsetAction(callbacks, step, 0);
                composer.updateRememberedValue(value1);
            }
            Function0 firstAction = (Function0) value1;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-1232720795);
            boolean changed2 = composer.changed(this.callbacks) | composer.changed(this.step);
            Object value2 = composer.rememberedValue();
            if (changed2 || value2 == empty) {
                SensorSettingsCallbacks callbacks = this.callbacks;
                float step = this.step;
                value2 = new IncreaseOffsetAction(callbacks, step, 1);
                composer.updateRememberedValue(value2);
            }
            Function0 secondAction = (Function0) value2;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-1232717830);
            // These two actions capture no step, so only a change of callbacks rebuilds them.
            boolean changed3 = composer.changed(this.callbacks);
            Object value3 = composer.rememberedValue();
            if (changed3 || value3 == empty) {
                SensorSettingsCallbacks callbacks = this.callbacks;
                value3 = new DecreaseOffsetAction(callbacks, 0);
                composer.updateRememberedValue(value3);
            }
            Function0 thirdAction = (Function0) value3;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-1232715141);
            boolean changed4 = composer.changed(this.callbacks);
            Object value4 = composer.rememberedValue();
            if (changed4 || value4 == empty) {
                SensorSettingsCallbacks callbacks = this.callbacks;
                value4 = new DecreaseOffsetAction(callbacks, 1);
                composer.updateRememberedValue(value4);
            }
            Function0 fourthAction = (Function0) value4;
            composer.endReplaceGroup();

            // The humidity offset is passed as stored, without the clamping applied to the shown
            // humidity.
            ComposeSupport.CalibrationControls(temp, humidity, tempOffset, this.settings.humidityCalibration, unit,
                    firstAction, secondAction, thirdAction, fourthAction,
                    composer, 0);
        }
        return Unit.INSTANCE;
    }
}
