/*
 * Drives beginner step 4, a hanzi pronunciation check: taps on the screen's views become
 * EvaluateHanziEvent calls to the fragment-scoped view model, and its EvaluateHanziState is mapped
 * back into visibility, colours, animations and score texts. Only the start button talks to the
 * activity-scoped BeginnerViewModel. updateAudioUi is the central renderer and calls
 * updateResultView at its end. The one piece of mutable state, shimmerAnimator, is created in
 * updateResultView and cancelled there and in onDestroyView.
 */
package com.cyvarix.taoliapp.roadmap.beginner

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.github.florent37.viewanimator.ViewAnimator
import widget.hanzi.createScoreBackground
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.BeginnerStep4EvaluateFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziAction
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziData
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziEvent
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziScoreResult
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziState
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.HanziEvaluateLevel
import com.cyvarix.taoliapp.fx.widget.record.RhythmView
import image.ImageLoader
import image.loadFragmentImage
import app.course2.SubmitTipsFormatter

/**
 * Beginner Step4 评估界面 Fragment
 */
class BeginnerStep4EvaluateFragment : MviFragment2<
        BeginnerStep4EvaluateFragmentBinding,
        EvaluateHanziState,
        EvaluateHanziAction,
        EvaluateHanziEvent,
        BeginnerStep4EvaluateViewModel>() {

    /**
     * Scoped to the host activity, unlike viewModel below, so events sent here reach the
     * activity's instance rather than one owned by this fragment.
     */
    val beginnerViewModel: BeginnerViewModel by activityViewModels()

    override val viewModel: BeginnerStep4EvaluateViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BeginnerStep4EvaluateFragmentBinding =
        BeginnerStep4EvaluateFragmentBinding::inflate

    /**
     * The result shimmer rotation repeats without end (repeatCount -1), so the reference is kept
     * to cancel it before a new one starts and when the view is destroyed.
     */
    private var shimmerAnimator: ViewAnimator? = null

    override fun renderViewEffect(effect: EvaluateHanziAction) {
        // Beginner 模式下不处理副作用
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The start button is only shown at evaluateStatus 3 (see updateAudioUi); it logs guide
        // step 4 and then sends ErrorCode(5) to the activity view model, not the screen one.
        binding.start.setDebouncingClicks {
            BeginnerGuideTracker.trackGuideNext(4)
            beginnerViewModel.process(BeginnerEvent.ErrorCode(5))
        }
    }

    override fun onDestroyView() {
        // Stops the endless shimmer and both animation views before super.onDestroyView() runs.
        shimmerAnimator?.cancel()
        binding.lavAudio.cancelAnimation()
        binding.lavScore.cancelAnimation()
        super.onDestroyView()
    }

    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped3(
            this,
            EvaluateHanziState::evaluateHanziData,
            EvaluateHanziState::lastSoundUrl,
            EvaluateHanziState::lastScore
        ) { audioState, soundUrl, score ->
            updateAudioUi(audioState)
            // Score icon and arrow appear only with a non-blank sound URL at status 0 or 4, and
            // the last-score text only at 0; for example status 4 with a URL shows the icon but
            // hides the text. Any other case hides the text and arrow and shows the score icons
            // only at status 3.
            if (soundUrl.isNullOrBlank().not() && (audioState.evaluateStatus == 0 || audioState.evaluateStatus == 4)) {
                binding.ivScoreBg.isVisible = true
                binding.ivScore.isVisible = true
                binding.tvLastScore.text = getFormattedString(R.string.wordbook_last_score, score.toString())
                binding.tvLastScore.isVisible = audioState.evaluateStatus == 0
                binding.ivScoreArrow.isVisible = true
            } else {
                binding.tvLastScore.isVisible = false
                binding.ivScoreArrow.isVisible = false
                binding.ivScore.isVisible = audioState.evaluateStatus == 3
                binding.ivScoreBg.isVisible = audioState.evaluateStatus == 3
            }
        }
        // distinct = false re-applies the colour on every emission; only the first pinyin entry's
        // score level colours both text views, and an empty list leaves the previous colour.
        viewModel.viewState.observeMapped1(
            this,
            EvaluateHanziState::pinyinTextList,
            distinct = false
        ) { pinyinTexts ->
            pinyinTexts.getOrNull(0)?.let {
                binding.tvPinyin.setTextColor(it.getScoreLevel())
                binding.tvText.setTextColor(it.getScoreLevel())
            }
        }
        // distinct = false re-runs this block on every emission, even when both flags are
        // unchanged.
        viewModel.viewState.observeMapped2(
            this,
            EvaluateHanziState::isPlayingAudio,
            EvaluateHanziState::isPlayingSound,
            distinct = false
        ) { isPlayingAudio, isPlayingSound ->
            if (isPlayingAudio) {
                binding.lavAudio.playAnimation()
            } else {
                // Cancelling alone would leave the animation on its current frame; resetting
                // progress to 0 returns it to the first frame.
                binding.lavAudio.cancelAnimation()
                binding.lavAudio.progress = 0f
            }
            if (isPlayingSound) {
                // The score animation replaces the icon while sound plays: the icon goes
                // transparent instead of hidden, so it keeps its place, and the animation is
                // paused rather than cancelled.
                binding.lavScore.playAnimation()
                binding.ivScore.alpha = 0f
            } else {
                binding.lavScore.pauseAnimation()
                binding.ivScore.alpha = 1f
            }
            binding.lavScore.isVisible = isPlayingSound
        }
        observeRecordAmplitude()
    }

    /**
     * Each new peak amplitude from the state is forwarded to the submit view's level display.
     */
    fun observeRecordAmplitude() {
        viewModel.viewState.observeMapped1(
            this,
            EvaluateHanziState::recordMaxAmplitude
        ) { amplitude ->
            binding.audioSubmit.setLevelFromSample(amplitude)
        }
    }

    /**
     * Each tappable view sends one event; the voice icon and its background both send Cancel and
     * the score icon and its background both send Exit, so each pair acts as one target.
     */
    private fun setupViews() {
        binding.record.setDebouncingClicks {
            viewModel.process(EvaluateHanziEvent.Complete)
        }

        binding.audioSubmit.setDebouncingClicks {
            viewModel.process(EvaluateHanziEvent.Retry)
        }

        binding.ivVoice.setDebouncingClicks {
            viewModel.process(EvaluateHanziEvent.Cancel)
        }

        binding.ivVoiceBg.setDebouncingClicks {
            viewModel.process(EvaluateHanziEvent.Cancel)
        }

        binding.ivScore.setDebouncingClicks {
            viewModel.process(EvaluateHanziEvent.Exit)
        }

        binding.ivScoreBg.setDebouncingClicks {
            viewModel.process(EvaluateHanziEvent.Exit)
        }
        val scoreBackground = createScoreBackground()
        binding.tvLastScore.background = scoreBackground
        // Fires ivVoiceBg's click listener once during setup, so Cancel is sent to the view model
        // as soon as the view is built.
        binding.ivVoiceBg.performClick()
        loadFragmentImage(R.drawable.beginner_ic_translate_one, binding.sivPic)
    }

    /**
     * The level checks decide the mode: level 1 swaps the record button, voice background and
     * audio animation for the submit group, and the record tip shows only when neither level 1 nor
     * level 2 holds. Status 3 shows the result layout and start button and hides the picture.
     */
    fun updateAudioUi(audioState: EvaluateHanziData) {
        val isLevel1 = HanziEvaluateLevel.levelChecks.isLevel1(audioState.evaluateStatus)
        val isLevel2 = HanziEvaluateLevel.levelChecks.isLevel2(audioState.evaluateStatus)
        binding.audioClickTips.visibility = if (!isLevel1 && !isLevel2) View.VISIBLE else View.INVISIBLE // 录音提示
        binding.record.visibility = if (!isLevel1) View.VISIBLE else View.INVISIBLE // 录音按钮
        binding.lavAudio.isVisible = !isLevel1 // 播放动画
        binding.ivVoiceBg.isVisible = !isLevel1
        binding.audioSubmitGroup.isVisible = isLevel1 // 录音提交
        // 更新结果
        binding.layoutResult.root.isVisible = audioState.evaluateStatus == 3 // 评分
        binding.start.isVisible = audioState.evaluateStatus == 3
        binding.sivPic.isVisible = audioState.evaluateStatus != 3
        // 录音提交提示
        SubmitTipsFormatter.setSubmitTips(
            submitTipsTv = binding.audioSubmitTips,
            tipsResId = R.string.practice_record_submit_tips,
            hasEnableTime = isLevel1,
            autoTime = audioState.recordCountDown
        )
        // At level 2 the record button shows a loading image on a 32dp rounded gradient; otherwise
        // the record icon returns and the background is cleared, so the gradient does not stay
        // after level 2 ends.
        binding.record.apply {
            if (isLevel2) {
                ImageLoader.with(context).load(R.drawable.anim_loading_blur).into(this)
                background = DrawableCreator.Builder()
                    .setCornersRadius(dpToPxFloat(32))
                    .setGradientColor(
                        UxResources.colorPrimaryStart,
                        UxResources.colorPrimaryEnd
                    )
                    .build()
            } else {
                ImageLoader.with(context).load(R.drawable.ic_record).into(this)
                background = null
            }
        }
        updateResultView(audioState = audioState)
    }

    /**
     * Outside level 3 it cancels the shimmer and returns; a null result also returns, leaving
     * earlier texts and any running shimmer in place.
     */
    @SuppressLint("SetTextI18n")
    fun updateResultView(audioState: EvaluateHanziData) {
        val isLevel3 = HanziEvaluateLevel.levelChecks.isLevel3(audioState.evaluateStatus)
        if (isLevel3.not()) {
            shimmerAnimator?.cancel()
            return
        }
        val result: EvaluateHanziScoreResult = audioState.result ?: return
        binding.layoutResult.apply {
            tvExceed.text = getFormattedString(R.string.wordbook_higher_learners, result.exceed)
            tvLevel.text = result.level // 等级
            tvScore.text = result.score.toString()
            val fluency = R.string.wordbook_fluency.getStringResource()
            val accuracy = R.string.wordbook_accuracy.getStringResource()
            val complete = R.string.wordbook_completion.getStringResource()
            // Each sub-score is shown as its number, a line break, then its label, so a fluency of
            // 85 shows "85" above the fluency label.
            tvFluency.text = result.fluency.toString() + "\n" + fluency
            tvAccuracy.text = result.accuracy.toString() + "\n" + accuracy
            tvCompleted.text = result.complete.toString() + "\n" + complete
        }
        // Every level-3 render starts a new rotation, so the old one is cancelled first or endless
        // animators would pile up on the same view; 359.9 degrees every 5000 ms with a linear
        // interpolator gives a steady spin.
        shimmerAnimator?.cancel()
        shimmerAnimator = ViewAnimator.animate(binding.layoutResult.ivBgShimmer)
            .duration(5000)
            .rotation(359.9f)
            .interpolator(LinearInterpolator())
            .repeatCount(-1)
            .start()
    }
}
