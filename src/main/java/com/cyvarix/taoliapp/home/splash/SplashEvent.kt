/*
 * Inputs the splash screen sends the view model: visibility, resume, timer end, banner fetch,
 * click, skip and image failure.
 */
package com.cyvarix.taoliapp.home.splash

sealed class SplashEvent {
    class VisibilityChanged(val isVisible: Boolean) : SplashEvent()
    object OnFetchBanners : SplashEvent()
    object OnDelayFinished : SplashEvent()
    object OnResume : SplashEvent()
    object OnBannerClick : SplashEvent()
    object OnSkipAd : SplashEvent()
    object OnBannerFailed : SplashEvent()
}
