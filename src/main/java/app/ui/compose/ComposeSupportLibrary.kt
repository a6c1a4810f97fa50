// Out of the build: library statics that R8 merged into app.ui.compose.ComposeSupport, moved here
// unchanged. The real libraries serve them; README ("Left out of the build") names what each copies.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import app.bluetooth.BluetoothState
import app.diagnostics3.SensorStatsEntity
import app.diagnostics3.StatsDao
import app.nav.NavGate
import app.theme.ColorRoles
import app.theme.Typography
import app.thresholds.AlertDialogModel
import app.ui.nav.TopNavConfig
import app.widgets.Banners

import B7.g
import C7.y_2
import C8.f_2
import K0.s0_2
import V.f1_2
import W6.G_2
import Y.R0_2
import Y.Z_2
import Y.m_2
import Y.r_2
import g0.w_2
import h8.Q_2
import i9.A_2
import k0.n_2
import k0.q_2
import app.sensor4.v_2
import v.k_2
import y.P_2
import y.W_2
import y.j_2
import y.s_2

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.i0_2
import androidx.lifecycle.t_2
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.LocaleList
import android.os.Trace
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EdgeEffect
import android.widget.TextView
import com.google.android.gms.internal.measurement.AppFunctions
import com.google.android.gms.internal.measurement.t2_2
import com.google.android.gms.internal.measurement.StoreFunctions
import com.altatra.app.R
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_version_id_t
import io.realm.kotlin.internal.interop.realmcJNI
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Subclasses receive the outcome of a typeface request: onTypefaceFailed with a reason code, or
 * onTypefaceLoaded with the loaded typeface. The companion holds the shared statics.
 */
abstract class ComposeSupportLibrary {
    abstract fun onTypefaceFailed(reason: Int)

    abstract fun onTypefaceLoaded(typeface: Typeface, synchronous: Boolean)

    companion object {
        // This stays 0 until the first successful reflective lookup in isTraceEnabled fills it in.
        @JvmField
        var traceTagAppValue: Long = 0L

        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var setTagMethod: Method? = null

        @JvmField
        var getTagMethod: Method? = null

        // Packs constraints, giving the width the larger share of the bits.
        @JvmStatic
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // The other dimension's cap depends on the width that decides the split. Below 8191 it
            // is 262142 (2^18 − 2). Below 32767 it is 65534, below 65535 it is 32766, and
            // otherwise it is 8190. The bit pairs 13+18, 15+16, 16+15 and 18+13 each total 31.
            // Example: maxWidth 1080 leaves the height caps at 262142, while maxWidth 40000 caps
            // both heights at 32766.
            var maxAllowed = 262142
            // Math.min only lowers values, so a negative minimum passes through unchanged.
            val clampedMinWidth = Math.min(minWidth, 262142)
            val infinity = Int.MAX_VALUE
            // Int.MAX_VALUE means unbounded and passes through unclamped. When it does, minWidth
            // decides the split instead.
            val clampedMaxWidth: Int = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
            // Example: with maxWidth unbounded and minWidth 100, the split is decided by 100, so
            // the height cap stays 262142.
            val focusSize: Int = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
            // The boundaries are exclusive on the upper side. A deciding width of 8190 keeps
            // 262142, while 8191 drops the cap to 65534, and 32767 drops it to 32766.
            if (focusSize >= 8191) {
                if (focusSize < 32767) {
                    maxAllowed = 65534
                } else if (focusSize < 65535) {
                    maxAllowed = 32766
                } else {
                    if (focusSize >= 262143) {
                        g1.b_2.l(focusSize)
                        throw g(0)
                    }
                    maxAllowed = 8190
                }
            }
            // An unbounded maxHeight stays Int.MAX_VALUE. minHeight is always clamped to the cap.
            val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(maxAllowed, maxHeight) else infinity
            return g1.b_2.a(clampedMinWidth, clampedMaxWidth, Math.min(maxAllowed, minHeight), clampedMaxHeight)
        }

