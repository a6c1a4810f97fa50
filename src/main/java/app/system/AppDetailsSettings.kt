package app.system

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system's page of this app (its permissions, battery use and pause-when-unused). */
object AppDetailsSettings {
    @JvmStatic
    fun launch(context: Context) {
        // NEW_TASK is needed because the context may not be an Activity.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
