/*
 * Lets the user paint strokes over a photo to select recognised words, and returns the selected
 * characters as text. bindView loads the detections and turns each word's corner points into a hit
 * rectangle. handleTouchEvent maps touches into bitmap coordinates and erases the stroke out of a
 * mask bitmap. It then schedules PathComputeTask on a worker thread after a debounce. That task
 * samples the stroke, hit-tests the word rectangles into pickedWords, and posts SnapshotTask to
 * the main thread to record a history entry. draw composites the base, mask and preview bitmaps
 * through the view's image matrix, while undo and redo move entries between two deques and rebuild
 * the mask and selection from the remaining history.
 */
package app.textlayout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.view.MotionEvent
import com.cyvarix.taoliapp.feat.domain.entity.TextDetection
import com.cyvarix.taoliapp.feat.domain.entity.WordCoordinate
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.image.TranslationPhotoView
import app.drawing.TranslationDrawer
import app.async.Logger2


import translate.util.RectCheckHelper
import java.util.Comparator
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.sqrt

class TouchPickDrawDelegate : TranslationDrawer {

    companion object {

        const val TAG = "TouchPickDrawDelegate"

        /**
         * Debounce delay for sampling a stroke. Each touch event restarts this wait, so sampling
         * runs only after input pauses or the finger lifts.
         */
        const val DELAY_MS = 150L

        /**
         * The painted stroke is strokeWidth times this factor, so the hit radius used in
         * pickWordsAt (strokeWidth × 2 × 0.5) equals strokeWidth and matches half the visible
         * stroke.
         */
        const val PICK_FACTOR = 2

        const val MIN_DRAG_DISTANCE = 30f
    }

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Created and started on first access, which happens when workerHandler is first used.
     */
    private val workerThread by lazy {
        HandlerThread(TAG, Process.THREAD_PRIORITY_LESS_FAVORABLE).apply {
            start()
        }
    }
    private val workerHandler by lazy {
        Handler(workerThread.looper)
    }
    /**
     * Returns true when the reported drag is shorter than MIN_DRAG_DISTANCE, or while a stroke is
     * in progress. For example, dx=20 and dy=20 gives about 28.3, which is below 30. The view
     * decides what a true result means for its own dragging.
     */
    private val dragListener = TranslationPhotoView.OnViewDragConsumeListener it@{ dx, dy ->
        return@it sqrt(dx * dx + dy * dy) < MIN_DRAG_DISTANCE ||
                moving
    }
    private val touchListener = TranslationPhotoView.OnPhotoTouchListener { event -> handleTouchEvent(event) }
    private val computeTask by lazy {
        PathComputeTask()
    }
    private val snapshotTask by lazy {
        SnapshotTask()
    }

    var pickedCountListener: ((picked: Int) -> Unit)? = null
    var historyCountListener: ((undoCount: Int) -> Unit)? = null

    /**
     * Set only by a MOVE step of at least minMoveDistance and cleared on DOWN, UP or CANCEL.
     * SnapshotTask keeps currentPath while this is true, so a paused stroke keeps growing the same
     * path.
     */
    private var moving = false
    private var photoView: TranslationPhotoView? = null

    /**
     * Sized to the drawable's intrinsic size (or the view size) and cleared on every draw. Setting
     * it to null makes the next draw rebuild it together with the mask bitmap.
     */
    private var baseBitmap: Bitmap? = null

    private var baseCanvas: Canvas? = null

