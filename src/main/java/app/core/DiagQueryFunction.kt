/*
 * Dispatches on the integer tag fixed at construction: each invoke call casts its argument to the
 * type that branch expects and returns a result for that branch alone. Some branches only cast and
 * return null or Unit. Others pack list values into small value types, measure text spans from a
 * packed offset, convert between PackedOffset and Point through raw float bits, filter
 * PROCESS_TEXT activities, or run SQL statements on a SQLiteConnection. The tag is the only state.
 * An argument of the wrong type fails its cast with ClassCastException, so each caller must pair
 * the tag with the right argument type.
 */
package app.core

import app.core2.OrientedOffset
import app.core2.TextIndexUtils
import app.dispatch.TableObserver
import app.diagnostics3.DiagErrorStats
import app.diagnostics3.SensorStatsEntity
import app.geometry.PackedOffset
import app.layout.Orientation
import app.sensor.Trackers
import app.sensor4.Point
import app.text.OffsetConstants
import app.text.TextLayoutState
import app.transform.EventReceiver
import app.transform.TextConstants
import app.viewmodel.ViewModelHost
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import java.io.File

/**
 * Tags 0 through 28 are matched one by one. Any other value, negative ones included, falls through
 * to the else branch, which counts the rows of diag_event.
 */
class DiagQueryFunction(private val tag: Int) : Function1<Any, Any?> {
    override fun invoke(param: Any): Any? {
        return when (tag) {
            // The cast still throws if param is not a boxed Int, even though the branch returns
            // null.
            0 -> {
                param as Int
                null
            }

            // Tags 1, 3, 5, 6, 7, 8, 20, 21, 22 and 26 follow this pattern. They only check the
            // argument's type by casting it and return Unit.
            1 -> {
                val observer = param as ViewModelHost
                Unit
            }

            2 -> {
                // The list needs at least two elements, each a Number; a shorter list throws
                // IndexOutOfBoundsException. toInt truncates fractional values, so [3.7, 2] gives
                // IntPair(3, 2).
                val list = param as List<*>
                IntPair(
                    (list[0] as Number).toInt(),
                    (list[1] as Number).toInt()
                )
            }

            3 -> {
                val db = param as TableObserver
                Unit
            }

            4 -> {
                val dbFile = param as File
                // isFile is false for directories and for paths that do not exist, so the branch
                // returns a Boolean.
                dbFile.isFile
            }

            5 -> {
                val message = param as EventReceiver
                Unit
            }

            6 -> {
                val observer = param as ViewModelHost
                Unit
            }

            7 -> {
                val iter = param as ViewModelHost
                Unit
            }

            8 -> {
                val sensor = param as Trackers.SyncHandle
                Unit
            }

            9 -> {
                val layoutResult = param as TextLayoutState
                val charSeq = layoutResult.getContent().getText()
                val off = layoutResult.getPackedOffset()
                // Only the low 32 bits of the packed offset are used as the position. For example,
                // 0x0000000300000007 gives pos 7.
                val pos = (off and 0xFFFFFFFFL).toInt()
                val end = TextConstants.INSTANCE.getDEFAULT()
                // When pos is 0 nothing can come before it, so prev is -1. Otherwise the break
                // iterator's preceding boundary is used. If there is no iterator, or preceding
                // returns a negative value, the code steps back one code point, so a surrogate
                // pair counts as a single step.
                val prev = (if (pos > 0) {
                    val it = TextIndexUtils.INSTANCE.breakIterator()
                    if (it == null) {
                        if (pos > 0) Character.offsetByCodePoints(charSeq, pos, -1) else -1
                    } else {
                        val f = it.preceding(charSeq, pos - 1)
                        (if (f < 0) {
                            if (pos > 0) Character.offsetByCodePoints(charSeq, pos, -1) else -1
                        } else {
                            f
                        })
                    }
                } else {
                    -1
                })
                // The span holds the distance back from pos to prev. With pos 5 and prev 3 the
                // result is Span(2, 0); prev of -1 gives null.
                if (prev == -1) null else Trackers.Span(
                    (off and 0xFFFFFFFFL).toInt() - prev,
                    0
                )
            }

            10 -> {
                val layoutResult = param as TextLayoutState
                val charSeq = layoutResult.getContent().getText()
                val off = layoutResult.getPackedOffset()
                val pos = (off and 0xFFFFFFFFL).toInt()
                val end = TextConstants.INSTANCE.getDEFAULT()
                // A result of -1 from following is treated as no boundary and gives null.
                // Otherwise the span reaches forward: pos 4 and fwd 9 give Span(0, 5).
                val fwd = TextIndexUtils.INSTANCE.following(charSeq, pos)
                (if (fwd == -1) null else {
                    Trackers.Span(0, fwd - (off and 0xFFFFFFFFL).toInt())
                })
            }

            11 -> {
                val layoutResult = param as TextLayoutState
                // A null start boundary gives null. Otherwise the span measures back from the
                // low-32-bit position: position 10 and boundary 6 give Span(4, 0).
                val idx = layoutResult.startBoundary()
                (if (idx == null) null else {
                    val index = idx.toInt()
                    val off = layoutResult.getPackedOffset()
                    Trackers.Span((off and 0xFFFFFFFFL).toInt() - index, 0)
                })
            }

            12 -> {
                val layout = param as TextLayoutState
                // This mirrors tag 11 in the forward direction. Boundary 12 with position 10 gives
                // endPosition 2; a boundary before the position would make it negative.
                val off = layout.endBoundary()
                (if (off == null) {
                    null
                } else {
                    val boundaryOffset = off.toInt()
                    val packedOffset = layout.getPackedOffset()
                    val endPosition = TextConstants.INSTANCE.getDEFAULT()
                    Trackers.Span(
                        position = 0,
                        endPosition = boundaryOffset - (packedOffset and 0xFFFFFFFFL).toInt()
                    )
                })
            }

            13 -> {
                val layoutResult = param as TextLayoutState
                // The same backward measure as tag 11, but from startOfWord. Position 8 with word
                // start 5 gives Span(3, 0).
                val off = layoutResult.startOfWord()
                (if (off == null) {
                    null
                } else {
                    val o = off.toInt()
                    val packed = layoutResult.getPackedOffset()
                    val start = TextConstants.INSTANCE.getDEFAULT()
                    Trackers.Span((packed and 0xFFFFFFFFL).toInt() - o, 0)
                })
            }

            14 -> {
                val calc = param as TextLayoutState
                // The same forward measure as tag 12, but from endOfWord. Word end 11 with
                // position 8 gives endPosition 3.
                val end = calc.endOfWord()
                (if (end == null) {
                    null
                } else {
                    val endOffset = end.toInt()
                    val offsets = calc.getPackedOffset()
                    val defaultValue = TextConstants.INSTANCE.getDEFAULT()
                    Trackers.Span(
                        position = 0,
                        endPosition = endOffset - (offsets and 0xFFFFFFFFL).toInt()
                    )
                })
            }

            15 -> {
                // list[0] must be a boxed Float; a Double there fails the cast. list[1] set to
                // true selects Vertical, and false selects Horizontal.
                val list = param as List<*>
                OrientedOffset(
                    if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
                    (list[0] as Float)
                )
            }

            16 -> {
                val ctx = param as Context
                val pm = ctx.getPackageManager()
                // This asks the package manager for every activity that handles the PROCESS_TEXT
                // action with type text/plain, using flags 0.
                val qi = pm.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
                )
                (ArrayList<ResolveInfo>(qi.size).apply {
                    for (it in qi) {
                        // Activities from this context's own package are always kept. Activities
                        // from other packages are skipped if they are not exported, or if they
                        // declare a permission that checkSelfPermission does not report as 0
                        // (granted). Kept entries stay in query order.
                        if (ctx.getPackageName() != it.activityInfo.packageName && (!it.activityInfo.exported || it.activityInfo.permission != null && ctx.checkSelfPermission(
                                it.activityInfo.permission
                            ) != 0)
                        ) continue
                        add(it)
                    }
                }
                        )
            }

            17 -> {
                val conn = param as SQLiteConnection
                // There is no WHERE clause, so every row's sortOrder goes up by one. A single step
                // runs the UPDATE, and the finally block closes the statement even if step throws.
                val stmt = conn.prepare("UPDATE roomSensor SET sortOrder = sortOrder + 1")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            18 -> {
                val conn = param as SQLiteConnection
                // This sets forceSync to 1 on every row of roomSensorState, with the same
                // step-then-close pattern.
                val stmt = conn.prepare("\n        UPDATE roomSensorState\n        SET \n            forceSync               = 1\n    ")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            19 -> {
                val conn = param as SQLiteConnection
                // This clears all four alert columns on every row of roomSensorState.
                val stmt = conn.prepare("\n        UPDATE roomSensorState\n        SET\n            lastAlertHighTemp      = 0,\n            lastAlertLowTemp       = 0,\n            lastAlertHighHumidity  = 0,\n            lastAlertLowHumidity   = 0\n    ")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            20 -> {
                val timestamp = param as Long
                Unit
            }

            21 -> {
                val result = param as List<*>
                Unit
            }

            22 -> {
                val sensor = param as Trackers.SensorTracker
                Unit
            }

            23 -> {
                val frame = param as StackTraceElement
                // Returns the frame's standard string form.
                frame.toString()
            }

            24 -> {
                val offset = param as PackedOffset
                val packed = offset.getPacked()
                // Both halves NaN (sign ignored) marks an unspecified offset
                (if ((packed and 0x7FFFFFFF7FFFFFFFL) == 9205357640488583168L) {
                    OffsetConstants.Unspecified
                } else {
                    // Any other bit pattern is split into two floats: the high 32 bits become x
                    // and the low 32 bits become y, each reinterpreted with intBitsToFloat.
                    Point(
                        java.lang.Float.intBitsToFloat((packed shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
                    )
                })
            }

            25 -> {
                val p = param as Point
                // This is the inverse of tag 24. Raw bits keep any NaN payload, and y is masked
                // because toLong sign-extends. For example, y = -1.0f has bits 0xBF800000, which
                // would become 0xFFFFFFFFBF800000 and overwrite x's half; the mask reduces it to
                // 0x00000000BF800000.
                PackedOffset((java.lang.Float.floatToRawIntBits(p.getX()).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
                    p.getY()
                ).toLong() and 0xFFFFFFFFL))
            }

            26 -> {
                val handle = param as Trackers.SyncHandle
                Unit
            }

            27 -> {
                val connection = param as SQLiteConnection
                // LIMIT 1 reads at most one row. Every column index is resolved by name before
                // step, and getColumnIndexOrThrow throws if any named column is missing from the
                // result.
                val statement = connection.prepare("SELECT * FROM diag_error_stats LIMIT 1")
                try {
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val createdIndex = getColumnIndexOrThrow(statement, "created")
                    val updatedIndex = getColumnIndexOrThrow(statement, "updated")
                    val windowStartIndex =
                        getColumnIndexOrThrow(statement, "window_start")
                    val mbrIndex = getColumnIndexOrThrow(statement, "mbr")
                    val dbIndex = getColumnIndexOrThrow(statement, "db")
                    val tokenIndex = getColumnIndexOrThrow(statement, "token")
                    val gattIndex = getColumnIndexOrThrow(statement, "gatt_conn")
                    val setupIndex = getColumnIndexOrThrow(statement, "setup")
                    val notifyIndex = getColumnIndexOrThrow(statement, "notify")
                    val bleIndex = getColumnIndexOrThrow(statement, "ble_obs")
                    val otherIndex = getColumnIndexOrThrow(statement, "other")
                    val mbrTotalIndex = getColumnIndexOrThrow(statement, "mbr_total")
                    val dbTotalIndex = getColumnIndexOrThrow(statement, "db_total")
                    val tokenTotalIndex = getColumnIndexOrThrow(statement, "token_total")
                    val gattTotalIndex =
                        getColumnIndexOrThrow(statement, "gatt_conn_total")
                    val setupTotalIndex = getColumnIndexOrThrow(statement, "setup_total")
                    val notifyTotalIndex =
                        getColumnIndexOrThrow(statement, "notify_total")
                    val bleTotalIndex = getColumnIndexOrThrow(statement, "ble_obs_total")
                    val otherTotalIndex = getColumnIndexOrThrow(statement, "other_total")
                    (if (statement.step()) {
                        // Only id is narrowed to Int; every other column is read as a Long and
                        // passed in the constructor's parameter order.
                        DiagErrorStats(
                            statement.getLong(idIndex).toInt(),
                            statement.getLong(createdIndex),
                            statement.getLong(updatedIndex),
                            statement.getLong(windowStartIndex),
                            statement.getLong(mbrIndex),
                            statement.getLong(dbIndex),
                            statement.getLong(tokenIndex),
                            statement.getLong(gattIndex),
                            statement.getLong(setupIndex),
                            statement.getLong(notifyIndex),
                            statement.getLong(bleIndex),
                            statement.getLong(otherIndex),
                            statement.getLong(mbrTotalIndex),
                            statement.getLong(dbTotalIndex),
                            statement.getLong(tokenTotalIndex),
                            statement.getLong(gattTotalIndex),
                            statement.getLong(setupTotalIndex),
                            statement.getLong(notifyTotalIndex),
                            statement.getLong(bleTotalIndex),
                            statement.getLong(otherTotalIndex)
                        )
                    } else {
                        // An empty diag_error_stats table gives null instead of throwing.
                        null
                    })
                } finally {
                    // Runs on every path, including when an index lookup throws before any row is
                    // read.
                    statement.close()
                }
            }

            28 -> {
                val connection = param as SQLiteConnection
                // Rows come newest updated first, with ties ordered by ascending mac_address. The
                // results list is created before the try block so it can be returned after the
                // statement is closed.
                val statement = connection.prepare("\n        SELECT * FROM diag_sensor_stats\n        ORDER BY updated DESC, mac_address ASC\n        ")
                val results = ArrayList<SensorStatsEntity>()
                try {
                    val macAddressIndex = getColumnIndexOrThrow(statement, "mac_address")
                    val createdIndex = getColumnIndexOrThrow(statement, "created")
                    val updatedIndex = getColumnIndexOrThrow(statement, "updated")
                    val windowStartIndex =
                        getColumnIndexOrThrow(statement, "window_start")
                    val newReadingsIndex =
                        getColumnIndexOrThrow(statement, "new_readings")
                    val newInvalidIndex = getColumnIndexOrThrow(statement, "new_invalid")
                    val newRssiAvgIndex = getColumnIndexOrThrow(statement, "new_rssi_avg")
                    val syncFailuresIndex =
                        getColumnIndexOrThrow(statement, "sync_failures")
                    val totalReadingsIndex =
                        getColumnIndexOrThrow(statement, "total_readings")
                    val totalInvalidIndex =
                        getColumnIndexOrThrow(statement, "total_invalid")
                    val totalRssiAvgIndex =
                        getColumnIndexOrThrow(statement, "total_rssi_avg")
                    val totalSyncsIndex = getColumnIndexOrThrow(statement, "total_syncs")
                    val totalSyncedReadingsIndex =
                        getColumnIndexOrThrow(statement, "total_synced_readings")
                    val totalSyncedInvalidIndex =
                        getColumnIndexOrThrow(statement, "total_synced_invalid")
                    val totalSyncFailuresIndex =
                        getColumnIndexOrThrow(statement, "total_sync_failures")
                    // Each step yields one row until step returns false, so an empty table returns
                    // an empty list. Both RSSI averages are narrowed from Long to Int; the other
                    // counters stay Long.
                    while (statement.step()) {
                        results.add(
                            SensorStatsEntity(
                                statement.getText(macAddressIndex),
                                statement.getLong(createdIndex),
                                statement.getLong(updatedIndex),
                                statement.getLong(windowStartIndex),
                                statement.getLong(newReadingsIndex),
                                statement.getLong(newInvalidIndex),
                                statement.getLong(newRssiAvgIndex).toInt(),
                                statement.getLong(syncFailuresIndex),
                                statement.getLong(totalReadingsIndex),
                                statement.getLong(totalInvalidIndex),
                                statement.getLong(totalRssiAvgIndex).toInt(),
                                statement.getLong(totalSyncsIndex),
                                statement.getLong(totalSyncedReadingsIndex),
                                statement.getLong(totalSyncedInvalidIndex),
                                statement.getLong(totalSyncFailuresIndex)
                            )
                        )
                    }
                } finally {
                    statement.close()
                }
                results
            }

            else -> {
                val conn = param as SQLiteConnection
                // COUNT(*) yields one row, and its Long value is narrowed to Int. The 0 fallback
                // covers a step that returns false.
                val stmt = conn.prepare("SELECT COUNT(*) FROM diag_event")
                try {
                    (if (stmt.step()) stmt.getLong(0).toInt() else 0)
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
