/*
 * Fills a question stem layout with text, an optional English translation and an image, all read
 * from a nullable PractiseBean. crateView binds the layout, then calls initData, bindingView and
 * initListener in that order; destroy drops the binding, so any later bindingView call does
 * nothing.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.view.View
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeBasicsQuestionStemTextAndImageBinding
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder

class CommonStemTextAndImageViewHolder constructor(private val practiseBean: PractiseBean?): BaseBasicsQuestionStemViewHolder() {
    private var binding: IncludeBasicsQuestionStemTextAndImageBinding? = null

    override fun bindingView() {
        // Both the binding and the bean are nullable, so nothing is drawn before crateView, after
        // destroy, or when there is no bean.
        binding?.run {
            practiseBean?.run {
                // 显示文本
                setStemTextDisplay(contentText, wordExplain, isDisplayPinyin(), stemTextContainer)
                // 翻译
                if (contentTextEn.isNullOrEmpty()) {
                    tvTranslate.visibility = View.GONE
                } else {
                    tvTranslate.visibility = View.VISIBLE
                    tvTranslate.text = contentTextEn
                }

                // 图片
                val imageUrl = this.imageUrl
                loadImage(imageUrl, stemImage)
            }
        }
    }

    override fun crateView(view: View) {
        binding = IncludeBasicsQuestionStemTextAndImageBinding.bind(view)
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
