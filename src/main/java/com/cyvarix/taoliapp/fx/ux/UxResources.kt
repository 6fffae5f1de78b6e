/*
 * Holds a process-wide Context and exposes the app's drawable, animation, dimension and color
 * resources through getters. Drawable and animation getters only return resource ids and never
 * touch the context. Dimension and color getters read through appContext on every call, so they
 * throw if init has not stored a context first. Nothing is cached, and each access performs a
 * fresh resource lookup.
 */
package com.cyvarix.taoliapp.fx.ux

import android.annotation.SuppressLint
import android.content.Context

import androidx.core.content.ContextCompat

/**
 * The lint suppression covers holding a Context in a static field. Because the object lives for
 * the whole process, whatever context is passed to init stays reachable until it is replaced.
 */
@SuppressLint("StaticFieldLeak")
object UxResources {

    @JvmField
    var context: Context? = null
    /**
     * Uses !!, so any dimension or color getter called before init fails with NullPointerException
     * rather than returning a default.
     */
    val appContext: Context get() = context!!

    // Must be called before any of the resource getters is used.
    fun init(context: Context) {
        // Each call replaces the previously stored context, so the last caller wins.
        this.context = context
    }

    // drawable
    val placeholderImageDrawable get() = R.drawable.load_img_placeholder
    /**
     * These return plain Int resource ids, not Drawable objects, so they work before init and
     * callers must resolve them themselves.
     */
    val emptyImageDrawable get() = R.drawable.load_img_empty
    val errorImageDrawable get() = R.drawable.load_img_error
    val error404ImageDrawable get() = R.drawable.load_img_error_404
    val error5xxImageDrawable get() = R.drawable.load_img_error_5xx
    // 淘笠异常
    val ixrotorErrorImageDrawable get() = R.drawable.load_img_error_ixrotor
    val loadingPlaceholderDrawable get() = R.drawable.load_img_placeholder_loading

    val backArrowDrawable get() = R.drawable.ux_ic_back_arrow
    val closeDrawable get() = R.drawable.ux_ic_close

    val avatarDrawable get() = R.drawable.ip_yoyo_ic_avatar
    val smallDrawable get() = R.drawable.ip_yoyo_ic_small

    /**
     * These aliases forward to the getters above, so changing avatarDrawable or smallDrawable
     * changes them too.
     */
    val defaultAvatarDrawable get() = avatarDrawable
    val smallAvatarDrawable get() = smallDrawable

    val logoDrawable get() = R.drawable.ic_logo
    val notificationDrawable get() = R.drawable.ic_notification

    /**
     * getDimension returns a Float already converted to pixels for the current display. toInt()
     * truncates toward zero, so 55.5 becomes 55.
     */
    val titleBarHeight get() = appContext.resources.getDimension(R.dimen.ux_title_bar_height).toInt()
    val bottomBarHeight get() = appContext.resources.getDimension(R.dimen.ux_bottom_bar_height).toInt()

    // 边框、分割线
    val dividerSize get() = appContext.resources.getDimension(R.dimen.ux_divider_size)
    /**
     * Unlike the bar heights, these and the sizes below keep the unrounded Float from
     * getDimension.
     */
    val dividerSizeThin get() = appContext.resources.getDimension(R.dimen.ux_divider_size_1)
    val strokeSize1 get() = appContext.resources.getDimension(R.dimen.ux_stroke_size_1)

    // 字号
    val textSizeDisplay28 get() = appContext.resources.getDimension(R.dimen.ux_text_size_display_28)
    /**
     * These are pixel values, so pass them to TextView.setTextSize together with the
     * COMPLEX_UNIT_PX unit, because the one-argument overload reads its value as sp.
     */
    val textSizeHeadline20 get() = appContext.resources.getDimension(R.dimen.ux_text_size_headline_20)
    val textSizeTitle18 get() = appContext.resources.getDimension(R.dimen.ux_text_size_title_18)
    val textSizeTitle16 get() = appContext.resources.getDimension(R.dimen.ux_text_size_title_16)
    val textSizeBody15 get() = appContext.resources.getDimension(R.dimen.ux_text_size_body_15)
    val textSizeBody14 get() = appContext.resources.getDimension(R.dimen.ux_text_size_body_14)
    val textSizeBody12 get() = appContext.resources.getDimension(R.dimen.ux_text_size_body_12)
    val textSizeCaption11 get() = appContext.resources.getDimension(R.dimen.ux_text_size_caption_11)

