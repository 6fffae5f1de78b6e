/*
 * Runs the explanation step of a station channel. The fragment fills its views from the base's
 * episode and sends navigation events to the activity-wide channel view model. It hands playback
 * requests to its own view model and plays the audio URLs that view model emits.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.explain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.databinding.RoadmapStationChannelExplainFragmentBinding
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.roadmap.station.channel.ChannelEvent
import com.cyvarix.taoliapp.roadmap.station.channel.SingleChannelWrapperFragment2
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelViewModel

/**
 * 讲解步骤：显示单词、拼音和释义，自动播放单词发音；"下一个"进入下一个单词（步骤 5）
 */
@Route(path = "/app/roadmap/station/channel/explain")
class ChannelExplainFragment : SingleChannelWrapperFragment2<RoadmapStationChannelExplainFragmentBinding>() {

    /**
     * Scoped to the host activity, so BackPressed and StepChanged reach the view model that the
     * channel's other steps share.
     */
    private val channelViewModel: StationChannelViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its state ends with the fragment.
     */
    private val explainViewModel: ChannelExplainViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RoadmapStationChannelExplainFragmentBinding =
        RoadmapStationChannelExplainFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val word = episode.word
        // A null word leaves all three texts empty.
        binding.word.text = word?.text
        binding.pinyin.text = word?.pinyin
        binding.explain.text = word?.explainEn
        binding.explainBack.setDebouncingClick { channelViewModel.process(ChannelEvent.BackPressed()) }
        binding.playIcon.setDebouncingClick { explainViewModel.process(ChannelExplainIntent.SelectIndex(0)) }
        binding.next.setDebouncingClick { channelViewModel.process(ChannelEvent.StepChanged(5)) }
        // Bound to the view lifecycle, so playback stops following emissions once the view is
        // destroyed; each URL emitted while the view exists is played.
        explainViewModel.audioUrlLiveData.observe(viewLifecycleOwner) { AudioPlayerManager.playUriString(it) }
        explainViewModel.process(ChannelExplainIntent.ShowEpisode(episode))
    }
}
