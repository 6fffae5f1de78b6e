package com.cyvarix.taoliapp.fx.ux

/**
 * The colours that screens ask for by their role; each is one of the palette's colours in [UxResources].
 */
object UxColors {
    @JvmStatic
    fun primaryColor(): Int = UxResources.colorPrimaryRed

    @JvmStatic
    fun linkColor(): Int = UxResources.textColorLink

    @JvmStatic
    fun agreementTextColor(): Int = UxResources.textColorCaptionMid

    @JvmStatic
    fun correctColor(): Int = UxResources.colorFillOk
}
