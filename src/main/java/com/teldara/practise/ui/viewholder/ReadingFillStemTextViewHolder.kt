/*
 * Shows the stem of a reading fill-in question. crateView binds the layout and then calls
 * bindingView, which formats the content text for display. That formatted text also chooses the
 * text gravity, and the English translation appears only when present. No click handling is
 * installed, and destroy just releases the binding.
 */
package com.teldara.practise.ui.viewholder

import android.view.View
import androidx.core.view.isVisible
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeReadingFillStemTextBinding
import com.teldara.practise.util.PracticeCommonUtil

//阅读填空使用
class ReadingFillStemTextViewHolder(
    private val practiseBean: PractiseBean?
) : BasePracticeStrategyViewBindingViewHolder() {

    private var binding: IncludeReadingFillStemTextBinding? = null

    override fun bindingView() {
        binding?.let { mViewBinding ->
            practiseBean?.let { bean ->
                val displayText = PracticeCommonUtil.setReadingFillStemTextDisplay(bean.contentText)
                mViewBinding.tvStemDesc.gravity = PracticeCommonUtil.getTextContentPosition(displayText)
                mViewBinding.tvStemDesc.text = displayText
                // A null or empty translation hides the view. Both branches set visibility, so a
                // reused layout does not keep an old translation.
                if (bean.contentTextEn.isNullOrEmpty()) {
                    mViewBinding.tvTranslate.isVisible = false
                } else {
                    mViewBinding.tvTranslate.isVisible = true
                    mViewBinding.tvTranslate.text = bean.contentTextEn
                }
            }
        }
    }

    override fun crateView(view: View) {
        // The binding must exist before bindingView, which does nothing while it is null.
        binding = IncludeReadingFillStemTextBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        // Only the binding is held, so releasing it is all the cleanup this holder needs.
        binding = null
    }

    override fun initListener() {
        // 没有条目点击事件
    }
}