    private var lastX = 0f
    private var lastY = 0f
    private var currentPath: Path? = null
    /**
     * Holds the mask. It is filled with maskColor, and every stroke cuts a transparent band
     * through it with pathPaint.
     */
    private var pathBitmap: Bitmap? = null
    private var pathCanvas: Canvas? = null
    private var previewBitmap: Bitmap? = null
    private var previewCanvas: Canvas? = null
    private val detections = arrayListOf<TextDetection>()
    private val highlightPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.RED
            style = Paint.Style.STROKE
            strokeWidth = UxResources.marginSs1
        }
    }
    private val pickedPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLUE
            style = Paint.Style.STROKE
            strokeWidth = UxResources.marginSs2
        }
    }
    private val tempRect = RectF()
    private val maskColor = Color.parseColor("#80000000")
    private var maxStrokeWidth = UxResources.margin60
    private var minStrokeWidth = UxResources.margin20
    private var strokeWidth = maxStrokeWidth * 0.3f
    /**
     * Alpha 0 combined with DST_IN multiplies the destination by zero wherever the stroke covers
     * it. Drawing a path therefore erases the mask under the stroke and leaves every other pixel
     * untouched.
     */
    private var pathPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        alpha = 0
        style = Paint.Style.STROKE
        strokeWidth = this@TouchPickDrawDelegate.strokeWidth * PICK_FACTOR
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Measured in bitmap coordinates, because touch points are mapped through the inverse image
     * matrix before the comparison.
     */
    private val minMoveDistance = 10f
    private var pendingPath = Path()
    private val pointList by lazy { arrayListOf<PointF>() }
    /**
     * Written by pickWordsAt on the worker thread and read or reset on the main thread. The
     * copy-on-write list lets both sides iterate without locking. Its order is the order in which
     * picks were found, and getPickedText follows that order.
     */
    val pickedWords = CopyOnWriteArrayList<RectWrapper>()
    private val wordRects = CopyOnWriteArrayList<RectWrapper>()
    private val hitRect = Rect()
    /**
     * The newest entry sits at the head, because push and pop work on the front of the deque.
     * notifyCounts reports the size of this deque as the history count.
     */
    private val undoStack: ConcurrentLinkedDeque<TouchPickHistory> by lazy {
        ConcurrentLinkedDeque()
    }
    private val redoStack by lazy {
        ConcurrentLinkedDeque<TouchPickHistory>()
    }
    private var inverseMatrix = Matrix()
    private val imageRect = RectF()
    /**
     * Set by clearAll so that sampling loops on the worker stop and discard partial picks. It is
     * reset to false on the next touch that has a current path.
     */
    private var cancelled = AtomicBoolean(false)

    override fun isValid(): Boolean = true

    override fun getBitmap(): Bitmap? = baseBitmap

    /**
     * 恢复之前撤销的画线
     */
    fun undo() {
        if (redoStack.isNotEmpty()) {
            pickedWords.clear()
            undoStack.push(redoStack.pop())
            redrawPaths()
        }
        notifyCounts()
    }

    /**
     * 清空
     */
    fun clearAll() {
        // Does nothing until a view is bound.
        val view = photoView ?: return

        previewCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Setting cancelled makes any sampling already running on the worker stop and clear the
        // words it picked. initPathBitmap then replaces the mask with a fresh, fully masked
        // bitmap.
        workerHandler.removeCallbacks(snapshotTask)
        workerHandler.removeCallbacks(computeTask)
        cancelled.set(true)
        initPathBitmap(view = view)

        currentPath?.reset()

        redoStack.clear()
        undoStack.clear()
        pickedWords.clear()
        notifyCounts()
        view.invalidate()
    }

    override fun draw(canvas: Canvas) {
        val view = photoView ?: return
        view.drawable ?: return
        // The base bitmap is wiped every frame. All three bitmaps are in image pixel space, and
        // imageMatrix places them over the displayed photo so they follow zoom and pan. Order
        // matters: base, then mask, then preview on top.
        clearBase()
        val bitmap = ensureBaseBitmap(view)
        canvas.drawBitmap(bitmap, view.imageMatrix, null)
        pathBitmap?.let {
            canvas.drawBitmap(it, view.imageMatrix, null)
        }
        previewBitmap?.let {
            canvas.drawBitmap(it, view.imageMatrix, null)
        }
    }

    /**
     * After the worker thread quits, this instance is not meant to handle further touches.
     */
    override fun recycle() {
        mainHandler.removeCallbacks(snapshotTask)
        workerHandler.removeCallbacks(computeTask)
        workerThread.quit()
        photoView = null

        baseBitmap?.let { bm ->
            if (!bm.isRecycled) {
                bm.recycle()
            }
            baseBitmap = null
        }

        pathBitmap?.let { bm ->
            if (!bm.isRecycled) {
                bm.recycle()
            }
            pathBitmap = null
        }
    }

    /**
     * Resetting baseBitmap makes the next draw create new bitmaps sized to the newly bound
     * drawable, including a fully masked path bitmap. The history is emptied, and buildWordRects
     * also clears pickedWords.
     */
    fun bindView(view: TranslationPhotoView, data: List<TextDetection>?) {
        baseBitmap = null
        photoView = view
        detections.clear()
        redoStack.clear()
        undoStack.clear()
        if (!data.isNullOrEmpty()) {
            detections.addAll(data)
        }

        updateImageRect()
        buildWordRects()

        view.setOnPhotoTouchListener(touchListener)
        view.setOnViewDragConsumeListener(dragListener)
        view.invalidate()
    }

    /**
     * Walks pickedWords in pick order and looks up each entry's detection and word by index.
     * Entries whose word list is empty, or whose childIndex is past the end of that list, are
     * skipped.
     */
    fun getPickedText(): String {
        val sb = StringBuffer()
        // 使用索引进行查询
        if (detections.isNotEmpty() && pickedWords.isNotEmpty()) {
            for (item in pickedWords) {
                val index = item.index
                val childIndex = item.childIndex
                val tempFrame = detections[index]
                val texts = tempFrame.words
                if (texts == null || texts.isEmpty()) {
                    continue
                }
                if (childIndex >= texts.size) {
                    continue
                }
                val word = texts[childIndex]
                val character = word.character
                if (!character.isNullOrEmpty()) {
                    sb.append(character)
                }
            }
        }
        return sb.toString().replace("[^\\u4e00-\\u9fa5，；、。！]+".toRegex(), "")
    }

    private fun handleTouchEvent(event: MotionEvent?) {
        event ?: return
        val view = photoView ?: return
        val canvas = pathCanvas ?: return
        if (event.pointerCount > 1) {
            // 多点触摸，则忽略
            return
        }
        val x = event.x
        val y = event.y
        updateImageRect()
        // Touches outside the displayed image are ignored, except that lifting or cancelling there
        // still ends the moving state.
        if (!imageRect.contains(x, y)) {
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                moving = false
            }
            return
        }
        val point = FloatArray(2)
        val temp = floatArrayOf(x, y)

        // 将canvas坐标转换为Bitmap坐标
        inverseMatrix.reset()
        // Inverts the display matrix so the touch lands in bitmap pixels, the same space as the
        // word rectangles and the mask.
        view.imageMatrix.invert(inverseMatrix)
        inverseMatrix.mapPoints(point, temp)
        val dx = abs(point[0] - lastX)
        val dy = abs(point[1] - lastY)
        val moveDist = sqrt(dx * dx + dy * dy)

        // DOWN starts a new path, which replaces the previous currentPath. MOVE extends it only
        // after moving at least minMoveDistance from the last accepted point. For example, a
        // 6-pixel jitter is dropped, while a 12-pixel move adds a segment.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                currentPath = Path().apply {
                    moveTo(point[0], point[1])
                }
                lastX = point[0]
                lastY = point[1]
                moving = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (moveDist >= minMoveDistance) {
                    currentPath?.lineTo(point[0], point[1])
                    lastX = point[0]
                    lastY = point[1]
                    moving = true
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                moving = false
            }

            else -> {
                // do nothing
            }
        }
        // Every handled event, UP included, redraws the whole current path onto the mask and
        // restarts the debounce below.
        val tempPath = currentPath
        if (tempPath == null) {
            return
        }
        // 执行canvas路径绘制
        // 对于复杂路径绘制延迟计算点集合及句子
        cancelled.set(false)
        pendingPath.reset()
        pathPaint.strokeWidth = strokeWidth * PICK_FACTOR
        canvas.drawPath(tempPath, pathPaint)
        pendingPath.set(tempPath)
        // The worker gets its own copy, so later touch events that change currentPath or
        // pendingPath on the main thread don't alter the path being sampled.
        computeTask.pendingPath = Path(pendingPath)
        // The sampling is debounced. Each touch event pushes it back by DELAY_MS, so the heavy
        // sampling, and the history snapshot that follows it, only run once the finger pauses or lifts.
        workerHandler.removeCallbacks(computeTask)
        workerHandler.postDelayed(computeTask, DELAY_MS)
        // Also drops a snapshot that is still waiting to run, so it cannot record a path that is
        // still being extended. If a pause outlasts DELAY_MS mid-stroke, a snapshot of the path so
        // far may already have been pushed, and the next pause pushes another one.
        mainHandler.removeCallbacks(snapshotTask)
        view.invalidate()
    }

    /**
     * Builds a square of side 2 × strokeWidth around the sample point. For example, with
     * strokeWidth 30 at (200,100), the square is 170..230 by 70..130. Each word rectangle that
     * RectCheckHelper accepts, and that is not already picked by the same (index, childIndex), is
     * appended to pickedWords. The scan stops early once cancelled is set.
     */
    private fun pickWordsAt(x: Float, y: Float) {
        val touchRadius = strokeWidth * PICK_FACTOR * 0.5f
        // 使用rectCheckHelper进行检测
        hitRect.set(
            (x - touchRadius).toInt(),
            (y - touchRadius).toInt(),
            (x + touchRadius).toInt(),
            (y + touchRadius).toInt(),
        )
        val count = wordRects.size
        for (i in 0 until count) {
            if (cancelled.get()) {
                break
            }
            val item = wordRects[i]
            val rect = item.rect ?: continue
            if (!RectCheckHelper.isTouchInRange(rect, hitRect, touchRadius)) {
                continue
            }
            val findItem = pickedWords.find {
                it.index == item.index &&
                        it.childIndex == item.childIndex
            }
            if (findItem == null) {
                pickedWords.add(item)
                previewCanvas?.drawRect(rect, pickedPaint)
            }
        }
        // A cancelled scan discards every pick, not just those added in this call.
        if (cancelled.get()) {
            pickedWords.clear()
        }
    }

    /**
     * Builds one rectangle per word coordinate, keeping its detection index and word index so
     * getPickedText can find the characters later. Coordinates that give an empty rectangle are
     * skipped.
     */
    private fun buildWordRects() {
        wordRects.clear()
        pickedWords.clear()
        detections.forEachIndexed { index, tempFrame ->
            val points = tempFrame.wordCoordPoint
            val words = tempFrame.words
            if (points.isNullOrEmpty()) {
                return@forEachIndexed
            }
            points.forEachIndexed { childIndex, coordinate ->
                val tempRect = getWordRect(coordinate)
                if (tempRect.isEmpty) return@forEachIndexed
                val rect = Rect()
                // Copies out of the shared rectangle returned by getWordRect before the next call
                // overwrites it. roundOut widens to whole pixels.
                tempRect.roundOut(rect)
                val word = if (!words.isNullOrEmpty() && childIndex < words.size) {
                    words[childIndex].character
                } else null
                val item = RectWrapper(rect, index, childIndex, word)
                wordRects.add(item)
            }
        }
    }

    /**
     * Treats points 0 and 2 as opposite corners and enforces a 30-pixel minimum width and height.
     * For example, corners (100,50) and (112,95) become 100,50,130,95. A reversed corner gives a
     * negative span, which is also raised to 30. Returns the shared tempRect, so the result is
     * only valid until the next call.
     */
    private fun getWordRect(coordinate: WordCoordinate): RectF {
        val points = coordinate.wordCoordinate
        // With fewer than 4 points, an empty rect is returned.
        if (points.isNullOrEmpty() || points.size < 4) {
            tempRect.setEmpty()
            return tempRect
        }
        val point1 = points[0]
        val point2 = points[2]
        var left = point1.x?.toFloat() ?: 0f
        var top = point1.y?.toFloat() ?: 0f
        var right = point2.x?.toFloat() ?: 0f
        var bottom = point2.y?.toFloat() ?: 0f
        val limitWidth = 30f
        right = (right - left).coerceAtLeast(limitWidth) + left
        bottom = (bottom - top).coerceAtLeast(limitWidth) + top
        tempRect.set(left, top, right, bottom)
        return tempRect
    }

    @Suppress("unused")
    private fun drawItemPolygons() {
        val canvas = baseCanvas ?: return
        detections.forEach { tempFrame ->
            val polygon = tempFrame.itemPolygon
            if (polygon != null) {
                val left = (polygon.x?.toInt() ?: 0)
                val top = (polygon.y?.toInt() ?: 0)
                val width = (polygon.width?.toInt() ?: 0)
                val height = (polygon.height?.toInt() ?: 0)
                val right = left + width
                val bottom = top + height
                tempRect.set(left * 1f, top * 1f, right * 1f, bottom * 1f)
                canvas.drawRect(tempRect, highlightPaint)
            }
        }
    }

    @Suppress("unused")
    private fun drawWordCoordinates() {
        if (detections.isEmpty()) {
            return
        }
        detections.forEach { tempFrame ->
            val points = tempFrame.wordCoordPoint
            if (points.isNullOrEmpty()) {
                return@forEach
            }
            points.forEach { wordCoordinate ->
                drawWordCoordinate(wordCoordinate)
            }
        }
    }

    /**
     * Relies on getWordRect writing into tempRect, which is then drawn onto the base bitmap.
     */
    private fun drawWordCoordinate(coordinate: WordCoordinate) {
        val canvas = baseCanvas ?: return
        getWordRect(coordinate)
        canvas.drawRect(tempRect, highlightPaint)
    }

    /**
     * Rebuilds the mask from scratch: clear, refill with maskColor, then erase every history path
     * using the stroke width it was drawn with. currentPath becomes the union of those paths.
     * Picks saved in each entry are merged back into pickedWords, skipping duplicates.
     */
    private fun redrawPaths() {
        val canvas = pathCanvas
        if (canvas == null) {
            return
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawColor(maskColor)
        val accumulate = Path()
        currentPath = accumulate
        val iterator = undoStack.iterator()
        while (iterator.hasNext()) {
            val historyItem = iterator.next()
            val path = historyItem.path
            val chooseWords = historyItem.textIndexList
            val width = historyItem.strokeWidth ?: strokeWidth
            if (path != null) {
                accumulate.addPath(path)
                pathPaint.strokeWidth = width * PICK_FACTOR
                canvas.drawPath(path, pathPaint)
            }
            if (!chooseWords.isNullOrEmpty()) {
                pickedWords.addAllAbsent(chooseWords)
            }
        }

        val view = photoView
        if (view != null) {
            view.invalidate()
        }
    }

    /**
     * Maps the drawable's bounds through the display matrix into screen coordinates. This
     * rectangle is what touches are tested against.
     */
    private fun updateImageRect() {
        val view = photoView ?: return
        val matrix = view.imageMatrix
        val width = view.drawable?.intrinsicWidth ?: view.width
        val height = view.drawable?.intrinsicHeight ?: view.height
        imageRect.set(0f, 0f, width * 1f, height * 1f)
        matrix.mapRect(imageRect)
    }

    private fun clearBase() {
        val baseCanvas = baseCanvas ?: return
        baseCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
    }

    /**
     * Returns the cached bitmap when present. Otherwise it creates the base and mask bitmaps at
     * the drawable's intrinsic size and refreshes imageRect.
     */
    private fun ensureBaseBitmap(view: TranslationPhotoView): Bitmap {
        baseBitmap?.let {
            return it
        }
        val width = view.drawable?.intrinsicWidth ?: view.width
        val height = view.drawable?.intrinsicHeight ?: view.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        baseBitmap = bitmap
        baseCanvas = Canvas(bitmap)
        initPathBitmap(view = view)
        updateImageRect()
        return bitmap
    }

    /**
     * Each call allocates a new bitmap and fully masks it, so any strokes on the previous bitmap
     * are dropped.
     */
    private fun initPathBitmap(view: TranslationPhotoView) {
        val width = view.drawable?.intrinsicWidth ?: view.width
        val height = view.drawable?.intrinsicHeight ?: view.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        pathBitmap = bitmap
        pathCanvas = Canvas(bitmap)
        pathCanvas?.drawColor(maskColor)
    }

    @Suppress("unused")
    private fun initPreviewBitmap(view: TranslationPhotoView) {
        val width = view.drawable?.intrinsicWidth ?: view.width
        val height = view.drawable?.intrinsicHeight ?: view.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        previewBitmap = bitmap
        previewCanvas = Canvas(bitmap)
    }

    /**
     * 撤销最近一次画线
     */
    fun redo() {
        pickedWords.clear()
        if (undoStack.isNotEmpty()) {
            redoStack.push(undoStack.pop())
            redrawPaths()
        }
        notifyCounts()
    }

    /**
     * Drops the bitmap references so the next draw recreates them, and empties the detections and
     * history.
     */
    fun resetAll() {
        detections.clear()
        pickedWords.clear()
        baseBitmap = null
        baseCanvas = null
        pathBitmap = null
        pathCanvas = null
        currentPath?.reset()
        redoStack.clear()
        undoStack.clear()
        photoView?.invalidate()
    }

    /**
     * Maps progress linearly between minStrokeWidth and maxStrokeWidth. For example, with a
     * minimum of 20 and a maximum of 60, progress 50 gives 40, and the painted stroke becomes 80.
     * Values outside 0..100 leave the width unchanged but still return it.
     */
    fun setStrokeProgress(progress: Int): Int {
        if (progress in 0..100) {
            strokeWidth = minStrokeWidth + progress * 1.0f / 100 * (maxStrokeWidth - minStrokeWidth)
            pathPaint.strokeWidth = strokeWidth * PICK_FACTOR
        }
        return strokeWidth.toInt()
    }

    /**
     * Takes a point every 10 units along the path and sorts the points by x. If the span between
     * the first and last point is taller than it is wide, it re-sorts them by y. It then picks
     * words at each point in that order. For example, points running from (0,0) to (20,100) have a
     * larger y span, so the words are picked from top to bottom.
     */
    private fun samplePath(path: Path) {
        val step = 10f
        val pathMeasure = PathMeasure(path, false)
        val length = pathMeasure.length

        val pos = FloatArray(2)
        val tan = FloatArray(2)
        var distance = 0f
        pointList.clear()
        while (distance < length) {
            if (cancelled.get()) {
                break
            }
            pathMeasure.getPosTan(distance, pos, tan)
            pointList.add(PointF(pos[0], pos[1]))
            distance += step
        }
        if (pointList.isNotEmpty()) {
            if (!cancelled.get()) {
                // 根据横纵坐标进行排序
                if (pointList.size > 1) {
                    pointList.sortWith(XCoordComparator())
                }
                // After the x sort, head and tail are the leftmost and rightmost samples, not the
                // start and end of the stroke.
                val head = pointList.first()
                val tail = pointList.last()
                val moveVertical = abs(tail.y - head.y) > abs(tail.x - head.x)
                if (moveVertical) {
                    if (pointList.size > 1) {
                        pointList.sortWith(YCoordComparator())
                    }
                }
                for (item in pointList) {
                    if (cancelled.get()) {
                        break
                    }
                    pickWordsAt(item.x, item.y)
                }
            }
        }
        if (cancelled.get()) {
            pointList.clear()
        }
    }

    /**
     * Reports the current picked-word count and the number of entries on undoStack to the optional
     * listeners.
     */
    private fun notifyCounts() {
        pickedCountListener?.invoke(pickedWords.size)
        historyCountListener?.invoke(undoStack.size)
    }

    class XCoordComparator : Comparator<PointF> {
        override fun compare(o1: PointF, o2: PointF): Int {
            return (o1.x).compareTo(o2.x)
        }
    }

    class YCoordComparator : Comparator<PointF> {
        override fun compare(o1: PointF, o2: PointF): Int {
            return (o1.y).compareTo(o2.y)
        }
    }

    inner class SnapshotTask : Runnable {

        /**
         * Runs on the main thread after sampling. It records a copy of the whole current path
         * together with a copy of the current picks and stroke width, so later changes to those
         * don't alter the entry.
         */
        override fun run() {
            if (cancelled.get()) {
                return
            }
            val path = Path(currentPath)
            if (path.isEmpty) {
                return
            }
            undoStack.push(
                TouchPickHistory(
                    path = path,
                    textIndexList = ArrayList(pickedWords),
                    strokeWidth = strokeWidth
                )
            )
            mainHandler.post { clearPendingPath() }
        }

        private fun clearPendingPath() {
            notifyCounts()
            // A finger still down keeps currentPath, so continued movement extends the same path
            // instead of starting a new one.
            if (!moving) currentPath = null
        }
    }

    inner class PathComputeTask : Runnable {

        var pendingPath: Path? = null

        /**
         * Runs on the worker thread. The timing log and the snapshot are both posted back to the
         * main thread, with the log first. Because the snapshot is posted after sampling ends, it
         * reads pickedWords only once this sampling has finished.
         */
        override fun run() {
            photoView ?: return
            val path = pendingPath ?: return
            if (path.isEmpty) {
                return
            }
            val start = System.currentTimeMillis()
            samplePath(path)
            mainHandler.post { logComputeTime(start) }
            mainHandler.post(snapshotTask)
        }

        private fun logComputeTime(startMs: Long) {
            notifyCounts()
            val cost = System.currentTimeMillis() - startMs
            // pointList is read here on the main thread after sampling, and clearAll may have
            // emptied it by then.
            val msg = "$TAG ComputePathPointListTask time:$cost/ms, size:${pointList.size}"
            Logger2.debug(msg)
        }
    }
}
