/*
 * Shows a sub-question's number and loads its imageUrl into stemImage through the base class's
 * loadImage; it attaches no listeners and tracks no playback. Everything is filled once from
 * crateView, and after destroy clears the binding a later bindingView call changes nothing.
 */
package com.teldara.practise.ui.viewholder.childquestion

import android.view.View

import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeChildStemImageBinding
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder

class ChildStemImageViewHolder (
    private val practiseBean: PractiseBean?
) : BasePracticeStrategyViewBindingViewHolder() {

    private var binding: IncludeChildStemImageBinding? = null


    override fun crateView(view: View) {
        binding = IncludeChildStemImageBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        binding?.apply {
            practiseBean?.apply {
                // The number follows the same rule as the other stem holders: a positive
                // specialSubQuestionIndex wins over childSerialNumber, so special 2 shows "2."
                // whatever the serial is.
                var stemIndex = childSerialNumber
                val special = specialSubQuestionIndex
                if (special > 0) {
                    stemIndex = special
                }
                tvStemNumber.text = "$stemIndex."

                val imageUrl = practiseBean.imageUrl
                // imageUrl is handed over as stored, with no check here.
                loadImage(imageUrl, stemImage)
            }
        }
    }

    override fun initListener() {

    }

    override fun destroy() {
        binding = null
    }


}
