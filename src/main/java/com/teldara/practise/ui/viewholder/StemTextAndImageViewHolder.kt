/*
 * Shows a question stem made of text plus an image in a bound layout. crateView binds the view,
 * then runs initData, bindingView and initListener in that order, and destroy drops the binding.
 * bindingView does nothing unless both the binding and practiseBean are non-null.
 */
package com.teldara.practise.ui.viewholder

import android.view.View
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeStemTextAndImageBinding
import com.teldara.practise.util.PracticeCommonUtil

/**
 * 题干为图片+文字
 */
class StemTextAndImageViewHolder(private val practiseBean: PractiseBean?) : BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Null before crateView and after destroy, so bindingView is a no-op outside that window.
     */
    private var binding: IncludeStemTextAndImageBinding? = null

    override fun bindingView() {
        binding?.run {
            practiseBean?.run {
                PracticeCommonUtil.setCommStemDisplay(contentText,wordExplain,stemTextContainer)
                // The translation row is shown only for a non-null, non-empty contentTextEn;
                // otherwise it is set to GONE so it takes no space.
                if (!contentTextEn.isNullOrEmpty()) {
                    tvTranslate.visibility = View.VISIBLE
                    tvTranslate.text = contentTextEn
                } else tvTranslate.visibility = View.GONE

                loadImage(imageUrl,stemImage)

            }
        }
    }

    override fun crateView(view: View) {
        // Must come before bindingView, which reads the binding.
        binding = IncludeStemTextAndImageBinding.bind(view)
        initData()
        bindingView()
        initListener()
    }

    override fun initListener() {

    }

    override fun destroy() {
        binding = null
    }

}
