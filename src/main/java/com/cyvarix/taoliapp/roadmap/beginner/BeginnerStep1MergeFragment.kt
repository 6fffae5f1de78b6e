/*
 * Drives a two-tap pinyin guide: the user taps y, then i, after which the combined yi row appears,
 * its audio plays with a flashing speaker icon, and the next-step button is shown. Two pulsing
 * guide images point at the current target, and each pulse is cancelled once its tap is taken. The
 * speaker flash repeats until the player reports stop, and tapping the yi row replays both. Audio
 * is stopped and released whenever the fragment pauses, and the guide animators are cancelled when
 * the view is destroyed.
 */
package com.cyvarix.taoliapp.roadmap.beginner

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.BeginnerStep1MergeFragmentBinding
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.clicks
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment2

import com.github.florent37.viewanimator.ViewAnimator

import app.audio.AudioPlayerListener

class BeginnerStep1MergeFragment :
    WrapperFragment2<BeginnerStep1MergeFragmentBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BeginnerStep1MergeFragmentBinding =
        BeginnerStep1MergeFragmentBinding::inflate

    /**
     * Scoped to the activity, so this step sends its events to the same BeginnerViewModel instance
     * as other fragments in that activity.
     */
    override val viewModel: BeginnerViewModel by activityViewModels()

    private var ivGuideAnimator: ViewAnimator? = null
    private var ivGuide2Animator: ViewAnimator? = null
    private var audioAnimator: ViewAnimator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // 设置下一步监听
            tvNextStep.clicks { v ->
                onNextClick(v)
            }

            // Pulses ivGuide from full size to 80% and back each second, with no end, until the y
            // tap cancels it.
            ivGuideAnimator = ViewAnimator.animate(ivGuide).duration(1000).
                scaleX(1.0f, 0.8f, 1.0f).scaleY(1.0f, 0.8f, 1.0f)
                .repeatCount(ValueAnimator.INFINITE)
                .start ()

            ivGuide2Animator = ViewAnimator.animate(ivGuide2).duration(1000).
                scaleX(1.0f, 0.8f, 1.0f).scaleY(1.0f, 0.8f, 1.0f)
                .repeatCount(ValueAnimator.INFINITE)
                .start()

            tvPinyinY.clicks { v ->
                onPinyinYClick(v)
            }
            tvPinyinI.clicks { v ->
                onPinyinIClick(v)
            }

            llPinyinYi.clicks { v -> onPinyinYiClick(v) }
        }

    }

    private fun onNextClick(v: View) {
        BeginnerGuideTracker.trackGuideNext(1)
        viewModel.process(BeginnerEvent.ErrorCode(2))
    }

    private fun onPinyinYClick(v: View) {
        // The disabled state of y doubles as the record that y was tapped, which onPinyinIClick
        // checks before doing anything.
        binding.tvPinyinY.isEnabled = false

        ivGuideAnimator?.cancel()
        ivGuideAnimator = null
        binding.ivGuide.isVisible = false
        binding.ivGuide2.isVisible = true

        binding.tvY.isVisible = true
    }

    private fun onPinyinIClick(v: View) {
        // 需先点击 y
        if (binding.tvPinyinY.isEnabled) {
            return
        }
        // Marks i as done; from here the guide images and the single y label give way to the yi
        // row.
        binding.tvPinyinI.isEnabled = false

        ivGuide2Animator?.cancel()
        ivGuide2Animator = null
        binding.ivGuide.isVisible = false
        binding.ivGuide2.isVisible = false
        binding.tvY.isVisible = false
        binding.llPinyinYi.isVisible = true

        startAudioAnimation()
        playAudio()
        binding.tvNextStep.isVisible = true

    }

    private fun onPinyinYiClick(v: View) {

        playAudio()
        startAudioAnimation()

    }

    private fun startAudioAnimation() {
        // Cancelling the previous flash first keeps only one animator on ivAudioRight when yi is
        // tapped repeatedly.
        audioAnimator?.cancel()
        audioAnimator = ViewAnimator.animate(binding.ivAudioRight).duration(1000)
            .flash()
            .repeatCount(ValueAnimator.INFINITE)
            .start()
    }


    private fun playAudio() {
        // 播放音频
        AudioPlayerManager
            .playRawResource(R.raw.audio_one, object : AudioPlayerListener {
                override fun onStop() {
                    // Flash animates the icon's alpha, so it is set back to fully opaque when
                    // playback stops.
                    binding.ivAudioRight.alpha = 1f
                    audioAnimator?.cancel()
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // 页面不可见时停止播放音频
        AudioPlayerManager.stop()
        AudioPlayerManager.release()
    }

    override fun onDestroyView() {
        // Both guide animators repeat forever, so they are cancelled here to stop them outliving
        // the views they animate.
        ivGuideAnimator?.cancel()
        ivGuideAnimator = null
        ivGuide2Animator?.cancel()
        ivGuide2Animator = null
        super.onDestroyView()
    }

}
