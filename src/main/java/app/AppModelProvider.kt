package app

import app.model2.AppModel
import com.altatra.app.TApp

/** The app model the Application hosts, for the workers WorkManager creates. */
object AppModelProvider {
    @JvmStatic
    fun provide(): AppModel? = TApp.instance.appModel
}
