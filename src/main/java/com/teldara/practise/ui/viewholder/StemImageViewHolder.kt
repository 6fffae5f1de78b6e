/*
 * Shows a stem image: crateView binds the layout, then bindingView passes practiseBean.imageUrl to
 * the inherited loadImage. A null bean or a cleared binding skips loading, and destroy clears the
 * binding.
 */
package com.teldara.practise.ui.viewholder

import android.view.View
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeStemImageBinding

class StemImageViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {

    private var binding: IncludeStemImageBinding? = null

    override fun bindingView() {
        val viewBinding = binding ?: return
        practiseBean?.let { questionMediaBean ->
            loadImage(questionMediaBean.imageUrl, viewBinding.stemImage)
        }
    }

    override fun crateView(view: View) {
        binding = IncludeStemImageBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        binding = null
    }

    override fun initListener() {

    }

}
