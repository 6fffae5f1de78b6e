/*
 * Builds a new PictureSelectorStyle on each call: a white title bar with back arrow and title
 * colours from UxResources, a light grey bottom bar, and a white status bar and list with orange
 * selection text. The three sub-styles are filled in first and attached to the main style only at
 * the end.
 */
package com.cyvarix.taoliapp.user.info;

import android.graphics.Color;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.common.util.AppContextKt;
import com.cyvarix.taoliapp.fx.ux.UxResources;

import org.jetbrains.annotations.NotNull;

import com.luck.picture.lib.style.PictureSelectorStyle;

public final class PictureStyleFactory {
    // Builds the picture selector style from title bar, bottom bar and selection styles
    @NotNull
    public static final PictureSelectorStyle createPictureStyle() {
        PictureSelectorStyle mainStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white; the status bar and list background below
        // use the same value.
        titleBarStyle.setTitleBackgroundColor(-1);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_triangle_bottom);
        UxResources uxResources = UxResources.INSTANCE;
        // The back arrow and the title colours come from UxResources, so they follow whatever that
        // shared object returns.
        titleBarStyle.setTitleLeftBackResource(uxResources.getBackArrowDrawable());
        titleBarStyle.setTitleTextColor(uxResources.getTextColorTitle());
        titleBarStyle.setTitleCancelTextColor(uxResources.getTextColorTitle());
        titleBarStyle.setDisplayTitleBarLine(true);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        // parseColor on a six-digit #RRGGBB string gives a fully opaque colour; for example,
        // #EEEEEE becomes 0xFFEEEEEE.
        bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(Color.parseColor("#53575e"));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(Color.parseColor("#9b9b9b"));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(Color.parseColor("#fa632d"));
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomEditorTextColor(Color.parseColor("#53575e"));
        bottomNavBarStyle.setBottomOriginalTextColor(Color.parseColor("#53575e"));

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(-1);
        // On a white status bar, dark status bar icons keep them visible.
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(Color.parseColor("#9b9b9b"));
        selectMainStyle.setSelectTextColor(Color.parseColor("#fa632d"));
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_white_preview_selector);
        selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        // The done label is read from the string resource ps_done_front_num through AppContextKt,
        // so no Context argument is needed.
        selectMainStyle.setSelectText(AppContextKt.getStringResource(R.string.ps_done_front_num));
        selectMainStyle.setMainListBackgroundColor(-1);

        // Each call creates its own main style and sub-styles, so a caller can change the returned
        // object without touching styles handed out earlier.
        mainStyle.setTitleBarStyle(titleBarStyle);
        mainStyle.setBottomBarStyle(bottomNavBarStyle);
        mainStyle.setSelectMainStyle(selectMainStyle);
        return mainStyle;
    }
}
