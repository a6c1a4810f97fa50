package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorRoles
import app.theme.Typography

/** Page banners. */
object Banners {
    /** A full-width warning line; tapping it runs [onClick]. */
    @JvmStatic
    @Composable
    fun WarningBanner(message: String, onClick: () -> Unit) {
        // The colours are packed Compose colour longs: warningText fills the background and the
        // text is black. Padding comes after clickable, so the padded area also takes the tap.
        Text(
            message,
            Modifier.fillMaxWidth().background(Color(ColorRoles.warningText.toULong())).clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            color = Color(ColorRoles.blackColor.toULong()), style = Typography.textLabel,
        )
    }
}
