package app.core

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log

import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase_Impl

import application.AppServices

import base.DerivedValue
import base.ValuePair

import changes.ChangeBatch
import changes.PathLookup

import checks.Errors

import com.google.android.gms.internal.measurement.w1_2
import com.altatra.app.R

import coroutines.JobLauncher

import dialogs.AlertModel

import events.TrackedEvent

import geometry.Bounds

import home.HomeCallback
import home.HomePageViewModel

import layout.Coordinates

import model.HostValue

import paths.PathEntry

import progress.ProgressUpdater

import rect.RectSource

import records.InsertAdapter
import records.ProgressRecord

import runtime.ComposeSession
import runtime.CompositionToken
import runtime.GroupAnchor
import runtime.MutableIntValue
import runtime.MutableLongValue
import runtime.MutableValue
import runtime.ReadableState
import runtime.SlotCursor
import runtime.SlotEditor

import scroll.ViewRequesterNode

import scrolling.ContentResponder
import scrolling.ScrollSpec
import scrolling.ScrollTarget
import scrolling.ViewRequest

import sensors.SensorTask
import sensors.SensorViewModel

import state.IntBox

import tracking.Destination

import unit.PackedSize

import work.WorkData
import work.WorkLogger
import work.WorkState

import java.util.NoSuchElementException
import java.util.UUID

import kotlin.Unit
import kotlin.coroutines.resume

/**
 * Runs one of several actions chosen by tag. The meaning and type of owner, target and extra
 * depend on the tag, and each branch casts them to what it needs.
 */
