package app.velvevio

import app.ble.CompletedState
import app.ble.FoundState
import app.ble.IdleState
import app.ble.ScanState
import app.ble.ScanningAlreadySetupState
import app.ble.ScanningState
import app.ble.ScanningTooManyState
import app.ble.SetupFailed
import app.ble.SyncingState
import app.setup.search.SetupSearchViewModel
import app.setup.search.UiSearchState
import com.altatra.app.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The search screen's state for each setup event of [upstream]. */
class StateMapper(val kind: Int, private val upstream: Flow<ScanState>, private val viewModel: SetupSearchViewModel) : Flow<UiSearchState> {

    /** A state with showError off, as every mapped state has it. */
    private fun uiState(
        title: String = "", details: String = "", progress: Float = 0f, setupSensor: String? = null,
        messageBoxTitle: String? = null, messageBoxMessage: String? = null,
    ) = UiSearchState(title, details, progress, setupSensor, messageBoxTitle, messageBoxMessage, 8)

    /**
     * Each upstream state is mapped and emitted before the next one is taken, so the screen sees
     * states in upstream order. Each collection of this flow collects upstream again.
     */
    override suspend fun collect(collector: FlowCollector<UiSearchState>) {
        upstream.collect { scanState ->
            val context = viewModel.appContext
            // Scan progress is a percentage: a progress of 40 shows as 0.4f. Completed always
            // shows 1.0f, and a failure shows 0f.
            val uiState: UiSearchState = when (scanState) {
                is ScanningState -> uiState(
                    title = context.getString(R.string.SETUP_PROGRESS_TITLE_SEARCHING),
                    progress = scanState.progress.toFloat() / 100.0f,
                )

                is ScanningTooManyState -> uiState(
                    context.getString(R.string.SETUP_PROGRESS_TITLE_TOO_MANY),
                    context.getString(R.string.SETUP_PROGRESS_TOO_MANY_DETAILS),
                    progress = scanState.progress.toFloat() / 100.0f,

                )

                is ScanningAlreadySetupState -> uiState(
                    context.getString(R.string.SETUP_PROGRESS_TITLE_ALREADY_ADDED),
                    context.getString(R.string.SETUP_PROGRESS_ALREADY_ADDED_DETAILS, scanState.name),
                    progress = scanState.progress.toFloat() / 100.0f
                )

                is FoundState -> uiState(
                    context.getString(R.string.SETUP_PROGRESS_TITLE_CONNECTING),
                    scanState.macAddress,
                    scanState.progress.toFloat() / 100.0f,
                )

                is SyncingState -> uiState(
                    context.getString(R.string.SETUP_PROGRESS_TITLE_UPLOADING),
                    context.getString(R.string.SETUP_PROGRESS_UPLOADING_DETAILS, scanState.read, scanState.available),
                    scanState.progress.toFloat() / 100.0f,
                )

                is CompletedState -> uiState(
                    context.getString(R.string.SETUP_PROGRESS_COMPLETING_TITLE),
                    context.getString(R.string.SETUP_PROGRESS_COMPLETING_DETAILS),
                    1.0f,
                    setupSensor = scanState.sensor.macAddress,
                )

                is SetupFailed -> {
                    // The message depends on the step that failed.
                    val failedState = scanState.state
                    // A failure in any step other than scanning, already-added or too-many
                    // gets the generic could-not-add text.
                    val title: String
                    val details: String
                    // Only the type of the state that failed picks the text. The failed state's
                    // progress is not shown.
                    if (failedState is ScanningState) {
                        title = context.getString(R.string.SETUP_ERROR_COULD_NOT_FIND_TITLE)
                        details = context.getString(R.string.SETUP_ERROR_COULD_NOT_FIND_DETAILS)
                    } else if (failedState is ScanningAlreadySetupState) {
                        title = context.getString(R.string.SETUP_ERROR_COULD_NOT_ADD_TITLE)
                        // The name of the sensor that was already added fills the format argument
                        // of the details.
                        details = context.getString(R.string.SETUP_ERROR_ALREADY_ADDED_DETAILS, failedState.name)
                    } else if (failedState is ScanningTooManyState) {
                        title = context.getString(R.string.SETUP_ERROR_COULD_NOT_ADD_TITLE)
                        details = context.getString(R.string.SETUP_ERROR_TOO_MANY_DETAILS)
                    } else {
                        title = context.getString(R.string.SETUP_ERROR_COULD_NOT_ADD_TITLE)
                        details = context.getString(R.string.SETUP_ERROR_COULD_NOT_ADD_DETAILS)
                    }
                    // Title and details are a single space, so the failure is shown only in
                    // the message box, with fixed English fallbacks when a resource string is
                    // empty.
                    uiState(
                        " ",
                        " ",
                        progress = 0.0f,
                        messageBoxTitle = title.ifEmpty {
                            "Setup Failed"
                        },
                        messageBoxMessage = details.ifEmpty {
                            "An unexpected error occurred."
                        },
                    )
                }

                // Idle and any other state give an empty title and details, no progress and no
                // message box.
                IdleState.INSTANCE -> uiState()
                // ScanState is open to the Java states, so other states map as idle does.
                else -> uiState()
            }
            // emit suspends until the collector has taken the state. A slow screen therefore holds
            // up the upstream collection, and no state is dropped.
            collector.emit(uiState)
        }
    }
}
