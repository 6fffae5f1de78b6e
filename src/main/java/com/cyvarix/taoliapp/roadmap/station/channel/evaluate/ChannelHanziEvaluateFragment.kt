/*
 * Runs the hanzi reading step of a station channel: the learner records a word, waits while it is
 * scored, sees the result, and can retry or finish. onViewCreated wires the views and clicks, then
 * hands the episode to the fragment's own view model with a fresh request id. Taps become
 * DiscoverViewEffect values for that view model, while back, complete and step changes go to the
 * activity-scoped StationChannelViewModel. State comes back through the mapped observers in
 * observeViewStateCustom, which redraw status views, pinyin tags, audio animations and the
 * recording level. The shimmer animator and the two animation views are stopped in onDestroyView.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.evaluate

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapStationChannelEvaluateFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.roadmap.station.channel.ChannelEvent
import com.cyvarix.taoliapp.roadmap.station.channel.SingleChannelViewBindingFragment2
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelTracker
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelViewModel
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziData
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.HanziEvaluateLevel
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.PinyinText
import app.async.Logger2
import image.ImageLoader
import com.github.florent37.viewanimator.ViewAnimator
import app.course2.SubmitTipsFormatter
import widget.hanzi.createPinyinTextBlock
import widget.hanzi.createScoreBackground
import java.util.UUID

/**
 * Registered under an ARouter path so the channel flow can create it by route lookup rather than
 * by class reference.
 */
