/*
 * Reports home-popup view and click statistics events, each tagged with the popup's ad id.
 */
package com.cyvarix.taoliapp.home.main

import androidx.collection.arrayMapOf
import app.stat.logAll

object HomePopupTracker {

    fun trackPopupView(adId: String) {
        "view_首页通用弹窗".logAll(arrayMapOf("ad_id" to adId))
    }

    fun trackPopupClick(adId: String) {
        "click_首页通用弹窗_点击".logAll(arrayMapOf("ad_id" to adId))
    }
}
