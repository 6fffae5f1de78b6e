/*
 * Shows a beginner guide step that explains an example sentence and plays a recorded clip for it.
 * It loads an illustration, colours one character of the sentence, and auto-plays the clip shortly
 * after the view is created. Player callbacks swap the play button for a playing animation through
 * updateAudioUi, and playback is stopped in onPause. The start button logs the step and sends an
 * event to the activity-scoped BeginnerViewModel.
 */
package com.cyvarix.taoliapp.roadmap.beginner

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.SpanUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.BeginnerStep2ExplainFragmentBinding
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment2
import app.audio.AudioPlayerListener
import image.loadFragmentImage

class BeginnerStep2ExplainFragment : WrapperFragment2<BeginnerStep2ExplainFragmentBinding>() {

    /**
     * Scoped to the host activity, so every fragment using it shares one instance and its state.
     */
    override val viewModel by activityViewModels<BeginnerViewModel>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BeginnerStep2ExplainFragmentBinding =
        BeginnerStep2ExplainFragmentBinding::inflate

    override fun onPause() {
        super.onPause()
        AudioPlayerManager.stop()
    }

    /**
     * Runs on the main thread whatever thread the player calls back on; when the fragment is not
     * visible it only pauses the animation and leaves visibility unchanged.
     */
    fun updateAudioUi(isPlaying: Boolean) {
        MainThreadUtils.runOnMainThread {
            if (isVisibleToUser) {
                binding.audioPlay?.visibility = if (isPlaying) View.INVISIBLE else View.VISIBLE
                binding.audioPlayaAnim?.visibility = if (isPlaying) View.VISIBLE else View.INVISIBLE
                if (isPlaying) {
                    // Enlarged and nudged while playing; the else branch resets scale and offset
                    // so each play starts from the same base.
                    binding.audioPlayaAnim.scaleX = 1.8f
                    binding.audioPlayaAnim.scaleY = 1.8f
                    binding.audioPlayaAnim.translationX = dpToPxFloat(1)
                    binding.audioPlayaAnim.playAnimation()
                } else {
                    binding.audioPlayaAnim.scaleX = 1f
                    binding.audioPlayaAnim.scaleY = 1f
                    binding.audioPlayaAnim.translationX = 0f
                    binding.audioPlayaAnim.pauseAnimation()
                }
            } else {
                binding.audioPlayaAnim.pauseAnimation()
            }
        }
    }

    /**
     * Each call starts the raw clip with a new listener whose onPlay and onStop drive the button
     * and animation.
     */
    private fun playAudio() {
        AudioPlayerManager.playRawResource(
            id = R.raw.audio_one,
            callback = object : AudioPlayerListener {
                override fun onPlay() {
                    updateAudioUi(true)
                }

                override fun onStop() {
                    updateAudioUi(false)
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.start.setDebouncedClick {
            // 引导页-点击下一步
            BeginnerGuideTracker.trackGuideNext(2)

            viewModel.process(BeginnerEvent.ErrorCode(3))
        }
        binding.audioPlay.setDebouncedClick { playAudio() }
        // Auto-plays once, 100 ms after setup, by posting to the play button's message queue.
        binding.audioPlay.postDelayed({

            playAudio()

        }, 100L)

        loadFragmentImage(R.drawable.beginner_ic_translate_one, binding.img)
        val text = "在星河，从零到一学汉语。"
        val subText = "一"
        // The first "一" sits at index 7, so the span covers 7 until 8; if it were missing, egZh
        // keeps its layout text.
        val startIndex = text.indexOf(subText)
        if (startIndex != -1) {
            // Highlight the single character inside the example sentence
            val spannableString = SpanUtils()
                .append(text)
                .setForegroundColor(Color.parseColor("#1A1A32"))
                .create()
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFB433")),
                startIndex,
                startIndex + subText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.egZh.setText(spannableString)
        }
    }
}
