@file:JvmName("SettingsScreenKt")

package app.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.backup2.BackupRepository
import app.backup2.copyUriToDefaultRecoveryPath
import app.backup2.shareBackups
import app.compose.slot
import app.core.ActionInvoker
import app.nav.NavActionLambda
import app.nav.NavGate
import app.settings.SettingsState
import app.settings2.BooleanToggle
import app.settings2.RestoreResultAction
import app.settings2.SettingsPage
import app.settings2.SettingsViewModel
import app.settings2.ShareBackupAction
import app.settings2.SupportAction
import app.ui.nav.TopNavConfig
import androidx.compose.runtime.Composer
import app.compose.restartable
import app.settings2.SettingsContent
import com.altatra.app.R
import com.altatra.app.TApp
import com.google.android.gms.internal.measurement.AppFunctions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The app settings page: a top bar with Back and SettingsPage's sections. Three taps on the
 * version (ActionInvoker 5) open the diagnostics id dialog and show the DIAGNOSE rows. Restarts
 * through SettingsContent.
 */
fun SettingsScreen(
    state: SettingsState, versionName: String, hasFixes: Boolean,
    onTempUnitChange: (Boolean) -> Unit, onWarningToggle: (Boolean) -> Unit, onBackupToggle: (Boolean) -> Unit,
    onDiagnoseToggle: (Boolean) -> Unit,
    onBack: () -> Unit, onOrganize: () -> Unit, onFix: () -> Unit, onSupport: () -> Unit, onSend: () -> Unit,
    onRestore: () -> Unit, composer: Composer, changed: Int,
) = restartable(composer, 1567062264, SettingsContent(state, versionName, hasFixes, onTempUnitChange, onWarningToggle,
    onBackupToggle, onDiagnoseToggle, onBack, onOrganize, onFix, onSupport, onSend, onRestore, changed)) {
    // These three states are remembered, so a tap count survives recomposition. ActionInvoker is
    // built once and keeps these same objects.
    val showDiagnostics = remember { mutableStateOf(false) }
    val lastTap = remember { mutableLongStateOf(0L) }
    val taps = remember { mutableIntStateOf(0) }
    val onVersionClick = remember { ActionInvoker(lastTap, taps, showDiagnostics, 5) }
    // The effect restarts whenever the flag changes. Only a change to true calls onDiagnoseToggle,
    // so hiding the dialog never turns diagnostics off.
    LaunchedEffect(showDiagnostics.value) { if (showDiagnostics.value) onDiagnoseToggle(true) }
    val top = TopNavConfig(
        stringResource(R.string.settings_title), null,
        slot { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.description_back)) } },
        null, null, 0,
    )
    val page = SettingsPage(
        onOrganize, hasFixes, onFix, onVersionClick, onSupport, state, onSend, onRestore, onTempUnitChange,
        onWarningToggle, versionName, onBackupToggle, showDiagnostics,
    )
    AppFunctions.PageScaffold(top, { page.invoke(this, currentComposer, 0) })
}

/** Route "app_settings": the settings page over SettingsViewModel; shares and restores reach the backup code. */
@Composable
fun AppSettingsRoute(gate: NavGate, hasFixes: Boolean) {
    val vm: SettingsViewModel = viewModel()
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val state by (vm.statusFlow as StateFlow<SettingsState>).collectAsStateWithLifecycle()
    // Both collectors are keyed on vm and restart only when the view model instance changes.
    // collectLatest cancels a handler that is still running once a newer value arrives.
    LaunchedEffect(vm) {
        @Suppress("UNCHECKED_CAST")
        (vm.eventsView as Flow<Any?>).collectLatest(ShareBackupAction(context, null) as suspend (Any?) -> Unit)
    }
    LaunchedEffect(vm) {
        @Suppress("UNCHECKED_CAST")
        (vm.actionsView as Flow<Any?>).collectLatest(RestoreResultAction(context, null) as suspend (Any?) -> Unit)
    }
    // A cancelled pick gives a null uri, which is passed to restore unchanged.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> vm.restore(uri) }
    // The version is read once while this call stays in the composition. A null versionName
    // becomes "".
    val versionName = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "" }
    SettingsScreen(
        state, versionName, hasFixes,
        vm::setCelsius, toggle(vm, 2), toggle(vm, 1), toggle(vm, 0),
        NavActionLambda(gate, 2)::invoke, NavActionLambda(gate, 3)::invoke, NavActionLambda(gate, 4)::invoke,
        SupportAction(context, 0)::invoke, { vm.share() }, { picker.launch(arrayOf("*/*")) }, currentComposer, 0,
    )
}

@Suppress("UNCHECKED_CAST")
private fun toggle(vm: SettingsViewModel, kind: Int) = BooleanToggle(vm, kind) as (Boolean) -> Unit

/**
 * A new repository is created and initialized on every share or restore call.
 */
private fun backups() = BackupRepository().also { it.initialize(TApp.instance) }

/** Share: the backup files' SEND_MULTIPLE intent (null when there are none) to the page's collector. */
private fun SettingsViewModel.share() {
    // The work runs in viewModelScope and is cancelled when the view model is cleared.
    viewModelScope.launch {
        @Suppress("UNCHECKED_CAST")
        (pendingEvents as MutableSharedFlow<Any?>).emit(backups().shareBackups())
    }
}

/** Restore: the picked file becomes the recovery file; its result goes to the page's collector. */
private fun SettingsViewModel.restore(uri: Uri?) {
    // The copy result is emitted as is, including the result for a null uri.
    viewModelScope.launch {
        @Suppress("UNCHECKED_CAST")
        (pendingActions as MutableSharedFlow<Any?>).emit(backups().copyUriToDefaultRecoveryPath(uri))
    }
}
