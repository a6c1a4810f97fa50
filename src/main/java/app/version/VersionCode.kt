package app.version

/** The running app's version code. */
data class VersionCode(val code: Int)
