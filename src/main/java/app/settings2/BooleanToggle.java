/*
 * Receives a Boolean from a settings control and stores it through the SettingsRepository of the
 * owning SettingsViewModel. Kind 0 writes the SHOW_DIAGNOSE preference and pushes the new flag
 * into the repository's state flow. Kind 1 sets backup on launch. Any other kind turns the Boolean
 * into a warning mode.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.settings.SettingsRepository;
import app.settings.SettingsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BooleanToggle implements Function1 {
    public final int kind;

    public final SettingsViewModel owner;

    public BooleanToggle(SettingsViewModel settingsViewModel, int i) {
        this.kind = i;
        this.owner = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                boolean show = ((Boolean) obj).booleanValue();
                SettingsRepository settingsRepository = this.owner.repo;
                SharedPreferences sharedPreferences = settingsRepository.prefs;
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("SHOW_DIAGNOSE", show);
                // apply() returns before the disk write finishes, so the state flow below changes
                // at once without waiting for storage.
                editor.apply();
                MutableStateFlow state = settingsRepository.state;
                // The new flag goes in as the third copy argument. The mask 251, binary 11111011,
                // leaves only that third bit clear.
                state.setValue(SettingsState.copy((SettingsState) state.getValue(), false, false, show, 0, 0, 0, 0, 0, 251));
                return Unit.INSTANCE;
            case 1:
                this.owner.repo.setBackupOnLaunch(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            default:
                SettingsViewModel viewModel = this.owner;
                viewModel.getClass();
                // 2 switches the warning on, 1 switches it off
                viewModel.repo.setWarningMode(!((Boolean) obj).booleanValue() ? 1 : 2);
                return Unit.INSTANCE;
        }
    }
}
