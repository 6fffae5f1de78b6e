/*
 * Binds the heading row above the test papers and shows its title. It also wires the row's allLl
 * view to a callback that gets the view and the holder's layout position at click time.
 */
package com.teldara.practise.ui.adapter.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener
import com.teldara.practise.R
import com.teldara.practise.ui.adapter.model.RealQuestionTestPaperTitle

class RealQuestionTestPaperTitleProvider(private val innerTestPaperAllClickListener: (View, Int) -> Unit) :
    BaseItemProvider<Any>() {
    override val itemViewType: Int = 1002
    override val layoutId: Int = R.layout.practice_item_real_question_test_paper_title

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is RealQuestionTestPaperTitle) {
            helper.setText(R.id.titleTv, item.title)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Attached once per created holder, so rebinding through convert never adds more
        // listeners.
        viewHolder.getView<View>(R.id.allLl).setOnDebouncedClickListener {
            innerTestPaperAllClickListener(it, viewHolder.layoutPosition)
        }
    }
}
