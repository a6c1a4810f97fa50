@file:JvmName("ReportShims")

package app.report

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.border
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.altatra.app.databinding.PickerContainerBinding

// Thin shims of the report screen. androidViewBinding stands in for ui-viewbinding's
// AndroidViewBinding (androidx.compose.ui:ui-viewbinding is not served by Maven Central): it
// inflates the binding with [factory], hosts its root in an AndroidView and runs [update] on the
// binding at each (re)composition, as AndroidViewBinding does.

@Composable
@JvmName("androidViewBinding")
fun androidViewBinding(factory: (LayoutInflater, ViewGroup, Boolean) -> PickerContainerBinding, modifier: Modifier, update: PickerContainerBinding.() -> Unit) =
    AndroidView({ context ->
        val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
        // The FrameLayout only serves as the inflate parent; attach is false, so the root is not
        // added to it. The binding is kept in the root's tag so the update block can recover it,
        // and nothing else may overwrite that tag.
        binding.root.apply { tag = binding }
    }, modifier) { root -> (root.tag as PickerContainerBinding).update() }

/** Modifier.border(width, color, shape). */
@JvmName("border")
fun border(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(width.dp, color, shape)

/** The divider with Material's defaults. */
@Composable
@JvmName("divider")
fun divider() = HorizontalDivider()
