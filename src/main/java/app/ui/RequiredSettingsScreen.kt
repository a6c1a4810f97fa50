@file:JvmName("RequiredSettingsScreenKt")

package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.SectionComposablesKt
import app.compose.slot
import app.nav.NavActionLambda
import app.nav.NavGate
import app.settings2.FixSettingsRow
import app.ui.compose.ComposeSupport
import app.settings2.SupportAction
import app.ui.nav.TopNavConfig
import com.altatra.app.R
import com.altatra.app.TApp
import com.google.android.gms.internal.measurement.AppFunctions

/** What each checked setting is called on the page, and the system screen that fixes it. */
private val rows = mapOf(
    "bluetooth" to "Bluetooth", "notifications" to "Notifications",
    "channel_temperature" to "Temperature Alerts", "channel_humidity" to "Humidity Alerts",
    "channel_message" to "Messages", "channel_data" to "Data Sync",
    "battery" to "Battery Optimization", "pause" to "Pause App if Unused",
)

/**
 * Each key here must also be a key of rows. Its value is the notification channel id that is sent
 * as EXTRA_CHANNEL_ID.
 */
private val channels = mapOf(
    "channel_temperature" to "com.altatra.app.channel.temperature", "channel_humidity" to "com.altatra.app.channel.humidity",
    "channel_message" to "com.altatra.app.channel.message", "channel_data" to "com.altatra.app.channel.data",
)

/** Opens the system screen of one setting; the app's own system page (SupportAction 1) for the others. */
internal fun openFix(context: Context, name: String) {
    // The explicit names are matched before the channel lookup. "pause" and any unknown name reach
    // the else branch.
    val intent = when (name) {
        "bluetooth" -> Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
        "notifications" -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        "battery" -> Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        in channels -> Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .putExtra(Settings.EXTRA_CHANNEL_ID, channels[name])
        else -> null
    }
    // A null intent means no dedicated system screen was chosen, so the app's own system page
    // opens instead.
    if (intent == null) SupportAction(context, 1).invoke() else context.startActivity(intent)
}

/** Route "required": each Android setting the app needs, its state and a row that opens its fix. */
@Composable
fun RequiredSettingsRoute(gate: NavGate) {
    // Collection pauses while the lifecycle is below STARTED. On return the page reads the flow's
    // current value, so checks changed in system settings show up.
    val state by TApp.instance.systemSettings.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val top = TopNavConfig(
        "Android Settings", null,
        slot { IconButton(NavActionLambda(gate, 5)::invoke) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.description_back)) } },
        null, null, 0,
    )
    AppFunctions.PageScaffold(top, {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            ComposeSupport.SectionTitle(R.string.required_settings_title, currentComposer, 0)
            ComposeSupport.SectionSubtitle(
                stringResource(if (state.hasIssues) R.string.required_settings_issues else R.string.required_settings_ok),
                currentComposer, 0,
            )
            // A name missing from rows shows as "null: value" because the template reads
            // rows[name]. A check that is not fine gets FixSettingsRow(true), and every row opens
            // its fix when clicked.
            for ((name, value, fine) in state.checks()) {
                SectionComposablesKt.TitledSection(
                    "${rows[name]}: $value", { openFix(context, name) }, FixSettingsRow(!fine),
                    0f, 0f, false, currentComposer, 0, 56,
                )
            }
        }
    })
}