    // 间距 - gap
    val marginSs1 get() = appContext.resources.getDimension(R.dimen.ux_margin_ss_1)
    /**
     * Each getter name keeps only the numeric suffix of its resource name, so margin12 reads
     * ux_margin_mid_12 and margin24 reads ux_margin_large_24.
     */
    val marginSs2 get() = appContext.resources.getDimension(R.dimen.ux_margin_ss_2)
    val marginSs3 get() = appContext.resources.getDimension(R.dimen.ux_margin_ss_3)
    val marginSs4 get() = appContext.resources.getDimension(R.dimen.ux_margin_ss_4)
    val marginSmall6 get() = appContext.resources.getDimension(R.dimen.ux_margin_small_6)
    val marginSmall7 get() = appContext.resources.getDimension(R.dimen.ux_margin_small_7)
    val marginSmall8 get() = appContext.resources.getDimension(R.dimen.ux_margin_small_8)
    val marginSmall10 get() = appContext.resources.getDimension(R.dimen.ux_margin_small_10)
    val margin12 get() = appContext.resources.getDimension(R.dimen.ux_margin_mid_12)
    val margin14 get() = appContext.resources.getDimension(R.dimen.ux_margin_14)
    val margin16 get() = appContext.resources.getDimension(R.dimen.ux_margin_16)
    val margin18 get() = appContext.resources.getDimension(R.dimen.ux_margin_18)
    val margin20 get() = appContext.resources.getDimension(R.dimen.ux_margin_20)
    val margin24 get() = appContext.resources.getDimension(R.dimen.ux_margin_large_24)
    val margin28 get() = appContext.resources.getDimension(R.dimen.ux_margin_large_28)
    val margin32 get() = appContext.resources.getDimension(R.dimen.ux_margin_largest_32)
    val margin46 get() = appContext.resources.getDimension(R.dimen.ux_margin_largest_46)
    val margin54 get() = appContext.resources.getDimension(R.dimen.ux_margin_largest_54)
    val margin60 get() = appContext.resources.getDimension(R.dimen.ux_margin_largest_60)
    val margin64 get() = appContext.resources.getDimension(R.dimen.ux_margin_largest_64)
    val margin80 get() = appContext.resources.getDimension(R.dimen.ux_margin_largest_80)

    // 圆角
    val roundSizeBtn23 get() = appContext.resources.getDimension(R.dimen.ux_round_size_btn_23)
    val roundSizeBtn16 get() = appContext.resources.getDimension(R.dimen.ux_round_size_btn_16)
    /**
     * Radii are Float pixels like the margins. Where an Int is required, toInt() drops the
     * fraction.
     */
    val roundSizeGrid8 get() = appContext.resources.getDimension(R.dimen.ux_round_size_grid_8)
    val roundSizeCard12 get() = appContext.resources.getDimension(R.dimen.ux_round_size_card_12)
    val roundSizeDialog16 get() = appContext.resources.getDimension(R.dimen.ux_round_size_dialog_16)

    // 文字颜色
    val textColorTitleAlt get() = ContextCompat.getColor(appContext, R.color.ux_text_color_title_1a1a32)
    /**
     * ContextCompat.getColor returns a packed ARGB Int rather than a resource id, and resolves the
     * color the same way on older API levels.
     */
    val textColorBodyAlt get() = ContextCompat.getColor(appContext, R.color.ux_text_color_body_6c727f)

