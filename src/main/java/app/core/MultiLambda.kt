package app.core

import A.g
import A.i
import A.t_2
import A.w_2
import B.T
import D0.O_2
import F.J0_2
import F.d0_2
import F.l0_2
import F.t0_2
import H0.V_2
import Q.U_2
import Q.g0_2
import Q.j0_2
import Q.k0_2
import U0.K_2
import Y.H_2
import Y.Z_2
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.NumberPicker
import app.common.PickerChangeListener
import app.common.PickerOptions
import app.common.addFormScreen
import app.common.addScreen
import app.device.DeviceDetailContent
import app.device.DeviceFormContent
import app.device.DeviceGraph
import app.device.DeviceViewModel
import app.list.ListItemContent
import app.list.ListItemStyle
import app.list.ListItemType
import app.log.UserEvent
import app.naming.NameField
import app.naming.defaultShortName
import app.purpose.DevicePurpose
import app.range.EdgePadding
import app.range.HandleRadius
import app.range.LabelTextSize
import app.range.MarkerFractions
import app.range.MarkerOutlineColor
import app.range.MarkerSize
import app.range.MarkerStrokeWidth
import app.range.RangeBarState
import app.range.TrackThickness
import app.range.drawRangeHandle
import app.theme.LabelTextColor
import app.theme.MarkerActiveColor
import app.theme.MarkerIdleColor
import app.theme.MarkerSelectedColor
import b5.u0_2
import com.google.android.gms.internal.measurement.B1
import com.google.android.gms.internal.measurement.w1_2
import com.altatra.app.R
import com.altatra.app.ui.MainActivity
import i9.h0_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.math.abs
import v.D0_2
import v.e1_2
import v.y0_2

/**
 * Consolidated lambda implementations — each replaces a small inner class.
 * [mode] selects which body [invoke] runs.
 */
