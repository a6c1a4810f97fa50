package app.settings

import androidx.lifecycle.ViewModel
import app.settings3.SettingsState
import app.settings3.SystemSettingsRepo
import kotlinx.coroutines.flow.StateFlow

/** The required-settings page's state: the system settings' health that [repo] polls; also the diagnostics report. */
internal class SystemSettingsViewModel(repo: SystemSettingsRepo) : ViewModel() {
    /**
     * Both properties are the repository's same flow, so the page and the report always show
     * identical state.
     */
    val stateFlow: StateFlow<SettingsState> = repo.stateFlow
    val report: StateFlow<SettingsState> = repo.stateFlow
}
