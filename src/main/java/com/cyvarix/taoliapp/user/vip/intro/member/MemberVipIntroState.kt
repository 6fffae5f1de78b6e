/*
 * Immutable state for the member VIP intro screen. Its defaults are read from ChannelManager and
 * VipPromotePrefs each time an instance is created without those arguments.
 */
package com.cyvarix.taoliapp.user.vip.intro.member

import app.common.ChannelManager
import app.prefs.VipPromotePrefs
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem

data class MemberVipIntroState(
    val channel: String = ChannelManager.getChannel(),
    val isProtocolAgreed: Boolean = !ChannelManager.isHuawei,
    val isVip: Boolean = false,
    val isPaidVip: Boolean = true,
    val vipTag: String = "",
    val vipDate: String = "",
    val payVipTag: String = "",
    val products: List<VipProductEntity> = emptyList(),
    val productsFetchState: LceFetchState<Long> = if (VipPromotePrefs.vipTypes.isNotBlank()) {
        LceFetchState.Content(TimeUtils.getNowMills(), true)
    } else {
        LceFetchState.Init
    },
    val items: List<VipIntroItem> = emptyList(),
    val remarkMap: Map<String, String> = emptyMap(),
    val isPromoteDisplayed: Boolean = false,
    val promoteRecordId: String = "",
) {


    // Returns the first product whose typeTag equals payVipTag. If several share the tag, the
    // earliest wins, and it returns null when the list is empty or nothing matches.
    fun findPayVipProduct(): VipProductEntity? {
        return products.firstOrNull { it.typeTag == payVipTag }
    }
}
