/*
 * Shows a bottom-sheet guide to reading a pinyin syllable. It loads fixed drawables into the
 * binding's image views, lets the user hear the sample syllable, and closes on the done button.
 * Playback goes through the shared AudioPlayerManager, whose listener swaps the play icon for an
 * animation during playback and back again on stop, and the manager is released when the view is
 * destroyed.
 */
package com.cyvarix.taoliapp.course.pinyin.alphabet

import app.pinyin.analytics.PinyinTrack
import android.view.LayoutInflater
import androidx.core.view.isInvisible
import app.audio.AudioPlayerListener
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CoursePinyinAlphabetGuideDialogBinding
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.onClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import image.ImageLoader

class AlphabetGuideDialog : ViewBindingBottomDialogFragment<CoursePinyinAlphabetGuideDialogBinding>("AlphabetGuideDialog") {

    override fun getBindingInflater(): (LayoutInflater) -> CoursePinyinAlphabetGuideDialogBinding =
        CoursePinyinAlphabetGuideDialogBinding::inflate

    override fun bindingView() {
        ImageLoader.with(this).loadResource(R.drawable.course_pinyin_ic_guide_ma).into(binding.zhText)

        ImageLoader.with(this).loadResource(R.drawable.course_pinyin_guide_ic_ind_h).into(binding.pinyinIndIcon)
        ImageLoader.with(this).loadResource(R.drawable.course_pinyin_guide_ic_ind_h).into(binding.textIndIcon)
        ImageLoader.with(this).loadResource(R.drawable.course_pinyin_guide_ic_ind_h).into(binding.toneIcon)

        ImageLoader.with(this).loadResource(R.drawable.course_pinyin_guide_ic_ind_v).into(binding.initialIcon)
        ImageLoader.with(this).loadResource(R.drawable.course_pinyin_guide_ic_ind_x).into(binding.finalIcon)

        ImageLoader.with(this).loadResource(R.drawable.ic_audio_play_black_24).into(binding.playPinyin)

        // Each click starts the raw guide clip, and the listener callbacks are the only place
        // where the icon and the animation change visibility.
        binding.playPinyin.onClick {
            AudioPlayerManager.playRawResource(
                R.raw.audio_pinyin_guide_ma,
                object : AudioPlayerListener {
                    override fun onPlay() {
                        // isInvisible hides a view without freeing its layout space, so the icon
                        // and the animation swap without shifting other views.
                        binding.playPinyin.isInvisible = true
                        binding.playPinyinAnim.isInvisible = false
                        binding.playPinyinAnim.playAnimation()
                    }

                    override fun onStop() {
                        binding.playPinyin.isInvisible = false
                        binding.playPinyinAnim.pauseAnimation()
                        binding.playPinyinAnim.isInvisible = true
                    }
                })
        }

        binding.done.onClick {
            // The tap is tracked before the dialog closes, and dismissAllowingStateLoss avoids the
            // exception that a plain dismiss throws once the host's state has been saved.
            PinyinTrack.trackGuideButtonClick()

            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // The player is released before super so that playback, and the listener that touches
        // binding views, stop while the view still exists.
        AudioPlayerManager.release()
        super.onDestroyView()
    }
}
