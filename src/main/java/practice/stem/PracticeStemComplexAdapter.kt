/*
 * Binds a stem that has text segments, an optional translation, and either an image with its own
 * audio control or a standalone audio control. The layout holds two sets of audio views, and
 * imageUrl decides which set is shown.
 */
package practice.stem

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import practice.helper.mergeText

/**
 * 题干 图片+音频
 */
class PracticeStemComplexAdapter : StemProvider() {

    override val itemViewType: Int = 5

    override val layoutId: Int = R.layout.practice_item_stem_complex

    override fun convert(helper: BaseViewHolder, item: PracticeStemItem) {
        bindSegments(helper, R.id.textContainer, item.segments, item.maxCount, item.charEvaluates)
        // The container is hidden when the segments merge to blank text, for example when the
        // segment list is empty.
        helper.setGone(R.id.textContainer, item.segments.mergeText().isBlank())
        helper.setText(R.id.translateText, item.translateText)
            .setGone(R.id.translateText, item.translateText.isBlank())

        // If there is an image, audio binds to the image-overlay ids and the standalone audio
        // views are hidden. Otherwise audio binds without explicit ids, and the image views are
        // hidden.
        if (!item.imageUrl.isBlank()) {
            helper.setGone(R.id.audioQuestion, true)
            helper.setGone(R.id.audioQuestionAnim, true)
            helper.setGone(R.id.imageQuestion, false)
            bindImage(helper, item)
            bindAudio(helper, item, R.id.imageAudioQuestion, R.id.imageAudioQuestionAnim)
        } else {
            bindAudio(helper, item)
            helper.setGone(R.id.imageQuestion, true)
            helper.setGone(R.id.imageAudioQuestion, true)
            helper.setGone(R.id.imageAudioQuestionAnim, true)
        }
    }
}
