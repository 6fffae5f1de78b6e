package com.cyvarix.taoliapp.home.main

import androidx.collection.arrayMapOf
import stat.trackEvent

/**
 * Both events report the ad id, so views and clicks can be matched per popup.
 */
object HomePopupTracker {

    fun trackPopupView(adId: String) {
        trackEvent("view_首页通用弹窗", arrayMapOf("ad_id" to adId))
    }

    fun trackPopupClick(adId: String) {
        trackEvent("click_首页通用弹窗_点击", arrayMapOf("ad_id" to adId))
    }
}
