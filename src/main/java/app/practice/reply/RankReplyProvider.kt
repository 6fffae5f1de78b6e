/*
 * Renders an ordering-type reply item as a flow of cards, one per entry of rankSegmentsList,
 * inside rankItemFlow. Each card reads the extra at its index to decide whether it is still
 * unplaced. Unplaced cards forward taps to the adapter's item child click listener, tagged with
 * the card's rank key. Placed cards are greyed and ignore taps. The flow is cleared and rebuilt on
 * every convert.
 */
package app.practice.reply

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_ORDER
import com.noober.background.drawable.DrawableCreator
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getDp
import com.cyvarix.taoliapp.fx.common.util.getDpf
import com.cyvarix.taoliapp.fx.common.util.expandVerticalPadding
import com.cyvarix.taoliapp.fx.ux.UxResources
import org.apmem.tools.layouts.FlowLayout
import practice.helper.PracticeRankItemExtra
import com.cyvarix.taoliapp.practice.widget.PracticeCardView
import practice.helper.mergeText
import practice.helper.rankKey

class RankReplyProvider : BaseReplyProvider() {

    override val itemViewType: Int = PRACTICE_OPTION_ORDER

    override val layoutId: Int = R.layout.practice_item_reply_rank

    override fun convert(helper: BaseViewHolder, item: PracticeReplyItem) {
        // Nothing is drawn when the layout has no rankItemFlow.
        helper.getViewOrNull<FlowLayout>(R.id.rankItemFlow)?.apply {
            // Clearing first keeps cards from a recycled holder from piling up across binds.
            removeAllViews()
            item.rankSegmentsList.forEachIndexed { index, segments ->
                val extra = item.rankExtras.getOrNull(index) ?: PracticeRankItemExtra()
                // destPosition -1 marks the card as not yet placed; this decides both the click
                // handling and the styling below.
                val unanswered = extra.destPosition == -1
                val card = PracticeCardView(
                    context = this@RankReplyProvider.context,
                    sentenceText = segments.mergeText(),
                    segmentText = segments.mergeText(),
                    onClickListener = View.OnClickListener {
                        // unanswered is captured at bind time, so taps reflect the state of the
                        // last convert until the item is bound again.
                        if (unanswered) {
                            getAdapter()?.let { adapter ->
                                adapter.getOnItemChildClickListener()?.apply {
                                    // The tag lets the listener tell which card was tapped; the
                                    // position passed is the item's position in the adapter.
                                    it.tag = rankKey(index)
                                    onItemChildClick(adapter, it, adapter.getItemPosition(item))
                                }
                            }
                        }
                    }
                )
                // A placed card is greyed: caption text on a grey card.
                if (!unanswered) {
                    card.setTextColor(UxResources.textColorCaptionMid)
                    ViewCompat.setBackground(
                        card, DrawableCreator.Builder()
                            .setCornersRadius(getDpf(9))
                            .setSolidColor(UxResources.colorGrayEeeef2)
                            .build()
                    )
                }
                card.expandVerticalPadding(dpToPx(3))
                // Each card gets a 6dp margin on every side and wraps its own content inside the
                // flow.
                addView(card, FlowLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { setMargins(getDp(6), getDp(6), getDp(6), getDp(6)) })
            }
        }
    }

}
