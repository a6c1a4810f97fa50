package accessors

import app.model2.AppModel
import com.altatra.app.TApp

/** The app model the Application keeps. */
fun TApp.Companion.appModel(): AppModel = TApp.instance.appModel
