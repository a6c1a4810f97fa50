package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorRoles
import app.theme.Typography

/** The step pages' header pieces (the header itself is ComposeSupport.ActionButtonRow). */
object NavComponents {
    /** The step's title. */
    @JvmStatic
    @Composable
    fun headerTitle(title: String) {
        Text(title, color = Color(ColorRoles.titleText.toULong()), style = Typography.textTitle)
    }

    /** The step's picture, from a drawable resource. */
    @JvmStatic
    @Composable
    fun titleIcon(iconId: Int) {
        Image(painterResource(iconId), null, Modifier.size(96.dp))
    }
}
