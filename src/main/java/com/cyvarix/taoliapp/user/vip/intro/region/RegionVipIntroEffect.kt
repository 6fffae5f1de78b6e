/*
 * Lists the one-off effects the region VIP intro screen can emit, as a sealed class so a when over
 * them can cover every case; some carry data such as a URL, payment amounts or a timestamp.
 */
package com.cyvarix.taoliapp.user.vip.intro.region

sealed class RegionVipIntroEffect {
    class ToggleEffect(val enabled: Boolean) : RegionVipIntroEffect()
    class PaymentEffect(
        val id: String,
        var amount: Double,
        var productId: String,
    ) : RegionVipIntroEffect()

    class TimestampEffect(val timestamp: Long) : RegionVipIntroEffect()

    object CloseEffect : RegionVipIntroEffect()
    class OpenUrlEffect(val url: String) : RegionVipIntroEffect()
    class OpenLinkEffect(val url: String) : RegionVipIntroEffect()
    class ShareEffect(val url: String) : RegionVipIntroEffect()
    object RefreshEffect : RegionVipIntroEffect()
    object DismissEffect : RegionVipIntroEffect()
}
