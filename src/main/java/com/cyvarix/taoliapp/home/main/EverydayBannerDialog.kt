/*
 * Shows one banner image as a dialog that back presses and outside taps cannot close. Tapping the
 * image stores the last-shown date, dismisses, follows the banner's route and records click
 * tracking, while the close button only stores the date and dismisses. A countdown tied to the
 * view lifecycle dismisses the dialog on its own after the banner's skip time, without storing the
 * date. Whenever the dialog stops, BannerConfig's runtime shown flag is set to true.
 */
package com.cyvarix.taoliapp.home.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.BannerEverydayDialogBinding
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import app.prefs.BannerConfig
import app.route.navigate
import image.ImageLoader
import stat.PipelineStat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 每日 Banner 弹窗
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
        isCancelable = false
    }

    override fun getBindingInflater(): (LayoutInflater) -> BannerEverydayDialogBinding = BannerEverydayDialogBinding::inflate

    @SuppressLint("SetTextI18n")
    override fun bindingView() {
        // A view event is tracked each time the view is bound, and a null banner id is sent as an
        // empty string.
        HomePopupTracker.trackPopupView(banner.id ?: "")

        with(binding) {
            ImageLoader.with(this@EverydayBannerDialog)
                .load(banner.imgUrlCompat2)
                .placeholder(-1)
                .into(ivBg)

            ivBg.setDebouncingClicks {
                BannerConfig.updateLastShowBannerDate()
                dismissAllowingStateLoss()
                banner.routeUriStr.navigate()

                // Only routes containing /vip set the referrer page, and this happens before the
                // click is tracked.
                if (banner.routeUriStr.contains("/vip")) {
                    PipelineStat.referrerPage = "首页弹窗"
                }

                // The sort value is reported plus one, so a banner with sort 0 is sent as position
                // 1.
                PipelineStat.trackBannerClick("首页弹窗", banner.idCompat, banner.name, banner.sort + 1)

                val id = banner.id ?: ""
                HomePopupTracker.trackPopupClick(id)
            }

            ivClose.setDebouncingClicks {
                BannerConfig.updateLastShowBannerDate()
                dismissAllowingStateLoss()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Skip time is 3 when extend or skipTime is null. With 3, the label shows 3, 2 and
                // 1 a second apart and the dialog closes after about three seconds, while 0 or
                // less closes it at once.
                var time = banner.extend?.skipTime ?: 3
                while (time > 0) {
                    binding.tvSkip.text = getFormattedString(R.string.banner_after_close, time.toString())
                    delay(1000L)
                    time--
                }

                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        BannerConfig.setRuntimeBannerShowed(true)
    }
}
