/*
 * Drives the splash screen: events from the view go through process, which requests a banner,
 * waits, tracks clicks and skips, and sets state and a one-shot effect. A fetched banner is chosen
 * by rotating past BannerConfig.splashBannerIndex, stored in state with hasBanner set, and emitted
 * as ShowBanner. Most other paths end in finishLoading, which emits NavigateToMain. hasBanner is
 * what stops the delay and resume checks from navigating again. isBannerDetailClicked, set when a
 * banner route is opened, makes active send the user to main when the splash becomes visible
 * again.
 */
package com.cyvarix.taoliapp.home.splash

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.DebouncingUtils
import com.cyvarix.taoliapp.feat.domain.entity.BannerListWrapperEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import app.config.SingleParamCallbacks
import app.course2.AbiUtils
import app.net.CoroutineLauncher
import app.prefs.BannerConfig
import container.AppContainer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import stat.PipelineStat

class SplashViewModel : MviViewModel<SplashState, SplashEffect, SplashEvent>() {
    private val tag: String = "SplashViewModel"
    init {
        state = SplashState()
    }

    override fun active(isFirstVisible: Boolean?, isRevisable: Boolean?) {
        super.active(isFirstVisible, isRevisable)
        LogHelper.logInfo("isFirstVisible = $isFirstVisible, isRevisable=${isRevisable}", tag)
        val revisable = isRevisable == true
        // isBannerDetailClicked is only set by navigateToBanner, just before it emits
        // NavigateToBanner.
        if (revisable && state.isBannerDetailClicked) {
            // 从广告详情页返回时，直接导航到主页
            effect = SplashEffect.NavigateToMain
        }
    }

    /**
     * 延时结束+onResume
     */
    private fun onDelayFinished() {
        // Runs both after the 3 s timer and on every resume; once a banner was shown or a fetch
        // failed, hasBanner is true and nothing happens.
        if (!state.hasBanner) {
            finishLoading(navToMain = false)
        }
    }

    private fun requestBanners() {
        // On x86-only devices no request is made and the screen goes straight to main.
        if (AbiUtils.isX86Only()) {
            finishLoading(navToMain = false)
            LogHelper.logInfo("fetchBanners: x86 and navToMain")
            return
        }

        // A second call with the same key within 1000 ms is dropped, so repeated fetch events
        // start one request.
        if (!DebouncingUtils.isValid("fetchBanners", 1000L)) {
            LogHelper.logInfo("fetchBanners: isValid false and ignore")
            return
        }
        LogHelper.logInfo("fetchBanners: fetchApi", tag)
        val apiProvider = suspend { AppContainer.getOperationRepository().getBannerListByTypes(335) }
        CoroutineLauncher.fetchApi(viewModelScope, apiProvider) { fetchBannerApi(this) }
    }

    /**
     * 通过api获取开屏广告信息
     */
    private fun fetchBannerApi(callbacks: SingleParamCallbacks<List<BannerListWrapperEntity>>) {
        callbacks.onSingleAction { data: List<BannerListWrapperEntity>? ->
            LogHelper.logInfo("fetchBanners: onFetched->data=$data", tag)
            // Only the first wrapper is used.
            val wrapper = data?.firstOrNull()
            val bannerList = wrapper?.getBannerOfMulti()
            if (bannerList == null || bannerList.isEmpty()) {
                finishLoading(navToMain = false)
            } else {
                val lastIndex = BannerConfig.splashBannerIndex
                // Rotates one step past the stored index: lastIndex 2 with 3 banners gives 0. A
                // lastIndex below -1 makes the remainder negative, and getOrNull then returns
                // null.
                val index = (lastIndex + 1) % bannerList.size
                val banner = bannerList.getOrNull(index)
                LogHelper.logInfo("fetchBanners: onFetched->lastIndex=$lastIndex, index=$index", tag)
                if (banner == null) {
                    finishLoading(navToMain = false)
                } else {
                    state = state.copy(
                            hasBanner = true,
                            bannerRouteUriStr = banner.routeUriStr,
                            bannerId = banner.idCompat,
                            banner = banner
                        )
                    effect = SplashEffect.ShowBanner(banner, index)
                }
            }
        }
        // Failures go to onFetchError, which finishes with hasBanner set to true.
        callbacks.onError { e: IxrotorException -> onFetchError(e) }
        callbacks.onSuspendAction {
            LogHelper.logInfo("fetchBanners: onFinally", tag)
        }
    }

    private fun onFetchError(e: IxrotorException) {
        LogHelper.logMessage(e.message, tag)
        finishLoading(navToMain = true)
    }

    /**
     * 结束跳转到主页
     */
    private fun finishLoading(navToMain: Boolean) {
        // The flag is written into hasBanner; the effect is NavigateToMain in both cases. true
        // keeps later delay and resume checks from finishing again.
        state = state.copy(hasBanner = navToMain)
        effect = SplashEffect.NavigateToMain
    }

    private fun navigateToBanner() {
        val routeUriStr = state.bannerRouteUriStr
        // Clicks are ignored until a banner with a route is stored and its image is marked loaded;
        // tracking happens only after both checks pass.
        if (routeUriStr.isNullOrEmpty()) {
            LogHelper.logDebug("navToBanner: routeUriStr is empty and ignore click event", tag)
            return
        }

        if (!state.isBannerImgLoaded) {
            LogHelper.logDebug("navToBanner: banner is loading and ignore click event", tag)
            return
        }
        SplashStats.trackAdClick(state.bannerId)
        // Set before the effect so that returning from the banner page lands on main through
        // active.
        state = state.copy(isBannerDetailClicked = true)
        effect = SplashEffect.NavigateToBanner(routeUriStr, adId = state.bannerId)
    }

    override fun process(event: SplashEvent) {
        super.process(event)
        when (event) {
            is SplashEvent.VisibilityChanged -> {
                // The local val shadows the effect property, hence the explicit this.effect below.
                val effect = if (event.isVisible) {
                    SplashEffect.NavigateToMain
                } else {
                    SplashEffect.StayOnSplash
                }
                this.effect = effect
            }

            SplashEvent.OnFetchBanners -> {
                requestBanners()
            }

            SplashEvent.OnDelayFinished -> {
                // Tied to viewModelScope, so the pending check is cancelled if the view model is
                // cleared within the 3000 ms.
                viewModelScope.launch {
                    delay(3000L)
                    onDelayFinished()
                }
            }

            SplashEvent.OnResume -> {
                onDelayFinished()
            }

            SplashEvent.OnBannerClick -> {
                // Reported before navigateToBanner's checks, so clicks it ignores are still
                // counted; a missing banner reports position 1.
                PipelineStat.trackBannerClick(
                    "开屏",
                    state.bannerId,
                    state.banner?.name ?: "",
                    (state.banner?.sort ?: 0) + 1 // banner位置坐标从1开始
                )
                navigateToBanner()
            }

            SplashEvent.OnSkipAd -> {
                SplashStats.trackAdSkip(state.bannerId)
                effect = SplashEffect.NavigateToMain
            }

            SplashEvent.OnBannerFailed -> {
                // Marks the image as loaded so clicks are no longer blocked, then reports an
                // exposure.
                state = state.copy(isBannerImgLoaded = true)
                PipelineStat.trackBannerExposure(
                    "开屏",
                    state.bannerId,
                    state.banner?.name ?: "",
                    (state.banner?.sort ?: 0) + 1 // banner位置坐标从1开始
                )
            }
        }
    }
}
