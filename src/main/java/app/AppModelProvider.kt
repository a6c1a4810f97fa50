package app

import app.model2.AppModel

/** The app model the Application hosts, for the workers WorkManager creates. */
object AppModelProvider {
    /** Set where the AppModel is created (TApp / AppModel init). */
    @Volatile
    @JvmStatic
    var model: AppModel? = null

    @JvmStatic
    fun provide(): AppModel? = model
}
