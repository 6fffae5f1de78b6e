/*
 * Renders text options (view type 1) as text views in a FlowLayout after the shared card binding.
 * When the segments carry no pinyin it adds a single view for the whole text. Otherwise it adds
 * one view per segment, and segments with pinyin get 2dp gaps between neighbours. Each added view
 * receives the merged sentence alongside its own text.
 */
package practice.match

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import org.apmem.tools.layouts.FlowLayout
import practice.helper.addTextViewWithLayoutParams
import practice.helper.format
import practice.helper.joinHanzi
import practice.helper.joinPinyin
import practice.helper.mergeText

class TextMatchProvider : MatchProvider() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.practice_match_item_text

    override fun convert(helper: BaseViewHolder, item: PracticeMatchItem) {
        super.convert(helper, item)
        helper.getViewOrNull<FlowLayout>(R.id.matchTextContainer)?.apply {
            // Holders are reused, so clearing first stops views from piling up on each rebind.
            removeAllViews()
            // return@apply leaves only the apply block, which skips the per-segment loop.
            if (item.texts.joinPinyin().isBlank()) {
                addTextViewWithLayoutParams(
                    this@TextMatchProvider.context,
                    item.texts.mergeText(),
                    item.texts.joinHanzi())
                return@apply
            }

            val lastIndex = item.texts.lastIndex
            item.texts.forEachIndexed { index, segment ->
                addTextViewWithLayoutParams(
                    context = this@TextMatchProvider.context,
                    sentenceText = item.texts.mergeText(),
                    segmentText = segment.format(),
                    onParams = {
                        if (!segment.pinyin.isBlank()) {
                            // Example with three segments that all have pinyin: the first gets
                            // margins (0, 2dp), the middle (2dp, 2dp) and the last (2dp, 0).
                            // Segments with blank pinyin keep the layout's default margins.
                            val left = if (index == 0) 0 else dpToPx(2)
                            val right = if (index == lastIndex) 0 else dpToPx(2)
                            setMargins(left, 0, right, 0)
                        }
                    }
                )
            }
        }
    }
}
