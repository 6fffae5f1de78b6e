/*
 * Assembles the picture selector's appearance from three style objects: a white title bar, a grey
 * bottom navigation bar and the main list's selection styles. Each is configured on its own and
 * then attached to one PictureSelectorStyle. Every call returns a new instance.
 */
package com.cyvarix.taoliapp.user.info

import android.graphics.Color
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.ux.Ux

fun generatePictureSelectorStyle(): PictureSelectorStyle {
    // 相册主题
    val selectorStyle = PictureSelectorStyle()

    // 标题栏样式
    val titleBarStyle = TitleBarStyle()
    titleBarStyle.setTitleBackgroundColor(Color.WHITE)
    titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_triangle_bottom)
    titleBarStyle.setTitleLeftBackResource(Ux.icBackArrow)
    titleBarStyle.setTitleTextColor(Ux.textColorTitle2F3543)
    titleBarStyle.setTitleCancelTextColor(Ux.textColorTitle2F3543)
    titleBarStyle.setDisplayTitleBarLine(true)

    // 底部导航栏样式
    val numberBarStyle = BottomNavBarStyle()
    numberBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"))
    numberBarStyle.setBottomPreviewSelectTextColor(Color.parseColor("#53575e"))
    numberBarStyle.setBottomPreviewNormalTextColor(Color.parseColor("#9b9b9b"))
    // This second call to the same setter replaces the color set two lines above, so selected
    // preview text ends up in #fa632d.
    numberBarStyle.setBottomPreviewSelectTextColor(Color.parseColor("#fa632d"))
    // Turning off the completion count tips keeps the selected-count hint off the bottom bar's
    // complete button.
    numberBarStyle.setCompleteCountTips(false)
    numberBarStyle.setBottomEditorTextColor(Color.parseColor("#53575e"))
    numberBarStyle.setBottomOriginalTextColor(Color.parseColor("#53575e"))

    // 选择样式
    val selectMainStyle = SelectMainStyle()
    selectMainStyle.setStatusBarColor(Color.WHITE)
    selectMainStyle.setDarkStatusBarBlack(true)
    selectMainStyle.setSelectNormalTextColor(Color.parseColor("#9b9b9b"))
    selectMainStyle.setSelectTextColor(Color.parseColor("#fa632d"))
    // Drawable selectors give the checked and unchecked look of the preview checkbox and the grid
    // checkbox.
    selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_white_preview_selector)
    selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector)
    // The done-button text comes from a string resource and is looked up when this function runs.
    selectMainStyle.setSelectText(getResStr(R.string.ps_done_front_num))
    selectMainStyle.setMainListBackgroundColor(Color.WHITE)

    // 设置样式
    selectorStyle.setTitleBarStyle(titleBarStyle)
    selectorStyle.setBottomBarStyle(numberBarStyle)
    selectorStyle.setSelectMainStyle(selectMainStyle)
    return selectorStyle
}
