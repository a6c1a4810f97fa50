package app.model2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce

class ChannelTimeoutCoroutine(
    private val appModel: AppModel,
) {
    /**
     * Collects tokenFlow through debounce with a 1,000 ms argument and ignores each value, so this
     * suspends while that flow is collected.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        appModel.tokenFlow.debounce(1_000L)
            .collect {
            }
    }
}
