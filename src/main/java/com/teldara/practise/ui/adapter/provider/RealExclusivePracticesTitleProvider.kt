/*
 * Binds the section title row for the exclusive practices, setting only the title text on each
 * bind. The "all" button's listener is attached once per holder in onViewHolderCreated. It reports
 * the clicked view and the layoutPosition read at click time, so the callback gets the current row
 * even after rebinding.
 */
package com.teldara.practise.ui.adapter.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.common.util.setDebounceClickListener
import com.teldara.practise.R
import com.teldara.practise.ui.adapter.model.RealExclusivePracticesTitle

class RealExclusivePracticesTitleProvider(
    private val innerExclusivePracticesAllClickListener: (View, Int) -> Unit
) : BaseItemProvider<Any>() {

    override val itemViewType: Int = 1007
    override val layoutId: Int = R.layout.practice_item_real_question_test_paper_title
    override fun convert(helper: BaseViewHolder, item: Any) {
        when (item) {
            is RealExclusivePracticesTitle -> {
                helper.setText(R.id.titleTv, item.title)
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<View>(R.id.allLl).setDebounceClickListener {
            innerExclusivePracticesAllClickListener.invoke(it, viewHolder.layoutPosition)
        }
    }
}
