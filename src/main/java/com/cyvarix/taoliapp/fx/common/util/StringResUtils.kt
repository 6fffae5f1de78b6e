/*
 * Every member delegates: string reads go through the Int extensions and dp goes through
 * DensityUtil.dp, so results match those helpers exactly.
 */
package com.cyvarix.taoliapp.fx.common.util

import androidx.annotation.StringRes

/** Resource strings (and a dp helper) for callers that go through StringResUtils. */
object StringResUtils {
    /**
     * Skips getResStr's check for arguments and calls getStringResource directly.
     */
    @JvmStatic fun getStringResource(@StringRes id: Int): String = id.getStringResource()
    @JvmStatic fun getString(@StringRes id: Int, vararg args: Any): String = id.getResStr(*args)
    @JvmStatic fun getFormattedString(@StringRes id: Int, vararg args: Any): String = id.getResStr(*args)
    @JvmStatic fun formatString(@StringRes id: Int, vararg args: Any): String = id.getResStr(*args)
    @JvmStatic fun dpToPx(dp: Int): Int = DensityUtil.dp(dp)
    @JvmStatic fun dpToPx(dp: Float): Int = DensityUtil.dp(dp)
}
