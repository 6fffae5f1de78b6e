/*
 * Holds the home screen's UI state as one immutable data class, so each change is a copy() with
 * some fields replaced. Computed properties derive visibility and completeness flags from the
 * stored fields. toString is replaced so it prints only four fields.
 */
package com.cyvarix.taoliapp.home

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.FestivalSkipEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipPromotionEntity
import com.cyvarix.taoliapp.feat.router.Router

/**
 * A default state has isRefreshing true, so isVipFloatEntryVisible starts true. Both last-tab
 * indexes start at -1, which differs from the main tab's starting index of 0.
 */
data class HomeState(
    val isInitialized: Boolean = false,
    val content: String = "",
    val lastMainTabIndex: Int = -1,
    val mainTabIndex: Int = 0,
    val lastSubTabIndex: Int = -1,
    val isPromoShown: Boolean = false,
    val promoCount: Int = 0,
    val isFirstRun: Boolean = false,
    val lastSyncTime: Long = 0,
    val isEntranceEnabled: Boolean = true,
    val entranceBanner: BannerEntity? = null,
    val entranceBannerId: String = "",
    val entranceBannerImgUrl: String = "",
    val entranceBannerRouteUriStr: String = "",
    val isRoadmapVisible: Boolean = true,
    val roadmapBanner: BannerEntity? = null,
    val roadmapBannerImgUrl: String = "",
    val roadmapBannerRouteUriStr: String = "",
    val isOralEnabled: Boolean = true,
    val oralBanner: BannerEntity? = null,
    val oralBannerImgUrl: String = "",
    val oralBannerRouteUriStr: String = "",
    val isOralVietnamVisible: Boolean = true,
    val oralVietnamBanner: BannerEntity? = null,
    val oralVietnamBannerImgUrl: String = "",
    val oralVietnamBannerRouteUriStr: String = "",
    val timestamp: Long = 0,
    val isRefreshing: Boolean = true,
    val promotionType: Int = 0,
    val vipPromotion: VipPromotionEntity? = null,
    val isVipPopupShown: Boolean = false,
    val isFestivalEnabled: Boolean = false,
    val festivalSkinIndex: Int = 0,
    val festivalSkinCount: Int = 0,
    val skins: List<FestivalSkipEntity> = emptyList(),
    /** 1: a second back press within two seconds leaves the app (N3BackPressActivity). */
    val backPressType: Int = 1
) {

    /** The VIP float entry shows while isRefreshing is set (HomeViewModel.updateFloatVisibility). */
    val isVipFloatEntryVisible: Boolean
        get() = isRefreshing

    /**
     * Depends only on mainTabIndex matching the Router constant. No other tab field is read.
     */
    val isMainTabFirst: Boolean
        get() = mainTabIndex == Router.Home.Main.TAB_INDEX_ROADMAP

    /**
     * True when either string is empty. For example, an image URL with an empty route string still
     * counts as incomplete.
     */
    val isRoadmapBannerIncomplete: Boolean
        get() = roadmapBannerImgUrl.isEmpty() || roadmapBannerRouteUriStr.isEmpty()

    /**
     * Runs the same two emptiness tests as isRoadmapBannerIncomplete, so the two always agree.
     */
    val isRoadmapBannerMissing: Boolean
        get() = roadmapBannerImgUrl.isEmpty() || roadmapBannerRouteUriStr.isEmpty()

    /**
     * Uses the same either-empty rule for the oral banner pair.
     */
    val isOralBannerIncomplete: Boolean
        get() = oralBannerImgUrl.isEmpty() || oralBannerRouteUriStr.isEmpty()

    /**
     * Uses the same either-empty rule for the Vietnamese oral banner pair.
     */
    val isOralVietnamBannerIncomplete: Boolean
        get() = oralVietnamBannerImgUrl.isEmpty() || oralVietnamBannerRouteUriStr.isEmpty()

    // Only the leading fields are printed
    override fun toString(): String {
        // Replaces the generated toString, so banners, entities and skins never appear in output.
        // equals and hashCode still compare every property.
        return "HomeState(isInitialized=$isInitialized, content='$content', lastMainTabIndex=$lastMainTabIndex, mainTabIndex=$mainTabIndex, )"
    }
}
