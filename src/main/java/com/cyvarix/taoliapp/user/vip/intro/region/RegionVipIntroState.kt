/*
 * Models the region VIP intro screen in two ways. RegionVipIntroState is a sealed set of single
 * states such as loading, success, empty, no network or error. RegionVipIntroState2 is an
 * immutable data class holding the screen's data, from VIP status to products and list items.
 */
package com.cyvarix.taoliapp.user.vip.intro.region

import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem
import app.prefs.IxrotorConfig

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
    class ErrorState(val code: Int, val msg: String) : RegionVipIntroState()

    class VipVisibleState(val visible: Boolean) : RegionVipIntroState()
}

data class RegionVipIntroState2(

    val isRegionVip: Boolean = false,
    val regionVipDate: String = "",
    val regionVipFeedbackImgUrl: String = IxrotorConfig.learnSignShareUrl,
    val types: List<VipProductEntity> = emptyList(),
    val items: List<VipIntroItem> = emptyList(),
    val typesHandler: Int = 0,
    val payVipTag: String = "",
    val isPromoteDisplayed: Boolean = false,
    val promoteRecordId: String = "",

    ) {
    /**
     * Returns the handler value plus one without changing this state, so 0 gives 1; storing it
     * needs a copy, since the field is a val.
     */
    fun getNextTypesHandler(): Int {
        return typesHandler + 1
    }

    /**
     * 在列表中查找对应的模型
     */
    fun findMatchingProduct(): VipProductEntity? {
        // Returns the first product whose typeTag equals payVipTag, or null when none match, which
        // includes an empty types list.
        return types.find { it.typeTag == payVipTag }
    }

}
