package com.cyvarix.taoliapp.home

import app.common.PreferenceDelegate
import app.prefs.RoadmapConfig
import app.prefs.UserCenter
import com.cyvarix.taoliapp.feat.domain.entity.IXROTOR_GRADE_CODE_PRE_L1
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeCodeCompat
import com.cyvarix.taoliapp.feat.router.EventCenter
import org.greenrobot.eventbus.EventBus

/**
 * Home screen settings: the first-run guide, which tab bottom banners (entrance, roadmap, oral,
 * oral Vietnam) stay enabled, the VIP float entry and popup, and whether the upgrade dialog shows.
 */
object HomeConfig {

    private const val PREFS_NAME = "ixrotor_home_config"

    private var guideShown by PreferenceDelegate("first_guide_shown", false, PREFS_NAME)
    private var entranceBanner by PreferenceDelegate("entrance_banner_enabled", true, PREFS_NAME)
    private var roadmapBanner by PreferenceDelegate("roadmap_banner_enabled", true, PREFS_NAME)
    private var oralBanner by PreferenceDelegate("oral_banner_enabled", true, PREFS_NAME)
    private var oralVietnamBanner by PreferenceDelegate("oral_vietnam_banner_enabled", true, PREFS_NAME)
    private var vipFloat by PreferenceDelegate("vip_float_visible", true, PREFS_NAME)
    private var vipPopup by PreferenceDelegate("vip_popup_allowed", true, PREFS_NAME)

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

    fun isFirstRunEnabled(): Boolean = !guideShown

    fun setFirstGuideShown(shown: Boolean) {
        guideShown = shown
    }

    fun isEntranceEnabled(): Boolean = entranceBanner

    fun setEntranceEnabled(enabled: Boolean) {
        entranceBanner = enabled
    }

    fun isRoadmapEnabled(): Boolean = roadmapBanner

    fun setRoadmapEnabled(enabled: Boolean) {
        roadmapBanner = enabled
    }

    fun isOralEnabled(): Boolean = oralBanner

    fun setOralEnabled(enabled: Boolean) {
        oralBanner = enabled
    }

    fun isOralVietnamEnabled(): Boolean = oralVietnamBanner

    fun setOralVietnamEnabled(enabled: Boolean) {
        oralVietnamBanner = enabled
    }

    fun setVipFloatVisible(visible: Boolean) {
        vipFloat = visible
    }

    fun isVipFloatAllowed(): Boolean = vipFloat

    fun isVipFloatSuppressed(): Boolean = isUpgradeDialogShowing

    fun isVipPopupAllowed(): Boolean = vipPopup

    /** The level-test guide is due until the user has dismissed it once (the time is kept then). */
    fun isShowTipsDefault(): Boolean = RoadmapConfig.evaluateGuideShowtime <= 0L

    /**
     * The level-test guide shows while it is due to a user who chose a level above "new to Chinese"
     * (level 1..4; -1 is not chosen yet) and whose grade is still the entry grade (no test placed them).
     */
    fun shouldShowEvaluateGuide(
        showTips: Boolean = isShowTipsDefault(),
        selectiveLevel: Int? = RoadmapConfig.userSelectiveLevel,
        userGradeCode: Int = UserCenter.currentUser.getIxrotorGradeCodeCompat(),
    ): Boolean = showTips && (selectiveLevel ?: RoadmapConfig.LevelKind.LEVEL_NONE) > RoadmapConfig.LevelKind.LEVEL_0 &&
        userGradeCode <= IXROTOR_GRADE_CODE_PRE_L1
}
