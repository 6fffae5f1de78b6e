/*
 * Renders audio options (view type 3). It runs the shared card binding, then swaps a play icon and
 * a Lottie animation according to item.playing. A partial rebind whose payloads include 999
 * repeats only that swap, so playback changes can be redrawn without rebinding the whole card.
 */
package practice.match

import androidx.core.view.isInvisible
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

class AudioMatchProvider : MatchProvider() {

    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.practice_match_item_audio

    override fun convert(helper: BaseViewHolder, item: PracticeMatchItem) {
        super.convert(helper, item)
        helper.updateAudioState(item)
    }

    override fun convert(helper: BaseViewHolder, item: PracticeMatchItem, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Each payload is compared by equality with 999, and any other payload is ignored here.
        // Duplicate 999 entries simply repeat the same update.
        for (payload in payloads) {
            // payload 999: 仅刷新音频播放状态
            if (payload == 999) {
                helper.updateAudioState(item)
            }
        }
    }

    private fun BaseViewHolder.updateAudioState(item: PracticeMatchItem) {
        val playing = item.playing
        // isInvisible hides the view but keeps its layout space, so the icon and the animation
        // swap without moving the card's contents. The icon is also reloaded on every state
        // update.
        loadImageInto(this, R.id.matchAudio, R.drawable.ic_audio_play_circle_big)?.isInvisible = playing
        getViewOrNull<LottieAnimationView>(R.id.matchAudioAnim)?.apply {
            isInvisible = !playing
            // Pausing rather than cancelling leaves the animation on its current frame while it is
            // hidden.
            if (playing) {
                playAnimation()
            } else {
                pauseAnimation()
            }
        }
    }
}
