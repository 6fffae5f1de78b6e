/*
 * Builds and caches one picture selector style, shared by every caller of getSelectPictureStyle.
 * The method fills a main selection style, a title bar style and a bottom navigation style with
 * drawables, colors and localized strings. It then attaches all three to a new
 * PictureSelectorStyle and stores it in the private field. Later calls return the cached object,
 * so any setter a caller applies to it also affects all later callers.
 */
package com.teldara.common.business.util.pictureSelector

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.R
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import app.strings.ResourceStrings
import com.luck.picture.lib.style.PictureSelectorStyle

object PictureStyleUtils {

    /**
     * Null until the first successful build, and reset to null if building throws, so the next
     * call tries again.
     */
    private var selectorStyle : PictureSelectorStyle? = null


    /**
     * 获取图片显示样式
     */
    @Synchronized
    fun getSelectPictureStyle(): PictureSelectorStyle {
        if(selectorStyle == null) {
            selectorStyle = PictureSelectorStyle()
            try {
            // The style is assembled in a local object and published to the field only after every
            // setter has succeeded.
            val ps = PictureSelectorStyle()
            val selectMainStyle = SelectMainStyle()
            selectMainStyle.setSelectNumberStyle(true)
            selectMainStyle.setPreviewSelectNumberStyle(false)
            selectMainStyle.setPreviewDisplaySelectGallery(true)
            selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector)
            selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector)
            selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
            selectMainStyle.setSelectNormalTextColor(ColorUtils.getColor(R.color.ps_color_53575e))
            // Colors and strings are read from resources at build time, so they reflect the locale
            // and configuration of the first successful call, not later changes.
            selectMainStyle.setSelectNormalText(ResourceStrings.getString(R.string.ps_send))
            selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg)
            // Dimensions pass through SizeUtils.dp2px, so raw values such as 52f and 6f are not final
            // pixel sizes, while the text sizes 14 and 16 are passed as plain numbers.
            selectMainStyle.setAdapterPreviewGalleryItemSize(SizeUtils.dp2px(52f))
            selectMainStyle.setPreviewSelectText(ResourceStrings.getString(R.string.ps_select))
            selectMainStyle.setPreviewSelectTextSize(14)
            selectMainStyle.setPreviewSelectTextColor(ColorUtils.getColor(R.color.ps_color_white))
            selectMainStyle.setPreviewSelectMarginRight(SizeUtils.dp2px(6f))
            selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg)
            selectMainStyle.setSelectTextColor(ColorUtils.getColor(R.color.ps_color_white))
            selectMainStyle.setMainListBackgroundColor(ColorUtils.getColor(R.color.ps_color_black))
            selectMainStyle.setCompleteSelectRelativeTop(true)
            selectMainStyle.setPreviewSelectRelativeBottom(true)
            selectMainStyle.setAdapterItemIncludeEdge(false)

            val titleBarStyle = TitleBarStyle()
            titleBarStyle.setHideCancelButton(true)
            titleBarStyle.setAlbumTitleRelativeLeft(true)


            titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg)
            titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow)
            titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back)

            val bottomNavBarStyle = BottomNavBarStyle()
            bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ColorUtils.getColor(R.color.ps_color_half_grey))
            bottomNavBarStyle.setBottomPreviewNormalText(ResourceStrings.getString(R.string.ps_preview))
            bottomNavBarStyle.setBottomPreviewNormalTextColor(ColorUtils.getColor(R.color.ps_color_9b))
            bottomNavBarStyle.setBottomPreviewNormalTextSize(16)
            bottomNavBarStyle.setCompleteCountTips(false)
            bottomNavBarStyle.setBottomPreviewSelectTextColor(ColorUtils.getColor(R.color.ps_color_white))


            ps.setTitleBarStyle(titleBarStyle)
            ps.setBottomBarStyle(bottomNavBarStyle)
            ps.setSelectMainStyle(selectMainStyle)
            selectorStyle = ps
            } catch (e: Throwable) {
                selectorStyle = null
                throw e
            }
        }

        // The field is non-null here because it was either set on this path or already cached
        // before the call.
        return selectorStyle!!
    }
}
