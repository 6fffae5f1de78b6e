/*
 * Converts density-independent sizes to pixels and works out indicator slider offsets from
 * indicator options.
 */
package app.indicator.util

import android.content.res.Resources
import com.zhpan.indicator.option.IndicatorOptions

object IndicatorUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncation rounds to nearest: 10dp at density 2.625 gives 26.75, which
        // becomes 26.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun half(value: Float) = value / 2

    fun getIndicatorOffset(indicatorOptions: IndicatorOptions, slideOffset: Float, slideWidth: Int): Float {
        return slideOffset / 2 + (indicatorOptions.normalSliderWidth + indicatorOptions.sliderGap) * slideWidth
    }
}