class ActionInvoker(
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val tag: Int,
) : () -> Any? {

    /**
     * The token is not stored. This constructor always builds a tag-2 invoker with the cursor as
     * extra.
     */
    constructor(
        session: ComposeSession?,
        changeBatch: ChangeBatch?,
        cursor: SlotCursor?,
        token: CompositionToken?,
    ) : this(session, changeBatch, cursor, 2)

    /**
     * The activity is not stored. This constructor always builds a tag-7 invoker with the callback
     * as extra.
     */
    constructor(
        homePageViewModel: HomePageViewModel?,
        context: Context?,
        activity: Activity?,
        onNavigateToSetupApp: (() -> Unit)?,
    ) : this(homePageViewModel, context, onNavigateToSetupApp, 7)

    override operator fun invoke(): Any? {

        // A tag constructed with the wrong argument types fails here with a ClassCastException
        // rather than at construction.
        return when (tag) {
            0 -> {
                val nodeCoordinator = owner as ReadableState
                val localeId = nodeCoordinator.value as ContentState
                val modifierLocalConsumer = target as ContentHost
                val modifierLocalModifierNode = (modifierLocalConsumer.holder.state as DerivedValue).value as HostValue
                val scope = ValuePair(modifierLocalModifierNode, localeId)

                val callback = extra as ContentCallback

                ContentModel(modifierLocalConsumer, localeId, callback, scope)
            }

            1 -> {
                val node0 = target as Coordinates
                val scope = extra as RectSource
                val self = owner as ViewRequesterNode
                val node = ViewRequesterNode.resolveRect(self, node0, scope)
                if (node != null) {
                    val coordinator = self.responder
                    // A zero viewport size means the parents have not been placed yet, so there is
                    // no offset to compute.
                    if (PackedSize.isSame(coordinator.viewportSize, 0L)) {
                        Errors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val localPos = coordinator.offsetToBringIntoView(node, coordinator.viewportSize)
                    // Flipping the sign bit of both packed halves negates the offset.
                    node.translate(localPos xor 0x8000000080000000uL.toLong())
                } else {
                    null
                }
            }

            2 -> {
                val effect = target as ChangeBatch
                val anchor = extra as SlotCursor
                val effectsLeaf = owner as ComposeSession
                val old = effectsLeaf.changeRecorder
                val originalEffect = old.changeList
                // Each swapped field is put back in its own finally block, innermost first, so the
                // session and recorder are left as they were however the body exits.
                try {
                    old.changeList = effect
                    val originalAnchor = effectsLeaf.reader
                    val originalO = effectsLeaf.indexStack
                    val originalV = effectsLeaf.entryMap
                    // indexStack and entryMap are cleared only for the duration of the body.
                    effectsLeaf.indexStack = null
                    effectsLeaf.entryMap = null
                    try {
                        effectsLeaf.reader = anchor
                        val originalRootStarted = old.rootStarted
                        try {
                            old.rootStarted = false
                            // Always fails; the saved state is restored on the way out.
                            throw NullPointerException()
                        } finally {
                            old.rootStarted = originalRootStarted
                        }
                    } finally {
                        effectsLeaf.reader = originalAnchor
                        effectsLeaf.indexStack = originalO
                        effectsLeaf.entryMap = originalV
                    }
                } finally {
                    old.changeList = originalEffect
                }
            }

            3 -> {
                // If an anchor is given, the editor moves to it first, so downward paths are
                // collected from the anchor's position.
                val outLink = target as SlotEditor
                (owner as GroupAnchor?)?.let { anchor -> outLink.moveBy(outLink.indexOf(anchor) - outLink.position) }
                val downPaths = w1_2.i(outLink, null, outLink.position, null)
                // This is null when there are no downward paths. No upward entry is then
                // rewritten.
                val downRev = (downPaths.lastOrNull() as PathEntry?)?.index

                var upTargets: List<Any?> = (extra as PathLookup).pathsFrom(downRev)
                if (downRev != null && upTargets.isNotEmpty()) {
                    // The first upward entry is replaced by one pointing at the last downward index.
                    val d = upTargets.first() as PathEntry
                    val rest = upTargets.drop(1)
                    upTargets = w1_2.K(d.copy(null, downRev)) + rest
                }
                downPaths + upTargets
            }

            4 -> {
                val progressUpdater = owner as ProgressUpdater
                val workSpecId = (target as UUID).toString()
                val progress = extra as WorkData
                WorkLogger.get().debug(
                    ProgressUpdater.TAG,
                    "Updating progress for ${(target as UUID)} ($progress)"
                )
                val db = progressUpdater.workDatabase
                // The outer transaction covers both the spec lookup and the progress insert.
                db.beginTransaction()
                try {
                    // A missing spec throws here. The catch below logs it and rethrows, and the
                    // transaction is not marked successful.
                    val spec = db.workSpecDao().getWorkSpec(workSpecId)
                        ?: error(
                            "Calls to setProgressAsync() must complete before a" +
                                    " ListenableWorker signals completion of work by returning an" +
                                    " instance of Result."
                        )
                    // For a spec that is not RUNNING, nothing is written, but the outer
                    // transaction still commits.
                    if (spec.state == WorkState.RUNNING) {
                        val record = ProgressRecord(workSpecId, progress)
                        val progressDao = db.workProgressDao()
                        val roomDb = progressDao.database as WorkDatabase_Impl
                        // The progress insert runs in its own nested transaction on the DAO's
                        // database.
                        roomDb.assertNotSuspendingTransaction()
                        roomDb.beginTransaction()
                        try {
                            (progressDao.insertAdapter as InsertAdapter).insert(record)
                            roomDb.setTransactionSuccessful()
                        } finally {
                            roomDb.endTransaction()
                        }
                    } else {
                        WorkLogger.get().warning(
                            ProgressUpdater.TAG,
                            "Ignoring setProgressAsync(...). WorkSpec ($workSpecId)" +
                                    " is not in a RUNNING state."
                        )
                    }
                    db.setTransactionSuccessful()
                } catch (t: Throwable) {
                    WorkLogger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", t)
                    throw t
                } finally {
                    db.endTransaction()
                }
                null
            }

            5 -> {
                val state = owner as MutableLongValue
                val setter = target as MutableIntValue
                val handler = extra as MutableValue
                val currentTime = System.currentTimeMillis()
                val firstTime: Long = state.longValue
                val diff = currentTime - firstTime

                // A gap of more than 2000 ms since the last tap restarts the count. For example,
                // taps at 0, 1500 and 3000 ms give counts 1, 2 and 3. A tap at 5500 ms would drop
                // the count to 0 and then raise it to 1.
                if (diff > 2000) {
                    setter.intValue = 0
                }

                state.longValue = currentTime
                setter.intValue = setter.intValue + 1
                // The third close tap resets the counter, so a fourth tap starts a new series.
                if (setter.intValue >= 3) {
                    setter.intValue = 0
                    val analytics = AppServices.graph().analytics
                    analytics.eventLog.events.post(TrackedEvent(Destination.Both, "VersionTap", true))
                    Log.d("TFI_UUID", "uuid: " + AppServices.graph().analytics.identity.uuid)

                    handler.setValue(true)
                }
                Unit
            }

            6 -> {
                val cm = (owner as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, target as String)
                cm.setPrimaryClip(clip)
                (extra as MutableValue).setValue(false)
                Unit
            }

            7 -> {
                val homePageViewModel = owner as HomePageViewModel
                val context = target as Context
                val onNavigateToSetupApp = extra as () -> Unit

                // The enum ordinal selects the step: 0 shows the Bluetooth-not-supported alert, 1
                // navigates to setup, 2 starts the device scanner, 3 shows the view model's own
                // alert.
                when (homePageViewModel.pendingStep.value.ordinal) {
                    0 -> {
                        val alert = AlertModel(
                            title = AppServices.context().getString(R.string.bluetooth_not_supported_title),
                            message = AppServices.context().getString(R.string.bluetooth_not_supported_description),
                            button2 = AppServices.context().getString(R.string.button_close),
                            button2Tapped = HomeCallback(homePageViewModel, 0)
                        )
                        homePageViewModel.alerts.value = alert
                    }

                    1 -> { onNavigateToSetupApp() }

                    2 -> { AppServices.graph().devices().scanner.start() }

                    3 -> {
                        val alert = homePageViewModel.buildAlert()
                        homePageViewModel.alerts.value = alert
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            8 -> {
                // The box starts at 1 and is handed to the launched task.
                val box = IntBox(1)
                val owner = owner as SensorViewModel
                val context = target as Context
                val sensorId = extra as String
                JobLauncher.start(
                    owner.viewModelScope,
                    null,
                    null,
                    SensorTask(owner, context, sensorId, box, null),
                    3
                )
                Unit
            }

            else -> {
                val responder = owner as ContentResponder
                val queue = responder.requests
                // Resume every pending request from the end whose bounds are already visible.
                while (true) {
                    // The queue is re-read on every pass because each resumed request is removed
                    // from its end.
                    val items = queue.items
                    val size = items.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val bounds = (items.content[size - 1] as ViewRequest).boundsProvider.invoke() as Bounds?
                    if (if (bounds == null) false else !responder.isVisible(bounds, responder.viewportSize)) {
                        break
                    }
                    val current = queue.items
                    (current.removeAt(current.size - 1) as ViewRequest).continuation.resume(Unit)
                }
                // Focus tracking stops once the focused bounds fit in the viewport.
                if (responder.trackingFocus) {
                    val focused = responder.focusedBounds()
                    if (focused != null && responder.isVisible(focused, responder.viewportSize)) {
                        responder.trackingFocus = false
                    }
                }
                // The scroll delta is recomputed after pending requests are resolved.
                val delta = ContentResponder.computeScrollDelta(responder, extra as ScrollSpec)
                (target as ScrollTarget).scrollDelta = delta
                Unit
            }
        }
    }
}
