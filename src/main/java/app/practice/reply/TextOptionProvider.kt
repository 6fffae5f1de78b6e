/*
 * Fills the four answer cards of a practice reply item, where each card index from 0 to 3 ties
 * together a card, a text container and a result icon. convert calls bindCard, bindTextContainer
 * and bindResultIcon for each index. bindTextContainer reads the option's segments from
 * item.textsList at that index and rebuilds the FlowLayout from them. An option with no pinyin
 * becomes a single view, chosen by useSimpleText. Any other option becomes one practice text view
 * per segment.
 */
package app.practice.reply

import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.IdRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.ux.UxResources
import org.apmem.tools.layouts.FlowLayout
import com.cyvarix.taoliapp.practice.widget.addPracticeText
import practice.helper.format
import practice.helper.joinHanzi
import practice.helper.joinPinyin
import practice.helper.mergeText

abstract class TextOptionProvider : OptionReplyProvider() {

    // When an option has no pinyin, show it as a plain centered TextView instead of a practice text view.
    var useSimpleText: Boolean = true

    /**
     * Builds a 16dp title-colored label, centered and capped at two lines, with the text trimmed.
     */
    private fun createTextView(text: String): TextView {
        return TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(UxResources.textColorTitle)
            gravity = Gravity.CENTER
            maxLines = 2
            this.text = text.trim()
        }
    }

    private fun bindTextContainer(
        helper: BaseViewHolder,
        @IdRes viewId: Int,
        item: PracticeReplyItem,
        position: Int
    ) {
        // The container is cleared first so that views from an earlier bind of a reused holder
        // don't remain. Because the segment lookup comes after the clear, a position beyond
        // textsList leaves the card empty.
        helper.getViewOrNull<FlowLayout>(viewId)?.apply {
            removeAllViews()
            val segments = item.textsList.getOrNull(position) ?: return
            // A blank joined pinyin means no segment carries pinyin, so the whole option is drawn
            // as one view with merged text rather than split per segment.
            if (segments.joinPinyin().isBlank()) {
                // 全汉字的选项
                if (useSimpleText) {
                    val textView = createTextView(segments.mergeText())
                    addView(textView, FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        applyResultMargin(this)
                    })
                } else {
                    // In this case the practice text gets a fixed height of 28dp, while the
                    // per-segment views below wrap their content.
                    addPracticeText(
                        this@TextOptionProvider.context,
                        sentenceText = segments.mergeText(),
                        segmentText = segments.joinHanzi(),
                        layoutParams = FlowLayout.LayoutParams(
                            FlowLayout.LayoutParams.WRAP_CONTENT,
                            dpToPx(28)
                        ).apply {
                            applyResultMargin(this)
                        }
                    )
                }
            } else {
                // 一般的填拼音选项
                segments.forEachIndexed { index, segment ->
                    addPracticeText(
                        this@TextOptionProvider.context,
                        sentenceText = segments.mergeText(),
                        segmentText = segment.format(),
                        layoutParams = FlowLayout.LayoutParams(
                            FlowLayout.LayoutParams.WRAP_CONTENT,
                            FlowLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            // Every segment view is given the full merged sentence as sentenceText
                            // but only its own formatted segment to show.
                            applyCharMargin(segment, index, this)
                        }
                    )
                }
            }
        }
    }

    /**
     * A missing view id is skipped inside bindTextContainer, because it uses getViewOrNull.
     */
    override fun convert(helper: BaseViewHolder, item: PracticeReplyItem) {
        bindCard(helper, item, R.id.textCardA, 0)
        bindCard(helper, item, R.id.textCardB, 1)
        bindCard(helper, item, R.id.textCardC, 2)
        bindCard(helper, item, R.id.textCardD, 3)

        bindTextContainer(helper, R.id.textContainerA, item, 0)
        bindTextContainer(helper, R.id.textContainerB, item, 1)
        bindTextContainer(helper, R.id.textContainerC, item, 2)
        bindTextContainer(helper, R.id.textContainerD, item, 3)

        bindResultIcon(helper, item, R.id.textResultA, 0)
        bindResultIcon(helper, item, R.id.textResultB, 1)
        bindResultIcon(helper, item, R.id.textResultC, 2)
        bindResultIcon(helper, item, R.id.textResultD, 3)
    }

    companion object {

        /**
         * Puts an 8dp gap above a whole-option view and sets no side margins.
         */
        private fun applyResultMargin(layoutParams: FlowLayout.LayoutParams) {
            layoutParams.setMargins(0, dpToPx(8), 0, 0)
        }

        private fun applyCharMargin(
            segment: SegmentCapEntity,
            index: Int,
            layoutParams: FlowLayout.LayoutParams
        ) {
            // Only segments that have pinyin get spacing: a 4dp left gap, except at index 0. For
            // example, three pinyin segments get left margins of 0, 4dp and 4dp. A segment with
            // blank pinyin keeps the default margins.
            if (!segment.pinyin.isBlank()) {
                layoutParams.setMargins(if (index == 0) 0 else dpToPx(4), 0, 0, 0)
            }
        }
    }
}
