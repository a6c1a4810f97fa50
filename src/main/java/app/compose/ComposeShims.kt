@file:JvmName("ComposeShims")

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Thin shims through which the screens' compiled Compose code in Java reaches Compose members that
// Java cannot name: value-class parameters (Color and Dp travel as long and float) and inline
// value-class members. Modifiers' dp arguments are plain floats here.

/** Updater.set: sets [value] on the node being emitted (first time or when changed). */
@JvmName("set")
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** Stores the node's composite key hash, as the inlined Layout does on insert or change. */
@JvmName("setCompositeKeyHash")
fun <T> setCompositeKeyHash(hash: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) {
    // The hash is remembered first, then apply runs block on the node being emitted with key as
    // its argument.
    composer.updateRememberedValue(hash)
    composer.apply(key, block)
}

/**
 * From Java, Color travels as its packed long. These three give Unspecified, equality and the
 * readable form without touching value-class members.
 */
@JvmName("unspecified") fun unspecified(): Color = Color.Unspecified

@JvmName("colorEquals") fun colorEquals(a: Color, b: Color): Boolean = a == b

@JvmName("colorString") fun colorString(c: Color): String = c.toString()

/** Text in a style and colour (the parameters the app's calls set). */
@Composable
@JvmName("text")
fun text(text: String, modifier: Modifier?, color: Color, style: TextStyle) =
    Text(text, modifier ?: Modifier, color = color, style = style)

/**
 * Both overloads share the Java name icon, and the first parameter's type picks ImageVector or
 * Painter. A null modifier becomes Modifier.
 */
@Composable
@JvmName("icon")
fun icon(image: ImageVector, description: String?, modifier: Modifier?, tint: Color) =
    Icon(image, description, modifier ?: Modifier, tint)

@Composable
@JvmName("icon")
fun icon(painter: Painter, description: String?, modifier: Modifier?, tint: Color) =
    Icon(painter, description, modifier ?: Modifier, tint)

/**
 * The thickness is in dp. An unspecified colour is replaced by this fixed colour, not by
 * Material's divider default.
 */
@Composable
@JvmName("divider")
fun divider(modifier: Modifier?, thickness: Float, color: Color) =
    HorizontalDivider(modifier ?: Modifier, thickness.dp, if (color == Color.Unspecified) Color(0x1FFFFFFF) else color)

/**
 * Java calls this under the name contentColorFor.
 */
@Composable
@JvmName("contentColorFor")
fun contentColorOf(color: Color): Color = contentColorFor(color)

/** Card colours; an unspecified colour takes Material's default. */
@Composable
@JvmName("cardColors")
fun cardColors(container: Color, content: Color, disabledContainer: Color, disabledContent: Color): CardColors =
    CardDefaults.cardColors(container, content, disabledContainer, disabledContent)

/** Top bar colours; an unspecified colour takes Material's default. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("topAppBarColors")
fun topAppBarColors(container: Color, scrolledContainer: Color, navigationIcon: Color, title: Color, actionIcon: Color): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors(container, scrolledContainer, navigationIcon, title, actionIcon)

/**
 * A null modifier becomes Modifier and a null padding becomes zero padding. Other LazyColumn
 * parameters keep their defaults.
 */
@Composable
@JvmName("lazyColumn")
fun lazyColumn(modifier: Modifier?, state: LazyListState, contentPadding: PaddingValues?, content: LazyListScope.() -> Unit) =
    LazyColumn(modifier ?: Modifier, state, contentPadding ?: PaddingValues(0.dp), content = content)

/** Modifier.padding(start, top, end, bottom); a bit set in [mask] leaves that side at 0. */
@JvmName("padding")
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
    )

/**
 * This shares the Java name padding with the masked version above, and Java picks between them by
 * argument count. padding(m, 8f) pads every side by 8.dp.
 */
@JvmName("padding") fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
@JvmName("paddingValues") fun paddingValues(all: Float): PaddingValues = PaddingValues(all.dp)
@JvmName("height") fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
@JvmName("width") fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
@JvmName("size") fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
/**
 * Both of these start a fresh chain from Modifier rather than extending one the caller holds.
 */
@JvmName("fillMaxSize") fun fillMaxSize(): Modifier = Modifier.fillMaxSize()
@JvmName("fillMaxHeight") fun fillMaxHeight(): Modifier = Modifier.fillMaxHeight()
@JvmName("background") fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

/** Modifier.clickable with the default indication; the label and mask of the compiled call are kept as given. */
@JvmName("clickable")
fun clickable(modifier: Modifier, label: String?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(onClickLabel = label, onClick = onClick)

/**
 * Java passes a Dp as its float, so dp(16f) is 16.dp.
 */
@JvmName("dp") fun dp(value: Float): Dp = value.dp

/** A remembered composable lambda for [block] under [key] (rememberComposableLambda). */
@Composable
@JvmName("lambda")
fun lambda(key: Int, block: Any): ComposableLambda = rememberComposableLambda(key, true, block)

/** A composable slot as the ComposableLambda the compiled configs take (TopNavConfig's slots). */
fun slot(content: @Composable () -> Unit): ComposableLambda = content as ComposableLambda

/**
 * A null modifier becomes Modifier. progress is passed on as a lambda, unread here.
 */
@Composable
@JvmName("linearProgress")
fun linearProgress(progress: () -> Float, modifier: Modifier?) =
    androidx.compose.material3.LinearProgressIndicator(progress, modifier ?: Modifier)

/** Material's top app bar with the given slots and colours. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("topAppBar")
fun topAppBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit, colors: TopAppBarColors) =
    androidx.compose.material3.TopAppBar(title, navigationIcon = navigationIcon, actions = actions, colors = colors)
