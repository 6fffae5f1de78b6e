/*
 * Lists the intents that the member VIP intro screen can send. Actions without parameters are
 * singletons, and the rest carry a URL, a product, an expiry time, price details or a tag.
 */
package com.cyvarix.taoliapp.user.vip.intro.member

import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import java.util.Locale

sealed class MemberVipIntroAction {
    object Retry : MemberVipIntroAction()

    object Dismiss : MemberVipIntroAction()

    object Refresh : MemberVipIntroAction()

    class OpenUrl(val url: String) : MemberVipIntroAction()

    class SelectProduct(
        val product: VipProductEntity,
    ) : MemberVipIntroAction()

    /**
     * 展示倒计时
     */
    class ShowCountdown(
        val expireAtMillis: Long
    ) : MemberVipIntroAction()

    object Restore : MemberVipIntroAction()

    class OpenAgreement(val url: String) : MemberVipIntroAction()

    object Close : MemberVipIntroAction()

    class OpenPrivacy(val url: String) : MemberVipIntroAction()

    class OpenBenefit(val url: String) : MemberVipIntroAction()

    /**
     * 展示价格
     */
    class ShowPrice(
        val text: String? = null,
        val price: Double? = null,
        val locale: Locale? = null
    ) : MemberVipIntroAction()

    class ShowTag(val vipTag: String) : MemberVipIntroAction()
}