    val textColorPrimary get() = ContextCompat.getColor(appContext, R.color.ux_text_color_primary_df3632)
    val textColorHighlight get() = ContextCompat.getColor(appContext, R.color.ux_text_color_highlight_ffb433)
    val textColorLink get() = ContextCompat.getColor(appContext, R.color.ux_text_color_link_2369fa)
    val textColorIndicator get() = ContextCompat.getColor(appContext, R.color.ux_text_color_indicator_ff94a0)
    val textColorTagBlue get() = ContextCompat.getColor(appContext, R.color.ux_text_color_tag_blue_4d83fe)
    val textColorTagYellow get() = ContextCompat.getColor(appContext, R.color.ux_text_color_tag_yellow_ff9229)
    @Deprecated("use textColorTitle1A1A32", ReplaceWith("Ux.textColorTitle1A1A32"))
    val textColorTitle get() = ContextCompat.getColor(appContext, R.color.ux_text_color_title_1a1a32)
    @Deprecated("use textColorBody6C727F", ReplaceWith("Ux.textColorBody6C727F"))
    val textColorBody get() = ContextCompat.getColor(appContext, R.color.ux_text_color_body_6c727f)
    val textColorCaptionMid get() = ContextCompat.getColor(appContext, R.color.ux_text_color_caption_91a0b6)
    val textColorCaptionLight get() = ContextCompat.getColor(appContext, R.color.ux_text_color_caption_a3aebf)
    val textColorCaptionPale get() = ContextCompat.getColor(appContext, R.color.ux_text_color_caption_d7dbe3)
    val textColorWhite get() = ContextCompat.getColor(appContext, R.color.ux_text_color_white)

    val colorFillYellow get() = ContextCompat.getColor(appContext, R.color.ux_color_fill_ffbb0e)
    val colorFillPrimary get() = ContextCompat.getColor(appContext, R.color.ux_color_fill_primary_f88160)
    val colorFillOk get() = ContextCompat.getColor(appContext, R.color.ux_color_fill_ok_50c44c)
    val colorDisableGray get() = ContextCompat.getColor(appContext, R.color.ux_color_disable_d7d7db)
    val colorGrayF6f7f9 get() = ContextCompat.getColor(appContext, R.color.ux_color_gray_f6f7f9)
    val colorGrayEeeef2 get() = ContextCompat.getColor(appContext, R.color.ux_color_gray_eeeef2)

    val colorSecondary get() = ContextCompat.getColor(appContext, R.color.ux_color_secondary_fc5f5f)
    val colorPrimaryStart get() = ContextCompat.getColor(appContext, R.color.ux_color_primary_start_ff6b7c)
    val colorPrimaryEnd get() = ContextCompat.getColor(appContext, R.color.ux_color_primary_end_ff4257)
    val colorSecondaryLight get() = ContextCompat.getColor(appContext, R.color.ux_color_secondary_ffece8)
    val colorPrimaryLight get() = ContextCompat.getColor(appContext, R.color.ux_color_primary_light_fecdd1)
    val colorPrimaryRed get() = ContextCompat.getColor(appContext, R.color.ux_color_primary_f9485c)

    val colorDivider get() = ContextCompat.getColor(appContext, R.color.ux_color_divider_f1f4f8)
    val colorBackground get() = ContextCompat.getColor(appContext, R.color.ux_color_background_f6f7f9)
    val colorBackgroundVideo get() = ContextCompat.getColor(appContext, R.color.ux_color_background_video_1a1d25)
    val colorStrokeGray get() = ContextCompat.getColor(appContext, R.color.ux_color_stroke_b9c1ca)
    val colorStrokeLightGray get() = ContextCompat.getColor(appContext, R.color.ux_color_stroke_d7d7db)
    val colorStrokePale get() = ContextCompat.getColor(appContext, R.color.ux_color_stroke_f3f4f8)

    /**
     * Animation getters return R.anim ids, and like the drawable ids they need no context.
     */
    val scaleInAnim get() = R.anim.anim_scale_in
    val scaleOutAnim get() = R.anim.anim_scale_out

    val stillWhenUpAnim get() = R.anim.anim_still_when_up
    val stillWhenDownAnim get() = R.anim.anim_still_when_down
    val stillWhenRightAnim get() = R.anim.anim_still_when_right

    val slideInFromLeftAnim get() = R.anim.anim_slide_in_from_left
    val slideInFromRightAnim get() = R.anim.anim_slide_in_from_right
    val slideOutToLeftAnim get() = R.anim.anim_slide_out_to_left
    val slideOutToRightAnim get() = R.anim.anim_slide_out_to_right

    /**
     * These are the last of the id-only getters, and like every animation id here they resolve
     * without init having been called.
     */
    val popupUpAnim get() = R.anim.anim_popup_up
    val popupDownAnim get() = R.anim.anim_popup_down

}
