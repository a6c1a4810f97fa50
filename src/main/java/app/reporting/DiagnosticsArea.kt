package app.reporting

/** Parts of the app whose diagnostics can be switched on; a failed setup switches on SETUP. */
enum class DiagnosticsArea { SETUP }
