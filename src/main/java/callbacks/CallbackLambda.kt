package callbacks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.setup.SetupComposables
import app.theme.ColorRoles
import app.theme.Typography
import com.altatra.app.R

/**
 * The list of the setup's info page (kind 9, the only kind a file of the tree makes): its title
 * item (SetupComposables.titleComposable), then what the new sensor needs from the user.
 */
class CallbackLambda(private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { SetupComposables.titleComposable.invoke(this, currentComposer, 0) }
        scope.item {
            Text(stringResource(R.string.setup_info_message), Modifier.padding(horizontal = 24.dp),
                color = Color(ColorRoles.titleText.toULong()), style = Typography.textSubtitle)
        }
    }
}
