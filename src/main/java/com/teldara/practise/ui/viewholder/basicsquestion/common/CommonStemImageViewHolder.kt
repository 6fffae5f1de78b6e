/*
 * Shows a question stem made of one image: crateView binds the layout, and bindingView passes
 * practiseBean.imageUrl and the stemImage view to the base class's loadImage. Nothing loads if
 * practiseBean is null. The holder reacts to no clicks, and destroy only drops the binding.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.view.View

import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeBasicsQuestionStemImageBinding
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder

/**
 *  描述   : 题干图片ViewHolder
 */

class CommonStemImageViewHolder(private val practiseBean: PractiseBean?) :
    BaseBasicsQuestionStemViewHolder() {
    private var binding: IncludeBasicsQuestionStemImageBinding? = null

    override fun bindingView() {
        binding?.let { viewBinding ->
            practiseBean?.let {
                loadImage(it.imageUrl, viewBinding.stemImage)
            }
        }
    }

    override fun crateView(view: View) {
        binding = IncludeBasicsQuestionStemImageBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        binding = null
    }

    override fun initListener() {

    }

}
