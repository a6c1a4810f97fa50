@file:JvmName("TreeShims")

package app.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp

/**
 * A composable in the compiled form whose restart is one of the first commit's restart lambdas:
 * runs [content] in a restart group under [key] and hands [restart] (a (Composer, Int) function)
 * to the group's scope.
 */
fun restartable(composer: Composer, key: Int, restart: Any, content: @Composable () -> Unit) {
    composer.startRestartGroup(key)
    slot(content).invoke(composer, 0)
    @Suppress("UNCHECKED_CAST")
    composer.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}

@JvmName("spacedBy") fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

@Composable
@JvmName("lazyColumn")
fun lazyColumn(modifier: Modifier, state: LazyListState, arrangement: Arrangement.Vertical, content: LazyListScope.() -> Unit) =
    LazyColumn(modifier, state, verticalArrangement = arrangement, content = content)

/** detectTapGestures with only onTap. */
suspend fun detectTaps(scope: PointerInputScope, onTap: (Offset) -> Unit) = scope.detectTapGestures(onTap = onTap)
