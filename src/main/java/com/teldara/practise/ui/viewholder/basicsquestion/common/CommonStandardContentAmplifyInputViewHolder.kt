/*
 * Shows an enlarged answer box for a precise question with a character counter beside it.
 * crateView binds the layout before wiring listeners, so the click and text handlers exist only
 * after a view has been bound. After destroy drops the binding, every method here does nothing.
 * Each text change goes to the registered listener and refreshes the counter. The icon tap reports
 * false to the listener and posts a zoom-change event carrying false on the default EventBus.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeStandardContentAmplifyInputBinding
import com.teldara.practise.inter.IStandardContentAmplifyInputListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil

import ui.model.MessageEvent

import org.greenrobot.eventbus.EventBus

/**
 * 公共的精准题，放大输入框
 */
class CommonStandardContentAmplifyInputViewHolder(private val mPractiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {

    private var binding: IncludeStandardContentAmplifyInputBinding? = null

    private var mStandardContentAmplifyInputListener: IStandardContentAmplifyInputListener? = null


    /**
     * Shows the value from PracticeCommonUtil.countChineseCharacters for the current text, and
     * does nothing when no view is bound.
     */
    private fun setInputContent(s: String?) {
        binding?.apply {
            val count = PracticeCommonUtil.countChineseCharacters(s)
            tvPromptNumeral.text = count.toString()
        }
    }

    override fun crateView(view: View) {
        binding = IncludeStandardContentAmplifyInputBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
    }

    override fun destroy() {
        binding = null
    }

    override fun initListener() {
        binding?.apply {
            // A tap always signals shrinking, so both the listener and EventBus subscribers
            // receive false.
            ivAmplify.setDebouncingClick(0L) {
                //缩小
                mStandardContentAmplifyInputListener?.onStandardAmplifyOrReduceChanged(false)
                EventBus.getDefault().post(
                    MessageEvent(
                        "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE",
                        false
                    )
                )
            }

            etAnswerContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Runs once the edit is applied. If no listener has been set yet, the text is not
                // forwarded, but the counter still updates.
                override fun afterTextChanged(s: Editable) {
                    val inputStr = s.toString()
                    mStandardContentAmplifyInputListener?.onStandardAnswerAfterTextChanged(inputStr)
                    setInputContent(inputStr)
                }
            })
        }
    }

    fun setStandardContentAmplifyInputListener(mListener: IStandardContentAmplifyInputListener) {
        mStandardContentAmplifyInputListener = mListener
    }

    /**
     * 设置输入内容
     * @param contentStr String
     */
    fun setEtContent(contentStr: String) {
        // Setting text in code also runs afterTextChanged, so the listener is notified and the
        // counter refreshed just as if the user had typed it.
        binding?.etAnswerContent?.setText(contentStr)
    }

}
