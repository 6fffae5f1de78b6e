/*
 * Converts dp and sp to whole pixels through SizeUtils and reads string resources. Every dp name
 * ends in dp(Int) or dp(Float), so changing those two changes them all.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.content.Context
import androidx.annotation.StringRes
import com.blankj.utilcode.util.SizeUtils

/**
 * dp/sp to pixels on the app's display, and resource strings, for callers that go through
 * DensityUtil.
 */
object DensityUtil {
    @JvmStatic fun dp(dp: Int): Int = SizeUtils.dp2px(dp.toFloat())
    @JvmStatic fun dp(dp: Float): Int = SizeUtils.dp2px(dp)
    @JvmStatic fun dp2px(dp: Int): Int = dp(dp)
    @JvmStatic fun dp2px(dp: Float): Int = dp(dp)
    @JvmStatic fun dpToPx(dp: Int): Int = dp(dp)
    @JvmStatic fun dpToPx(dp: Float): Int = dp(dp)
    @JvmStatic fun dip2px(dp: Int): Int = dp(dp)
    @JvmStatic fun dip2px(dp: Float): Int = dp(dp)
    /**
     * Converts the whole-pixel result of dp to Float, so no fraction of a pixel survives.
     */
    @JvmStatic fun dp2pxF(dp: Int): Float = dp(dp).toFloat()
    @JvmStatic fun dp2pxF(dp: Float): Float = dp(dp).toFloat()
    @JvmStatic fun sp2px(sp: Float): Int = SizeUtils.sp2px(sp)
    @JvmStatic fun sp2px(sp: Int): Int = SizeUtils.sp2px(sp.toFloat())

    /**
     * With no args, getResStr reads the plain string; with any args, it formats them into it.
     */
    @JvmStatic fun getString(@StringRes id: Int, vararg args: Any): String = id.getResStr(*args)
    @JvmStatic fun formatString(@StringRes id: Int, vararg args: Any): String = id.getResStr(*args)
    @JvmStatic fun getAppContext(): Context = appContext
}
