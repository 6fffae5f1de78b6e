/*
 * Drives the footer under a basics question: a submit button, an answer-sheet entry and a
 * not-understood entry, each passing taps to an IFootClickListener. crateView must run first,
 * since it creates the binding and then sets visibility, click handlers and the restored submit
 * state in that order. Before crateView and after destroy, every public setter does nothing
 * because the binding is null. The listener is read at tap time, so it may be set before or after
 * crateView.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.cyvarix.taoliapp.fx.common.util.clickWithTrigger
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeBasicsQuestionFootButtonBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IFootClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * @Description  底部提交按钮
 */
class CommonFootButtonViewHolder(
    private val practiseBean: PractiseBean?,
    val businessType: PractiseBusinessType?
) :
    BasePracticeStrategyViewBindingViewHolder() {

    private var binding: IncludeBasicsQuestionFootButtonBinding? = null

    /**
     * 按钮点击事件
     */
    private var mClickListener: IFootClickListener? = null


    /**
     * Only ever enables submit, never disables it, and returns at the first case that holds. For
     * example, no selected option, an empty input map, no selected stem word and null inputContent
     * leave the button as it was.
     */
    private fun restoreData() {
        val selectedOptionIdList = practiseBean?.selectedPractiseOptionList
        val inputOptionMap = practiseBean?.inputOptionMap
        val inputContent = practiseBean?.inputContent
        val stemWordExplainList = practiseBean?.stemWordExplainList
        if (!selectedOptionIdList.isNullOrEmpty()) {
            selectedOptionIdList.firstOrNull { it.isSelect }?.let {
                setBtnSubmitEnabled(true)
                return
            }
        }

        // A non-empty input map skips these checks and falls through to enabling submit.
        if (inputOptionMap.isNullOrEmpty()) {
            if (!stemWordExplainList.isNullOrEmpty()) {
                stemWordExplainList.firstOrNull { it.isSelect }?.let {
                    setBtnSubmitEnabled(true)
                    return
                }
            }
            if (inputContent.isNullOrEmpty()) return
        }
        setBtnSubmitEnabled(true)
    }


    override fun crateView(view: View) {
        binding = IncludeBasicsQuestionFootButtonBinding.bind(view)
        bindingView()
        initListener()
        restoreData()
    }

    override fun bindingView() {
        binding?.apply {
            val isShow = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
            answerSheetsFl.isVisible =
                isShow && !isEvaluatePractice() && !isEvaluatePractice()
            // The not-understood entry is shown only for evaluate practice.
            doNotUnderstandCl.isVisible = isEvaluatePractice()
        }
    }

    override fun initListener() {
        binding?.apply {
            btnSubmit.clickWithTrigger {
                mClickListener?.onQuestionSubmit()
                // Disabled right after forwarding, so a second tap cannot submit again until a
                // caller re-enables the button.
                setBtnSubmitEnabled(false)
            }
            answerSheetsFl.clickWithTrigger {
                mClickListener?.onAnswerSheets()
            }
            doNotUnderstandCl.clickWithTrigger {
                mClickListener?.doNotUnderstand()
            }
        }

    }

    override fun destroy() {
        // Clearing both turns later taps and setter calls on this holder into no-ops.
        mClickListener = null
        binding = null
    }

    private fun isEvaluatePractice(): Boolean {
        return businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE
    }

    /**
     * 提交按钮监听
     */
    fun setFootClickListener(listener: IFootClickListener?) {
        this.mClickListener = listener
    }

    fun hideFootView(isHide: Boolean) {
        binding?.flSubmit?.isGone = isHide
    }

    /**
     * 设置按钮边距
     */
    fun setBtnMarginTop(top: Int) {
        binding?.llSubmit?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = top
        }
    }

    /**
     * 设置提交按钮状态
     */
    fun setBtnSubmitEnabled(isEnable: Boolean) {
        binding?.btnSubmit?.isEnabled = isEnable
    }
}
