/*
 * Works out display sizes and scale fractions for images, from a drawable's intrinsic size and a
 * view's size, or from a file's pixel size and the screen width.
 */
package translate.util

import android.graphics.drawable.Drawable
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import java.io.File

internal object ImageScaleHelper {
    const val SCALE_FACTOR = 2f

    /**
     * 计算缩放比例的小数部分
     */
    fun getScaleFraction(drawable: Drawable?, photoView: View): Float {
        // A null drawable counts as 0 by 0.
        val w = drawable?.let { it.intrinsicWidth } ?: 0
        val h = drawable?.let { it.intrinsicHeight } ?: 0
        val imgWidth =
            if (h >= w) {
                h
            } else {
                w
            }

        // Divides the longer image side by twice the matching view side. For example, a 3000×2000
        // image in a 1080-wide view gives 3000/2/1080 ≈ 1.389, so 0.389 is returned.
        val scale =
            imgWidth * 1.0f / SCALE_FACTOR / if (h >= w) {
                photoView.height
            } else {
                photoView.width
            }

        return scale - scale.toInt()
    }

    /**
     * 获取缩放后的图片尺寸
     */
    fun getScaledSize(file: File?): Pair<Int, Int> {
        // The !! throws if the size lookup returns null; the first entry is read as the width and
        // the last as the height.
        val imageSize = ImageUtils.getSize(file)!!.let { Pair(it.first(), it.last()) }
        val screenWidth = ScreenUtils.getScreenWidth()
        val (w, h) = imageSize
        // 宽度不在 [屏幕宽度, 2 倍屏幕宽度] 内时，按屏幕宽度等比缩放
        if (w < screenWidth || w > screenWidth * 2) {
            val ratio = screenWidth * 1.0f / w
            val realWidth = screenWidth
            val realHeight = h.times(ratio).toInt()
            return Pair(realWidth, realHeight)
        }
        return imageSize
    }
}
