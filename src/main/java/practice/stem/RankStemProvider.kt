/*
 * Renders a ranking stem in a list row: audio controls, an optional translation line, and a flow
 * of pieces built from item.rankSegmentsList, where each segment list is paired by index with an
 * entry of item.rankExtras. Each extra's destTag picks how that list is drawn: "item" lists become
 * tappable cards coloured from the check result, and "text" and "fill" lists become plain text
 * views. Taps on a card go to the adapter's item-child click listener, with the piece's rankKey
 * set as the view tag so the host can tell which piece was tapped.
 */
package practice.stem

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.expandVerticalPadding
import org.apmem.tools.layouts.FlowLayout
import practice.helper.getResultOptionBackgroundColor
import practice.helper.PracticeItemKind
import practice.helper.PracticeRankItemExtra
import practice.helper.addSegmentLayout
import practice.helper.addTextViewWithLayoutParams
import practice.helper.format
import practice.helper.margin
import practice.helper.mergeText
import practice.helper.rankKey
import practice.helper.spacing

class RankStemProvider : StemProvider() {

    override val itemViewType: Int = 4

    override val layoutId: Int = R.layout.practice_item_stem_rank

    override fun convert(helper: BaseViewHolder, item: PracticeStemItem) {
        helper.setImageResource(R.id.audioQuestion, R.drawable.ic_audio_play_circle)
        bindAudio(helper, item)
        helper.setText(R.id.translateText, item.translateText)
        helper.setGone(R.id.translateText, item.translateText.isBlank())

        helper.getViewOrNull<FlowLayout>(R.id.textContainer)?.run {
            // Rows are recycled, so the pieces from the previous bind must be cleared before the
            // new set is added.
            removeAllViews()

            // 题目中任意一个选项已选中时，普通文本加大上下间距
            val hasChecked = item.rankExtras.count { PracticeItemKind.isFill(it.destTag) } > 0

            item.rankSegmentsList.forEachIndexed { index, segmentList ->
                val extra = item.rankExtras.getOrNull(index)
                    ?: PracticeRankItemExtra()

                // An index beyond rankExtras falls back to a default extra, and any tag other than
                // "item", "text" or "fill" adds nothing for that index.
                when (extra.destTag) {
                    "item" -> addItemView(this, segmentList, extra) { view ->
                        getAdapter()?.let { adapter ->
                            adapter.getOnItemChildClickListener()?.let { listener ->
                                view.tag = rankKey(index)
                                // The click is reported only when both an adapter and a
                                // child-click listener exist, and it carries the row's adapter
                                // position.
                                listener.onItemChildClick(adapter, view, adapter.getItemPosition(item))
                            }
                        }
                    }

                    "text", "fill" -> addTextViews(this, segmentList, hasChecked)
                }
            }
        }
    }

    /**
     * Builds one card from the whole segment list, with its fixed colour and background taken from
     * the extra's check state.
     */
    fun addItemView(
        container: FlowLayout,
        segments: List<SegmentCapEntity>,
        extra: PracticeRankItemExtra,
        onClick: View.OnClickListener
    ) {
        container.addSegmentLayout(
            context = context,
            segments = segments,
            fixedColor = resolveItemKind(extra),
            bgColor = resolveItemColor(extra),
            onSegmentLayout = ::styleCard,
            clickListener = onClick
        )
    }

    fun addTextViews(container: FlowLayout, segments: List<SegmentCapEntity>, hasChecked: Boolean) {
        // Adds one text view per segment; each gets the merged text of the whole list as its
        // sentence and its own formatted segment as display text.
        segments.forEach { segment ->
            container.addTextViewWithLayoutParams(
                context = context,
                sentenceText = segments.mergeText(),
                segmentText = segment.format(),
                onStyle = ::styleText,
                onParams = { applyTextSpacing(hasChecked, this) }
            )
        }
    }

    /**
     * Passed as fixedColor to addSegmentLayout: a checked result yields 1 or 3 depending on
     * correctness, and an unchecked extra always yields 2.
     */
    fun resolveItemKind(extra: PracticeRankItemExtra) = when {
        extra.isCheckResult -> when {
            extra.isResultCorrect() -> 1                     // 选中且正确
            else -> 3                                      // 选中且错误
        }

        else -> 2                                          // 未选中
    }

    // 选项的背景色
    fun resolveItemColor(extra: PracticeRankItemExtra) = when {
        extra.isCheckResult -> getResultOptionBackgroundColor(
            extra.isResultCorrect()
        )

        else -> Color.WHITE     // 未选中
    }

    private companion object {
        /**
         * Cards and text views both get 3dp of extra vertical padding.
         */
        fun styleCard(card: LinearLayout) {
            card.expandVerticalPadding(dpToPx(3))
        }

        fun styleText(textView: TextView) {
            textView.expandVerticalPadding(dpToPx(3))
        }

        /**
         * With hasChecked, top and bottom margins are twice margin (for a margin of 4, each is 8);
         * otherwise they are 0, and the horizontal margins are spacing on both sides either way.
         */
        fun applyTextSpacing(hasChecked: Boolean, params: FlowLayout.LayoutParams) {
            val vertical = if (hasChecked) margin * 2 else 0
            params.setMargins(spacing, vertical, spacing, vertical)
        }
    }
}
