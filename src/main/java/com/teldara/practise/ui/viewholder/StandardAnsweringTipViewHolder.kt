/*
 * Shows the answering reminder of a question in a single text view. crateView binds the layout and
 * fills it, and destroy releases the binding.
 */
package com.teldara.practise.ui.viewholder

import android.view.View

import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeStandardAnsweringTipBinding

/**
 * 标准题型答题提示
 */
class StandardAnsweringTipViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {

    private var binding: IncludeStandardAnsweringTipBinding? = null

    /**
     * Does nothing when practiseBean or the binding is null; answerRemind is assigned as it is.
     */
    override fun bindingView() {
        binding?.let { mBinding ->
            practiseBean?.let {
                mBinding.tvAnsweringTips.text = it.answerRemind
            }
        }
    }

    override fun crateView(view: View) {
        binding = IncludeStandardAnsweringTipBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        binding = null
    }

    /**
     * No views here react to clicks.
     */
    override fun initListener() {}
}
