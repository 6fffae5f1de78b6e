/*
 * A non-cancelable dialog that shows one banner image with a countdown and closes itself when the
 * count runs out. When bound, it reports an exposure and sets up two paths: tapping the image or
 * the close button. Both record the last-shown date and dismiss, and an image tap also navigates
 * to the banner's route and reports a click. On start it sizes the window, at half the screen
 * width on tablets and centered, and on stop it sets the runtime shown flag.
 */
package com.cyvarix.taoliapp.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.BannerEverydayDialogBinding
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.onDebouncedClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.route.navigate

import stat.PipelineStat

import app.prefs.BannerConfig

import image.ImageLoader

import com.cyvarix.taoliapp.home.main.HomePopupTracker

/**
 * The banner comes in through the constructor rather than fragment arguments, which is why
 * onCreate closes a recreated instance.
 */
class EverydayBannerDialog(val banner: BannerEntity) : ViewBindingDialogFragment<BannerEverydayDialogBinding>("EverydayBannerDialog") {

    /**
     * For the fragment manager, which makes a shown dialog anew when its screen is recreated; see
     * [onCreate].
     */
    constructor() : this(BannerEntity())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its banner with the old screen, so it closes
        // instead of showing an empty one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    init {
        // With cancel turned off, back presses and outside taps do nothing, so only the image, the
        // close button or the countdown dismiss it.
        isCancelable = false
    }

    override fun getBindingInflater(): (LayoutInflater) -> BannerEverydayDialogBinding {
        return BannerEverydayDialogBinding::inflate
    }

    @SuppressLint("SetTextI18n")
    override fun bindingView() {
        // 展示统计
        PipelineStat.trackBannerExposure("首页弹窗", banner.idCompat, banner.name, banner.sort + 1)
        // A null id is sent as an empty string.
        HomePopupTracker.trackPopupView(banner.id ?: "")
        binding.apply {
            ImageLoader.with(this@EverydayBannerDialog).load(banner.imgUrlCompat2).placeholder(-1).into(binding.ivBg)
            ivBg.onDebouncedClick {
                // The date is recorded on the image and close paths but not when the countdown
                // ends.
                BannerConfig.updateLastShowBannerDate()
                dismissAllowingStateLoss()
                banner.routeUriStr.navigate()
                // The referrer page is set only for routes whose string contains "/vip".
                if (banner.routeUriStr.contains("/vip")) {
                    PipelineStat.referrerPage = "首页弹窗"
                }
                PipelineStat.trackBannerClick("首页弹窗", banner.idCompat, banner.name, banner.sort + 1)
                HomePopupTracker.trackPopupClick(banner.id ?: "")
            }
            ivClose.onDebouncedClick {
                BannerConfig.updateLastShowBannerDate()
                dismissAllowingStateLoss()
            }
        }

        // The job is tied to the view's lifecycle, so it is cancelled when the view is destroyed.
        // With a missing skipTime of 3, the label shows 3, 2 and 1 for one second each before
        // dismissing. A skipTime of 0 or below dismisses at once.
        viewLifecycleOwner.lifecycleScope.launch {
            var totalSeconds = banner.extend?.skipTime ?: 3

            while (totalSeconds > 0) {
                binding.tvSkip.text = DensityUtil.getString(R.string.banner_after_close, totalSeconds.toString())
                delay(1000)
                totalSeconds--
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, once the dialog's window exists, so the size and gravity from the
        // provide methods are applied each time.
        dialog?.window?.apply {
            val lp = this.attributes
            lp.width = provideWindowWidth()
            lp.height = provideWindowHeight()
            lp.gravity = provideGravity()
            attributes = lp
        }
    }

    override fun provideWindowWidth(): Int {
        if (DeviceUtils.isTablet()) {
            // Under this condition the width is half of ScreenUtils.getScreenWidth(), truncated to
            // an Int.
            return (ScreenUtils.getScreenWidth() * 0.5).toInt()
        }
        return super.provideWindowWidth()
    }

    override fun provideGravity(): Int {
        return Gravity.CENTER
    }

    override fun onStop() {
        super.onStop()
        // The flag is set on every stop, including when the app goes to the background while the
        // dialog is still showing.
        BannerConfig.setRuntimeBannerShowed(true)
    }
}
