/*
 * Handles a change of alert limits, receiving the new minimum, maximum and enabled flag as a
 * Float, a Float and a Boolean. When alerts are being enabled on Android 13 or later, it first
 * asks for the notification permission. It then writes the limits into the view model's sensor
 * settings flow through a compare-and-set loop, so a concurrent update of the same flow is never
 * overwritten. Variant 0 converts its limits by the unit setting and stores them in one group of
 * settings fields; other variants store them unchanged in another group.
 */
package app.sensor.ui;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import sensor.SensorSettings;

import app.settings.SettingsState;

public final class SensorAlertLimitChangeAction implements Function3 {
    public final int variant;
    public final Activity activity;
    public final SensorViewModel viewModel;

    public SensorAlertLimitChangeAction(Activity activity, SensorViewModel viewModel, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (variant) {
            case 0:
                {
                    float newMin = (Float) o;
                    float newMax = (Float) o1;
                    boolean enable = (Boolean) o2;
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // devices skip the request; a null activity also skips it, while the limits
                    // are still saved.
                    if (enable && Build.VERSION.SDK_INT >= 33) {
                        Activity activity = this.activity;
                        if (activity != null) {
                            String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                            // The permission request is asynchronous; saving below does not wait
                            // for the user's answer.
                            ActivityCompat.requestPermissions(activity, permissions, 1001);
                        }
                    }
                    SensorViewModel sensorViewModel = this.viewModel;
                    MutableStateFlow sensorSettingsFlow = sensorViewModel.sensorSettingsFlow;
                    Object oldValue, newValue;
                    do {
                        oldValue = sensorSettingsFlow.getValue();
                        SensorSettings oldSettings = (SensorSettings) oldValue;
                        StateFlow settingsState = sensorViewModel.settingsFlow;
                        // Temperature limits are stored in Celsius; Fahrenheit input is converted
                        float max = ((SettingsState) settingsState.getValue()).celsius
                                ? newMax : (newMax - 32) * 5 / 9;
                        float min = ((SettingsState) settingsState.getValue()).celsius
                                ? newMin : (newMin - 32) * 5 / 9;
                        sensorViewModel.loaded = true;
                        // Rebuilt inside the loop from oldSettings, so a retry starts from the
                        // value that won the race rather than a stale copy.
                        newValue = SensorSettings.copy(oldSettings, null, 0.0F, 0.0F, false, 0.0F, min, max, enable,
                                0.0F, 799);
                    } while (!sensorSettingsFlow.compareAndSet(oldValue, newValue));
                    return Unit.INSTANCE;
                }
            default:
                {
                    float newMin = (Float) o;
                    float newMax = (Float) o1;
                    boolean enable = (Boolean) o2;
                    if (enable && Build.VERSION.SDK_INT >= 33) {
                        Activity activity = this.activity;
                        if (activity != null) {
                            String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                            ActivityCompat.requestPermissions(activity, permissions, 1001);
                        }
                    }
                    SensorViewModel sensorViewModel = this.viewModel;
                    MutableStateFlow sensorSettingsFlow = sensorViewModel.sensorSettingsFlow;
                    Object oldValue, newValue;
                    do {
                        oldValue = sensorSettingsFlow.getValue();
                        SensorSettings oldSettings = (SensorSettings) oldValue;
                        sensorViewModel.loaded = true;
                        // Passes newMin, newMax and enable directly, with no unit conversion, in
                        // different argument positions from variant 0.
                        newValue = SensorSettings.copy(oldSettings, null, newMin, newMax, enable, 0.0F, 0.0F, 0.0F,
                                false, 0.0F, 1009);
                    } while (!sensorSettingsFlow.compareAndSet(oldValue, newValue));
                    return Unit.INSTANCE;
                }
        }
    }
}
