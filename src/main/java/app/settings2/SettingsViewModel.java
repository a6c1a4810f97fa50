/*
 * View model for the settings screen. At construction it takes the SettingsRepository from the
 * global TApp instance and exposes the repository's state flow as statusFlow. It also creates two
 * shared flows with no replay and no extra buffer, each published under a second field that names
 * the same object. An emit to these flows waits until every current collector has the value, and a
 * value emitted while no one collects is dropped.
 */
package app.settings2;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import app.settings.SettingsRepository;
import app.settings.SettingsState;

import com.altatra.app.TApp;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class SettingsViewModel extends ViewModel {
    public final MutableSharedFlow pendingEvents;

    public final MutableSharedFlow pendingActions;
    public final SettingsRepository repo;
    public final StateFlow statusFlow;

    public final MutableSharedFlow eventsView;
    public final MutableSharedFlow actionsView;

    public SettingsViewModel() {
        // A public no-argument constructor lets the default ViewModelProvider factory create this
        // class.
        this(0);
    }

    public SettingsViewModel(int i) {
        super();
        TApp tApp = TApp.instance;
        SettingsRepository repo = tApp.getAppModel().getPrefs();
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        this.statusFlow = repo.state;
        this.pendingEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventsView = this.pendingEvents;
        this.pendingActions = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.actionsView = this.pendingActions;
    }

    /** Saves the °C/°F choice and puts it into the live state that the home list reads. */
    public final void setCelsius(boolean celsius) {
        SettingsRepository settingsRepository = this.repo;
        SharedPreferences prefs = settingsRepository.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ISCELSIUS", celsius);
        // apply() returns before the disk write finishes, so the live state below changes at once.
        editor.apply();
        MutableStateFlow state = settingsRepository.state;
        // celsius goes in as the first copy argument, and the mask 254, binary 11111110, clears
        // only the first bit. This is the counterpart of 251 used for SHOW_DIAGNOSE in
        // BooleanToggle.
        state.setValue(SettingsState.copy((SettingsState) state.getValue(), celsius, false, false, 0, 0, 0, 0, 0, 254));
    }
}
