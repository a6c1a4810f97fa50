package helpers

import android.content.Context

/** The context one kind of system-settings check runs on (2 battery, 3 package). */
class ContextHelper(val context: Context, val kind: Int)
