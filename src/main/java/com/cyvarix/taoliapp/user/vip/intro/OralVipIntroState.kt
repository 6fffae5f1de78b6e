/*
 * Holds the VIP intro screen's display data: the user's VIP status and expiry text, a customer
 * service image link, products and the chosen product tag.
 */
package com.cyvarix.taoliapp.user.vip.intro

import com.cyvarix.taoliapp.feat.domain.entity.StandardVipProductEntity
import app.mapper.getOralVipDateFormatted
import app.mapper.isOralVipActive
import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import com.cyvarix.taoliapp.feat.domain.local.UserCenter

/**
 * Defaults are read from the user center and config each time a state is built without them.
 */
data class OralVipIntroState(
    val isOralVip: Boolean = UserCenter.getUserEntity().isOralVipActive(),
    val oralVipValidDate: String = UserCenter.getUserEntity().getOralVipDateFormatted(),
    val oralVipFeedbackImgUrl: String = IxrotorConfig.oralCustomerServiceUrl,
    val types: List<StandardVipProductEntity> = emptyList(),
    val typesHandler: Int = 0,
    val payVipTag: String = ""
) {
    /**
     * Always one above typesHandler, so 0 gives 1.
     */
    val typesNotify: Int
        get() = typesHandler + 1

    /**
     * First product whose typeTag equals payVipTag, or null when none matches or the list is
     * empty.
     */
    val type: StandardVipProductEntity?
        get() = types.find { it.typeTag == payVipTag }
}
