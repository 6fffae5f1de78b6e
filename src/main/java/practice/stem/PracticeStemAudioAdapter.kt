/*
 * Binds an audio-only question stem under view type 3 by passing it to StemProvider's bindAudio
 * with isBig set.
 */
package practice.stem

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

/**
 * 题干 音频
 */
class PracticeStemAudioAdapter : StemProvider() {

    override val itemViewType: Int = 3

    override val layoutId: Int = R.layout.practice_item_stem_audio

    override fun convert(helper: BaseViewHolder, item: PracticeStemItem) {
        bindAudio(helper, item, isBig = true)
    }


}
