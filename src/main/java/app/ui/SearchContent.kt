package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorRoles

/** The search page's picture: the sensor as a solid disc. */
object SearchContent {
    @JvmStatic
    @Composable
    fun ConstrainedContent(modifier: Modifier?, width: Float, padding: Int) {
        // A null modifier falls back to a bare Modifier. Size is applied before padding, so the
        // disc fits inside what padding leaves. Example: width 48 and padding 8 give a 32 dp disc.
        Canvas((modifier ?: Modifier).size(width.dp).padding(padding.dp)) {
            drawCircle(Color(ColorRoles.brandColor.toULong()))
        }
    }
}
