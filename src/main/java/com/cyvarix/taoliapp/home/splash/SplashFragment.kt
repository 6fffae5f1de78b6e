/*
 * Runs the splash screen. It turns timers, clicks and banner-load results into SplashEvent calls
 * on SplashViewModel, and reacts to the SplashEffect values that come back: opening the protocol
 * page, going to the main screen, showing a banner, or following a banner route. Delays are
 * measured from the application attach time, so time already spent launching shortens the wait.
 * Banner images load through Glide, and once one is shown a per-second countdown on the skip
 * button ends the splash on its own. Main-screen navigation goes through the activity-scoped
 * HomeViewModel rather than this fragment's own view model.
 */
package com.cyvarix.taoliapp.home.splash

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.HomeSplashFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.fx.common.util.getMainHandler
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.launchOnViewLifecycle
import com.cyvarix.taoliapp.fx.common.util.logE
import com.cyvarix.taoliapp.fx.common.util.logI
import com.cyvarix.taoliapp.fx.common.util.postToMainThreadDelayed
import com.cyvarix.taoliapp.fx.common.util.setSafeClickListener
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.mvi.MviFragment
import com.cyvarix.taoliapp.home.HomeEvent
import com.cyvarix.taoliapp.home.HomeViewModel
import com.teldara.home.ui.dialog.event.EverydayBannerEvent
import app.net.AppCoroutineScope
import image.loadFragmentImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.prefs.BannerConfig
import app.prefs.IxrotorConfig
import app.route.navigate
import app.stat.PracticeStat
import com.cyvarix.taoliapp.util.LaunchTrack

