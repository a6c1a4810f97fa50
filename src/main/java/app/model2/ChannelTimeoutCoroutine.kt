package app.model2

import kotlinx.coroutines.CoroutineScope
import l9.b0_2

class ChannelTimeoutCoroutine(
    private val appModel: AppModel,
) {
    /**
     * Collects tokenFlow through b0_2.i with a 1,000 ms argument and ignores each value, so this
     * suspends while that flow is collected.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        b0_2.i(appModel.tokenFlow, 1_000L)
            .collect {
            }
    }
}
