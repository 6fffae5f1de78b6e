/*
 * Binds a four-option audio row: convert paints the A–D cards, then each option's play icon or
 * Lottie animation, then its result icon, all through the OptionReplyProvider helpers.
 * bindAudioPlayback maps an option index to its icon and animation views and shows exactly one of
 * them. The shared state is item.selected and item.marker, which pick the single option that
 * animates.
 */
package app.practice.reply

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

abstract class AudioOptionProvider : OptionReplyProvider() {
    fun bindAudioPlayback(holder: BaseViewHolder, item: PracticeReplyItem, index: Int) {
        // Indices 1–3 map to the B–D views; 0 and any other value fall back to the A views.
        val ids: Pair<Int, Int> = when (index) {
            1 -> Pair(R.id.audioIconB, R.id.audioAnimB)
            2 -> Pair(R.id.audioIconC, R.id.audioAnimC)
            3 -> Pair(R.id.audioIconD, R.id.audioAnimD)
            else -> Pair(R.id.audioIconA, R.id.audioAnimA)
        }
        val iconId = ids.first
        val animId = ids.second
        // Only the option whose index equals marker animates, and only while the item is
        // selected. Every other option shows the play icon.
        val isPlaying: Boolean = item.selected && item.marker == index
        loadOptionImage(holder, iconId, R.drawable.ic_audio_play_black_24)
            ?.setVisibility(if (isPlaying) View.INVISIBLE else View.VISIBLE)
        holder.getViewOrNull<LottieAnimationView>(animId)?.also { lottie ->
            lottie.setVisibility(if (isPlaying) View.VISIBLE else View.INVISIBLE)
            if (isPlaying) {
                // isAnimating is checked first, so rebinding a row that is already playing does
                // not call playAnimation again, and an option that is not playing is only paused,
                // not reset.
                if (!lottie.isAnimating) {
                    lottie.playAnimation()
                }
            } else {
                if (lottie.isAnimating) {
                    lottie.pauseAnimation()
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: PracticeReplyItem) {
        bindCard(helper, item, R.id.audioCardA, 0)
        bindCard(helper, item, R.id.audioCardB, 1)
        bindCard(helper, item, R.id.audioCardC, 2)
        bindCard(helper, item, R.id.audioCardD, 3)
        bindAudioPlayback(helper, item, 0)
        bindAudioPlayback(helper, item, 1)
        bindAudioPlayback(helper, item, 2)
        bindAudioPlayback(helper, item, 3)

        bindResultIcon(helper, item, R.id.audioResultA, 0)
        bindResultIcon(helper, item, R.id.audioResultB, 1)
        bindResultIcon(helper, item, R.id.audioResultC, 2)
        bindResultIcon(helper, item, R.id.audioResultD, 3)
    }
}
