/*
 * Reports analytics for the VIP subscription completion screen: page views by entrance, banner
 * exposure, copy and contact clicks, and session start. trackStartSession alone uses logEvent and
 * sends no parameters; the rest pass a parameter map to logDebug.
 */
package com.cyvarix.taoliapp.user.vip.feedback

import androidx.collection.arrayMapOf
import stat.logDebug
import stat.logEvent

object VipFeedbackTracker {

    fun trackEntranceView(from: String) {
        // Maps the raw source tag to a display label; for example "coin-unlock-roadmap" yields
        // "首页站点", and any unlisted tag, including an empty one, yields "其他".
        arrayMapOf("entrance" to when(from) {
            "station", "coin-unlock-roadmap", "roadmap" -> "首页站点"
            "vip-float-entry-oral" -> "口语课首页banner"
            "vip-float-entry-roadmap", "vip-float-entry-entrance" -> "首页banner"
            "vip-detail" -> "视频详情"
            "mine" -> "我的页面"
            "vip-float-entry-region" -> "录播课首页banner"
            else -> "其他"
        }).run {
            logDebug("view_会员订阅成功页", this)
        }
    }

    fun trackBannerExpose(adId: String) {
        logDebug("view_会员订阅完成页_顶部banner_曝光", mapOf(
            "ad_id" to adId
        ))
    }

    fun trackCopyClick(channel: String) {
        logDebug("click_会员订阅完成页_复制", mapOf(
            "channel" to channel
        ))
    }

    fun trackContactClick(channel: String) {
        logDebug("click_会员订阅完成页_联系客服", mapOf(
            "ad_id" to channel
        ))
    }

    fun trackStartSession() {
        logEvent("click_会员订阅完成页_发起会话")
    }
}
