package app.setup;

import Y.X0_2;
import Y.Z_2;

import android.app.Activity;
import android.os.Build;

import androidx.lifecycle.c0_2;

import i9.C_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l9.W_2;
import l9.o0_2;

import app.nav.NavGate;

import sensor.SensorNames;
import sensor.SensorSettings;

import app.thresholds.HumidityThreshold;
import app.thresholds.Threshold;

/**
 * Finishes the alert step: it asks for notification permission if needed, copies the thresholds
 * into the draft, saves in the background and moves to the info screen.
 */
public final class SetupCompleteAction implements Function0 {
    public final Activity activity;
    public final SetupViewModel viewModel;

    public final NavGate navigator;
    public final Z_2 notificationsState;
    public final Z_2 configState;

    public SetupCompleteAction(Activity activity, SetupViewModel viewModel, NavGate navigator, Z_2 notifsState, Z_2 configState) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.notificationsState = notifsState;
        this.configState = configState;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        X0_2 value = this.notificationsState;
        X0_2 value2 = this.configState;
        // Permission is only requested on API 33 and above, when at least one alert is on and the
        // permission is not yet granted.
        if (activity != null && (((Threshold) value.getValue()).getNotify() || ((HumidityThreshold) value2.getValue()).notify) && Build.VERSION.SDK_INT >= 33 && x1.a_2.a(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
            // 1001 is the request code the permission result returns with.
            v1.b_2.e(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
        }
        float notificationTempMinFahrenheit = ((Threshold) value.getValue()).getBelow();
        float notificationTempMaxFahrenheit = ((Threshold) value.getValue()).getAbove();
        boolean notifyTemp = ((Threshold) value.getValue()).getNotify();
        float notificationHumidityMin = ((HumidityThreshold) value2.getValue()).below;
        float notificationHumidityMax = ((HumidityThreshold) value2.getValue()).above;
        boolean notifyHumidity = ((HumidityThreshold) value2.getValue()).notify;
        SetupViewModel setupViewModel = this.viewModel;
        W_2 setupFlow = setupViewModel.setupStateFlow;
        // With no device chosen the thresholds are not stored, but saving and navigation still
        // run.
        String macAddress = ((SetupConfigState) ((o0_2) setupFlow.s).getValue()).macAddress;
        if (macAddress != null) {
            SensorSettings sensorSettings = ((SetupConfigState) ((o0_2) setupFlow.s).getValue()).settings;
            SensorSettings current = sensorSettings;
            // With no settings yet, defaults are used, named after the MAC address.
            if (current == null) {
                current = new SensorSettings(SensorNames.buildSensorName(macAddress), 0.0f, 0.0f, false, 0.0f, 0.0f, false, 1022);
            }
            current = SensorSettings.copy(current, null, notificationHumidityMin, notificationHumidityMax, notifyHumidity, 0.0f, notificationTempMinFahrenheit, notificationTempMaxFahrenheit, notifyTemp, 0.0f, 785);
            o0_2 state = setupViewModel.setupState;
            // Mask 7 replaces only the settings.
            state.k(null, SetupConfigState.copy((SetupConfigState) state.getValue(), null, null, current, 7));
        }
        C_2.z(c0_2.h(setupViewModel), null, null, new CharacteristicPair(setupViewModel, null), 3);
        // Navigation happens at once and does not wait for the save started above.
        this.navigator.navigate("info", null);
        return Unit.INSTANCE;
    }
}
