@file:JvmName("MacScreensKt")
@file:JvmMultifileClass

package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chartpage.ChartPageKt
import app.dispatch.SwitchLambda
import app.nav.NavGate
import app.sensor3.RangeResetCollector
import app.sensor3.SensorCommandAction
import app.sensor3.SensorViewModel
import app.sensor3.SensorViewModelFactory
import com.altatra.app.R
import kotlinx.coroutines.CoroutineScope

/**
 * The chart route (chart/{macAddress}): the sensor's chart page over the view model the route's
 * back-stack entry keeps (SensorViewModelFactory kind 0) unless one is given. The range tabs go
 * through SwitchLambda kind 25; RangeResetCollector clears the tab once the shown span is no longer
 * the tab's; the top bar's buttons open the sensor's settings and report (SensorCommandAction).
 */
@Composable
fun MacScreen(gate: NavGate, macAddress: String, viewModel: SensorViewModel?) {
    // A view model passed in wins. Otherwise viewModel() returns the one the current owner holds,
    // and the factory runs only when none exists yet.
    val vm = viewModel ?: viewModel<SensorViewModel>(factory = SensorViewModelFactory(macAddress, 0))
    val chartState by vm.chartState.collectAsStateWithLifecycle()
    // chartData and interval stay State objects, not delegates, because RangeResetCollector and
    // SwitchLambda are handed the State itself and read its value later.
    val chartData = vm.chartData.collectAsStateWithLifecycle()
    val tabIndex by vm.tabIndex.collectAsStateWithLifecycle()
    val interval = vm.refreshIntervalSec.collectAsStateWithLifecycle()
    val isLive by vm.isLive.collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(chartData.value, interval.value, block = RangeResetCollector(chartData, vm, interval, null) as suspend CoroutineScope.() -> Unit)
    val labels = listOf(
        stringResource(R.string.chart_range_hour), stringResource(R.string.chart_range_day),
        stringResource(R.string.chart_range_week), stringResource(R.string.chart_range_month),
        stringResource(R.string.chart_range_year),
    )
    // Keyed on vm and chartData, so the tabs get the same callback object across recompositions.
    val onRangeSelected = remember(vm, chartData) { SwitchLambda(25, vm, chartData) }
    // With changed 0, no argument is marked as known unchanged, so ChartPage compares each one
    // itself.
    ChartPageKt.ChartPage(
        macAddress, labels, tabIndex, onRangeSelected, chartState, chartData.value, isLive, vm,
        { gate.goBack() }, SensorCommandAction(gate, macAddress, 0), SensorCommandAction(gate, macAddress, 1),
        currentComposer, 0,
    )
}
