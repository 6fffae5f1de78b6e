package app.practice.reply

import app.mapper.MapperHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.expandVerticalPadding
import com.cyvarix.taoliapp.fx.ux.UxResources
import org.apmem.tools.layouts.FlowLayout
import practice.helper.PracticeRankItemExtra
import com.cyvarix.taoliapp.practice.widget.addPracticeCard
import practice.helper.rankKey

class RankReplyProvider : BaseReplyProvider() {

    override val itemViewType: Int = 70

    override val layoutId: Int = R.layout.practice_item_reply_rank

    override fun convert(helper: BaseViewHolder, item: PracticeReplyItem) {
        helper.getViewOrNull<FlowLayout>(R.id.rankItemFlow)?.apply {
            // Views are recycled, so old cards are cleared before rebuilding.
            removeAllViews()
            item.rankSegmentsList.forEachIndexed { index, segments ->
                val extra = item.rankExtras.getOrNull(index) ?: PracticeRankItemExtra()
                // A destination position of -1 marks a card not yet placed; only such cards react
                // to clicks.
                val unanswered = extra.destPositionValue == -1
                addPracticeCard(
                    context = this@RankReplyProvider.context,
                    lineSegments = segments,
                    textColor = if (unanswered) MapperHelper.unansweredColor() else UxResources.getTextColorCaptionMid(),
                    buildTextView = null,
                    backgroundColor = if (unanswered) -0x1 else UxResources.colorGrayEeeef2,
                    buildCard = {
                        expandVerticalPadding(dpToPx(3))
                    },
                    onViewClick = {
                        if (unanswered) {
                            getAdapter()?.let { adapter ->
                                adapter.onItemChildClickListener?.apply {
                                    // The tag carries the card index, letting the shared
                                    // child-click listener tell which card was tapped.
                                    it.tag = rankKey(index)
                                    // The position is looked up from the item at click time
                                    // instead of being captured at bind time.
                                    onItemChildClick(adapter, it, adapter.getItemPosition(item))
                                }
                            }
                        }
                    }
                )
            }
        }
    }

}
