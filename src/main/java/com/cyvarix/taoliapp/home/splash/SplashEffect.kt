/*
 * Outcomes the splash view model emits: go to main, stay on splash, open a banner route, or show a
 * banner at its index.
 */
package com.cyvarix.taoliapp.home.splash

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity

sealed class SplashEffect {
    object NavigateToMain : SplashEffect()
    object StayOnSplash : SplashEffect()
    class NavigateToBanner(
        val routeUriStr: String,
        val adId: String,
    ) : SplashEffect()

    class ShowBanner(val banner: BannerEntity, val index: Int) : SplashEffect()
}
