package com.cyvarix.taoliapp.fx.ux

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * The design values of [UxResources] under the names that carry their colour code
 * (textColorTitle2F3543, colorDividerF1F4F8, ...), for the callers that use those names.
 */
object Ux {
    val context: Context get() = UxResources.appContext

    val textColorTitle2F3543: Int get() = ContextCompat.getColor(context, R.color.ux_text_color_title_2f3543)
    val textColorTitle1A1A32: Int get() = UxResources.textColorTitle
    val textColorBody6C727F: Int get() = UxResources.textColorBody
    val textColorBody737A86: Int get() = ContextCompat.getColor(context, R.color.ux_text_color_body_737a86)
    val textColorCaptionA3AEBF: Int get() = UxResources.textColorCaptionLight
    val textColorCaption91A0B6: Int get() = UxResources.textColorCaptionMid
    val textColorLink2369FA: Int get() = UxResources.textColorLink
    val colorDividerF1F4F8: Int get() = UxResources.colorDivider
    val colorBackground: Int get() = UxResources.colorBackground
    val colorBackgroundF8F8F8: Int get() = ContextCompat.getColor(context, R.color.ux_color_background_f8f8f8)

    val margin16: Float get() = UxResources.margin16
    val titleBarHeight: Int get() = UxResources.titleBarHeight

    val icBackArrow: Int get() = UxResources.backArrowDrawable
    val icNotification: Int get() = UxResources.notificationDrawable
    val loadImgPlaceholderLoading: Int get() = UxResources.loadingPlaceholderDrawable
    val loadingPlaceholderDrawable: Int get() = UxResources.loadingPlaceholderDrawable
    val loadImgErrorIxrotor: Int get() = UxResources.ixrotorErrorImageDrawable
    val errorImageDrawable: Int get() = UxResources.errorImageDrawable
}
