/*
 * Binds the four answer slots A to D of an audio option item: the card background, a play icon
 * that swaps with a Lottie animation while that slot's audio plays, and the check-result icon.
 * Every helper looks its view up with getViewOrNull, so a layout that lacks some slots simply
 * skips them. Subclasses supply only the view type and the layout.
 */
package com.cyvarix.taoliapp.practice.option

import androidx.core.view.isInvisible
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

abstract class AudioOptionProvider : OptionProvider() {

    /**
     * Slot indexes 0 to 3 map to A to D. The same index is compared with selectPosition,
     * answerPosition and audioPlayingPosition.
     */
    override fun convert(helper: BaseViewHolder, item: PracticeOptionWrapper) {
        bindCard(helper, item, R.id.audioCardA, 0)
        bindCard(helper, item, R.id.audioCardB, 1)
        bindCard(helper, item, R.id.audioCardC, 2)
        bindCard(helper, item, R.id.audioCardD, 3)
        bindAudioIcon(helper, item, 0)
        bindAudioIcon(helper, item, 1)
        bindAudioIcon(helper, item, 2)
        bindAudioIcon(helper, item, 3)
        bindResult(helper, item, R.id.audioResultA, 0)
        bindResult(helper, item, R.id.audioResultB, 1)
        bindResult(helper, item, R.id.audioResultC, 2)
        bindResult(helper, item, R.id.audioResultD, 3)
    }

    private fun bindAudioIcon(helper: BaseViewHolder, item: PracticeOptionWrapper, optPosition: Int) {
        // Any index other than 1, 2 or 3 falls back to slot A.
        val (iconViewId, animViewId) = when (optPosition) {
            1 -> R.id.audioIconB to R.id.audioAnimB
            2 -> R.id.audioIconC to R.id.audioAnimC
            3 -> R.id.audioIconD to R.id.audioAnimD
            else -> R.id.audioIconA to R.id.audioAnimA
        }
        // Only one slot animates at a time. For example, with isAudioPlaying true and
        // audioPlayingPosition 2, slot C hides its icon and plays its animation, while A, B and D
        // show their icons and pause their animations.
        val isPlaying = item.isAudioPlaying && item.audioPlayingPosition == optPosition

        // The static icon and the animation swap places while this option is playing
        bindImageRes(helper, iconViewId, R.drawable.ic_audio_play_black)?.run {
            this.isInvisible = isPlaying
        }
        helper.getViewOrNull<LottieAnimationView>(animViewId)?.run {
            this.isInvisible = !isPlaying
            if (isPlaying) {
                this.playAnimation()
            } else {
                this.pauseAnimation()
            }
        }
    }
}
