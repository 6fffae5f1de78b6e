/*
 * Shows a channel splash screen that either skips straight on or counts down before moving on.
 * When the view is created it calls updateSplashState(true), which hides the splash group and at
 * once sends StepChanged(2) to the activity-scoped StationChannelViewModel. With false, it loads
 * the top background and wires back and knowledge clicks to ViewModel events. It then runs a
 * 3-second countdown bound to the view lifecycle before sending the same step change.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapStationChannelSplashFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.roadmap.station.channel.ChannelEvent
import com.cyvarix.taoliapp.roadmap.station.channel.SingleChannelWrapperFragment2
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelViewModel
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import image.ImageLoader

@Route(path = "/app/roadmap/station/channel/splash")
class ChannelSplashFragment :
    SingleChannelWrapperFragment2<RoadmapStationChannelSplashFragmentBinding>() {

    private val channelViewModel: StationChannelViewModel by activityViewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RoadmapStationChannelSplashFragmentBinding {
        return RoadmapStationChannelSplashFragmentBinding::inflate
    }

    /**
     * A true init hides the splash group and advances. A false init shows and wires the splash,
     * then advances after the countdown.
     */
    fun updateSplashState(init: Boolean) {
        binding.apply {
            splashGroup.isInvisible = init

            if (!init) {
                loadTopBackground()
                activity?.showViews(splashBack)
                splashBack.setDebouncingClick {
                    channelViewModel.process(ChannelEvent.BackPressed())
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                // When studyAgain is true the knowledge button is hidden, and no click handler is
                // attached to it.
                splashKnowledge.isInvisible = studyAgain
                if (!studyAgain) {
                    splashKnowledge.setDebouncingClick {
                        channelViewModel.process(ChannelEvent.Complete)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
                briefWord.text = episode.word?.text

                // Count down 3, 2, 1 before moving on to the next step
                viewLifecycleOwner.lifecycleScope.launch {
                    // The postfix decrement shows the value before lowering it. Three passes show
                    // 3, 2 and 1, one second apart, for about 3 seconds in all. Because the launch
                    // uses the view lifecycle scope, destroying the view stops the countdown and
                    // the step event is never sent.
                    var index = 3
                    repeat(index) {
                        briefCountdown.text = "${index--}"
                        delay(1000)
                    }
                    channelViewModel.process(ChannelEvent.StepChanged(2))
                }
            } else {
                // With init true there is no countdown, so the step changes right away.
                channelViewModel.process(ChannelEvent.StepChanged(2))
            }
        }
    }

    private fun loadTopBackground() {
        ImageLoader.with(this)
            .load(R.drawable.bg_top_end_gray)
            .size(ScreenUtils.getAppScreenWidth(), 140.dpToPx())
            .placeholder(-1)
            .error(-1)
            .into(binding.topBg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.d("--splash")

        // Starts in the init state, which hides the splash and advances to step 2 at once.
        updateSplashState(true)
    }
}
