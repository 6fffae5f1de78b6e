/*
 * One-shot effects sent to the vip detail page: toggle loading, show a toast or the feedback
 * dialog, open the pay dialog with its product list, start a payment, or open an agreement or
 * privacy URL.
 */
package com.cyvarix.taoliapp.user.vip.detail

import com.cyvarix.taoliapp.feat.domain.entity.StandardVipProductEntity

sealed class StandardVipDetailEffect {
    class Loading(val show: Boolean) : StandardVipDetailEffect()

    class Toast(val text: String) : StandardVipDetailEffect()

    object FeedbackDialog : StandardVipDetailEffect()

    class VipPayDialog(val vipPayList: List<StandardVipProductEntity>) : StandardVipDetailEffect()

    class VipPay(val pay: StandardVipProductEntity) : StandardVipDetailEffect()

    class NavToUserAgreement(val url: String) : StandardVipDetailEffect()

    class NavToPrivacyPolicy(val url: String) : StandardVipDetailEffect()
}
