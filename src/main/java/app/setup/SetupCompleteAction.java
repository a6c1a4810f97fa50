/*
 * Finishing action for the alerts step of setup. It may ask for the notification permission, then
 * copies the temperature and humidity thresholds held in the two UI states into the view model's
 * sensor settings draft. It then starts SaveConvertedForecast on the view model's scope and
 * navigates to the info route. These steps run in that order on every invoke, whether or not the
 * permission is granted.
 */
package app.setup;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.compose.runtime.MutableState;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.nav.NavGate;

import sensor.SensorNames;
import sensor.SensorSettings;

import app.thresholds.HumidityThreshold;
import app.thresholds.Threshold;

public final class SetupCompleteAction implements Function0 {
    public final Activity activity;
    public final SetupViewModel viewModel;

    public final NavGate navigator;
    public final MutableState temperatureState;
    public final MutableState humidityState;

    public SetupCompleteAction(Activity activity, SetupViewModel viewModel, NavGate navigator, MutableState temperatureState, MutableState humidityState) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.temperatureState = temperatureState;
        this.humidityState = humidityState;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        MutableState temperature = this.temperatureState;
        MutableState humidity = this.humidityState;
        // The request is made only with an activity, on Android 13 or later where
        // POST_NOTIFICATIONS is a runtime permission, when at least one of the two alerts is on
        // and the permission is not yet granted.
        if (activity != null && (((Threshold) temperature.getValue()).getNotify() || ((HumidityThreshold) humidity.getValue()).notify) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions returns at once and the answer goes to the activity under request
            // code 1001, so the rest of this method runs without waiting for it.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
        }
        float notificationTempMinFahrenheit = ((Threshold) temperature.getValue()).getBelow();
        float notificationTempMaxFahrenheit = ((Threshold) temperature.getValue()).getAbove();
        boolean notifyTemp = ((Threshold) temperature.getValue()).getNotify();
        float notificationHumidityMin = ((HumidityThreshold) humidity.getValue()).below;
        float notificationHumidityMax = ((HumidityThreshold) humidity.getValue()).above;
        boolean notifyHumidity = ((HumidityThreshold) humidity.getValue()).notify;
        SetupViewModel setupViewModel = this.viewModel;
        StateFlow setupFlow = setupViewModel.setupStateFlow;
        String macAddress = ((SetupConfigState) setupFlow.getValue()).macAddress;
        // Without an address the draft is left as it is, but the save and the navigation below
        // still happen.
        if (macAddress != null) {
            SensorSettings sensorSettings = ((SetupConfigState) setupFlow.getValue()).settings;
            SensorSettings current = sensorSettings;
            if (current == null) {
                // With no draft yet, a default one named from the address is created so the
                // thresholds have a place to go.
                current = new SensorSettings(SensorNames.buildSensorName(macAddress), 0.0f, 0.0f, false, 0.0f, 0.0f, false, 1022);
            }
            current = SensorSettings.copy(current, null, notificationHumidityMin, notificationHumidityMax, notifyHumidity, 0.0f, notificationTempMinFahrenheit, notificationTempMaxFahrenheit, notifyTemp, 0.0f, 785);
            MutableStateFlow state = setupViewModel.setupState;
            // Mask 7 keeps the address and purpose and replaces only the settings with the draft.
            state.setValue(SetupConfigState.copy((SetupConfigState) state.getValue(), null, null, current, 7));
        }
        // The launch follows the state update, so setupState already holds the new thresholds when
        // the coroutine is started.
        BuildersKt.launch(ViewModelKt.getViewModelScope(setupViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SaveConvertedForecast(setupViewModel).invoke((CoroutineScope) scope, (Continuation) continuation));
        this.navigator.navigateIfNew("info", null);
        return Unit.INSTANCE;
    }
}
