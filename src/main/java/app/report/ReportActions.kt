package app.report

import android.content.Context
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import kotlinx.coroutines.launch

/**
 * The report screen's callbacks that take a value: kind 0 sets the start, 1 the end, 2 the zip
 * switch; kind 3 ends a generation: a message (an error) raises the failure dialog.
 */
class ResultCallback(private val vm: ReportViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The casts throw if the value has another type or is null.
            0 -> vm.updateFilter(start = value as LocalDateTime)
            1 -> vm.updateFilter(end = value as LocalDateTime)
            2 -> vm.updateFilter(zip = value as Boolean)
            else -> {
                // A null value means success. It leaves reportFailed unchanged, and generating is
                // cleared either way.
                if (value != null) ReportViewModel.logError("generateReport", value.toString(), null)
                vm.updateFilter(reportFailed = if (value != null) true else null, generating = false)
            }
        }
    }
}

/** Generate: a start after the end raises the invalid-range dialog; else the report is made and shared. */
class GenerateReportAction(
    private val vm: ReportViewModel,
    private val context: Context,
    private val sensorId: String,
) : () -> Unit {
    override fun invoke() {
        val filter = vm.state.value
        // An equal start and end is allowed.
        if (filter.from.isAfter(filter.to)) {
            vm.updateFilter(invalidDateRange = true)
            return
        }
        vm.updateFilter(generating = true)
        vm.viewModelScope.launch {
            // Uses the filter captured above, so edits made during generation do not affect this
            // report.
            ExportReportJob(sensorId, vm, filter.from, filter.to, vm.zone, filter.compressZip, context,
                ResultCallback(vm, 3))()
        }
    }
}

/** Shares a written report; any other result goes to [onComplete] as its error. */
class ShareReportSender(
    private val result: UserError,
    private val viewModel: ReportViewModel,
    private val onComplete: ResultCallback,
    private val context: Context,
    private val zip: Boolean,
    private val displayName: String,
) {
    suspend fun send() {
        // Only ReportComplete is shared. Any other result's toString goes to onComplete as the
        // error.
        if (result is ReportComplete) {
            ShareReportJob(context, viewModel, result.file, zip, displayName)()
        } else {
            onComplete(result.toString())
        }
    }
}
