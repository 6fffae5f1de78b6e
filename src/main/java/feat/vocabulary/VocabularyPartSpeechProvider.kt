/*
 * Binds one row of a vocabulary entry that shows its parts of speech as a nested list, and ignores
 * items that are not VocabularyPartSpeech. Each bind builds a new nested adapter and keeps only
 * explanations that have a part of speech. If none remain, it hides both the nested list and its
 * title. A tap in the nested list is passed up with the outer row's view, the row's layout
 * position and the tapped nested position.
 */
package feat.vocabulary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.ExplanationData
import com.cyvarix.taoliapp.translation.adapter.VocabularyPartSpeechAdapter
import vocabulary.VocabularyPartSpeech

class VocabularyPartSpeechProvider(
    val onItemPartSpeechClickListener: (parentView: View, layoutPosition: Int, position: Int) -> Unit
) : BaseItemProvider<Any>() {

    companion object {
        const val TAG = "VocabularyPartSpeechProvider"
    }

    val itemType = 1003
    val layoutRes = R.layout.item_vocabulary_part_speech

    override val itemViewType: Int get() = itemType

    override val layoutId: Int get() = layoutRes

    /**
     * Always returns a new list, never null. Null or empty input gives an empty list. For example,
     * three entries where one has a null part of speech and one an empty one give a list holding
     * only the third, in its original order.
     */
    fun filterNonEmptyPartSpeech(list: List<ExplanationData>?): List<ExplanationData> {
        val result = mutableListOf<ExplanationData>()
        if (list.isNullOrEmpty()) return result
        val filtered = list.filter {
            !it.partSpeech.isNullOrEmpty()
        }
        if (filtered.isNotEmpty()) {
            result.addAll(filtered)
        }
        return result
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is VocabularyPartSpeech) {
            return
        }
        val partSpeechRv = helper.getView<RecyclerView>(R.id.partSpeechRv)
        val partSpeechTitleTv = helper.getView<View>(R.id.partSpeechTitleTv)

        val partSpeechAdapter = VocabularyPartSpeechAdapter()
        // helper.layoutPosition is read when the tap happens, not at bind time, so it reports
        // where the row is now.
        partSpeechAdapter.setOnItemClickListener { _, _, position ->
            onItemPartSpeechClickListener(helper.itemView, helper.layoutPosition, position)
        }
        partSpeechRv.adapter = partSpeechAdapter

        val partSpeech =
            filterNonEmptyPartSpeech(item.explanationList)
        partSpeechAdapter.updateItems(
            partSpeech,
            item.explanation
        )
        // One emptiness test drives both views, so the title is never shown above an empty list.
        partSpeechRv.visibility =
            if (partSpeech.isNotEmpty()) View.VISIBLE else View.GONE
        partSpeechTitleTv.visibility =
            if (partSpeech.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
