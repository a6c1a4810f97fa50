// Placeholder (not app code): the report screen of MacAddressContentLambda kind 1, empty until the first commit's
// app/report/ReportScreensKt.java compiles (see README, "Report").
@file:JvmName("ReportScreensKt")

package app.report


@androidx.compose.runtime.Composable
fun ReportScreen(gate: app.nav.NavGate, sensorId: String, viewModel: ReportViewModel) {}
