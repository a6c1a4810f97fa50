/*
 * Wraps one android.view.RenderNode as a LayerProperties layer: most setters cache the value in a
 * field and forward it to the node, and getters answer from that cache. refreshLayer combines
 * compositing strategy and blend mode into one of three updateLayerType branches, and
 * updateClipping combines clipEnabled and outline presence into bounds or outline clipping.
 * setPosition and setOutline store packed sizes that setPivot and recordLayer read later, so a
 * centered pivot follows each resize. recordLayer points the shared canvas wrapper and draw
 * context at the node's recording canvas for one block, then restores them.
 */
package compose.layer

import K0.x_2
import P2.F_2
import V.C0_2
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import g1.m_2
import java.util.concurrent.atomic.AtomicBoolean
import app.canvas.C_2
import app.canvas.k_2
import app.canvas.n_2
import app.canvas.o_2
import app.canvas.p_2
import t0.b_2

class RenderNodeLayer(
    ownerView: x_2,
    private val layerState: o_2,
    private val drawScope: b_2
) : LayerProperties {

    private val renderNode: RenderNode = RenderNode.create("Compose", ownerView)
    /**
     * Width sits in the high 32 bits and height in the low 32 bits. For example, 100 by 50 is (100
     * shl 32) or 50.
     */
    private var size = 0L
    /**
     * Packed like size. recordLayer records over the larger of the two on each axis.
     */
    private var outlineSize = 0L

    private var compositingStrategy: Int = 0
    private var blendMode: Int = 3

    /**
     * Created only by setBlendMode, so it stays null until the blend mode first changes. Every
     * updateLayerType call attaches it as the layer paint.
     */
    private var paint: Paint? = null
    private var alpha = 1.0f
    private var scaleX = 1.0f
    private var scaleY = 1.0f
    private var translationY = 0.0f
    private var elevation = 0.0f
    private var rotation = 0.0f
    private var ambientShadowColor = p_2.b
    private var spotShadowColor = p_2.b
    private var clipEnabled = false
    private var cameraDistance = 8.0f
    /**
     * Stays true while the pivot is unspecified, so setPosition re-centers the pivot on each
     * resize.
     */
    private var pivotCentered = false

    /**
     * These two flags mirror what was last sent to the node, so updateClipping calls the node only
     * when a value changes.
     */
    private var appliedClipToBounds = false
    private var appliedClipToOutline = false
    private var hasOutline = false
    /**
     * Created on first use and reused, so each getMatrix caller gets the same instance,
     * overwritten on every call.
     */
    private var matrix: Matrix? = null

    init {
        // On the first layer only, touch every RenderNode call once
        if (firstLayerInit.getAndSet(false)) {
            // Each setter receives its own getter's value, so these calls leave the node's
            // properties as they were. Only the clip-to-bounds flag and the zero bounds are
            // actually set. getAndSet makes just one instance per process run this block, even
            // across threads.
            renderNode.setScaleX(renderNode.getScaleX())
            renderNode.setScaleY(renderNode.getScaleY())
            renderNode.setTranslationX(renderNode.getTranslationX())
            renderNode.setTranslationY(renderNode.getTranslationY())
            renderNode.setElevation(renderNode.getElevation())
            renderNode.setRotation(renderNode.getRotation())
            renderNode.setRotationX(renderNode.getRotationX())
            renderNode.setRotationY(renderNode.getRotationY())
            renderNode.setCameraDistance(renderNode.getCameraDistance())
            renderNode.setPivotX(renderNode.getPivotX())
            renderNode.setPivotY(renderNode.getPivotY())
            renderNode.setClipToOutline(renderNode.getClipToOutline())
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.getAlpha())
            renderNode.isValid()
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                RenderNodeApi28.setAmbientShadowColor(renderNode, RenderNodeApi28.getAmbientShadowColor(renderNode))
                RenderNodeApi28.setSpotShadowColor(renderNode, RenderNodeApi28.getSpotShadowColor(renderNode))
            }
            RenderNodeApi23.discardDisplayList(renderNode)
            renderNode.setLayerType(0)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every instance then applies the defaults, matching the field initializers. paint is
        // still null here, so updateLayerType(0) attaches no paint.
        renderNode.setClipToBounds(false)
        updateLayerType(0)
        compositingStrategy = 0
        blendMode = 3
        alpha = 1.0f
        scaleX = 1.0f
        scaleY = 1.0f
        spotShadowColor = p_2.b
        ambientShadowColor = p_2.b
        cameraDistance = 8.0f
    }

    /**
     * Strategy 1 gives layer type 2 with overlapping rendering on, 2 gives type 0 with it off, and
     * any other value gives type 0 with it on. The compositingStrategy field is not changed here.
     */
    fun updateLayerType(compositingStrategy: Int) {
        val renderNode = renderNode
        if (compositingStrategy == 1) {
            renderNode.setLayerType(2)
            renderNode.setLayerPaint(paint)
            renderNode.setHasOverlappingRendering(true)
        } else if (compositingStrategy == 2) {
            renderNode.setLayerType(0)
            renderNode.setLayerPaint(paint)
            renderNode.setHasOverlappingRendering(false)
        } else {
            // Auto mode, default
            renderNode.setLayerType(0)
            renderNode.setLayerPaint(paint)
            renderNode.setHasOverlappingRendering(true)
        }
    }

    fun refreshLayer() {
        // Any blend mode other than the default 3 forces branch 1. For example, strategy 2 with
        // blend mode 3 calls updateLayerType(2), but strategy 2 with blend mode 5 calls
        // updateLayerType(1).
        if (compositingStrategy == 1 ||
            blendMode != 3
        ) {
            updateLayerType(1)
        } else {
            updateLayerType(compositingStrategy)
        }
    }

    override fun getMatrix(): Matrix {
        val matrix = matrix ?: Matrix().also { matrix = it }
        renderNode.getMatrix(matrix)
        return matrix
    }

    override fun getAlpha(): Float = alpha

    override fun setAlpha(alpha: Float) {
        this.alpha = alpha
        renderNode.setAlpha(alpha)
    }

    override fun getScaleX(): Float = scaleX

    override fun setScaleX(scaleX: Float) {
        this.scaleX = scaleX
        renderNode.setScaleX(scaleX)
    }

    override fun getScaleY(): Float = scaleY

    override fun setScaleY(scaleY: Float) {
        this.scaleY = scaleY
        renderNode.setScaleY(scaleY)
    }

    /**
     * Rotation X and Y and translation X are not stored: their getters report 0, and the reset
     * methods write 0 to the node.
     */
    override fun getRotationX(): Float = 0.0f

    override fun resetRotationX() {
        renderNode.setRotationX(0.0f)
    }

    override fun getRotationY(): Float = 0.0f

    override fun resetRotationY() {
        renderNode.setRotationY(0.0f)
    }

    override fun getRotationZ(): Float = rotation

    override fun setRotationZ(rotationZ: Float) {
        this.rotation = rotationZ
        renderNode.setRotation(rotationZ)
    }

    override fun getTranslationX(): Float = 0.0f

    override fun resetTranslationX() {
        renderNode.setTranslationX(0.0f)
    }

    override fun getTranslationY(): Float = translationY

    override fun setTranslationY(translationY: Float) {
        this.translationY = translationY
        renderNode.setTranslationY(translationY)
    }

    override fun getTranslationZ(): Float = elevation

    override fun setTranslationZ(translationZ: Float) {
        this.elevation = translationZ
        renderNode.setElevation(translationZ)
    }

    override fun getSpotShadowColor(): Long = spotShadowColor

    override fun setSpotShadowColor(spotShadowColor: Long) {
        // Below API 28 the call changes neither the node nor the cached value, so the getter keeps
        // returning the earlier color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.spotShadowColor = spotShadowColor
            RenderNodeApi28.setSpotShadowColor(renderNode, C_2.x(spotShadowColor))
        }
    }

    override fun getAmbientShadowColor(): Long = ambientShadowColor

    override fun setAmbientShadowColor(ambientShadowColor: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.ambientShadowColor = ambientShadowColor
            RenderNodeApi28.setAmbientShadowColor(renderNode, C_2.x(ambientShadowColor))
        }
    }

    override fun getRenderEffect(): k_2? {
        return null
    }

    override fun getCameraDistance(): Float = cameraDistance

    override fun setCameraDistance(cameraDistance: Float) {
        this.cameraDistance = cameraDistance
        // The cached value keeps the caller's sign, so the getter returns what was set, while the
        // node receives it negated.
        renderNode.setCameraDistance(-cameraDistance)
    }

    override fun setPivot(pivot: Long) {
        // Both halves NaN means the pivot is unspecified: use the center of the layer
        if ((pivot and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            pivotCentered = true
            // The center comes from the size known at this moment. For example, a size of 200 by
            // 80 puts the pivot at (100, 40). With size still 0 the pivot is (0, 0) until
            // setPosition stores a new size.
            renderNode.setPivotX((size shr 32).toInt().toFloat() / 2f)
            renderNode.setPivotY((size and 0xFFFFFFFFL).toInt().toFloat() / 2f)
        } else {
            pivotCentered = false
            // Otherwise the pivot holds two float bit patterns: x in the high 32 bits and y in the
            // low 32 bits.
            renderNode.setPivotX(Float.fromBits((pivot shr 32).toInt()))
            renderNode.setPivotY(Float.fromBits((pivot and 0xFFFFFFFFL).toInt()))
        }
    }

    override fun isValid(): Boolean = renderNode.isValid()

    override fun setClipEnabled(clipEnabled: Boolean) {
        this.clipEnabled = clipEnabled
        updateClipping()
    }

    override fun draw(canvas: n_2) {
        (r0.c_2.a(canvas) as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun setPosition(left: Int, top: Int, size: Long) {
        // Bounds run from left and top to those values plus the unpacked width and height. For
        // example, left 10, top 20 and size 100 by 50 give (10, 20, 110, 70).
        renderNode.setLeftTopRightBottom(
            left,
            top,
            left + (size shr 32).toInt(),
            top + (size and 0xFFFFFFFFL).toInt()
        )
        // The bounds are always applied. If g1.l_2.a returns true for the stored and new size, the
        // pivot and stored size stay untouched.
        if (g1.l_2.a(this.size, size)) return
        if (pivotCentered) {
            renderNode.setPivotX((size shr 32).toInt().toFloat() / 2f)
            renderNode.setPivotY((size and 0xFFFFFFFFL).toInt().toFloat() / 2f)
        }
        this.size = size
    }

    override fun setOutline(outline: Outline?, size: Long) {
        this.outlineSize = size
        renderNode.setOutline(outline)
        // A null outline makes updateClipping fall back to bounds clipping when clipping is
        // enabled.
        hasOutline = outline != null
        updateClipping()
    }

    fun updateClipping() {
        // At most one mode is active. Clipping off gives neither, clipping on with an outline
        // gives outline only, and clipping on without one gives bounds only.
        val usesBounds = clipEnabled && !hasOutline
        val usesOutline = clipEnabled && hasOutline
        if (usesBounds != appliedClipToBounds) {
            appliedClipToBounds = usesBounds
            renderNode.setClipToBounds(usesBounds)
        }
        if (usesOutline != appliedClipToOutline) {
            appliedClipToOutline = usesOutline
            renderNode.setClipToOutline(usesOutline)
        }
    }

    override fun getBlendMode(): Int = blendMode

    override fun setBlendMode(blendMode: Int) {
        // Repeating the current mode returns early, leaving paint and layer type untouched.
        // Otherwise the paint is created if needed and given the xfermode from C_2.B.
        if (this.blendMode == blendMode) return
        this.blendMode = blendMode
        val targetPaint = paint ?: Paint().also { paint = it }
        targetPaint.setXfermode(PorterDuffXfermode(C_2.B(blendMode)))
        refreshLayer()
    }

    override fun getCompositingStrategy(): Int = compositingStrategy

    override fun setCompositingStrategy(compositingStrategy: Int) {
        // Unlike setBlendMode there is no equality check, so every call reapplies the layer type.
        this.compositingStrategy = compositingStrategy
        refreshLayer()
    }

    override fun update() {
        refreshLayer()
    }

    /**
     * Records at the larger of size and outlineSize on each axis. For example, a size of 100 by 50
     * and an outline of 120 by 40 start a 120 by 50 recording.
     */
    override fun recordLayer(
        density: g1.c_2,
        layoutDirection: m_2,
        layer: DrawLayer,
        block: C0_2
    ) {
        // Start recording into the render node's display list canvas.
        val softwareCanvas = renderNode.start(
            maxOf((size shr 32).toInt(), (outlineSize shr 32).toInt()),
            maxOf((size and 0xFFFFFFFFL).toInt(), (outlineSize and 0xFFFFFFFFL).toInt())
        )
        try {
            val layerState = layerState
            val androidCanvasWrapper = layerState.a

            val nativeCanvas = androidCanvasWrapper.a
            // The wrapper's inner canvas is swapped for the recording one, so the block's drawing
            // lands in the node's display list.
            androidCanvasWrapper.a = softwareCanvas

            // Remember the draw context's current state so it can be restored afterwards.
            val drawScope = drawScope
            val drawContext = drawScope.t
            val drawSize = F_2.s0(size)
            val drawParams = (drawContext.v as b_2).s
            val prevDensity = drawParams.a
            val prevLayoutDirection = drawParams.b
            val prevCanvas = drawContext.k()
            val prevSize = drawContext.r()
            val prevLayer = drawContext.u as DrawLayer?

            drawContext.A(density)
            drawContext.B(layoutDirection)
            drawContext.z(androidCanvasWrapper)
            drawContext.C(drawSize)
            drawContext.u = layer

            // m runs before the block and k runs after it, in the inner finally.
            androidCanvasWrapper.m()
            try {
                block.invoke(drawScope)
            } finally {
                androidCanvasWrapper.k()

                // Restore the draw context to what it was before
                drawContext.A(prevDensity)
                drawContext.B(prevLayoutDirection)
                drawContext.z(prevCanvas)
                drawContext.C(prevSize)
                drawContext.u = prevLayer
            }

            // Put back the original native canvas.
            androidCanvasWrapper.a = nativeCanvas
        } finally {
            // Finish recording.
            renderNode.end(softwareCanvas)
        }
    }

    override fun discardDisplayList() {
        // Throws away the node's recorded display list through the RenderNodeApi23 helper.
        RenderNodeApi23.discardDisplayList(renderNode)
    }

    companion object {
        /**
         * Shared by every instance in the process. JvmField exposes it as a static field, and init
         * flips it to false on the first construction.
         */
        @JvmField
        val firstLayerInit = AtomicBoolean(true)
    }
}
