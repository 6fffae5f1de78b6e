package com.cyvarix.taoliapp.fx.ux

import com.blankj.utilcode.util.ScreenUtils

/**
 * The theme's values that screens ask for by their role: colours, sizes and the screen height, taken from [UxResources].
 */
object UxTheme {
    @JvmStatic
    fun colorPrimary(): Int = UxColors.primaryColor()

    @JvmStatic
    fun colorTextTitle(): Int = UxResources.textColorTitle

    @JvmStatic
    fun colorTextSecondary(): Int = UxResources.textColorBody

    @JvmStatic
    fun colorIconTint(): Int = UxResources.textColorBody

    @JvmStatic
    fun textColorEnabled(): Int = UxResources.textColorTitle

    @JvmStatic
    fun textColorDisabled(): Int = UxResources.textColorCaptionLight

    @JvmStatic
    fun cornerRadiusSmall(): Float = UxResources.roundSizeGrid8

    @JvmStatic
    fun spacingNormal(): Float = UxResources.margin16

    @JvmStatic
    fun screenHeight(): Int = ScreenUtils.getScreenHeight()
}
