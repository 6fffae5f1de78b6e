package com.cyvarix.taoliapp.home

import app.common.PreferenceDelegate
import com.cyvarix.taoliapp.feat.router.EventCenter
import org.greenrobot.eventbus.EventBus

/**
 * Home screen settings: the first-run guide, which tab bottom banners (entrance, roadmap, oral,
 * oral Vietnam) stay enabled, the VIP float entry and popup, and whether the upgrade dialog shows.
 */
object HomeConfig {

    private const val PREFS_NAME = "ixrotor_home_config"

    private var firstGuideShown by PreferenceDelegate("first_guide_shown", false, PREFS_NAME)
    private var entranceEnabled by PreferenceDelegate("entrance_banner_enabled", true, PREFS_NAME)
    private var roadmapEnabled by PreferenceDelegate("roadmap_banner_enabled", true, PREFS_NAME)
    private var oralEnabled by PreferenceDelegate("oral_banner_enabled", true, PREFS_NAME)
    private var oralVietnamEnabled by PreferenceDelegate("oral_vietnam_banner_enabled", true, PREFS_NAME)
    private var vipFloatVisible by PreferenceDelegate("vip_float_visible", true, PREFS_NAME)
    private var vipPopupAllowed by PreferenceDelegate("vip_popup_allowed", true, PREFS_NAME)

    /**
     * Held for this process only: while an upgrade is offered the VIP float entry stays away, and
     * each change is told to the home screens as APP_UPGRADE_SHOWING_CHANGED.
     */
    @Volatile
    var isUpgradeDialogShowing = false
        set(value) {
            if (field != value) {
                field = value
                EventBus.getDefault().post(EventCenter.APP_UPGRADE_SHOWING_CHANGED(value))
            }
        }

    /** A home banner or promotion is fetched again only after this much time. */
    fun fetchIntervalMillis(): Long = 5 * 60 * 1000L

    fun isFirstRunEnabled(): Boolean = !firstGuideShown

    fun setFirstGuideShown(shown: Boolean) {
        firstGuideShown = shown
    }

    fun isEntranceEnabled(): Boolean = entranceEnabled

    fun setEntranceEnabled(enabled: Boolean) {
        entranceEnabled = enabled
    }

    fun isRoadmapEnabled(): Boolean = roadmapEnabled

    fun setRoadmapEnabled(enabled: Boolean) {
        roadmapEnabled = enabled
    }

    fun isOralEnabled(): Boolean = oralEnabled

    fun setOralEnabled(enabled: Boolean) {
        oralEnabled = enabled
    }

    fun isOralVietnamEnabled(): Boolean = oralVietnamEnabled

    fun setOralVietnamEnabled(enabled: Boolean) {
        oralVietnamEnabled = enabled
    }

    fun setVipFloatVisible(visible: Boolean) {
        vipFloatVisible = visible
    }

    fun isVipFloatAllowed(): Boolean = vipFloatVisible

    fun isVipFloatSuppressed(): Boolean = isUpgradeDialogShowing

    fun isVipPopupAllowed(): Boolean = vipPopupAllowed
}
