/*
 * Binds the footer buttons of a practice question and passes their taps to an IFootClickListener.
 * crateView binds the layout, then bindingView picks the visible entries, then initListener wires
 * the taps. Each tap reads mClickListener when it fires, so the listener can be set before or
 * after binding. In evaluate practice only the "do not understand" entry shows. Otherwise the
 * answer sheet entry shows when PracticeDataCollectionUtil allows it. After destroy the view
 * methods do nothing, because binding is null.
 */
package com.teldara.practise.ui.viewholder

import android.view.View
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeStandardFootButtonBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IFootClickListener
import com.teldara.practise.util.PracticeDataCollectionUtil

class StandardFootButtonViewHolder(private val practiseBean: PractiseBean?, val businessType: PractiseBusinessType?) :
    BasePracticeStrategyViewBindingViewHolder() {
    private var binding: IncludeStandardFootButtonBinding? = null
    private var mClickListener: IFootClickListener? = null

    private fun isEvaluatePractice() = businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE

    override fun crateView(view: View) {
        binding = IncludeStandardFootButtonBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        binding?.apply {
            val showAnimationView = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
            // The answer sheet entry and the "do not understand" entry are never visible together,
            // since evaluate mode hides the answer sheet whatever the util returns.
            answerSheetsFl.visibility = if (showAnimationView && !isEvaluatePractice()) View.VISIBLE else View.GONE
            doNotUnderstandCl.visibility = if (isEvaluatePractice()) View.VISIBLE else View.GONE
        }
    }

    override fun initListener() {
        binding?.apply {
            btnSubmit.setDebouncingClick {
                mClickListener?.onQuestionSubmit()
                // The submit button stays disabled after one submit until a caller re-enables it
                // with setBtnSubmitEnabled(true).
                setBtnSubmitEnabled(false)
            }
            answerSheetsFl.setDebouncingClick {
                mClickListener?.onAnswerSheets()
            }
            doNotUnderstandCl.setDebouncingClick {
                mClickListener?.doNotUnderstand()
            }
        }
    }

    override fun destroy() {
        mClickListener = null
        binding = null
    }

    fun setFootClickListener(clickListener: IFootClickListener?) {
        mClickListener = clickListener
    }

    fun hideFootView(hide: Boolean) {
        // This hides the whole flSubmit container, not only the button.
        binding?.flSubmit?.visibility = if (hide) View.GONE else View.VISIBLE
    }

    fun setBtnSubmitEnabled(enabled: Boolean) {
        binding?.apply {
            btnSubmit.isEnabled = enabled
        }
    }
}
