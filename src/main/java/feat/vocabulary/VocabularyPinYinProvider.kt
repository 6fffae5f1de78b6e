/*
 * Binds the pronunciation list of a vocabulary entry into a nested list inside one row, and
 * ignores items of any other type. Each bind builds a new nested adapter. A nested tap reports the
 * outer row's view, its current layout position and the tapped nested position.
 */
package feat.vocabulary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.translation.adapter.VocabularyPinYinAdapter
import vocabulary.VocabularyPinYin

class VocabularyPinYinProvider(
    val onItemPinYinClickListener: (parentView: View, layoutPosition: Int, position: Int) -> Unit
) : BaseItemProvider<Any>() {

    companion object {
        const val TAG = "VocabularyPinYinProvider"
    }

    val itemType = 1002
    val layoutRes = R.layout.item_vocabulary_pin_yin

    override val itemViewType: Int get() = itemType

    override val layoutId: Int get() = layoutRes

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is VocabularyPinYin) {
            return
        }
        val pinYinRv = helper.getView<RecyclerView>(R.id.pinYinRv)

        val pinYinAdapter = VocabularyPinYinAdapter()
        pinYinAdapter.setOnItemClickListener { _, _, position ->
            onItemPinYinClickListener(helper.itemView, helper.layoutPosition, position)
        }
        pinYinRv.adapter = pinYinAdapter
        // A null sound list is passed as an empty list, so the nested adapter always gets a list
        // to show.
        pinYinAdapter.updateItems(
            item.soundList ?: mutableListOf(),
            item.sound
        )
    }
}
