/*
 * Shows a splash screen when the app resumes: it asks the view model for banners, shows one banner
 * image with a counting-down skip label, and acts on the effects the view model sends back.
 * onCreate wires the click handlers and calls startSplashTimer, which sends the first events. The
 * view model answers through renderViewEffect. A ShowBanner effect loads the image with Glide.
 * Once the image is ready, updateBannerImage starts the countdown, and when the countdown ends,
 * requestSkip sends VisibilityChanged(true). onDestroy clears the pending main-thread posts,
 * including the delayed OnResume.
 */
package com.cyvarix.taoliapp.home.splash

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.HomeSplashFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.StatusBarUtils
import com.cyvarix.taoliapp.fx.common.util.mainHandler
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.postToMainThreadDelayed
import com.cyvarix.taoliapp.fx.common.util.setOnThrottledClick
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.mvi.MviActivity
import com.bumptech.glide.request.target.CustomTarget
import app.prefs.BannerConfig
import app.route.AppRoutes
import app.route.navigate
import app.net.AppCoroutineScope
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_TITLE_BAR
import image.loadActivityImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/splash-resume")
class SplashResumeActivity :
    MviActivity<HomeSplashFragmentBinding, SplashState, SplashEffect, SplashEvent, SplashViewModel>() {
    /**
     * Lazy viewModels delegate; the viewModel getter reads its value on each access, so the same
     * instance is returned.
     */
    private val viewModelDelegate = viewModels<SplashViewModel>()
    override val bindingInflater: (LayoutInflater) -> HomeSplashFragmentBinding
        get() = HomeSplashFragmentBinding::inflate
    override val viewModel: SplashViewModel
        get() = viewModelDelegate.value

    /**
     * Left empty: this screen reacts only to one-off effects, not to state.
     */
    override fun renderViewState(state: SplashState) {
    }

    private fun startSplashTimer() {
        // The banner fetch and the delay-finished events are sent right away, in this order;
        // OnResume follows 3000 ms later on the main thread.
        viewModel.process(SplashEvent.OnFetchBanners)
        viewModel.process(SplashEvent.OnDelayFinished)

        postToMainThreadDelayed(3000L) {
            viewModel.process(SplashEvent.OnResume)
        }
    }

    private val tag = "SplashResumeActivity"
    private fun renderBanner(banner: BannerEntity, index: Int) {
        // The index is saved in BannerConfig before the image loads, so it is recorded even if the
        // load then fails.
        BannerConfig.splashBannerIndex = index

        SplashStats.trackAdView(banner.idCompat)

        LogHelper.logInfo("renderBanner: bannerIndex=$index, bannerImgUrl=${banner.imgUrlCompat2}", tag)
        Glide.with(this)
            .load(banner.imgUrlCompat2)
            .centerCrop()
            .into(object : CustomTarget<Drawable>() {
                // On a failed load the screen asks to skip at once rather than showing an empty
                // banner.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    requestSkip()
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    try {
                        // The countdown is 3 seconds when extend or skipTime is null. Any
                        // exception here is logged and ends in a skip.
                        updateBannerImage(resource, banner.extend?.skipTime ?: 3)
                    }catch (e: Exception) {
                        LogHelper.logMessage(e.message, tag)
                        requestSkip()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun renderViewEffect(effect: SplashEffect) {
        when (effect) {
            is SplashEffect.ShowBanner -> {
                renderBanner(effect.banner, effect.index)
            }

            SplashEffect.NavigateToMain -> {
                finish()
            }

            SplashEffect.StayOnSplash -> finish()

            is SplashEffect.NavigateToBanner -> {
                // Runs in AppCoroutineScope rather than this activity's lifecycleScope. A route
                // starting with "/app/home" first opens the home route and navigates to the target
                // 2 seconds later; any other route navigates immediately.
                AppCoroutineScope.scope().launch {
                    if (effect.routeUriStr.startsWith("/app/home")) {
                        AppRoutes.HomeRoutes2.open()
                        delay(2_000)
                    }
                    effect.routeUriStr.navigate()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateBannerImage(drawable: Drawable, skipTimeSecond: Int) {
        LogHelper.logInfo("updateBannerImage: skipTimeSecond=${skipTimeSecond}", tag)
        viewModel.process(SplashEvent.OnBannerFailed)

        binding.run {
            splashImg.setImageDrawable(drawable)

            skipExtraGroup.isVisible = true

            // With skipTimeSecond = 3 the label reads the skip text with 3, then 2, then 1, one
            // second apart, and requestSkip runs after about 3 seconds; zero or a negative value
            // skips at once. The loop runs in lifecycleScope, tied to this activity.
            lifecycleScope.launch {
                var i = skipTimeSecond
                while (i > 0) {
                    binding.splashSkip.text =
                        "${com.cyvarix.taoliapp.R.string.action_skip.getStringResource().trim()} $i"
                    delay(1_000)
                    i--
                }
                requestSkip()
            }
        }
    }

    /**
     * 开始正常响应用户行为
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFontIconDark(this, false)
        binding.run {
            splashSkip.setOnThrottledClick {
                viewModel.process(SplashEvent.OnSkipAd)
            }

            // The description and the image share one debounced handler, so a tap on either sends
            // OnBannerClick.
            arrayOf<View>(
                binding.splashDesc,
                binding.splashImg,
            ).setDebouncingClicks {
                viewModel.process(SplashEvent.OnBannerClick)
            }

            this@SplashResumeActivity.loadActivityImage(
                R.drawable.banner_splash_logo,
                splashIxrotorSlogan
            )
        }
        startSplashTimer()
    }

    private fun requestSkip() {
        viewModel.process(SplashEvent.VisibilityChanged(true))
    }

    override fun onDestroy() {
        // A failure while clearing the image is only logged, so cleanup and super.onDestroy still
        // run.
        try {
            binding.run {
                splashImg.setImageDrawable(null)
            }
        } catch (e: Exception) {
            LogHelper.logMessage(e.message, tag)
        }
        // Drops every pending callback on the imported mainHandler, including the OnResume posted
        // in startSplashTimer.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so the first-coming flag is false once this screen has been left.
        BannerConfig.setFirstComing(false)
    }

    override fun onPostAndroidActivityCreate() {
        super.onPostAndroidActivityCreate()
        // The title bar feature is closed after the base activity finishes its own creation.
        closeFeat(FEAT_FLAG_TITLE_BAR)
    }
}
