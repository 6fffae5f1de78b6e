/*
 * Decides whether a touch hits a word by comparing the straight-line distance between the two
 * rectangles' centers with a threshold.
 */
package translate.util

import android.graphics.Point
import android.graphics.Rect
import kotlin.math.sqrt

object RectCheckHelper {
    private const val TAG = "RectCheckHelper"

    /**
     * 判断触摸框中心与单词框中心的距离是否不超过 [range]
     */
    fun isTouchInRange(
        wordRect: Rect,
        touchRect: Rect,
        range: Float
    ): Boolean {
        // 计算框的中心点
        val wordCenter = Point(wordRect.centerX(), wordRect.centerY())
        // Centers are integer midpoints, so odd sizes round down: a box from 0 to 5 has its center
        // at 2.
        val touchCenter = Point(touchRect.centerX(), touchRect.centerY())
        // The bound is inclusive, so centers exactly range apart count as a hit.
        return isPointInRange(wordCenter, touchCenter, range)
    }

    /**
     * 计算两点间的距离
     */
    private fun distance(p1: Point, p2: Point): Float {
        val dx = p2.x - p1.x
        val dy = p2.y - p1.y
        // For example, centers (0,0) and (3,4) are 5 apart.
        return sqrt((dx * dx + dy * dy).toDouble()).toFloat()
    }

    /**
     * 判断点是否在关键点范围内
     * @param point 点
     * @param keyPoint 关键点
     * @param range 有效范围 (距离阈值)
     */
    private fun isPointInRange(point: Point, keyPoint: Point, range: Float): Boolean {
        val dist = distance(point, keyPoint)
        return dist <= range
    }
}
