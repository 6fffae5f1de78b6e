package com.teldara.common.business.util.pictureSelector

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.R
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import app.strings.ResourceStrings
import app.picture.PictureStyles

object PictureStyleUtils {

    private var selectorStyle : PictureStyles? = null


    /**
     * 获取图片显示样式
     */
    @Synchronized
    fun getSelectPictureStyle(): PictureStyles {
        if(selectorStyle == null) {
            // This placeholder is replaced at the end by the fully configured instance, and the
            // non-null check below relies on that.
            selectorStyle = PictureStyles()
            val ps = PictureStyles()
            val selectMainStyle = SelectMainStyle()
            selectMainStyle.P0(true)
            selectMainStyle.E0(false)
            selectMainStyle.B0(true)
            selectMainStyle.J0(R.drawable.ps_default_num_selector)
            selectMainStyle.C0(R.drawable.ps_preview_checkbox_selector)
            selectMainStyle.L0(R.drawable.ps_select_complete_normal_bg)
            selectMainStyle.N0(ColorUtils.getColor(R.color.ps_color_53575e))
            selectMainStyle.M0(ResourceStrings.getString(R.string.ps_send))
            selectMainStyle.l0(R.drawable.ps_preview_gallery_bg)
            // Dimensions pass through d2_2.b, so raw values such as 52f and 6f are not final pixel
            // sizes, while the text sizes 14 and 16 are passed as plain numbers.
            selectMainStyle.n0(SizeUtils.dp2px(52f))
            selectMainStyle.G0(ResourceStrings.getString(R.string.ps_select))
            selectMainStyle.I0(14)
            selectMainStyle.H0(ColorUtils.getColor(R.color.ps_color_white))
            selectMainStyle.D0(SizeUtils.dp2px(6f))
            selectMainStyle.K0(R.drawable.ps_select_complete_bg)
            selectMainStyle.R0(ColorUtils.getColor(R.color.ps_color_white))
            selectMainStyle.y0(ColorUtils.getColor(R.color.ps_color_black))
            selectMainStyle.w0(true)
            selectMainStyle.F0(true)
            selectMainStyle.j0(false)

            val titleBarStyle = TitleBarStyle()
            titleBarStyle.w(true)
            titleBarStyle.u(true)


            titleBarStyle.B(R.drawable.ps_album_bg)
            titleBarStyle.K(R.drawable.ps_ic_grey_arrow)
            titleBarStyle.A(R.drawable.ps_ic_normal_back)

            val bottomNavBarStyle = BottomNavBarStyle()
            bottomNavBarStyle.C(ColorUtils.getColor(R.color.ps_color_half_grey))
            bottomNavBarStyle.D(ResourceStrings.getString(R.string.ps_preview))
            bottomNavBarStyle.E(ColorUtils.getColor(R.color.ps_color_9b))
            bottomNavBarStyle.F(16)
            bottomNavBarStyle.L(false)
            bottomNavBarStyle.H(ColorUtils.getColor(R.color.ps_color_white))


            // The three sub-styles are attached only after they are fully configured, and the
            // result is cached and shared by every caller.
            ps.setTitleBarStyle(titleBarStyle)
            ps.setBottomNavBarStyle(bottomNavBarStyle)
            ps.setSelectMainStyle(selectMainStyle)
            selectorStyle = ps
        }

        return selectorStyle!!
    }
}
