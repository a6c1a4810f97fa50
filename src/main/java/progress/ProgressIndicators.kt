package progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorRoles

/** The step pages' progress. */
object ProgressIndicators {
    /** One dot per step of [total]; the steps up to [step] are filled. */
    @JvmStatic
    @Composable
    fun stepIndicator(step: Int, total: Int) {
        Row(Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A total of 0 or less draws no dots. A step of 0 fills none, and a step at or above
            // total fills every dot.
            for (i in 1..total) {
                val color = if (i <= step) ColorRoles.brandColor else ColorRoles.outlineColor
                // Color(ULong) reads a packed Compose color, so the roles must hold packed values,
                // not plain ARGB ints.
                Box(Modifier.size(10.dp).background(Color(color.toULong()), CircleShape))
            }
        }
    }
}