@Route(path = "/app/splash")
class SplashFragment :
    MviFragment<HomeSplashFragmentBinding, SplashState, SplashEffect, SplashEvent, SplashViewModel>() {

    private val tag = "SplashFragment"

    /**
     * Shared with the hosting activity; navToMain is the only place it is used here.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()

    override val viewModel: SplashViewModel by viewModels()

    // Waits 3s after agreement, otherwise 1s; the elapsed time (capped at 1s) is subtracted
    private fun scheduleNavigation() {
        val hasAgreed = IxrotorConfig.isProtocolFullyAgreed
        // The value is clamped to 0..1000 ms, so a negative difference counts as 0. For example,
        // if 400 ms have passed, the agreed path waits 2600 ms and the other path waits 600 ms.
        val elapsed = (System.currentTimeMillis() - LaunchTrack.applicationAttachTime).coerceIn(0L, 1000L)

        if (hasAgreed) {
            viewModel.process(SplashEvent.OnFetchBanners)
            viewModel.process(SplashEvent.OnDelayFinished)

            // The delay can never go below 2000 ms because elapsed is capped. When it fires,
            // OnResume is sent whether or not a banner has appeared.
            postToMainThreadDelayed(3000 - elapsed) { dispatchLoggedInAction() }
        } else {
            val delay = 1000 - elapsed
            // Since elapsed is at most 1000, delay reaches 0 only when a full second or more has
            // passed; in that case the splash is hidden at once instead of posting a zero delay.
            if (delay > 0) {
                postToMainThreadDelayed(delay) { dispatchNotLoggedInAction() }
            } else {
                viewModel.process(SplashEvent.VisibilityChanged(false))
            }
        }
    }

    private fun dispatchLoggedInAction() {
        viewModel.process(SplashEvent.OnResume)
    }

    private fun dispatchNotLoggedInAction() {
        viewModel.process(SplashEvent.VisibilityChanged(false))
    }

    private fun onSkipClicked(view: View?) {
        PracticeStat.clickSplashPageSkip()
        viewModel.process(SplashEvent.OnSkipAd)
    }

    private fun onBannerClicked(view: View?) {
        viewModel.process(SplashEvent.OnBannerClick)
    }

    private fun finishSplash() {
        viewModel.process(SplashEvent.VisibilityChanged(true))
    }

    override fun onDestroyView() {
        // Notifies EventBus subscribers before the view is torn down.
        EventBus.getDefault().post(EverydayBannerEvent())

        try {
            // A failure here is only logged, so teardown still reaches super.onDestroyView.
            binding.splashImg.setImageDrawable(null)
        } catch (exp: Exception) {
            exp.message.logE(tag)
        }

        // Passing null removes every pending callback and message on this handler, so delayed
        // splash actions queued on it cannot run against a destroyed view.
        getMainHandler().removeCallbacksAndMessages(null)

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Clears the first-coming flag the first time the fragment is paused.
        BannerConfig.setFirstComing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.splashSkip.setSafeClickListener { onSkipClicked(it) }

        // Both the description and the image lead to the same debounced banner click.
        arrayOf<View>(binding.splashDesc, binding.splashImg).setDebouncingClicks { onBannerClicked(it) }

        loadFragmentImage(R.drawable.banner_splash_logo, binding.splashIxrotorSlogan)

        scheduleNavigation()
    }

    override fun visibleIfChanged(isVisibleToUser: Boolean, isViewReCreated: Boolean) {
        super.visibleIfChanged(isVisibleToUser, isViewReCreated)
        // A splash impression is recorded when the page becomes visible or its view is recreated.
        if (isVisibleToUser || isViewReCreated) {
            PracticeStat.showSplashPage()
        }
    }

    private fun renderBanner(bannerEntity: BannerEntity, bannerIndex: Int) {
        // The index is stored before the image request starts, so it is set even if loading fails.
        BannerConfig.splashBannerIndex = bannerIndex
        SplashStats.trackAdView(bannerEntity.idCompat)
        "renderBanner: bannerIndex=$bannerIndex, bannerImgUrl=${bannerEntity.imgUrlCompat2}".logI(tag)
        Glide.with(this).load(bannerEntity.imgUrlCompat2).centerCrop().into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                "renderBanner#onLoadCleared: invoked".logI(tag)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                "renderBanner#onLoadFailed: invoked".logE(tag)
                super.onLoadFailed(errorDrawable)
                // A failed load ends the splash instead of leaving an empty banner on screen.
                finishSplash()
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                try {
                    PracticeStat.showSplashPageAd()
                    "renderBanner#onResourceReady: resource=$resource".logI(tag)
                    // Falls back to 3 seconds when extend or skipTime is null. If showing the
                    // image throws, the catch below ends the splash.
                    updateBannerImage(resource, bannerEntity.extend?.skipTime ?: 3)
                } catch (exp: Exception) {
                    "renderBanner#onResourceReady: resource=$resource".logI(tag)
                    exp.message.logE(tag)
                    finishSplash()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateBannerImage(bannerImg: Drawable?, skipTimeSecond: Int) {
        "updateBannerImage: skipTimeSecond=$skipTimeSecond".logI(tag)
        viewModel.process(SplashEvent.OnBannerFailed)
        binding.splashImg.setImageDrawable(bannerImg)
        binding.skipExtraGroup.isVisible = true
        // The coroutine is started with launchOnViewLifecycle; when the loop finishes it ends the
        // splash.
        launchOnViewLifecycle {
            // With skipTimeSecond = 3, the button shows the trimmed label followed by 3, 2, then
            // 1, each for a second. With 0 or less, the loop is skipped and the splash finishes
            // immediately.
            for (sec in skipTimeSecond downTo 1) {
                binding.splashSkip.text = "${R.string.action_skip.getStringResource().trim()} $sec"
                delay(1000)
            }
            // skip ad by auto
            finishSplash()
        }
    }

    fun navToMain() {
        "navToMain".logI(tag)
        homeViewModel.process(
            HomeEvent.NavToContent("/app/main", 0)
        )
    }

    override fun renderViewEffect(effect: SplashEffect) {
        when (effect) {
            // StayOnSplash opens the protocol settings route instead of advancing.
            SplashEffect.StayOnSplash -> {
                "/app/settings/protocol".navigate()
            }
            SplashEffect.NavigateToMain -> {
                navToMain()
            }
            is SplashEffect.ShowBanner -> {
                renderBanner(effect.banner, effect.index)
            }
            is SplashEffect.NavigateToBanner -> {
                // Banner routes are ignored while the fragment is not visible.
                if (isVisibleToUser) {
                    AppCoroutineScope.scope().launch {
                        // For routes under /app/home, main content is requested first and the
                        // route is opened 2 s later; any other route opens immediately.
                        if (effect.routeUriStr.startsWith("/app/home")) {
                            navToMain()
                            delay(2000) // delay 2s
                        }
                        effect.routeUriStr.navigate()
                    }
                }
            }
        }
    }

    /**
     * Intentionally empty: every visible change on this screen comes through renderViewEffect.
     */
    override fun renderViewState(state: SplashState) {
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> HomeSplashFragmentBinding =
        HomeSplashFragmentBinding::inflate
}