        @JvmStatic
        fun rememberDensityState(composer: r_2): k_2 {
            // Two remembered slots are read in a fixed order. The first is keyed on density.b()
            // and the second on the first slot's instance, so a density change rebuilds both.
            val density = composer.j(s0_2.h) as g1.c_2
            val densityChanged = composer.c(density.b())
            var decaySlot = composer.K()
            val empty = m_2.a
            if (densityChanged || decaySlot === empty) {
                decaySlot = v_2(G_2(density))
                composer.g0(decaySlot)
            }
            val decay = decaySlot as v_2
            val decayChanged = composer.f(decay)
            var flingSlot = composer.K()
            if (decayChanged || flingSlot === empty) {
                flingSlot = k_2(decay)
                composer.g0(flingSlot)
            }
            return flingSlot as k_2
        }

        @JvmStatic
        fun getClassId(resolver: z8.e, index: Int): C8.b_2 {
            return C8.b_2.e(resolver.j(index), resolver.g(index))
        }

        @JvmStatic
        fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
            // EdgeEffect.getDistance only exists from API 31. Older versions report 0.
            if (Build.VERSION.SDK_INT >= 31) {
                return M1.c_2.b(edgeEffect)
            } else {
                return 0.0f
            }
        }

        @JvmStatic
        fun keyEventToKey(event: KeyEvent): Long {
            return M4.b_2.h(event.keyCode)
        }

        @JvmStatic
        fun getFirstAt(resolver: z8.e, index: Int): f_2 {
            return f_2.d(resolver.d(index))
        }

        @JvmStatic
        fun getKeyEventType(event: KeyEvent): Int {
            // ACTION_DOWN (0) maps to 2 and ACTION_UP (1) maps to 1. Every other action, such as
            // ACTION_MULTIPLE, maps to 0.
            val action = event.action
            if (action != 0) {
                if (action != 1) {
                    return 0
                }
                return 1
            }
            return 2
        }

        @JvmStatic
        fun logReflectionError(methodName: String, exception: java.lang.Exception) {
            // A failure inside the invoked method is rethrown unwrapped, or wrapped in a
            // RuntimeException if it is checked, and never just logged. Only lookup and access
            // failures reach the log line.
            if (exception is InvocationTargetException) {
                val cause: Throwable? = exception.cause
                if (cause is RuntimeException) {
                    throw cause
                } else {
                    throw RuntimeException(cause)
                }
            }
            // Only lookup and access failures reach this point. They are logged at verbose level
            // under the tag "Trace", and the caller carries on.
            Log.v("Trace", "Unable to call $methodName via reflection", exception)
        }

        @JvmStatic
        fun isRealmClosed(realm: o7.u_2): Boolean {
            val pointer = realm.m()
            // Any pointer that is not a LongPointerWrapper fails this cast with a
            // ClassCastException.
            val ptr = (pointer as LongPointerWrapper).ptr
            return realmcJNI.realm_is_closed(ptr)
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // From API 29 the platform call is used. Below that, Trace.isTagEnabled is reached by
            // reflection.
            if (Build.VERSION.SDK_INT >= 29) {
                return K2.a_2.c()
            }
            try {
                // The field value and the Method are cached in the companion after the first
                // successful lookup. If getMethod fails, the Method stays null and the lookup is
                // tried again on the next call.
                if (isTagEnabledMethod == null) {
                    traceTagAppValue = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                // The !! cannot fail here: reaching this line means the lookup above has set the
                // method.
                return isTagEnabledMethod!!.invoke(null, traceTagAppValue) as Boolean
            } catch (exception: java.lang.Exception) {
                logReflectionError("isTagEnabled", exception)
                // Any failed lookup or call is reported as tracing disabled.
                return false
            }
        }

        @JvmStatic
        fun findViewParent(inputConnection: InputConnection?, editorInfo: EditorInfo, textView: TextView) {
            if (inputConnection != null && editorInfo.hintText == null) {
                var parent = textView.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun pullEdgeDistance(edgeEffect: EdgeEffect, f: Float, f2: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return M1.c_2.c(edgeEffect, f, f2)
            }
            // Below API 31 the pull is applied through M1.b_2.a and the whole delta f is reported
            // as consumed.
            M1.b_2.a(edgeEffect, f, f2)
            return f
        }

        @JvmStatic
        fun hasRequestBody(method: String): Boolean {
            // The comparison is exact and case-sensitive: only "GET" and "HEAD" return false, so
            // "get" returns true.
            return (method != "GET") && (method != "HEAD")
        }

        @JvmStatic
        fun fitPolynomial(x: FloatArray, y: FloatArray, size: Int, out: FloatArray) {
            // With size 0, deg becomes -1 and rows becomes 0. Every loop is then skipped and out
            // is left untouched, unless the call below ends the method.
            if (size == 0) {
                G0.a_2.a("At least one point must be provided")
            }
            // The fit is at most quadratic. Three or more points give degree 2, two points give a
            // line and one point gives a constant, so out needs at least deg + 1 slots.
            var deg = 2
            if (2 >= size) {
                deg = size - 1
            }
            // x and y need at least size values each. Only the first size entries are read,
            // because dotProduct takes its length from the first array.
            val rows = deg + 1

            // The polynomial basis vectors
            val bases = Array(rows) { FloatArray(size) }
            // bases[d][i] = x[i]^d, built by repeated multiplication. out[d] ends up as the
            // coefficient of x^d. Example: x = 0, 1, 2 with y = 1, 3, 7 gives out = 1, 1, 1, since
            // y = 1 + x + x².
            for (index in 0 until size) {
                bases[0][index] = 1.0f
                for (d in 1 until rows) {
                    bases[d][index] = bases[d - 1][index] * x[index]
                }
            }
            // qVecs collects the orthonormal vectors. coefficients collects the triangular factor,
            // one row per degree.
            val qVecs = Array(rows) { FloatArray(size) }
            val coefficients = Array(rows) { FloatArray(rows) }

            // Perform Gram-Schmidt decomposition
            for (d in 0 until rows) {
                val vector = qVecs[d]
                // Each projection is taken from the vector as already reduced, not from the
                // original basis. This modified Gram-Schmidt order loses less float precision.
                System.arraycopy(bases[d], 0, vector, 0, size)
                for (j in 0 until d) {
                    val previous = qVecs[j]
                    val dbVec = dotProduct(vector, previous)

                    // Subtract the projection of d onto v[j]
                    for (k in 0 until size) {
                        vector[k] -= previous[k] * dbVec
                    }
                }

                // Compute magnitude of v[d]
                var magnitude = Math.sqrt(dotProduct(vector, vector).toDouble()).toFloat()
                // The floor keeps 1/magnitude finite when a basis vector is fully spanned by
                // earlier ones, for example when every x is equal.
                if (magnitude < 1e-06f) {
                    magnitude = 1e-06f
                }
                val inverse = 1.0f / magnitude

                // Normalize v[d]
                for (k in 0 until size) {
                    vector[k] *= inverse
                }
                val row = coefficients[d]
                for (k in 0 until rows) {
                    // This fills the upper-triangular factor. Entries left of the diagonal are
                    // zero, and the others are q_d · b_k, so each basis vector equals the sum of
                    // q_j times these entries.
                    row[k] = if (k < d) 0.0f else dotProduct(vector, bases[k])
                }
            }

            // Now use the Gram-Schmidt coefficients to solve for the linear
            // combination that minimizes the MSE using back substitution
            var d3 = deg
            // Back substitution runs from the highest degree down. Each out[d] only reads out
            // entries above d, which are already solved.
            while (-1 < d3) {
                // This is the d3-th entry of the orthonormal vectors applied to y.
                var dot = dotProduct(qVecs[d3], y)
                val row = coefficients[d3]
                val j2 = d3 + 1
                if (j2 <= deg) {
                    var j3 = deg
                    while (true) {
                        dot -= row[j3] * out[j3]
                        if (j3 == j2) {
                            break
                        }
                        j3--
                    }
                }
                // row[d3] is the diagonal entry q_d · b_d.
                out[d3] = dot / row[d3]
                d3--
            }
        }

        // Only two type tags are handled: 4294967296 (1 shl 32) and 8589934592 (2 shl 32). Any
        // other tag returns NaN, so callers must check for it.
        @JvmStatic
        fun convertTextUnit(l: Long, f: Float, density: g1.c_2): Float {
            val type = g1.o_2.b(l)
            val scale: Float
            if (g1.p_2.a(type, 4294967296L)) {
                // At or below 1.05 the value from density.f0 is returned as is. Above it, f is
                // scaled by the ratio of l's value to the value of density.l0(f). The negated test
                // also takes this early path when m() is NaN.
                if (!(density.m() > 1.05)) {
                    return density.f0(l)
                }
                val fontSizeUnit = density.l0(f)
                scale = g1.o_2.c(l) / g1.o_2.c(fontSizeUnit)
            } else {
                if (!g1.p_2.a(type, 8589934592L)) {
                    return Float.NaN
                }
                // The second tag is treated as a multiplier of f. Example: a value of 1.5 with f =
                // 16 gives 24.
                scale = g1.o_2.c(l)
            }
            return scale * f
        }

        @JvmStatic
        fun applyColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // 16 is the unspecified color
            if (color != 16L) {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range is not colored.
                spannable.setSpan(ForegroundColorSpan(app.canvas.C_2.x(color)), start, end, 33)
            }
        }

        @JvmStatic
        fun applyFontSizeSpan(spannable: Spannable, l: Long, c: g1.c_2, start: Int, end: Int) {
            val type = g1.o_2.b(l)
            if (g1.p_2.a(type, 4294967296L)) {
                // The false argument makes AbsoluteSizeSpan read the size as pixels, not dip. That
                // is why the value from c.f0 is rounded and passed in directly.
                spannable.setSpan(AbsoluteSizeSpan(R7.a_2.b0(c.f0(l)), false), start, end, 33)
                return
            }
            // Any other tag leaves the text without a size span.
            if (g1.p_2.a(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(g1.o_2.c(l)), start, end, 33)
            }
        }

        @JvmStatic
        fun applyLocaleSpan(spannable: Spannable, localeList: b1.b_2?, start: Int, end: Int) {
            // A null list adds no span.
            if (localeList != null) {
                val arrayList = ArrayList<Any?>(C7.r_2.b0(localeList, 10))
                for (locale in localeList.s as List<b1.a_2>) {
                    arrayList.add(locale.a)
                }
                val locales = arrayList.toArray(arrayOfNulls<Locale>(0)) as Array<Locale>
                val copy = Arrays.copyOf(locales, locales.size)
                // LocaleList rejects null or repeated locales with an exception, so the source
                // list must not contain duplicates.
                spannable.setSpan(LocaleSpan(LocaleList(*copy)), start, end, 33)
            }
        }

        @JvmStatic
        fun truncateToMaxLength(channel: String): String {
            // Example: a 200-character string keeps its first 127 characters. Strings of 127 or
            // fewer are returned unchanged.
            if (channel.length <= 127) {
                return channel
            }
            return channel.substring(0, 127)
        }

        @JvmStatic
        fun getRealmVersion(realm: o7.u_2): l7.b_2 {
            realm.j()
            val pointer = realm.m()
            val newRealmVersionIdT = realmcJNI.new_realm_version_id_t()
            val realmVersionIdT = realm_version_id_t()
            realmVersionIdT.b = true
            realmVersionIdT.a = newRealmVersionIdT
            // The native call reports through this one-element array whether a version exists. A
            // false value means no read transaction is open, and the call ends in an
            // IllegalStateException instead of reading an unset id.
            val versionFound = BooleanArray(1)
            val ptr = (pointer as LongPointerWrapper).ptr
            realmcJNI.realm_get_version_id(ptr, versionFound, realmVersionIdT.a, realmVersionIdT)
            if (!versionFound[0]) {
                throw IllegalStateException("No VersionId was available. Reading the VersionId requires a valid read transaction.")
            }
            val version = realmcJNI.realm_version_id_t_version_get(realmVersionIdT.a, realmVersionIdT)
            return l7.b_2(version)
        }

        @JvmStatic
        fun LazyVerticalList(
            changed: Int,
            defaults: Int,
            state: A.C_2,
            composer: r_2,
            horizontalAlignment: k0.g,
            modifier: q_2,
            content: Function1<*, *>,
            overscrollEffect: t.p_2?,
            flingBehavior: k_2,
            verticalArrangement: y.i,
            contentPadding: P_2,
            userScrollEnabled: Boolean
        ) {
            var enabled = userScrollEnabled
            composer.X(53695811)
            val dirtyModifier = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            // currentState, currentPadding and currentFling start as the caller's values. They
            // change only on the defaults path below, and the restart block reads them.
            var currentState = state
            // Bits of defaults mark arguments left to their defaults: 2 for state, 4 for
            // contentPadding and 0x40 for flingBehavior. A defaulted argument's group is filled
            // with a fixed value instead of being compared.
            val stateBits: Int = if ((defaults and 2) == 0) {
                if (composer.f(state)) 32 else 16
            } else {
                16
            }
            var dirty = dirtyModifier or stateBits
            val paddingDefault = defaults and 4
            var currentPadding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
            }
            val dirtyFixed = dirty or 0x32c00
            var currentFling = flingBehavior
            val flingBits: Int = if ((defaults and 0x40) == 0) {
                if (composer.f(flingBehavior)) 1048576 else 524288
            } else {
                524288
            }
            var dirtyAll = dirtyFixed or flingBits or 0x2c00000
            if ((0x30000000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.h(content)) 536870912 else 268435456)
            }
            val alignment: k0.g
            val overscroll: t.p_2?
            val arrangement: y.i
            // When composer.N returns false, the inner list call is skipped and the caller's
            // alignment, overscroll and arrangement pass straight to the restart block.
            if (composer.N(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378)) {
                composer.S()
                val finalDirty: Int
                // When bit 0 of changed is set and composer.x() is false, the values passed in are
                // used as is and no default is recomputed.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                    if ((defaults and 2) != 0) {
                        dirtyAll = dirtyAll and 0x70.inv()
                    }
                    finalDirty = (if ((defaults and 0x40) != 0) dirtyAll and 0x38e000.inv() else dirtyAll and 0xe000.inv()) and
                        0xf1ffffff.toInt()
                    alignment = horizontalAlignment
                    overscroll = overscrollEffect
                    arrangement = verticalArrangement
                } else {
                    if ((defaults and 2) != 0) {
                        // The defaulted state, padding and fling values are stored in the current
                        // variables. The restart block below then receives them rather than the
                        // original arguments.
                        currentState = A.F_2.a(composer)
                        dirtyAll = dirtyAll and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        currentPadding = P_2(zero, zero, zero, zero)
                    }
                    // On this path the alignment is always k0.c_2.E, the arrangement is j_2.c and
                    // scrolling is enabled, whatever horizontalAlignment, verticalArrangement and
                    // userScrollEnabled were passed.
                    val top = j_2.c
                    var withoutDefaults = dirtyAll and 0xe000.inv()
                    alignment = k0.c_2.E
                    if ((defaults and 0x40) != 0) {
                        currentFling = rememberDensityState(composer)
                        withoutDefaults = dirtyAll and 0x38e000.inv()
                    }
                    composer.V(282942128)
                    // Without a configuration in the composition, no overscroll effect is used.
                    val config = composer.j(t.j0_2.a) as t.q_2?
                    if (config == null) {
                        composer.p(false)
                        overscroll = null
                    } else {
                        val configChanged = composer.f(config)
                        var effectSlot = composer.K()
                        // The effect is rebuilt only when the configuration instance changes.
                        // Otherwise the remembered one is reused.
                        if (configChanged || effectSlot === m_2.a) {
                            effectSlot = t.p_2(config.a, config.b, config.c, config.d)
                            composer.g0(effectSlot)
                        }
                        overscroll = effectSlot as t.p_2
                        composer.p(false)
                    }
                    arrangement = top
                    finalDirty = withoutDefaults and 0xf1ffffff.toInt()
                    enabled = true
                }
                // This closes the group that composer.S opened, before the list is composed.
                composer.q()
                B9.d_2.i(
                    (finalDirty and 0xe) or 0x6000 or (finalDirty and 0x70) or (finalDirty and 0x380) or 0xc00 or
                        ((finalDirty shr 3) and 0x70000) or 0x30180000,
                    (finalDirty shr 18) and 0x1c00,
                    currentState, composer, alignment, modifier, content, overscroll, currentFling, arrangement,
                    currentPadding, enabled
                )
            } else {
                composer.Q()
                overscroll = overscrollEffect
                arrangement = verticalArrangement
                alignment = horizontalAlignment
            }
            // When composer.r returns a scope, its d field gets an A.b_2 built from the resolved
            // values and the caller's changed and defaults flags.
            val scope = composer.r()
            if (scope != null) {
                scope.d = A.b_2(
                    modifier, currentState, currentPadding, arrangement, alignment, currentFling, enabled,
                    overscroll, content, changed, defaults
                )
            }
        }

        @JvmStatic
        fun getOrCreateComposeView(view: ViewGroup): U.h_2 {
            // The first existing U.h_2 child is reused, so repeated calls on the same parent never
            // add a second container.
            val childCount = view.childCount
            for (index in 0 until childCount) {
                val childAt = view.getChildAt(index)
                if (childAt is U.h_2) {
                    return childAt
                }
            }
            // The new container uses the parent's context and is appended after the existing
            // children.
            val container = U.h_2(view.context)
            view.addView(container)
            return container
        }

        @JvmStatic
        fun findNearestViewGroup(view: View): ViewGroup {
            var current: Any = view
            // The walk stops at the first ViewGroup, starting with view itself. A detached view,
            // whose parent is null or not a View, ends in IllegalArgumentException.
            while (current !is ViewGroup) {
                val parent = (current as View).parent
                if (parent !is View) {
                    throw IllegalArgumentException(
                        "Couldn't find a valid parent for " + current +
                            ". Are you overriding LocalView and providing a View that is not attached to the view hierarchy?"
                    )
                }
                current = parent
            }
            return current
        }

        @JvmStatic
        fun updateVelocityTracker(tracker: E0.e, change: D0.v_2, offset: Long) {
            val isDown = D0.u_2.a(change)
            val yTracker = tracker.c as E0.d_2
            val xTracker = tracker.b as E0.d_2
            // On a down event both axis trackers and the stored time are cleared before this
            // event's samples are added.
            if (isDown) {
                C7.l_2.u0(xTracker.d, null)
                xTracker.e = 0
                C7.l_2.u0(yTracker.d, null)
                yTracker.e = 0
                tracker.a = 0L
            }
            val isUp = D0.u_2.c(change)
            val time = change.b
            if (!isUp) {
                var history: List<*>? = change.k
                if (history == null) {
                    history = y_2.s
                }
                val size = history.size
                // Historical samples are added before the current position, so each tracker
                // receives times in order. A null history counts as empty.
                for (index in 0 until size) {
                    val historical = history[index] as D0.c_2
                    val historicalTime = historical.a
                    val position = q0.b_2.e(historical.c, offset)
                    // The offset position packs x in the high 32 bits and y in the low 32 bits,
                    // each as raw float bits.
                    xTracker.a(Float.fromBits((position shr 32).toInt()), historicalTime)
                    yTracker.a(Float.fromBits((position and 0xffffffffL).toInt()), historicalTime)
                }
                val position = q0.b_2.e(change.l, offset)
                xTracker.a(Float.fromBits((position shr 32).toInt()), time)
                yTracker.a(Float.fromBits((position and 0xffffffffL).toInt()), time)
            }
            // A long pause before the pointer goes up resets the tracking
            if (D0.u_2.c(change) && time - tracker.a > 40L) {
                // Example: a move at 1000 ms and the up at 1050 ms leave a 50 ms gap, so both
                // trackers are cleared. An up event adds no samples of its own.
                C7.l_2.u0(xTracker.d, null)
                xTracker.e = 0
                C7.l_2.u0(yTracker.d, null)
                yTracker.e = 0
                tracker.a = 0L
            }
            // The time is stored on every call, including after a reset, so the next gap is
            // measured from this event.
            tracker.a = time
        }

        @JvmStatic
        fun withResolvedType(typeInfo: f7.a_2): f7.a_2 {
            // This needs a non-null type with at least one argument, and that argument's type must
            // be non-null. Otherwise the !! or the index fails.
            val kotlinType = typeInfo.c!!
            val argumentType = (kotlinType.a()[0] as V7.y_2).b!!
            val classifier = argumentType.c() as V7.c_2
            val javaType = V7.F_2.H(argumentType)
            return f7.a_2(classifier, argumentType, javaType)
        }

        @JvmStatic
        fun checkRealmOpen(realm: o7.u_2) {
            if (realm.a()) {
                throw IllegalStateException(
                    "Realm has been closed and is no longer accessible: " + ((realm.h().t as Q2.z_2).b as String)
                )
            }
        }

        @JvmStatic
        fun requireValidWindow(size: Int, step: Int) {
            // Both values must be positive. Example: size 3 and step -1 give "Both size 3 and step
            // -1 must be greater than zero." Equal values produce a single-value message built by
            // B.q_2.k.
            if (size <= 0 || step <= 0) {
                val message: String = if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    B.q_2.k(size, "size ", " must be greater than zero.")
                }
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun closeRealm(realm: o7.u_2) {
            realm.j()
            val pointer = realm.m()
            val ptr = (pointer as LongPointerWrapper).ptr
            realmcJNI.realm_close(ptr)
        }

        @JvmStatic
        fun collectInteractionAsState(source: w.j_2, composer: r_2, changed: Int): Z_2 {
            // The state is created once with false and kept for the group's lifetime. Only the
            // collector below is rebuilt when the source changes, so the current value carries
            // over.
            var stateSlot = composer.K()
            val empty = m_2.a
            if (stateSlot === empty) {
                stateSlot = Y.b_2.r(false)
                composer.g0(stateSlot)
            }
            val state = stateSlot as Z_2
            // composer.f(source) is consulted only when the caller's group, masked with 0xe, has a
            // value for which xor 6 exceeds 4, such as 0. A group of 4 forces a rebuild by itself.
            val sourceChanged = ((changed and 0xe) xor 6) > 4 && composer.f(source) || (changed and 6) == 4
            var collectorSlot = composer.K()
            if (sourceChanged || collectorSlot === empty) {
                collectorSlot = w.f_2(source, state, null)
                composer.g0(collectorSlot)
            }
            Y.b_2.e(composer, source, collectorSlot as Function2<*, *, *>)
            return state
        }

        @JvmStatic
        fun mapStatus(status: Int): Int {
            // Ordinal 0 maps to 3, 1 maps to 1 and 2 maps to 2. Any other ordinal ends in a throw.
            val ordinal = X.c_2.c(status)
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw g(0)
                    }
                    return 2
                }
                return 1
            }
            return 3
        }

        @JvmStatic
        fun createFunctionDescriptor(functionClass: c8.c_2, isSuspend: Boolean): c8.g {
            val descriptor = c8.g(functionClass, null, 1, isSuspend)
            val thisReceiver = functionClass.M0()
            val empty = y_2.s
            val leadingParameters = ArrayList<Any?>()
            val declaredParameters = functionClass.C as List<*>
            val iterator = declaredParameters.iterator()
            // Only the leading run of parameters whose c0() is 2 becomes value parameters. The
            // loop stops at the first parameter that differs.
            while (iterator.hasNext()) {
                val next = iterator.next()
                if ((next as e8.O_2).c0() != 2) {
                    break
                }
                leadingParameters.add(next)
            }
            val indexed = C7.p_2.V0(leadingParameters)
            val valueParameters = ArrayList<Any?>(C7.r_2.b0(indexed, 10))
            val indexedIterator = indexed.iterator()
            while (true) {
                val cursor = indexedIterator as C7.C_2
                if (!cursor.t.hasNext()) {
                    break
                }
                val entry = cursor.next() as C7.B_2
                val index = entry.a
                val typeParameter = entry.b as e8.O_2
                val typeName: String = typeParameter.name.b()
                val parameterName: String = if (typeName == "T") {
                    "instance"
                } else if (typeName == "E") {
                    "receiver"
                } else {
                    // Locale.ROOT keeps the lowercasing independent of the device locale, so an
                    // 'I' never becomes a dotless 'ı'.
                    typeName.lowercase(Locale.ROOT)
                }
                val annotations = f8.g.a
                valueParameters.add(
                    Q_2(
                        descriptor,
                        null,
                        index,
                        annotations,
                        f_2.e(parameterName),
                        typeParameter.n(),
                        false,
                        false,
                        false,
                        null,
                        e8.L_2.p
                    )
                )
            }
            descriptor.s1(
                null, thisReceiver, empty, empty, valueParameters,
                (C7.p_2.x0(declaredParameters) as e8.O_2).n(), 4, e8.n_2.e_2
            )
            descriptor.P = true
            return descriptor
        }

        @JvmStatic
        fun newInstanceOf(clazz: Class<*>): i0_2 {
            val declaredConstructor: Constructor<*>
            try {
                // The class must declare a public no-argument constructor. Exceptions thrown by
                // the constructor itself arrive as InvocationTargetException, which is not wrapped
                // here.
                declaredConstructor = clazz.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $clazz", e)
            }
            if (!Modifier.isPublic(declaredConstructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $clazz")
            }
            try {
                val newInstance: Any = declaredConstructor.newInstance()
                // A class that is not an i0_2 fails this cast with a ClassCastException, which is
                // not wrapped.
                return newInstance as i0_2
            } catch (e2: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $clazz", e2)
            } catch (e3: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $clazz", e3)
            }
        }

        @JvmStatic
        fun dotProduct(fArr: FloatArray, fArr2: FloatArray): Float {
            // The length comes from the first array, so the second must be at least as long.
            val length = fArr.size
            var sum = 0.0f
            for (index in 0 until length) {
                // The sum accumulates in float, so very long or large-valued arrays lose
                // precision.
                sum += fArr[index] * fArr2[index]
            }
            return sum
        }

        @JvmStatic
        fun findViewInChildren(view: View, id: Int): View? {
            // Only children and their subtrees are searched. A match on view itself is never
            // returned.
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (index in 0 until childCount) {
                    // findViewById checks each child itself and then its subtree. The first match
                    // in child order wins.
                    val found = view.getChildAt(index).findViewById<View>(id)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        // Packs constraints, giving the height the larger share of the bits.
        @JvmStatic
        fun packHeightFirstConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // This mirrors packConstraints with the roles swapped: the height decides the split,
            // and the width is capped at 262142, 65534, 32766 or 8190.
            var maxAllowed = 262142
            val clampedMinHeight = Math.min(minHeight, 262142)
            val infinity = Int.MAX_VALUE
            // Example: with maxHeight unbounded and minHeight 50000, the height decides the split,
            // so both widths are capped at 32766.
            val clampedMaxHeight: Int = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
            val focusSize: Int = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
            if (focusSize >= 8191) {
                if (focusSize < 32767) {
                    maxAllowed = 65534
                } else if (focusSize < 65535) {
                    maxAllowed = 32766
                } else {
                    if (focusSize >= 262143) {
                        g1.b_2.l(focusSize)
                        throw g(0)
                    }
                    maxAllowed = 8190
                }
            }
            // An unbounded maxWidth stays Int.MAX_VALUE. minWidth is always clamped to the cap.
            val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(maxAllowed, maxWidth) else infinity
            return g1.b_2.a(Math.min(maxAllowed, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
        }
    }
}
