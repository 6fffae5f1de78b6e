/*
 * Fills the row of a text-and-audio option in a matching child question. It writes the option key
 * into the holder's number text view while the object is being built.
 */
package com.teldara.practise.ui.viewholder.childquestion

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.ParentStemPractiseOption
import com.teldara.practise.ui.viewholder.BaseMatchOptionItemViewHolder

class ChildMatchOptionItemTextAndAudioViewHolder(private val mContext: Context,
                                                 private val holder: BaseViewHolder,
                                                 private val item: ParentStemPractiseOption,
                                                 private val listSize: Int) : BaseMatchOptionItemViewHolder() {
    init {
        // setView runs from init, so the row is filled as soon as the object is constructed.
        setView()
    }

    //设置视图
    private fun setView() {
        item.run {
            holder.setText(R.id.tv_option_number, optionKey.toString())



        }
    }
}
