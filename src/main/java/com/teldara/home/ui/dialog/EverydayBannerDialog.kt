/*
 * Shows one home-page banner as a non-cancelable dialog that logs its display, counts down from
 * the banner's skip time and closes itself at zero. Tapping the image or the close button records
 * the show date with BannerConfig, dismisses the dialog and logs stats. The image tap also
 * navigates to the banner's route. onStart sizes the window from provideWindowWidth,
 * provideWindowHeight and provideGravity, using half the screen width on tablets, and onStop marks
 * the runtime banner as shown.
 */
package com.teldara.home.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.prefs.BannerConfig
import app.route.navigate
import app.stat.PracticeStat
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import com.teldara.home.databinding.BannerEverydayDialogBinding
import com.teldara.home.stat.PipelineStat2
import image.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 首页每日 Banner 弹窗，倒计时结束后自动关闭
 *
 * @param banner 要展示的 Banner
 */

class EverydayBannerDialog(val banner: BannerEntity) :
    ViewBindingDialogFragment<BannerEverydayDialogBinding>("EverydayBannerDialog") {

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
        // Back presses and outside taps do not close it; only the two buttons or the countdown do.
        isCancelable = false
    }

    @SuppressLint("SetTextI18n")
    override fun bindingView() {
        // Stats take sort + 1, so a banner with sort 0 is reported as position 1.
        PracticeStat.showHomePageAd(banner.idCompat, banner.name, banner.sort + 1)
        PipelineStat2.viewBannerDialog(banner.id ?: "")
        ImageLoader.with(this).load(banner.imgUrlCompat2).placeholder(-1).into(binding.ivBg)

        binding.ivBg.setDebouncingClick {
            BannerConfig.updateLastShowBannerDate()
            dismissAllowingStateLoss()

            // Navigation happens after dismissing. A route containing "/vip" also sets the
            // referrer used by the VIP page stats.
            banner.routeUriStr.navigate()
            if (banner.routeUriStr.contains("/vip")) {
                PipelineStat2.vipPage_referPage = "首页弹窗"
            }
            PipelineStat2.banner_click(
                "首页弹窗",
                banner.idCompat,
                banner.name,
                banner.sort + 1
            )
            PipelineStat2.clickDialogBanner(banner.id ?: "")
            PracticeStat.clickHomePageAd(banner.idCompat, banner.name, banner.sort + 1)
        }

        binding.ivClose.setDebouncingClick {
            BannerConfig.updateLastShowBannerDate()
            dismissAllowingStateLoss()
            PracticeStat.clickHomePageAdClose(banner.idCompat, banner.name, banner.sort + 1)
        }

        // Runs on the view's lifecycle scope, so the countdown stops if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            // Without an extend skipTime the count starts at 3. The label then shows 3, 2 and 1
            // one second apart, and the dialog closes about three seconds in. A value of 0 or less
            // closes it at once.
            var skipTime = banner.extend?.skipTime ?: 3

            while (skipTime > 0) {
                val text =
                    getFormattedString(com.teldara.home.R.string.banner_after_close, "$skipTime")
                binding.tvSkip.text = text
                skipTime--
                delay(1000)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> BannerEverydayDialogBinding =
        BannerEverydayDialogBinding::inflate

    override fun onStart() {
        super.onStart()
        // Window attributes are set here, once the dialog window exists. Each provide method can
        // be overridden to change them.
        dialog?.window?.let {
            val params = it.attributes
            params.width = provideWindowWidth()
            params.height = provideWindowHeight()
            params.gravity = provideGravity()
            it.attributes = params
        }
    }

    override fun onStop() {
        super.onStop()
        // Set every time the dialog stops, whether it was closed or the app went to the
        // background.
        BannerConfig.setRuntimeBannerShowed(true)
    }

    override fun provideWindowWidth(): Int {
        return if (DeviceUtils.isTablet()) {
            (ScreenUtils.getScreenWidth() * 0.5).toInt()
        } else {
            super.provideWindowWidth()
        }
    }

    override fun provideGravity(): Int = Gravity.CENTER
}