@Route(path = "/app/roadmap/station/channel/evaluate")
class ChannelHanziEvaluateFragment
    :
    SingleChannelViewBindingFragment2<RoadmapStationChannelEvaluateFragmentBinding, ChannelHanziEvaluateState, ChannelHanziEvaluateEvent, DiscoverViewEffect, ChannelHanziEvaluateViewModel>() {

    // Scoped to this fragment, so its state starts fresh for each new fragment instance.
    override val viewModel: ChannelHanziEvaluateViewModel by viewModels()

    // Activity-scoped, so it is the same instance any other fragment in this activity gets;
    // navigation events sent here drive the wider channel flow.
    val stationViewModel: StationChannelViewModel by activityViewModels()

    // Holds the endless rotation of the result shimmer so it can be cancelled before a new one
    // starts, when the result is hidden and when the view is destroyed.
    private var shimmerAnimator: ViewAnimator? = null

    // Kept on the fragment instance, so the automatic voice tap in onResume fires once and not
    // again after returning from the background.
    private var isFirstResume = true

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RoadmapStationChannelEvaluateFragmentBinding =
        RoadmapStationChannelEvaluateFragmentBinding::inflate

    // The voice icon and its background both send LoopRangeChanged, and the score icon and its
    // background both send NextPressed, so either view of a pair acts the same. The record and
    // start buttons log a tracker event with the grade and chapter ids as strings before acting.
    private fun bindClickListeners() {
        binding.record.setDebouncingClicks {
            StationChannelTracker.trackReadWordRecordClick(episode.gradeId.toString(), episode.chapterId.toString())
            viewModel.process(DiscoverViewEffect.PlayPressed)
        }
        binding.audioSubmit.setDebouncingClicks {
            viewModel.process(DiscoverViewEffect.PausePressed)
        }
        binding.ivVoice.setDebouncingClicks {
            viewModel.process(DiscoverViewEffect.LoopRangeChanged)
        }
        binding.ivVoiceBg.setDebouncingClicks {
            viewModel.process(DiscoverViewEffect.LoopRangeChanged)
        }
        binding.ivScore.setDebouncingClicks {
            viewModel.process(DiscoverViewEffect.NextPressed)
        }
        binding.ivScoreBg.setDebouncingClicks {
            viewModel.process(DiscoverViewEffect.NextPressed)
        }
        binding.tvLastScore.background = createScoreBackground()
        binding.start.setDebouncingClicks {
            StationChannelTracker.trackReadWordNextClick(episode.gradeId.toString(), episode.chapterId.toString())
            // Retrying asks the station to move to step 9 rather than resetting this fragment's
            // state itself.
            retryEvaluate()
        }
    }

    private fun bindPicture() {
        binding.ivClose.showView()
        binding.ivClose.setDebouncingClicks {
            stationViewModel.process(ChannelEvent.BackPressed())
        }

        // updateStateViews applies the same no-image check again on every state change, so this
        // only sets the first state.
        if (hasNoImage()) {
            binding.sivPic.isVisible = false
        } else {
            ImageLoader.with(context).load(episode.word?.imgUrl).into(binding.sivPic)
        }
    }

    private fun setupViews() {
        bindPicture()
        bindClickListeners()
        // isInvisible keeps the button's layout space when studying again, and the Complete click
        // is attached only when the button can be seen.
        binding.mergeKnowledge.isInvisible = studyAgain
        if (!studyAgain) {
            binding.mergeKnowledge.setDebouncingClicks {
                stationViewModel.process(ChannelEvent.Complete)
            }
        }
    }

    // Example: with a non-blank previous recording and status 4, the else branch shows the score
    // icon and arrow but hides the last-score text, which appears only for status 0. With status
    // 3, or with no previous recording, the last score and arrow are hidden and the score icon is
    // shown only for status 3.
    private fun bindEvaluateData(
        data: EvaluateHanziData,
        lastSoundUrl: String?,
        lastScore: Int
    ) {
        updateStateViews(data)

        // The last score is only offered when a previous recording exists and the status is 0 or 4
        if (lastSoundUrl.isNullOrBlank() ||
            (data.evaluateStatus != 0 && data.evaluateStatus != 4)
        ) {
            binding.tvLastScore.visibility = View.GONE
            binding.ivScoreArrow.visibility = View.GONE
            binding.ivScore.isVisible = data.evaluateStatus == 3
            binding.ivScoreBg.isVisible = data.evaluateStatus == 3
        } else {
            binding.ivScoreBg.visibility = View.VISIBLE
            binding.ivScore.visibility = View.VISIBLE
            binding.tvLastScore.text = getFormattedString(R.string.wordbook_last_score, lastScore.toString())
            binding.tvLastScore.isVisible = data.evaluateStatus == 0
            binding.ivScoreArrow.visibility = View.VISIBLE
        }
    }

    private fun bindPinyinTexts(
        pinyinTexts: List<PinyinText>,
        pinyinHandler: Int
    ) {
        // A handler of -1 skips the redraw, so the flexbox keeps whatever tags it showed last.
        if (pinyinHandler != -1) {
            showPinyinTags(pinyinTexts)
        }
    }

    private fun bindAudioState(
        isPlayingAudio: Boolean,
        isPlayingSound: Boolean
    ) {
        // Stopping resets the audio animation to its first frame, while the score animation is
        // only paused where it is.
        if (isPlayingAudio) {
            binding.lavAudio.playAnimation()
        } else {
            binding.lavAudio.cancelAnimation()
            binding.lavAudio.setProgress(0F)
        }
        if (isPlayingSound) {
            binding.lavScore.playAnimation()
            // The score icon is faded out rather than hidden while the score sound plays, so the
            // animation takes its place without shifting the layout.
            binding.ivScore.alpha = 0F
        } else {
            binding.lavScore.pauseAnimation()
            binding.ivScore.alpha = 1F
        }
        binding.lavScore.isVisible = isPlayingSound
    }

    private fun observeRecordAmplitude() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            ChannelHanziEvaluateState::recordMaxAmplitude
        ) { amplitude ->
            updateAmplitude(amplitude)
        }
    }

    // Each new recordMaxAmplitude value from state goes straight to the submit button's level
    // display.
    private fun updateAmplitude(amplitude: Double) {
        binding.audioSubmit.setLevelFromSample(amplitude)
    }

    // Level-1 status swaps the record button for the submit group, and both level 1 and level 2
    // hide the click tips. Status 3 shows the result panel and hides the picture.
    private fun updateStateViews(data: EvaluateHanziData) {
        binding.audioClickTips?.isInvisible = HanziEvaluateLevel.levelChecks.isLevel1(data.evaluateStatus) ||
                HanziEvaluateLevel.levelChecks.isLevel2(data.evaluateStatus)
        binding.record.isInvisible = HanziEvaluateLevel.levelChecks.isLevel1(data.evaluateStatus)
        binding.lavAudio.isVisible = !HanziEvaluateLevel.levelChecks.isLevel1(data.evaluateStatus)
        binding.ivVoiceBg.isVisible = !HanziEvaluateLevel.levelChecks.isLevel1(data.evaluateStatus)

        binding.audioSubmitGroup.isVisible = HanziEvaluateLevel.levelChecks.isLevel1(data.evaluateStatus)

        binding.layoutResult.root.isVisible = data.evaluateStatus == 3

        // The start button is only ever switched on here; once visible, later states do not hide
        // it.
        if (!binding.start.isVisible) {
            binding.start.isVisible = data.evaluateStatus == 3
        }
        binding.sivPic.isVisible = !(hasNoImage() || data.evaluateStatus == 3)
        SubmitTipsFormatter.setSubmitTips(
            binding.audioSubmitTips,
            R.string.practice_record_submit_tips,
            HanziEvaluateLevel.levelChecks.isLevel1(data.evaluateStatus),
            data.recordCountDown
        )

        binding.record.apply {
            // Level 2 shows a loading animation on a gradient with 32 dp corners; every other
            // status restores the record icon and clears the background.
            if (HanziEvaluateLevel.levelChecks.isLevel2(data.evaluateStatus)) {
                ImageLoader.with(context).load(R.drawable.anim_loading_blur).into(this)
                background = DrawableCreator.Builder()
                    .setCornersRadius(32.dpToPxFloat())
                    .setGradientColor(UxResources.colorPrimaryStart, UxResources.colorPrimaryEnd)
                    .build()
            } else {
                ImageLoader.with(context).load(R.drawable.ic_record).into(this)
                background = null
            }
        }

        showResultDetails(data)
    }

    @SuppressLint("SetTextI18n")
    private fun showResultDetails(data: EvaluateHanziData) {
        // Only level 3 fills the result panel; if there is no result, the method returns without
        // changing it.
        if (HanziEvaluateLevel.levelChecks.isLevel3(data.evaluateStatus)) {
            val result = data.result ?: return

            with(binding.layoutResult) {
                tvExceed.text = getFormattedString(
                    R.string.wordbook_higher_learners,
                    result.exceed
                )
                tvLevel.text = result.level
                tvScore.text = result.score.toString()

                val fluency = R.string.wordbook_fluency.getStringResource()
                val accuracy = R.string.wordbook_accuracy.getStringResource()
                val completion = R.string.wordbook_completion.getStringResource()
                // Each metric is shown as its value with its label on a second line.
                tvFluency.text = "${result.fluency}\n$fluency"
                tvAccuracy.text = "${result.accuracy}\n$accuracy"
                tvCompleted.text = "${result.complete}\n$completion"

                // The previous animator is cancelled first so repeated state emissions do not
                // stack rotations; a linear 5000 ms turn to 359.9 degrees, repeated with -1, gives
                // a steady spin.
                shimmerAnimator?.cancel()
                shimmerAnimator = ViewAnimator.animate(ivBgShimmer).duration(5000).rotation(359.9F).interpolator(LinearInterpolator()).repeatCount(-1).start()
            }
        } else {
            shimmerAnimator?.cancel()
        }
    }

    // Each observer redraws only its own part of the screen from the state fields it maps.
    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            ChannelHanziEvaluateState::evaluateHanziData,
            ChannelHanziEvaluateState::lastSoundUrl,
            ChannelHanziEvaluateState::lastScore
        ) { data, lastSoundUrl, lastScore ->
            bindEvaluateData(data, lastSoundUrl, lastScore)
        }


        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            ChannelHanziEvaluateState::pinyinTextList,
            ChannelHanziEvaluateState::pinyinHandler,
            false
        ) { pinyinTexts, pinyinHandler ->
            bindPinyinTexts(pinyinTexts, pinyinHandler)
        }


        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            ChannelHanziEvaluateState::isPlayingAudio,
            ChannelHanziEvaluateState::isPlayingSound,
            false
        ) { isPlayingAudio, isPlayingSound ->
            bindAudioState(isPlayingAudio, isPlayingSound)
        }

        observeRecordAmplitude()
    }

    // Animations are stopped before super so the binding is still available to reach the views.
    override fun onDestroyView() {
        shimmerAnimator?.cancel()
        binding.lavAudio.cancelAnimation()
        binding.lavScore.cancelAnimation()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Leaving the page sends LessonLoaded and logs a page-leave event; onResume resets the
        // page timer, so each visible span is timed separately.
        viewModel.process(DiscoverViewEffect.LessonLoaded)
        StationChannelTracker.trackReadWordPageLeave(episode.gradeId.toString(), episode.chapterId.toString())
    }

    override fun onResume() {
        super.onResume()

        // On the first resume a simulated tap on the voice background sends LoopRangeChanged, so
        // that action runs by itself when the page first appears.
        if (isFirstResume) {
            binding.ivVoiceBg.performClick()
            isFirstResume = false
        }
        StationChannelTracker.resetReadWordPageTimer()
    }

    // Shared by the start button and the ValueChanged effect, so both lead to the same station
    // step.
    fun retryEvaluate() {
        stationViewModel.process(ChannelEvent.StepChanged(9))
    }

    // True when the episode has no word or the word's image URL is null or empty.
    fun hasNoImage() = episode.word?.imgUrl.isNullOrEmpty()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        Logger2.d("--hanzi")

        setupViews()

        // The request id is a random UUID with its dashes removed, leaving 32 hexadecimal
        // characters.
        viewModel.process(
            DiscoverViewEffect.EpisodeSelected(
                UUID.randomUUID().toString().replace("-", ""),
                episode
            )
        )
        StationChannelTracker.trackReadWordPageView(episode.gradeId.toString(), episode.chapterId.toString())
    }

    fun showPinyinTags(pinyinList: List<PinyinText>) {
        binding.flexbox.let {
            // All views are removed first so each redraw replaces the tags instead of adding more.
            it.removeAllViews()

            // Longer words get smaller text: 5 syllables give 14 sp characters with 20 sp pinyin,
            // while 4 give 18 sp and 36 sp.
            val textSize = if (pinyinList.size > 4) 14F else 18F
            val pinyinTextSize = if (pinyinList.size > 4) 20F else 36F
            for (pinyin in pinyinList) {
                it.addView(
                    createPinyinTextBlock(
                        it.context,
                        pinyin.pinyin.trim(),
                        pinyin.word.trim(),
                        pinyin.getScoreLevel(),
                        textSizeSp = textSize,
                        pinyinSizeSp = pinyinTextSize
                    )
                )
            }
        }
    }

    // The only effect handled here, ValueChanged, goes through the same step change as the start
    // button.
    override fun renderViewEffect(effect: ChannelHanziEvaluateEvent) {
        when (effect) {
            is ChannelHanziEvaluateEvent.ValueChanged -> retryEvaluate()
        }
    }
}
