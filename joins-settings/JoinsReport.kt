// Join placeholder (not app code): the report screen of MacAddressContentLambda kind 1. Drop at merge.
@file:JvmName("ReportScreensKt")

package app.report


@androidx.compose.runtime.Composable
fun ReportScreen(gate: app.nav.NavGate, sensorId: String, viewModel: ReportViewModel) {}
