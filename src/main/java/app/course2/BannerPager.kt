package app.course2

import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.zhpan.bannerview.BannerViewPager

/**
 * 以 4dp 为基准，按 [pageCount] 配置 [BannerViewPager] 的尺寸参数。
 */
internal fun BannerViewPager<*>.setupPager(pageCount: Int) {
    // Converted once so every size below derives from the same pixel value.
    val margin = dpToPx(4)
    // The second value scales with pageCount, for example 3 pages gives 12dp in pixels.
    setRevealWidth(margin, margin * pageCount)
    setPageMargin(margin)
    // Uses 5dp, not the 4dp base.
    setRoundCorner(dpToPx(5))
}
