package app.textlayout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.text.TextPaint
import android.util.SparseArray
import android.util.SparseIntArray
import com.cyvarix.taoliapp.feat.domain.entity.ImageTranslateValue
import com.cyvarix.taoliapp.fx.widget.image.TranslationPhotoView
import app.drawing.TranslationDrawer
import java.util.ArrayList
import java.util.Random

class TranslationDrawDelegate : TranslationDrawer {

    companion object {
        const val TAG = "TranslationDrawDelegate"
    }

    /**
     * Off-screen layer sized to the image; created lazily by ensureBitmap and dropped by reset so
     * the next draw builds a new one.
     */
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private var view: TranslationPhotoView? = null
    /**
     * Boxes to draw; bind and layoutLines read and replace it while holding the lock on lines,
     * because layout runs on the background thread.
     */
    private val values = mutableListOf<ImageTranslateValue>()
    private val fillPaint by lazy { createFillPaint() }
    private val strokePaint by lazy { createStrokePaint() }

    /**
     * Receives 0 when bind gets no values and 1 on the main thread after a background layout pass
     * finishes.
     */
    var callback: ((Int) -> Unit)? = null

    /**
     * Uses the drawable's intrinsic size so the layer matches image pixel coordinates, falling
     * back to the view size when there is no drawable; draw maps it onto the screen with
     * imageMatrix.
     */
    private fun ensureBitmap(view: TranslationPhotoView): Bitmap {
        var bitmap = this.bitmap
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(
                (view.drawable?.intrinsicWidth ?: view.width),
                (view.drawable?.intrinsicHeight ?: view.height),
                Bitmap.Config.ARGB_8888
            )
            this.bitmap = bitmap
            canvas = Canvas(bitmap)
        }
        return bitmap
    }

    private fun clearCanvas() {
        canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
    }

    /**
     * Dropping the bitmap and canvas makes the next draw allocate a new layer, which matters when
     * the image size changes.
     */
    fun reset() {
        values.clear()
        colorCache.clear()
        dirty = true
        bitmap = null
        canvas = null
        view?.invalidate()
    }

    private val colors: Array<Int> = arrayOf(
        Color.BLACK,
        Color.DKGRAY,
        Color.GRAY,
        Color.LTGRAY,
        Color.RED,
        Color.GREEN,
        Color.BLUE,
        Color.YELLOW,
        Color.MAGENTA,
        Color.CYAN,
        Color.MAGENTA,
    )

    /**
     * Index to stroke color; 0 means not chosen yet, which works because every entry in colors is
     * opaque and so non-zero.
     */
    private val colorCache = SparseIntArray()
    private val textPaint by lazy { createTextPaint() }
    private val layoutPaint by lazy { createTextPaint() }
    private val rect: RectF = RectF()

    private var dirty = true

    /**
     * Incremented on each bind; a layout pass keeps its results only if the generation it started
     * with is still current, so results for an older value list are discarded.
     */
    private var generation = 0

    /**
     * Precomputed layout per box index, written by the background layout and read by drawItem,
     * always under its own lock.
     */
    private val lines = SparseArray<DrawTextContentMeta>()

    /**
     * Returns the shared rect instance, not a new one, so callers copy it while holding a lock on
     * rect; missing coordinates count as 0.
     */
    fun toRect(value: ImageTranslateValue): RectF {
        val x = value.x?.toFloat() ?: 0f
        val y = value.y?.toFloat() ?: 0f
        val w = value.w?.toFloat() ?: 0f
        val h = value.h?.toFloat() ?: 0f

        val left = x
        val top = y
        val right = left + w
        val bottom = top + h

        rect.set(left, top, right, bottom)

        return rect
    }

    fun toggleDirty() {
        dirty = !dirty
        view?.invalidate()
    }

    /**
     * Greedy wrap by character: with maxWidth 100 and every character 30 wide, "abcd" becomes
     * "abc" (90) and "d". A first character already wider than maxWidth adds an empty line, which
     * fitText filters out. Empty text gives an empty list.
     */
    fun wrapText(text: String, fontSize: Float, maxWidth: Float, paint: Paint): List<String> {
        val lines = ArrayList<String>()
        paint.textSize = fontSize
        var current = ""
        for (char in text) {
            val test = current + char
            if (paint.measureText(test) > maxWidth) {
                lines.add(current)
                current = char.toString()
            } else {
                current = test
            }
        }
        if (current.isNotEmpty()) lines.add(current)
        return lines
    }

    fun bind(view: TranslationPhotoView, values: List<ImageTranslateValue>?) {
        dirty = true
        this.view = view
        synchronized(lines) {
            this.values.clear()
            lines.clear()
            generation++
        }
        colorCache.clear()
        // With nothing to lay out the callback fires at once with 0 and no background work is
        // queued.
        if (values == null || values.isEmpty()) {
            callback?.invoke(0)
        } else {
            synchronized(lines) { this.values.addAll(values) }
            // Removing before posting keeps at most one pending layout; the task reads the latest
            // values when it runs.
            internalHandler.removeCallbacks(layoutTask)
            internalHandler.post(layoutTask)
        }
        view.invalidate()
    }

    override fun draw(canvas: Canvas) {
        val v = this.view ?: return
        v.drawable ?: return

        // Runs before ensureBitmap, so on the first frame the canvas is still null and nothing is
        // cleared.
        clearCanvas()

        val bmp = ensureBitmap(v)

        // Items are redrawn onto the layer only while dirty is set; the finished layer is then
        // composited with the image's matrix.
        if (dirty) {
            drawAll()
        }

        canvas.drawBitmap(bmp, v.imageMatrix, null)
    }

    override fun isValid(): Boolean = dirty

    override fun getBitmap(): Bitmap? = bitmap

    private fun layoutLines() {
        val textPaint = layoutPaint
        // Copies the values together with the generation in one locked step, so the layout works
        // on a stable snapshot while bind may replace the list.
        val (values, gen) = synchronized(lines) { ArrayList(this.values) to generation }
        if (values.isNotEmpty()) {
            synchronized(lines) { if (gen == generation) lines.clear() }
            var index = 0
            for (value in values) {
                val rect = synchronized(this.rect) { RectF(toRect(value)) }
                val textSize = textSizeFor(rect)
                textPaint.textSize = textSize
                val raw = value.targetText ?: value.sourceText ?: ""
                // Leaves a 5% margin on the width; the height is used in full.
                val maxWidth = rect.width() * 0.95f
                val maxHeight = rect.height() * 1f
                val (finalFontSize, lines) = fitText(
                    text = raw,
                    initialSize = textSize,
                    maxWidth = maxWidth,
                    maxHeight = maxHeight,
                    paint = textPaint
                )
                val meta = DrawTextContentMeta()
                meta.index = index
                meta.text = raw
                meta.rect = rect
                meta.fontSize = finalFontSize
                meta.lineList = ArrayList(lines)
                val widthList = mutableListOf<Float>()
                val rectList = mutableListOf<RectF>()
                textPaint.textSize = finalFontSize
                // Divides the box into equal bands, one per wrapped line, so the line spacing
                // follows the box rather than the font.
                val lineHeight = maxHeight / lines.size
                for ((i, line) in lines.withIndex()) {
                    widthList.add(textPaint.measureText(line))
                    rectList.add(lineRect(rect, lineHeight, i))
                }
                meta.lineWidthList = widthList
                meta.lineRectList = rectList
                synchronized(this.lines) { if (gen == generation) this.lines.put(index, meta) }
                index++
            }
        }
    }

    private fun drawItem(index: Int, value: ImageTranslateValue) {
        val cvs = this.canvas ?: return
        // Items whose layout has not arrived yet are skipped; a later invalidate from notifyDone
        // draws them.
        val meta = synchronized(lines) { this.lines[index] } ?: return
        // Fills the box white to hide the source text underneath, then outlines it in the color
        // assigned to that index.
        val rect = synchronized(this.rect) { RectF(toRect(value)) }
        cvs.drawRect(rect, fillPaint)

        strokePaint.color = pickColor(index)
        cvs.drawRect(rect, strokePaint)

        val finalFontSize = meta.fontSize
        val lines = meta.lineList
        val rectList = meta.lineRectList
        val widthList = meta.lineWidthList

        textPaint.textSize = finalFontSize

        val metrics = textPaint.fontMetrics
        if (lines.isNullOrEmpty() || rectList.isNullOrEmpty() || widthList.isNullOrEmpty()) {
            return
        }
        for ((i, line) in lines.withIndex()) {
            val lineRect = rectList[i]
            val lineWidth = widthList[i]
            val x = lineRect.centerX() - lineWidth * 0.5f
            // fontMetrics.top is negative, so subtracting it moves the baseline down; the glyphs
            // end up about centered on the band.
            val y =
                lineRect.centerY() - finalFontSize * 0.5f - metrics.top
            cvs.drawText(line, x, y, textPaint)
        }
    }

    private fun drawAll() {
        if (values.isNotEmpty()) {
            for ((i, value) in values.withIndex()) {
                drawItem(i, value)
            }
        }
    }

    private fun textSizeFor(rect: RectF): Float {
        // Starting size is half the box height, e.g. 20 for a 40-pixel-high box, before fitText
        // shrinks it.
        return rect.height() * 0.5f
    }

    private fun fitText(
        text: String,
        initialSize: Float,
        maxWidth: Float,
        maxHeight: Float,
        paint: Paint
    ): Pair<Float, List<String>> {
        var fontSize = initialSize
        paint.textSize = fontSize
        // A fixed 20 is added per line in the height estimate no matter what the font size is.
        val lineHeight = 20f
        var lines = wrapText(text, fontSize, maxWidth, paint)
        // Shrink the font until the wrapped lines fit into the available height or it cannot shrink further
        while ((lines.size * (lineHeight + fontSize)) > maxHeight && fontSize - 2f > 0f) {
            fontSize -= 2f
            lines = wrapText(text, fontSize, maxWidth, paint)
        }
        val result = lines.filter { item ->
            item.isNotEmpty() && !item.isBlank()
        }
        return Pair(fontSize, result)
    }

    private fun pickColor(index: Int): Int {
        // SparseIntArray returns 0 for a missing key, which is the signal that no color has been
        // chosen yet.
        var color = colorCache[index]
        if (color == 0) {
            val cursor = Random().nextInt(colors.size)
            color = colors[cursor]
            colorCache.put(index, color)
        }
        return color
    }

    /**
     * Band index of the given height inside rect, e.g. height 10 and index 2 give top + 20 to top
     * + 30.
     */
    private fun lineRect(rect: RectF, height: Float, index: Int): RectF {
        return RectF().apply {
            left = rect.left
            top = rect.top + index * height
            right = rect.right
            bottom = top + height
        }
    }

    /**
     * Removes pending layout before quitting the thread; the bitmap is recycled only once because
     * its reference is cleared afterward.
     */
    override fun recycle() {
        internalHandler.removeCallbacks(layoutTask)
        view = null
        internalThread.quit()
        bitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
            bitmap = null
        }
    }

    private val internalThread: HandlerThread by lazy { createThread() }

    private val internalHandler: Handler by lazy { createInternalHandler() }

    private val mainHandler: Handler by lazy { createMainHandler() }

    private val layoutTask = LayoutTask()

    /**
     * Runs on the background thread. It skips layout after recycle has cleared the view, but it
     * still posts the completion step to the main thread.
     */
    private inner class LayoutTask : Runnable {
        override fun run() {
            if (this@TranslationDrawDelegate.view != null) {
                layoutLines()
            }
            mainHandler.post {
                this@TranslationDrawDelegate.notifyDone()
            }
        }
    }

    private fun notifyDone() {
        view?.invalidate()
        callback?.invoke(1)
    }

    private fun createInternalHandler(): Handler {
        return Handler(this.internalThread.looper)
    }

}

private fun createMainHandler(): Handler {
    return Handler(Looper.getMainLooper())
}

private fun createThread(): HandlerThread {
    // Started inside apply so its looper exists before createInternalHandler asks for it.
    return HandlerThread(
        TranslationDrawDelegate.TAG,
        Process.THREAD_PRIORITY_LESS_FAVORABLE
    ).apply {
        start()
    }
}

private fun createFillPaint(): Paint {
    return Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
}

private fun createStrokePaint(): Paint {
    return Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 0.5f
    }
}

private fun createTextPaint(): TextPaint {
    return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }
}
