package com.teldara.practise.ui.viewholder.childquestion

import android.view.View
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeChildQuestionFootButtonBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IFootClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * 描述: 小题底部按钮区域
 */
class ChildFootButtonViewHolder(private val practiseBean: PractiseBean?, private val businessType: PractiseBusinessType?, private val childPractiseBean: PractiseBean? = null) : BasePracticeStrategyViewBindingViewHolder() {

    private var binding: IncludeChildQuestionFootButtonBinding? = null

    private var mClickListener: IFootClickListener? = null

    /**
     * Binds the footer views, restores the submit state, then wires clicks; bindingView and
     * initListener both no-op while binding is null.
     */
    override fun crateView(view: View) {
        binding = IncludeChildQuestionFootButtonBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        binding?.run {
            childPractiseBean?.apply {
                val optionList = selectedPractiseOptionList
                if (optionList?.isNotEmpty() == true) {
                    // Posted so the enable runs after the current layout pass; submit is only
                    // turned on here when the child question already has a selected option,
                    // otherwise its state is left as the layout sets it.
                    root.post {
                        setBtnSubmitEnabled(true)
                    }
                }
            }

            val showAns = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
            // The answer-sheet entry and the "do not understand" entry are mutually exclusive by
            // business type: evaluate practice never shows the answer sheet, even when collection
            // settings ask for it.
            binding?.answerSheetsFl?.visibility = if (showAns && !isEvaluatePractice()) View.VISIBLE else View.GONE

            binding?.doNotUnderstandCl?.visibility = if (isEvaluatePractice()) View.VISIBLE else View.GONE
        }
    }

    override fun initListener() {
        binding?.run {
            // Submitting disables the button so a second submit needs an explicit
            // setBtnSubmitEnabled(true).
            btnSubmit.setOnSingleClickListener {
                mClickListener?.onQuestionSubmit()
                setBtnSubmitEnabled(false)
            }

            answerSheetsFl.setOnSingleClickListener {
                mClickListener?.onAnswerSheets()
            }

            doNotUnderstandCl.setOnSingleClickListener {
                mClickListener?.doNotUnderstand()
            }
        }
    }

    fun getBusinessType() = businessType

    fun setBtnSubmitEnabled(enabled: Boolean) {
        binding?.btnSubmit?.isEnabled = enabled
    }

    fun setFootClickListener(mClickListener: IFootClickListener?) {
        this.mClickListener = mClickListener
    }

    private fun isEvaluatePractice() : Boolean {
        return businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE
    }

    fun hideFootView(hide: Boolean) {
        // Hides only the submit frame; the answer-sheet and "do not understand" entries keep their
        // own visibility.
        binding?.flSubmit?.isVisible = !hide
    }

    /**
     * Drops the listener and binding; later calls on this holder then do nothing instead of
     * touching released views.
     */
    override fun destroy() {
        mClickListener = null
        binding = null
    }
}
