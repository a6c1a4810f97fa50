@file:JvmName("W1_2")
@file:JvmMultifileClass

package com.google.android.gms.internal.measurement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorRoles
import app.ui.nav.BottomButtonConfig
import app.ui.nav.ButtonLabel
import app.ui.nav.TopNavConfig
import app.ui.nav.TopNavContent

// The app's page scaffold ("TAppPage"), one of the app functions R8 moved into W1_2.

/**
 * A page: the top bar of [top], its banner, the [content] column filling the rest, and the
 * optional bottom button.
 */
@Composable
fun j(top: TopNavConfig, content: @Composable ColumnScope.() -> Unit, bottom: BottomButtonConfig? = null) {
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        TopNavContent(top, 0f, 1).invoke(currentComposer, 0)
        top.banner?.invoke(currentComposer, 0)
        Column(Modifier.weight(1f).fillMaxWidth()) { content() }
        if (bottom != null) {
            Button(
                onClick = bottom.onClick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(ColorRoles.brandColor.toULong())),
            ) { ButtonLabel(bottom.tint, stringResource(bottom.buttonTitleId)).invoke(this, currentComposer, 0) }
        }
    }
}
