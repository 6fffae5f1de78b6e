/*
 * Holds the state of the oral VIP intro screen: the user's oral VIP status, its date and a
 * feedback image URL, plus the product list and the tag chosen for payment, which picks the
 * selected product.
 */
package com.cyvarix.taoliapp.user.vip.intro.v1.oral

import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import app.mapper.getOralVipDateFormatted
import app.mapper.isOralVipActive
import app.prefs.IxrotorConfig
import app.prefs.UserCenter

data class OralVipIntroState(
    val isOralVip: Boolean = UserCenter.currentUser().isOralVipActive(),
    val oralVipDate: String = UserCenter.currentUser().getOralVipDateFormatted(),
    val oralVipFeedbackImgUrl: String = IxrotorConfig.aiCustomerServiceUrl,

    val types: List<VipProductEntity> = emptyList(),
    val typesHandler: Int = 0,
    val payVipTag: String = "",
) {
    // Product whose type tag matches the tag chosen for payment
    fun findSelectedProduct(): VipProductEntity? {
        return types.find { it.typeTag == payVipTag }
    }

    /**
     * One more than the current handler count; the state itself is not changed.
     */
    fun getTypesHandlerNext(): Int = typesHandler + 1

}
