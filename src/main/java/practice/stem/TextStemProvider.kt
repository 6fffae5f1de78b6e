/*
 * Renders plain text stems as view type 1: audio controls, the segment text with item.maxCount as
 * the attempt count plus any character evaluations, and a translation line hidden when blank.
 */
package practice.stem

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

class TextStemProvider : StemProvider() {

    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.practice_item_stem_text

    override fun convert(helper: BaseViewHolder, item: PracticeStemItem) {
        bindAudio(helper, item)
        bindSegments(helper, R.id.textContainer, item.segments, item.maxCount, item.charEvaluates)

        helper.setText(R.id.translateText, item.translateText)
        helper.setGone(R.id.translateText, item.translateText.isBlank())
    }
}
