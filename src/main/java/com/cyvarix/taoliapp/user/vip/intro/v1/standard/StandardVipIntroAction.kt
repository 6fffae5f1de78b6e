/*
 * Sealed set of inputs to the standard VIP intro screen, one subclass per kind, so a when over an
 * action must cover every case; Close is a singleton because it carries no data.
 */
package com.cyvarix.taoliapp.user.vip.intro.v1.standard

import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity

sealed class StandardVipIntroAction {
    class SetLoading(
        val loading: Boolean,
    ) : StandardVipIntroAction()

    class SelectProduct(
        val product: VipProductEntity,
    ) : StandardVipIntroAction()

    class OpenUrl(
        val url: String,
    ) : StandardVipIntroAction()

    class OpenLink(
        val url: String,
    ) : StandardVipIntroAction()

    object Close : StandardVipIntroAction()
}