class MultiLambda(
    val receiver: Any?,
    val state: Any?,
    val extra: Any?,
    val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * The flag argument is ignored; this constructor always selects mode 0.
     */
    constructor(receiver: Z_2<*>, state: ArrayList<*>, extra: List<*>, flag: Boolean) : this(receiver, state, extra, 0)

    /**
     * Selects mode 14, the time marker drawing in drawTimeMarker.
     */
    constructor(state: g1.c_2, extra: RangeBarState, receiver: Z_2<*>) : this(receiver, state, extra, 14)

    /**
     * Selects mode 10, registerKey.
     */
    constructor(receiver: h0.e, extra: Any?, state: h0.j_2) : this(receiver, state, extra, 10)

    /**
     * Selects mode 1, which stores each size event and forwards its text only when that text
     * changes.
     */
    constructor(state: Function1<*, *>, receiver: Z_2<*>, extra: Z_2<*>) : this(receiver, state, extra, 1)

    /**
     * Selects mode 19, onScrollDelta; scrollScope is not kept, and only receiver, state and extra
     * are stored.
     */
    constructor(receiver: v.i, scrollScope: e1_2, state: h0_2, extra: D0_2) : this(receiver, state, extra, 19)

    /**
     * Inflates two wheel pickers, one for the lower value and one for the upper value. Each wheel
     * shows the option values formatted for display and starts at the index held in state. Picker
     * values are indices into the option lists, not the values themselves.
     */
    private fun createPickerView(context: Any?): Any {
        val context = context as Context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.scroll_wheel_picker, FrameLayout(context), false)
        Handler(context.mainLooper)
        val picker = view.findViewById<NumberPicker>(R.id.belowPicker)
        picker.minValue = 0
        val options = receiver as PickerOptions
        // The wheel ranges over indices 0..size-1, so five lower options give a range of 0..4.
        picker.maxValue = options.belowValues().size - 1
        val formatter = options.formatter
        picker.displayedValues = options.belowValues().map { formatter(it) }.toTypedArray()
        // state holds the selected indices: field s for the lower wheel and field t for the upper
        // wheel.
        val selected = state as B7.l_2<*, *>
        picker.value = (selected.s as Number).toInt()
        picker.wrapSelectorWheel = false // no looping

        val picker2 = view.findViewById<NumberPicker>(R.id.abovePicker)
        picker2.minValue = 0
        picker2.maxValue = options.aboveValues().size - 1
        picker2.displayedValues = options.aboveValues().map { formatter(it) }.toTypedArray()
        picker2.value = (selected.t as Number).toInt()
        picker2.wrapSelectorWheel = false // no looping

        val onChanged = extra as Function2<*, *, *>
        // Both wheels get a listener over the same pair of pickers, so a change on either wheel
        // can see both values. The last argument tells the listener which wheel fired: 0 for the
        // lower wheel, 1 for the upper wheel.
        picker.setOnValueChangedListener(PickerChangeListener(options, picker, picker2, onChanged, 0))
        picker2.setOnValueChangedListener(PickerChangeListener(options, picker, picker2, onChanged, 1))
        return view
    }

    /**
     * Registers the registry in extra under the key; a key can be registered only once. A repeated
     * key fails the require with an IllegalArgumentException before anything is changed.
     */
    private fun registerKey(it: Any?): Any {
        val keyedScope = it as H_2
        val builder = receiver as h0.e
        val key = extra
        require(!builder.t.b(key)) {
            "Key $key was used multiple times "
        }
        // The key is dropped from builder.s before it is added to builder.t.
        builder.s.remove(key)
        val registry = state as h0.j_2
        builder.t.m(key, registry)
        return h0.d_2(builder, key, registry, 0)
    }

    /**
     * Adds one block of itemsList.size entries to the lazy list. Each entry's content type and
     * body are computed from its position in itemsList.
     */
    private fun buildLazyColumn(it: Any?): Any {
        val listState = it as i
        val itemsList = receiver as List<Any?>
        val itemsCount = itemsList.size
        val contentType = ListItemType(0, itemsList)
        val actualItemsBlock = ListItemContent(
            itemsList,
            state as ListItemStyle,
            extra as Function1<Any?, Any?>,
            0
        )
        val itemContent = g0.r_2(2039820996, actualItemsBlock, true)

        // Forward to the LazyList DSL
        listState.a.a(itemsCount, O.o_2(null, contentType, itemContent))
        return Unit
    }

    /**
     * Runs the receiver callback on the binding stored in the view's binding_reference tag. For a
     * ViewGroup, it also applies a padding value. Views that are not ViewGroups return right after
     * the callback.
     */
    private fun bindViewBinding(View: Any?): Any {
        val view = View as View
        val bindingRef = view.getTag(R.id.binding_reference)
        val binding = bindingRef as K5.a_2
        (this.receiver as Function1<K5.a_2, Unit>).invoke(binding)
        val viewGroup = (if (view is ViewGroup) view else null) ?: return Unit

        // The padding comes from state when state yields a value. Otherwise it comes from the
        // hosting MainActivity. It stays null when neither source gives one.
        val padding = run {
            // Prefer the value from the parent, if any.
            val disc = (this.state as a2.q_2?)?.i()
            if (disc != null) return@run disc

            // Fallback: read it from the hosting MainActivity.
            val activity = this.extra as Context? as? MainActivity ?: return@run null
            val vl = activity.L.t as a2.u_2
            vl.w
        }

        j1.j_2.g(viewGroup, w_2(28, padding))
        return Unit
    }

    /**
     * Appends the entry to the list before building the result, so the result sees the list with
     * the entry already in it.
     */
    private fun addEntry(it: Any?): Any {
        val key = it as H_2
        val entry = state as k2.d_2
        val entries = receiver as i0.o_2
        entries.add(entry)
        val onBackStackAdded = extra as l2.o_2
        return h0.d_2(onBackStackAdded, entry, entries, 1)
    }

    /**
     * Draws the range bar: a full-width track, two handles at the selection ends, a diamond
     * marker, and "min"/"max" style labels. Nothing is drawn while the bar is 10 px wide or less.
     */
    private fun drawTimeMarker(drawScope: Any?): Any {
        val drawScope = drawScope as t0.d_2
        // Size is packed into a Long: width in the high 32 bits and height in the low 32 bits,
        // each as raw Float bits. Positions built below use the same packing, with x high and y
        // low.
        val height = Float.fromBits((drawScope.c() and 0xFFFFFFFFL).toInt())
        val centerY = height / 2f
        val barWidthDp = ((receiver as Z_2<*>).value as g1.f_2).s
        val chartTransformer = state as g1.c_2
        val btWidth = chartTransformer.x(barWidthDp)

        if (btWidth > 10f) {
            val nav = extra as RangeBarState
            val navStart = nav.lowerValue()
            val btStart = nav.value
            val barSpace = EdgePadding

            // The edge padding is reserved on each side only when the marker value is not clamped
            // past that side. A marker below the lower value therefore gives up the left padding.
            val extMax = if (btStart < navStart) 0f else chartTransformer.x(barSpace)
            val trackWidth = btWidth - (extMax + (if (btStart > nav.upperValue()) 0f else chartTransformer.x(barSpace)))

            val bounds = nav.bounds
            // Fractions along the track for the lower handle, the upper handle and the marker.
            // They depend on whether the clamped marker value lies below, above or inside the
            // selection. Worked example for the inside case: lower 10, upper 30 and marker 15 give
            // (0, 1, 0.25).
            val lowerInsetFrac = if (btStart < nav.lowerValue()) {
                MarkerFractions(
                    (nav.lowerValue() - B9.d_2.o(btStart, bounds.start, bounds.end)) /
                        (nav.upperValue() - B9.d_2.o(btStart, bounds.start, bounds.end)),
                    1f,
                    0f
                )
            } else if (btStart > nav.upperValue()) {
                MarkerFractions(
                    0f,
                    (nav.upperValue() - nav.lowerValue()) /
                        (B9.d_2.o(btStart, bounds.start, bounds.end) - nav.lowerValue()),
                    1f
                )
            } else {
                MarkerFractions(
                    0f,
                    1f,
                    (B9.d_2.o(btStart, bounds.start, bounds.end) - nav.lowerValue()) /
                        (nav.upperValue() - nav.lowerValue())
                )
            }

            // Fractions are mapped to pixels: fraction times trackWidth, plus the left padding.
            // These are var because the label overlap step below moves them.
            var btLeftPos = lowerInsetFrac.start * trackWidth + extMax
            var btRightPos = lowerInsetFrac.end * trackWidth + extMax
            val lineWidth = chartTransformer.x(TrackThickness)
            val handleRadius = chartTransformer.x(HandleRadius)
            val markerSize = chartTransformer.x(MarkerSize)
            val markerStroke = chartTransformer.x(MarkerStrokeWidth)
            val textY = chartTransformer.x(17f) + centerY
            val width = Float.fromBits((drawScope.c() shr 32).toInt())

            // Track across the full width, at the vertical middle
            t0.d_2.C(
                drawScope,
                r0.p_2.c,
                (0f.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL),
                (width.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL),
                lineWidth,
                0,
                496
            )
            drawRangeHandle(
                drawScope,
                (btLeftPos.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL),
                lineWidth,
                handleRadius
            )
            drawRangeHandle(
                drawScope,
                (btRightPos.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL),
                lineWidth,
                handleRadius
            )

            // The active state wins over the selected state, which wins over the idle state.
            val markerColor = if (nav.isActive) MarkerActiveColor else if (nav.isSelected()) MarkerSelectedColor else MarkerIdleColor
            val diamondCenter = ((lowerInsetFrac.marker * trackWidth + extMax).toRawBits().toLong() shl 32) or
                (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
            val half = markerSize / 2f

            // Diamond around the marker position
            val path = r0.j_2.a()
            val cx = (diamondCenter shr 32).toInt()
            val cy = (diamondCenter and 0xFFFFFFFFL).toInt()
            val top = Float.fromBits(cy) - half
            val nativePath = path.a
            nativePath.moveTo(Float.fromBits(cx), top)
            path.c(Float.fromBits(cx) + half, Float.fromBits(cy))
            path.c(Float.fromBits(cx), Float.fromBits(cy) + half)
            path.c(Float.fromBits(cx) - half, Float.fromBits(cy))
            nativePath.close()
            t0.d_2.r0(drawScope, path, markerColor, null, 60)
            val stroke = t0.g(markerStroke, 0f, 0, 0, 30)
            t0.d_2.r0(drawScope, path, MarkerOutlineColor, stroke, 52)

            // Labels for the selected range
            val selection = nav.selection
            val selectionStart = selection.start
            val units = nav.unit
            var text2 = "Any"
            // A selection end that reaches or passes the bound is labelled "Any" instead of a
            // number. The number is truncated toward zero by toInt.
            val text1 = if (selectionStart <= bounds.start) "Any" else selectionStart.toInt().toString() + units
            if (!(selection.end >= bounds.end)) {
                text2 = selection.end.toInt().toString() + units
            }

            val textSize = chartTransformer.f0(LabelTextSize)
            val minTextWidth = chartTransformer.x(5f)

            val paint = Paint().apply {
                color = app.canvas.C_2.x(LabelTextColor)
                this.textSize = textSize
                textAlign = Paint.Align.CENTER
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            }

            val text1Width = paint.measureText(text1)
            // Half of each label's width is counted, because the labels are centre-aligned on the
            // handle positions.
            val totalTextWidth = paint.measureText(text2) / 2f + text1Width / 2f

            // Push the labels apart when they would overlap
            val boxWidth = btRightPos - btLeftPos
            val neededWidth = totalTextWidth + minTextWidth
            // Example: handles 20 px apart with 60 px needed gives shift = 20. Each label then
            // moves out 20 px, so the labels end up 60 px apart. Only the label positions change;
            // the handles are already drawn.
            if (abs(boxWidth) < neededWidth) {
                val shift = (neededWidth - abs(boxWidth)) / 2f
                btLeftPos -= shift
                btRightPos += shift
            }

            r0.c_2.a(drawScope.D().k()).drawText(text1, btLeftPos, textY, paint)
            r0.c_2.a(drawScope.D().k()).drawText(text2, btRightPos, textY, paint)
        }
        return Unit
    }

    /**
     * Merges the manager's state with the snapshot value. The change is applied only when the
     * merge yields something different from the current value. On a change, the same value goes to
     * the manager and to the state holder, the snapshot flag is cleared, the snapshot callback
     * runs, and extra is marked as changed.
     */
    private fun syncState(it: Any?): Any {
        val snapshot = it as r.k_2
        val manager = receiver as r.c_2
        r.d_2.l(snapshot, manager.c)

        val state = snapshot.e
        val merged = r.c_2.a(manager, state.value)

        if (merged != state.value) {
            manager.c.t.value = merged
            (this.state as r.m_2).t.value = merged
            snapshot.i.value = false
            snapshot.d.invoke()
            (this.extra as P7.t_2).s = true
        }

        return Unit
    }

    /**
     * Registers the device screens on the nav builder. The "{macAddress}" segments are route
     * arguments and must match the routes that navigate here, such as "name/$macAddress".
     */
    private fun buildNavGraph(it: Any?): Any {
        val navBuilder = it as k2.r_2
        val navController = state as f6.h_2
        val searchContent = g0.r_2(1909496298, f6.b_2(navController, 3), true)
        val graph = receiver as DeviceGraph
        addScreen(navBuilder, graph, "search", searchContent)
        val vm = extra as DeviceViewModel
        addFormScreen(
            navBuilder, graph, "purpose/{macAddress}",
            g0.r_2(-1624564197, DeviceFormContent(navController, vm, 0), true)
        )
        addFormScreen(
            navBuilder, graph, "name/{macAddress}",
            g0.r_2(-2045192060, DeviceFormContent(navController, vm, 1), true)
        )
        addScreen(
            navBuilder, graph, "alerts/{macAddress}",
            g0.r_2(1162779795, DeviceDetailContent(navController, vm, 0), true)
        )
        addScreen(
            navBuilder, graph, "info",
            g0.r_2(-1446287566, DeviceDetailContent(navController, vm, 1), true)
        )
        return Unit
    }

    /**
     * Records the choice, stores the chosen purpose, and sets a short name. It then navigates to
     * the name screen for the same device.
     */
    private fun onSearchSelected(it: Any?): Any {
        val data = it as String?
        val macAddress = receiver as String
        // A null choice is logged as "not selected".
        UserEvent(7, macAddress, data ?: "not selected").record()
        val vm = state as DeviceViewModel
        // Find the selected purpose and store it
        val wrapper = if (data != null) {
            // An unknown id or a null choice falls back to a default DevicePurpose instead of
            // failing.
            vm.purposes.value.find { it.id == data } ?: DevicePurpose()
        } else DevicePurpose()

        vm.editState.value = vm.editState.value.copy(purpose = DevicePurpose.from(wrapper))

        // Also store the short name
        val deviceKey = vm.uiState.value.deviceKey
        // The short name is set only when a device key exists. It uses the value from the purpose
        // short names when one is found, and otherwise a name derived from the key.
        if (deviceKey != null) {
            val shortName = C7.p_2.q0(vm.uiState.value.purpose.shortNames) as String? ?: defaultShortName(deviceKey)
            vm.editState.value = vm.editState.value.copy(nameField = NameField(shortName))
        }

        (extra as f6.h_2).b("name/$macAddress", null)
        return Unit
    }

    /**
     * Same as buildLazyColumn, but with content type 2 and item variant 1.
     */
    private fun buildLazyList(it: Any?): Any {
        val listState = it as i
        val itemsList = receiver as List<Any?>
        val itemsCount = itemsList.size
        val contentType = ListItemType(2, itemsList)
        val actualItemsBlock = ListItemContent(
            itemsList,
            state as p0.i,
            extra as Function1<Any?, Any?>,
            1
        )
        val itemContent = g0.r_2(802480018, actualItemsBlock, true)

        // Forward to the LazyList DSL
        listState.a.a(itemsCount, O.o_2(null, contentType, itemContent))
        return Unit
    }

    /**
     * Mirrors the delta unless the reverse flag is set, then asks the scroll scope to consume it
     * and maps the result back. When less is consumed than was asked, for example 3 of 10, state
     * receives a cancellation so the animation stops.
     */
    private fun onScrollDelta(delta: Any?): Any {
        val scrollDelta = delta as Float
        val node = receiver as v.i
        val reverseScroll = node.I
        val direction = if (reverseScroll) 1f else -1f
        val maybeMirroredDelta = direction * scrollDelta
        val f0 = node.H
        val offset = f0.e(f0.h(maybeMirroredDelta))
        val scrollScope = (extra as D0_2).a
        val scrollConsumed = f0.g(f0.e(scrollScope.c(scrollScope.k, offset, 1))) * direction

        // stop when we can't scroll anymore
        if (abs(scrollConsumed) < abs(scrollDelta)) {
            val msg = "Scroll animation cancelled because scroll was not consumed " +
                    "($scrollConsumed < $scrollDelta)"
            (state as h0_2).g(i9.C_2.a(msg, null))
        }
        return Unit
    }

    /**
     * Runs the body chosen by mode. Each mode casts receiver, state and extra to the types its
     * constructor supplied, so a mismatched mode fails with a ClassCastException.
     */
    override fun invoke(key: Any?): Any {
        return when (mode) {
            0 -> {
                val config = key as V_2
                val list = state as ArrayList<*>
                // config.s is true only while both lists apply the config, and is reset to false
                // afterwards. The receiver's value is then read, with the result unused.
                config.s = true
                val size = list.size
                for (index in 0 until size) {
                    (list[index] as t_2).b(config)
                }
                val size1 = (extra as Collection<*>).size
                for (index in 0 until size1) {
                    ((extra as List<*>)[index] as t_2).b(config)
                }
                config.s = false
                (receiver as Z_2<*>).value
                Unit
            }

            1 -> {
                val sizeEvent = key as Z0.w_2
                (receiver as Z_2<Any?>).value = sizeEvent
                val lastText = extra as Z_2<Any?>
                // The comparison runs before lastText is overwritten. Otherwise the change would
                // never be seen, and the callback would not fire.
                val changed = (lastText.value as String?) != sizeEvent.a.t
                val str = sizeEvent.a.t
                lastText.value = str
                if (changed) (state as Function1<Any?, Any?>).invoke(str)
                Unit
            }

            // Draws a text field's highlight and its text. The highlight shows the selection when
            // it is not collapsed, otherwise the deletion preview, and otherwise the composition
            // range. Offsets are mapped through offsetMapping before the layout is asked for a
            // path, and empty ranges draw nothing.
            2 -> {
                val drawScope = key as t0.d_2
                val fieldState = receiver as d0_2
                val layoutResult = fieldState.d()
                if (layoutResult != null) {
                    val canvas = drawScope.D().k()
                    val selection = (fieldState.A.value as K_2).a
                    val deletionPreview = (fieldState.B.value as K_2).a
                    val highlightColor = fieldState.z
                    val selectionCollapsed = K_2.c(selection)
                    val textLayout = layoutResult.a
                    val offsetMapping = extra as Z0.q_2
                    val layoutInput = textLayout.a
                    val highlightPaint = fieldState.y
                    if (!selectionCollapsed) {
                        highlightPaint.e(highlightColor)
                        val start = offsetMapping.b(K_2.f(selection))
                        val end = offsetMapping.b(K_2.e(selection))
                        if (start != end) {
                            canvas.i(textLayout.h(start, end), highlightPaint)
                        }
                    } else if (!K_2.c(deletionPreview)) {
                        val textColor = layoutInput.b.b()
                        var colorBox: r0.p_2? = r0.p_2(textColor)
                        if (textColor == 16L) {
                            colorBox = null
                        }
                        val baseColor = if (colorBox != null) colorBox.a else r0.p_2.b
                        // The deletion preview uses the text colour at 0.2 times its own alpha.
                        highlightPaint.e(r0.p_2.b(r0.p_2.d(baseColor) * 0.2f, baseColor))
                        val start = offsetMapping.b(K_2.f(deletionPreview))
                        val end = offsetMapping.b(K_2.e(deletionPreview))
                        if (start != end) {
                            canvas.i(textLayout.h(start, end), highlightPaint)
                        }
                    } else {
                        val composition = (state as Z0.w_2).b
                        if (!K_2.c(composition)) {
                            highlightPaint.e(highlightColor)
                            val start = offsetMapping.b(K_2.f(composition))
                            val end = offsetMapping.b(K_2.e(composition))
                            if (start != end) {
                                canvas.i(textLayout.h(start, end), highlightPaint)
                            }
                        }
                    }
                    val layoutSize = textLayout.c
                    val paragraph = textLayout.b
                    // Clip when the text overflows its layout and isn't drawn as visible overflow
                    val clip = ((layoutSize shr 32).toInt() < paragraph.d || paragraph.c ||
                            (layoutSize and 0xffffffffL).toInt() < paragraph.e) && layoutInput.f != 3
                    if (clip) {
                        val right = (layoutSize shr 32).toInt().toFloat().toRawBits().toLong()
                        val bounds = u0_2.d(
                            0L,
                            ((layoutSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (right shl 32)
                        )
                        // A canvas save before clipping is paired with the restore in the finally
                        // block, so the clip is undone even if drawing throws.
                        canvas.m()
                        r0.n_2.d(canvas, bounds)
                    }
                    val spanStyle = layoutInput.b.a
                    val decorationSpec = spanStyle.m
                    val brushStyle = spanStyle.a
                    val decoration = decorationSpec ?: f1.l_2.b
                    val shadowSpec = spanStyle.n
                    val shadow = shadowSpec ?: app.canvas.E_2.d
                    val drawStyleSpec = spanStyle.o
                    val drawStyle = drawStyleSpec ?: t0.f_2.b
                    try {
                        val brush = brushStyle.c()
                        val unspecified = f1.n_2.a
                        if (brush != null) {
                            U0.o_2.i(
                                paragraph, canvas, brush,
                                if (brushStyle !== unspecified) brushStyle.a() else 1.0f,
                                shadow, decoration, drawStyle
                            )
                        } else {
                            val color = if (brushStyle !== unspecified) brushStyle.b() else r0.p_2.b
                            // Each paragraph is drawn and the canvas is then translated down by
                            // that paragraph's height. The save and restore around the loop undo
                            // the accumulated translation.
                            canvas.m()
                            val paragraphs = paragraph.h
                            val size = paragraphs.size
                            for (index in 0 until size) {
                                val info = paragraphs[index] as U0.q_2
                                info.a.f(canvas, color, shadow, decoration, drawStyle)
                                canvas.h(0.0f, info.a.b())
                            }
                            canvas.k()
                        }
                    } finally {
                        if (clip) {
                            canvas.k()
                        }
                    }
                }
                Unit
            }

            3 -> {
                val commands = key as List<*>
                val session = (extra as P7.x_2<*>).s as Z0.B_2?
                val newValue = (receiver as O.o_2).d(commands)
                // The session is updated first, and then the callback receives the same new value.
                session?.a(null, newValue)
                (state as F.x_2).invoke(newValue)
                Unit
            }

            // Key command handling for a text field
            4 -> {
                val action = key as U_2
                val command = receiver as F.V_2
                val consumed = extra as P7.t_2
                val undoManager = state as F.u0_2

                // The command ordinal is mapped through a switch table. An ordinal missing from
                // the table reaches the else branch and throws.
                when (t0_2.`$SwitchMap$F$V_2`[command.ordinal]) {
                    // Cases that only move the cursor reset action.e.a and do nothing on empty
                    // text. Cases that end with action.p() run it even when the text is empty.
                    1 -> undoManager.b.d(false)
                    2 -> undoManager.b.o()
                    3 -> undoManager.b.f()
                    4 -> {
                        action.e.a = null
                        if (action.g.t.length > 0) {
                            if (K_2.c(action.f)) {
                                action.i()
                            } else if (action.f()) {
                                val start = K_2.f(action.f)
                                action.q(start, start)
                            } else {
                                val end = K_2.e(action.f)
                                action.q(end, end)
                            }
                        }
                    }
                    5 -> {
                        action.e.a = null
                        if (action.g.t.length > 0) {
                            if (K_2.c(action.f)) {
                                action.m()
                            } else if (action.f()) {
                                val end = K_2.e(action.f)
                                action.q(end, end)
                            } else {
                                val start = K_2.f(action.f)
                                action.q(start, start)
                            }
                        }
                    }
                    6 -> {
                        val drag = action.e
                        drag.a = null
                        if (action.g.t.length > 0) {
                            if (action.f()) {
                                drag.a = null
                                if (action.g.t.length > 0) {
                                    val number = action.e()
                                    if (number != null) {
                                        val intValue = number.toInt()
                                        action.q(intValue, intValue)
                                    }
                                }
                            } else {
                                drag.a = null
                                if (action.g.t.length > 0) {
                                    val number = action.d()
                                    if (number != null) {
                                        val intValue = number.toInt()
                                        action.q(intValue, intValue)
                                    }
                                }
                            }
                        }
                    }
                    7 -> {
                        val drag = action.e
                        drag.a = null
                        if (action.g.t.length > 0) {
                            if (action.f()) {
                                drag.a = null
                                if (action.g.t.length > 0) {
                                    val number = action.d()
                                    if (number != null) {
                                        val intValue = number.toInt()
                                        action.q(intValue, intValue)
                                    }
                                }
                            } else {
                                drag.a = null
                                if (action.g.t.length > 0) {
                                    val number = action.e()
                                    if (number != null) {
                                        val intValue = number.toInt()
                                        action.q(intValue, intValue)
                                    }
                                }
                            }
                        }
                    }
                    8 -> action.l()
                    9 -> action.j()
                    10 -> {
                        if (action.g.t.length > 0) {
                            val layout = action.c
                            if (layout != null) {
                                val offset = action.g(layout, -1)
                                action.q(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (action.g.t.length > 0) {
                            val layout = action.c
                            if (layout != null) {
                                val offset = action.g(layout, 1)
                                action.q(offset, offset)
                            }
                        }
                    }
                    12 -> {
                        if (action.g.t.length > 0) {
                            val layout = action.i
                            if (layout != null) {
                                val offset = action.h(layout, -1)
                                action.q(offset, offset)
                            }
                        }
                    }
                    13 -> {
                        if (action.g.t.length > 0) {
                            val layout = action.i
                            if (layout != null) {
                                val offset = action.h(layout, 1)
                                action.q(offset, offset)
                            }
                        }
                    }
                    14 -> action.o()
                    15 -> action.n()
                    16 -> {
                        action.e.a = null
                        if (action.g.t.length > 0) {
                            if (action.f()) {
                                action.o()
                            } else {
                                action.n()
                            }
                        }
                    }
                    17 -> {
                        action.e.a = null
                        if (action.g.t.length > 0) {
                            if (action.f()) {
                                action.n()
                            } else {
                                action.o()
                            }
                        }
                    }
                    18 -> {
                        action.e.a = null
                        if (action.g.t.length > 0) {
                            action.q(0, 0)
                        }
                    }
                    19 -> {
                        action.e.a = null
                        val text = action.g
                        if (text.t.length > 0) {
                            val length = text.t.length
                            action.q(length, length)
                        }
                    }
                    20 -> {
                        val list = action.a(g(9))
                        if (list != null) {
                            undoManager.a(list)
                        }
                    }
                    21 -> {
                        val list = action.a(g(10))
                        if (list != null) {
                            undoManager.a(list)
                        }
                    }
                    22 -> {
                        val list = action.a(g(11))
                        if (list != null) {
                            undoManager.a(list)
                        }
                    }
                    23 -> {
                        val list = action.a(g(12))
                        if (list != null) {
                            undoManager.a(list)
                        }
                    }
                    24 -> {
                        val list = action.a(g(13))
                        if (list != null) {
                            undoManager.a(list)
                        }
                    }
                    25 -> {
                        val list = action.a(g(14))
                        if (list != null) {
                            undoManager.a(list)
                        }
                    }
                    26 -> {
                        if (!undoManager.e) {
                            // When undoManager.e is false, Enter and Tab insert a newline or a
                            // tab. Otherwise Enter sets the consumed flag from undoManager and Tab
                            // leaves it false, so the key goes elsewhere.
                            undoManager.a(w1_2.K(Z0.a_2("\n", 1)))
                        } else {
                            consumed.s = undoManager.a.x.t.r.b(undoManager.l)
                        }
                    }
                    27 -> {
                        if (!undoManager.e) {
                            undoManager.a(w1_2.K(Z0.a_2("\t", 1)))
                        } else {
                            consumed.s = false
                        }
                    }
                    28 -> {
                        action.e.a = null
                        val text = action.g
                        if (text.t.length > 0) {
                            // Selects from 0 to the text length.
                            action.q(0, text.t.length)
                        }
                    }
                    29 -> {
                        action.i()
                        action.p()
                    }
                    30 -> {
                        action.m()
                        action.p()
                    }
                    31 -> {
                        val drag = action.e
                        drag.a = null
                        if (action.g.t.length > 0) {
                            if (action.f()) {
                                drag.a = null
                                if (action.g.t.length > 0) {
                                    val number = action.e()
                                    if (number != null) {
                                        val intValue = number.toInt()
                                        action.q(intValue, intValue)
                                    }
                                }
                            } else {
                                drag.a = null
                                if (action.g.t.length > 0) {
                                    val number = action.d()
                                    if (number != null) {
                                        val intValue = number.toInt()
                                        action.q(intValue, intValue)
                                    }
                                }
                            }
                        }
                        action.p()
                    }
                    32 -> {
                        val drag = action.e
                        drag.a = null
                        if (action.g.t.length > 0) {
                            if (action.f()) {
                                drag.a = null
                                if (action.g.t.length > 0) {
                                    val number = action.d()
                                    if (number != null) {
                                        val intValue = number.toInt()
                                        action.q(intValue, intValue)
                                    }
                                }
                            } else {
                                drag.a = null
                                if (action.g.t.length > 0) {
                                    val number = action.e()
                                    if (number != null) {
                                        val intValue = number.toInt()
                                        action.q(intValue, intValue)
                                    }
                                }
                            }
                        }
                        action.p()
                    }
                    33 -> {
                        action.l()
                        action.p()
                    }
                    34 -> {
                        action.j()
                        action.p()
                    }
                    35 -> {
                        action.o()
                        action.p()
                    }
                    36 -> {
                        action.n()
                        action.p()
                    }
                    37 -> {
                        action.e.a = null
                        if (action.g.t.length > 0) {
                            if (action.f()) {
                                action.o()
                            } else {
                                action.n()
                            }
                        }
                        action.p()
                    }
                    38 -> {
                        action.e.a = null
                        if (action.g.t.length > 0) {
                            if (action.f()) {
                                action.n()
                            } else {
                                action.o()
                            }
                        }
                        action.p()
                    }
                    39 -> {
                        if (action.g.t.length > 0) {
                            val layout = action.c
                            if (layout != null) {
                                val offset = action.g(layout, -1)
                                action.q(offset, offset)
                            }
                        }
                        action.p()
                    }
                    40 -> {
                        if (action.g.t.length > 0) {
                            val layout = action.c
                            if (layout != null) {
                                val offset = action.g(layout, 1)
                                action.q(offset, offset)
                            }
                        }
                        action.p()
                    }
                    41 -> {
                        if (action.g.t.length > 0) {
                            val layout = action.i
                            if (layout != null) {
                                val offset = action.h(layout, -1)
                                action.q(offset, offset)
                            }
                        }
                        action.p()
                    }
                    42 -> {
                        if (action.g.t.length > 0) {
                            val layout = action.i
                            if (layout != null) {
                                val offset = action.h(layout, 1)
                                action.q(offset, offset)
                            }
                        }
                        action.p()
                    }
                    43 -> {
                        action.e.a = null
                        if (action.g.t.length > 0) {
                            action.q(0, 0)
                        }
                        action.p()
                    }
                    44 -> {
                        action.e.a = null
                        val text = action.g
                        if (text.t.length > 0) {
                            val length = text.t.length
                            action.q(length, length)
                        }
                        action.p()
                    }
                    45 -> {
                        action.e.a = null
                        if (action.g.t.length > 0) {
                            // The cursor is placed at the selection's end, taken from the low 32
                            // bits of the packed range.
                            val end = (action.f and 0xffffffffL).toInt()
                            action.q(end, end)
                        }
                    }
                    // Undo
                    46 -> {
                        // The current state is pushed before undoing, so redo can return to it.
                        // Undo then needs at least two entries: the top goes to the redo stack,
                        // and the entry below it is restored. The running length in undo.c drops
                        // by the popped entry's text length.
                        val history = undoManager.h
                        if (history != null) {
                            history.a(Z0.w_2.a(action.h, action.g, action.f, 4))
                        }
                        val undo = undoManager.h
                        if (undo != null) {
                            val undoStack = undo.a
                            val previous = undoStack?.a
                            val restored: Z0.w_2?
                            if (undoStack != null && previous != null) {
                                undo.a = previous
                                undo.c -= (undoStack.b as Z0.w_2).a.t.length
                                val undone = undoStack.b as Z0.w_2
                                val redoStack = undo.b
                                undo.b = Z2.c_2(redoStack, undone)
                                restored = previous.b as Z0.w_2
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                undoManager.k.invoke(restored)
                            }
                        }
                    }
                    // Redo
                    47 -> {
                        // Redo moves the top of the redo stack back onto the undo stack and adds
                        // its text length to undo.c. Nothing happens when the redo stack is empty.
                        val undo = undoManager.h
                        if (undo != null) {
                            val redoStack = undo.b
                            val redone: Z0.w_2?
                            if (redoStack != null) {
                                undo.b = redoStack.a
                                val value = redoStack.b as Z0.w_2
                                val undoStack = undo.a
                                undo.a = Z2.c_2(undoStack, value)
                                val count = undo.c
                                undo.c = value.a.t.length + count
                                redone = redoStack.b as Z0.w_2
                            } else {
                                redone = null
                            }
                            if (redone != null) {
                                undoManager.k.invoke(redone)
                            }
                        }
                    }
                    48, 49 -> {
                        // do nothing
                    }
                    else -> throw B7.g(0)
                }
                Unit
            }

            // Fills the context menu from the item list. Plain items always get an entry, with no
            // icon when item.c is 0. Classification items need API 28 and a non-null context;
            // other items are skipped. A negative action index uses the classification's own label
            // and icon. Otherwise the chosen remote action is used, and its icon is always shown
            // for index 0.
            5 -> {
                val menu = key as u.d_2
                val items = (receiver as I.c_2).a
                val size = (items as Collection<*>).size
                for (index in 0 until size) {
                    val item = (items as List<*>)[index] as I.b_2
                    if (item is I.d_2) {
                        val label = K.o_2(0, item)
                        val icon = if (item.c == 0) {
                            null
                        } else {
                            g0.r_2(-1930700965, J0_2(1, item), true)
                        }
                        val source = extra as I.g
                        u.d_2.b(menu, label, icon, B.W_2(4, item, source), 6)
                    } else if (item is I.h_2) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            val context = state as Context?
                            if (context != null) {
                                val actionIndex = item.c
                                val classification = item.b
                                if (actionIndex < 0) {
                                    val label = K.o_2(1, classification)
                                    val drawable = classification.icon
                                    val icon = if (drawable != null) {
                                        g0.r_2(-1123224187, J0_2(2, drawable), true)
                                    } else {
                                        null
                                    }
                                    u.d_2.b(menu, label, icon, B.W_2(5, context, classification), 6)
                                } else {
                                    val remoteAction = classification.actions[actionIndex]
                                    val isFirst = actionIndex == 0
                                    val label = K.o_2(2, remoteAction)
                                    val icon = if (!isFirst && !remoteAction.shouldShowIcon()) {
                                        null
                                    } else {
                                        g0.r_2(-1261173016, J0_2(3, remoteAction), true)
                                    }
                                    u.d_2.b(menu, label, icon, C.a_2(10, remoteAction), 6)
                                }
                            }
                        }
                    } else if (item is I.f_2) {
                        menu.a.add(u.b_2.a)
                    }
                }
                Unit
            }

            // Handles the event only when the field manager's check passes and the text is
            // non-empty with a laid-out field. A handled event is consumed and extra is marked as
            // handled.
            6 -> {
                val event = key as D0.v_2
                val position = event.c
                val handleMode = state as B5.b_2
                val selectionManager = receiver as B1
                val fieldManager = selectionManager.v as g0_2
                var handled = false
                if (fieldManager.j() && fieldManager.m().a.t.length != 0) {
                    val fieldState = fieldManager.d
                    if (fieldState != null && fieldState.d() != null) {
                        selectionManager.h(fieldManager.m(), position, false, handleMode)
                        handled = true
                    }
                }
                if (handled) {
                    event.a()
                    (extra as P7.t_2).s = true
                }
                Unit
            }

            // Builds the text context menu: cut, copy, paste, select all, autofill
            7 -> {
                // Items are added in this order: separator, cut, copy, paste, select all,
                // autofill, separator. Each item is added only when its condition holds.
                val builder = key as H.a_2
                val separator = I.f_2.b
                builder.a.a(separator)
                val fieldManager = receiver as g0_2
                // Cut needs a non-collapsed selection and the l flag. Copy needs only a
                // non-collapsed selection.
                val canCut = !K_2.c(fieldManager.m().b) && (fieldManager.l.value as Boolean)
                val cutAction = k0_2(fieldManager, null)
                val scope = state as i9.A_2
                val cutLauncher = B.W_2(scope, cutAction)
                val context = extra as Context
                val resources = context.resources
                val cutClick = T(8, cutLauncher, null)
                val items = builder.a
                if (canCut) {
                    val string = resources.getString(android.R.string.cut)
                    items.a(I.d_2(I.e.a, string, android.R.attr.actionModeCutDrawable, cutClick))
                }

                val selectionCollapsed = K_2.c(fieldManager.m().b)
                val copyAction = Q.l0_2(fieldManager, null)
                val copyLauncher = B.W_2(scope, copyAction)
                val resources1 = context.resources
                val copyClick = T(8, copyLauncher, null)
                if (!selectionCollapsed) {
                    val string = resources1.getString(android.R.string.copy)
                    items.a(I.d_2(I.e.b, string, android.R.attr.actionModeCopyDrawable, copyClick))
                }

                val clip = if (fieldManager.l.value as Boolean) fieldManager.w.value as K0.m0_2? else null
                // Paste needs the l flag and a clip whose description has a text MIME type.
                val canPaste = clip != null && clip.a.description.hasMimeType("text/*")
                val pasteAction = Q.m0_2(fieldManager, null)
                val pasteLauncher = B.W_2(scope, pasteAction)
                val resources2 = context.resources
                val pasteClick = T(8, pasteLauncher, null)
                if (canPaste) {
                    val string = resources2.getString(android.R.string.paste)
                    items.a(I.d_2(I.e.c, string, android.R.attr.actionModePasteDrawable, pasteClick))
                }

                // Select all is offered unless the selection already ends at the text length.
                val canSelectAll = K_2.d(fieldManager.m().b) != fieldManager.m().a.t.length
                val selectAllCheck = j0_2(fieldManager, 0)
                val selectAllAction = j0_2(fieldManager, 1)
                val resources3 = context.resources
                val selectAllClick = T(8, selectAllAction, selectAllCheck)
                if (canSelectAll) {
                    val string = resources3.getString(android.R.string.selectAll)
                    items.a(I.d_2(I.e.d, string, android.R.attr.actionModeSelectAllDrawable, selectAllClick))
                }

                val autofill = l0_2.Autofill
                // Autofill needs the l flag and a collapsed selection.
                val canAutofill = (fieldManager.l.value as Boolean) && K_2.c(fieldManager.m().b)
                val autofillAction = j0_2(fieldManager, 2)
                val resources4 = context.resources
                val autofillClick = T(8, autofillAction, null)
                if (canAutofill) {
                    val string = resources4.getString(autofill.t)
                    items.a(I.d_2(autofill.s, string, autofill.u, autofillClick))
                }
                items.a(separator)
                Unit
            }

            // Updates the single diag_status row; null arguments leave a column unchanged
            8 -> {
                // Each column's placeholder appears twice: once in IS NOT NULL and once as the
                // value. Every argument is therefore bound to two consecutive indices, and both
                // bindings must match. Indices 1 to 4 are always bound to null, so timestamp and
                // uuid are never changed here. The statement is closed even if a binding or the
                // execution throws.
                val connection = key as F2.a_2
                val statement = connection.Z("\n        UPDATE diag_status SET \n            timestamp          = CASE WHEN ?        IS NOT NULL THEN ?        ELSE timestamp         END,\n            uuid               = CASE WHEN ?             IS NOT NULL THEN ?             ELSE uuid              END,\n            last_sensor_upload = CASE WHEN ? IS NOT NULL THEN ? ELSE last_sensor_upload END,\n            last_event_upload  = CASE WHEN ?  IS NOT NULL THEN ?  ELSE last_event_upload  END,\n            token              = CASE WHEN ?            IS NOT NULL THEN ?            ELSE token             END\n        WHERE id = 0\n        ")
                try {
                    statement.d(1)
                    statement.d(2)
                    statement.d(3)
                    statement.d(4)
                    val lastSensorUpload = receiver as Long?
                    if (lastSensorUpload == null) {
                        statement.d(5)
                    } else {
                        statement.e(lastSensorUpload, 5)
                    }
                    if (lastSensorUpload == null) {
                        statement.d(6)
                    } else {
                        statement.e(lastSensorUpload, 6)
                    }
                    val lastEventUpload = state as Long?
                    if (lastEventUpload == null) {
                        statement.d(7)
                    } else {
                        statement.e(lastEventUpload, 7)
                    }
                    if (lastEventUpload == null) {
                        statement.d(8)
                    } else {
                        statement.e(lastEventUpload, 8)
                    }
                    val token = extra as String?
                    if (token == null) {
                        statement.d(9)
                    } else {
                        statement.j(token, 9)
                    }
                    if (token == null) {
                        statement.d(10)
                    } else {
                        statement.j(token, 10)
                    }
                    statement.S()
                } finally {
                    statement.close()
                }
                Unit
            }

            9 -> createPickerView(key)
            10 -> registerKey(key)
            11 -> buildLazyColumn(key)
            12 -> bindViewBinding(key)
            13 -> addEntry(key)
            14 -> drawTimeMarker(key)
            15 -> syncState(key)
            16 -> buildNavGraph(key)
            17 -> onSearchSelected(key)
            18 -> buildLazyList(key)
            19 -> onScrollDelta(key)

            else -> {
                // Adds the event to the velocity trackers and reads the velocity, capped at the
                // configured maximum in both axes. A non-positive maximum is reported. Both
                // trackers and the handler time are reset after each reading, so the next gesture
                // starts fresh. NaN components are sent as 0 so the controller never receives NaN.
                val event = key as D0.v_2
                val handler = receiver as E0.e
                B0.c_2.n(handler, event, 0L)

                val tracker = state as O_2
                val maxVel = J0.f_2.v(tracker).R.a()
                val maxVelocity = R7.a_2.h(maxVel, maxVel)
                if (!(g1.q_2.b(maxVelocity) > 0.0f) || !(g1.q_2.c(maxVelocity) > 0.0f)) {
                    G0.a_2.b("maximumVelocity should be a positive value. You specified=" + g1.q_2.f(maxVelocity))
                }
                val maxX = g1.q_2.b(maxVelocity)
                val xTracker = handler.b as E0.d_2
                val smoothX = xTracker.b(maxX)
                val maxY = g1.q_2.c(maxVelocity)
                val yTracker = handler.c as E0.d_2
                val velocity = R7.a_2.h(smoothX, yTracker.b(maxY))

                // Reset both trackers
                C7.l_2.u0(xTracker.d, null)
                xTracker.e = 0
                C7.l_2.u0(yTracker.d, null)
                yTracker.e = 0
                handler.a = 0L

                val controller = (extra as y0_2).M
                if (controller != null) {
                    val packed = R7.a_2.h(
                        if (g1.q_2.b(velocity).isNaN()) 0.0f else g1.q_2.b(velocity),
                        if (g1.q_2.c(velocity).isNaN()) 0.0f else g1.q_2.c(velocity)
                    )
                    controller.q(v.s_2(packed))
                }

                Unit
            }
        }
    }
}
