package com.cyvarix.taoliapp.user.vip.intro.region

/**
 * Screen states for the region VIP intro page; LoadingVisibleState and VipVisibleState carry a
 * visibility flag, while LoadingState carries none.
 */
sealed class RegionVipIntroState {
    /**
     * No operation is in progress.
     */
    object IdleState : RegionVipIntroState()
    class LoadingVisibleState(val visible: Boolean) : RegionVipIntroState()
    object LoadingState : RegionVipIntroState()
    class VipTagState(val vipTag: String) : RegionVipIntroState()
    object SuccessState : RegionVipIntroState()
    /**
     * No network connection is available.
     */
    object NoNetworkState : RegionVipIntroState()
    object EmptyState : RegionVipIntroState()
    /**
     * Carries an error code and message for the screen to show.
     */
    class ErrorState(val code: Int, val msg: String) : RegionVipIntroState()

    class VipVisibleState(val visible: Boolean) : RegionVipIntroState()
}
