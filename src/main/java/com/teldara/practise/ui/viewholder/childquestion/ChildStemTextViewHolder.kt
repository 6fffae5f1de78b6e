/*
 * Shows a sub-question's number, its text laid out with word explanations by PracticeCommonUtil,
 * and an optional English translation. When oralResultHandle is called, it redraws that text
 * according to pronunciation scores. crateView must run first, because both bindingView and
 * oralResultHandle draw only through a non-null binding. destroy clears that binding, after which
 * neither draws.
 */
package com.teldara.practise.ui.viewholder.childquestion

import android.annotation.SuppressLint
import android.view.View

import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeChildStemTextBinding
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil

class ChildStemTextViewHolder(
    /**
     * 题目对象数据类
     */
    private val practiseBean: PractiseBean?
) : BasePracticeStrategyViewBindingViewHolder() {

    private var binding: IncludeChildStemTextBinding? = null

    /**
     * Holds the last result passed to oralResultHandle, and it is kept even when nothing could be
     * drawn.
     */
    private var resultBean: QuestionResultBean? = null

    override fun crateView(view: View) {
        binding = IncludeChildStemTextBinding.bind(view)
        bindingView()
        initListener()
    }

    @SuppressLint("SetTextI18n")
    override fun bindingView() {
        binding?.apply {
            practiseBean?.apply {
                this.apply {
                    // A positive specialSubQuestionIndex replaces childSerialNumber, so serial 4
                    // with special 0 shows "4.".
                    var stemIndex = childSerialNumber
                    val special = specialSubQuestionIndex
                    if (special > 0) {
                        stemIndex = special
                    }
                    tvStemNumber.text = "$stemIndex."
                }

                this.apply {
                    PracticeCommonUtil.setCommChildStemDisplay( contentText,  wordExplain, stemTextContainer)
                }

                practiseBean.contentTextEn.apply {
                    // Both branches set visibility, so the translation view is hidden whenever
                    // contentTextEn is null or empty and shown with that text otherwise.
                    if (this.isNullOrEmpty()) {
                        binding?.tvTranslate?.visibility = View.GONE
                    }else {
                        binding?.tvTranslate?.visibility = View.VISIBLE
                        binding?.tvTranslate?.text = this
                    }
                }
            }
        }
    }

    override fun initListener() {
    }

    override fun destroy() {
        binding = null
    }



    /**
     * The text is redrawn only when the result carries an oralResult. In that case practiseBean
     * must be non-null, or the !! throws a NullPointerException.
     */
    fun oralResultHandle(result: QuestionResultBean) {
        resultBean = result
        binding?.apply {
            val oralResult = result.oralResult
            if (oralResult != null) {
                PracticeCommonUtil.accordingScoreSetOralStemTextDisplay(
                    practiseBean!!.contentText, oralResult.pinYinScoreBOList, stemTextContainer)
            }
        }
    }


}
