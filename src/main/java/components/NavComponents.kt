package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorRoles
import app.theme.Typography
import app.compose.slot
import app.ui.nav.TitleIdContent

/** The step pages' header pieces (the header itself is ComposeSupport.ActionButtonRow). */
object NavComponents {
    /** The step's title. */
    @JvmStatic
    @Composable
    fun headerTitle(title: String) {
        Text(title, color = Color(ColorRoles.titleText.toULong()), style = Typography.textTitle)
    }

    /** The step's picture, from a drawable resource; it restarts through the first commit's TitleIdContent. */
    @JvmStatic
    fun titleIcon(iconId: Int, composer: Composer, changed: Int) {
        composer.startRestartGroup(-723457094)
        // The low two bits of changed hold iconId's state. When the caller gave none (both zero),
        // the composer is asked: 4 if changed, 2 if the same.
        val dirty = if (changed and 6 == 0) changed or (if (composer.changed(iconId)) 4 else 2) else changed
        // The body is skipped only when iconId is known unchanged (2) and the composer allows
        // skipping.
        if (dirty and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
        else slot { Image(painterResource(iconId), null, Modifier.size(96.dp)) }.invoke(composer, 0)
        @Suppress("UNCHECKED_CAST")
        composer.endRestartGroup()?.updateScope(TitleIdContent(iconId, changed) as (Composer, Int) -> Unit)
    }
}
