package com.google.android.gms.internal.measurement

import androidx.room.withTransaction
import app.diagnostics.DiagnosticsMode
import app.diagnostics.DiagnosticsRepoImpl
import app.diagnostics3.DiagErrorStats
import app.diagnostics3.ErrorCategory
import app.diagnostics3.ErrorDao
import app.diagnostics3.ResetWindowQuery
import app.diagnostics3.UpdateCountersQuery
import app.diagnostics3.incrementCounters
import app.diagnostics3.insertIfMissing
import app.diagnostics3.resetWindow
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

/**
 * App code that R8 placed under this name: the ErrorDao transaction bodies (the error stats row
 * id 0, its window, its counters) and DiagnosticsRepoImpl.report with its defaults; the page scaffold (j).
 * The error window is a UTC day: a failure on a new day starts a new window first.
 */
object W1_2 {

    private fun windowStart(time: Long) = time - time % 86_400_000L

    /** Ensures the error stats row; with [rollWindow] also starts a new window when the day changed. */
    @JvmStatic
    suspend fun D(dao: ErrorDao, time: Long, rollWindow: Boolean) {
        dao.database.withTransaction {
            dao.insertIfMissing(DiagErrorStats(0, time, time, windowStart(time),
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L))
            if (rollWindow) dao.resetWindow(ResetWindowQuery(time, windowStart(time)))
        }
    }

    /** Counts one failure for each category in [categories], in the window and in the totals. */
    @JvmStatic
    suspend fun H(dao: ErrorDao, categories: Set<ErrorCategory>, time: Long) {
        dao.database.withTransaction {
            D(dao, time, true)
            dao.incrementCounters(UpdateCountersQuery(time,
                ErrorCategory.MBR in categories, ErrorCategory.DB in categories, ErrorCategory.TOKEN in categories,
                ErrorCategory.GATT_CONN in categories, ErrorCategory.SETUP in categories, ErrorCategory.NOTIFY in categories,
                ErrorCategory.BLE_OBS in categories, ErrorCategory.OTHER in categories))
        }
    }

    /** Starts a new window at [time]: the window counters but gatt_conn go back to 0. */
    @JvmStatic
    suspend fun x(dao: ErrorDao, time: Long) {
        dao.database.withTransaction {
            D(dao, time, false)
            dao.resetWindow(ResetWindowQuery(time, time))
        }
    }

    /** report$default: [mask] marks the arguments left at their defaults. */
    @JvmStatic
    fun z(repo: DiagnosticsRepoImpl, mode: DiagnosticsMode, mask: Int) {
        repo.report(mode)
    }

    /**
     * A page: the top bar of [top], its banner, the [content] column filling the rest, and the
     * optional bottom button.
     */
    @JvmStatic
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
}
