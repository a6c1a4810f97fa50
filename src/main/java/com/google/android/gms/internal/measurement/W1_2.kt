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

/**
 * App code that R8 placed under this name: the ErrorDao transaction bodies (the error stats row
 * id 0, its window, its counters) and DiagnosticsRepoImpl.report with its defaults.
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
}
