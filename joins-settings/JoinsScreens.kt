// Join placeholder (not app code): the screen of MacAddressContentLambda kind 0. Drop at merge.
@file:JvmName("MacScreensKt")

package screens

@androidx.compose.runtime.Composable
fun MacScreen(gate: app.nav.NavGate, macAddress: String, viewModel: Any?) {}
