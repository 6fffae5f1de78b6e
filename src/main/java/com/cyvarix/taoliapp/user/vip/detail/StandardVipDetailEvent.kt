/*
 * Inputs the vip detail page sends: load vip info, clicks, a chosen product to pay, navigation
 * requests and a payment result code with a message. The navigation events carry no URL, while the
 * matching effects do.
 */
package com.cyvarix.taoliapp.user.vip.detail

import com.cyvarix.taoliapp.feat.domain.entity.StandardVipProductEntity

sealed class StandardVipDetailEvent {

    object FeatVipInfo : StandardVipDetailEvent()

    object ClickFeedback : StandardVipDetailEvent()

    object ClickVipRenew : StandardVipDetailEvent()

    class VipPay(val pay: StandardVipProductEntity) : StandardVipDetailEvent()

    object NavToUserAgreement : StandardVipDetailEvent()
    object NavToPrivacyPolicy : StandardVipDetailEvent()

    class VipPayResult(val result: Int, val msg: String) : StandardVipDetailEvent()
}
