/*
 * Drives the footer of a write-essay question as a small state machine on one submit button. The
 * first tap hides the answer-sheet entry, relabels the button for AI correction and asks the host
 * to show the answer. The second tap swaps the button for a loading indicator and sends the
 * question id and stored answer for AI evaluation. Once setEvaluateResultsDisplay reports a
 * non-null result, taps move to the next question or finish, as chosen by setBtnText. crateView
 * must run before any setter that touches views, and setKeywordWritingReq must supply the answer
 * before the evaluation tap.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.writeessay

import android.view.View
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.fx.common.util.setOnClickListenerWithDelay
import com.ixrotor.library.mvvm.ktx.setGone
import com.teldara.practise.R
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.WriteEssayKeywordWritingReq
import com.teldara.practise.databinding.IncludeWriteEssayQuestionFootButtonBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.inter.IWriteEssayFootClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil
import app.strings.ResourceStrings

class WriteEssayFootButtonViewHolder(
    private val practiseBean: PractiseBean?,
    val businessType: PractiseBusinessType?,
) : BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Null until crateView and again after destroy; every view-touching method uses safe calls, so
     * outside that window they do nothing.
     */
    private var binding: IncludeWriteEssayQuestionFootButtonBinding? = null

    private var mClickListener: IWriteEssayFootClickListener? = null
    private var mFootResultClickListener: IFootResultClickListener? = null

    //是否ai结果已完成
    private var isAiEvaluationComplete: Boolean = false
    /**
     * Set by the first submit tap and never reset here; once true, the next tap starts AI
     * evaluation instead of showing the answer.
     */
    private var isAiEvaluation: Boolean = false
    /**
     * Written by setBtnText; after evaluation completes it decides between onQuestionFinish (true)
     * and onNextQuestion (false).
     */
    private var isComplete: Boolean = false
    /**
     * Built by setKeywordWritingReq; only its answer goes into the evaluation params, and while it
     * is null the "answer" entry is null.
     */
    private var keywordWritingReq: WriteEssayKeywordWritingReq? = null

    /**
     * Binding comes first because bindingView and initListener both reach the views through it.
     */
    override fun crateView(view: View) {
        binding = IncludeWriteEssayQuestionFootButtonBinding.bind(view)

        bindingView()

        initListener()
    }

    override fun destroy() {
        mClickListener = null
        binding = null
    }

    override fun initListener() {
        binding?.apply {
            //提交：显示答案、AI批改、下一题或完成
            btnSubmit.setOnClickListenerWithDelay {
                // With no practiseBean, a submit tap does nothing.
                practiseBean?.let {
                    if (isAiEvaluationComplete) {
                        if (!isComplete) {
                            mFootResultClickListener?.onNextQuestion()
                        } else {
                            mFootResultClickListener?.onQuestionFinish()
                        }
                    } else {
                        if (isAiEvaluation) {
                            // The button stays hidden until setEvaluateResultsDisplay brings it
                            // back, so a second evaluation cannot be sent while one is pending.
                            cbLoading.isVisible = true
                            btnSubmit.isVisible = false
                            val paramsMap = hashMapOf<String, Any?>()
                            paramsMap["questionId"] = it.id
                            paramsMap["answer"] = keywordWritingReq?.answer
                            mClickListener?.onAiEvaluation(paramsMap)
                        } else {
                            // Once the answer is shown the answer-sheet entry is hidden, and it
                            // stays hidden because bindingView runs only from crateView.
                            answerSheetsFl.setGone()
                            btnSubmit.text = ResourceStrings.getString(R.string.practice_question_ai_correct)
                            isAiEvaluation = true
                            mClickListener?.onDisplayAnswer()
                        }
                    }
                }
            }

            answerSheetsFl.setOnClickListenerWithDelay {
                mFootResultClickListener?.onAnswerSheets()
            }

            doNotUnderstandCl.setOnClickListenerWithDelay {
                mFootResultClickListener?.doNotUnderstand()
            }
        }
    }

    /**
     * 设置按钮文案
     */
    fun setBtnText(
        isComplete: Boolean,
    ) {
        this.isComplete = isComplete
        binding?.apply {
            // This also replaces the AI-correction label that the first submit tap set.
            btnSubmit.text = if (isComplete) {
                ResourceStrings.getString(R.string.practice_question_complete)
            } else {
                ResourceStrings.getString(R.string.practice_question_next)
            }
        }
    }

    /**
     * 设置按钮是否可点击
     *
     * @param enabled 是否可点击
     */
    fun setBtnSubmitEnabled(enabled: Boolean) {
        binding?.btnSubmit?.isEnabled = enabled
    }

    /**
     * 设置按钮是否显示
     */
    fun setBtnDisplay(btnDisplay: Boolean) {
        binding?.btnSubmit?.isVisible = btnDisplay
    }

    /**
     * 设置结果是否显示
     */
    fun setEvaluateResultsDisplay(bean: AiEvaluationResultBean?) {
        binding?.apply {
            cbLoading.isVisible = false
            btnSubmit.isVisible = true
            // Only a non-null result marks the evaluation complete; with a null bean or result the
            // button returns still in evaluation mode, so the next tap sends the evaluation again.
            isAiEvaluationComplete = bean?.result != null
        }
    }

    /**
     * 按钮监听器
     */
    fun setFootClickListener(mClickListener: IWriteEssayFootClickListener?) {
        this.mClickListener = mClickListener
    }

    /**
     * 底部结果按钮点击事件监听
     */
    fun setFootResultClickListener(mFootResultClickListener: IFootResultClickListener?) {
        this.mFootResultClickListener = mFootResultClickListener
    }

    override fun bindingView() {
        binding?.let {
            val isShowAnswerSheet = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
            // Example: when the answer sheet is enabled, no result has arrived and businessType is
            // null, the answer-sheet entry shows and the not-understood entry stays hidden.
            val isVisibility = isShowAnswerSheet && !isAiEvaluationComplete && !isEvaluatePractice()
            it.answerSheetsFl.isVisible = isVisibility
            it.doNotUnderstandCl.isVisible = isEvaluatePractice()
        }
    }

    //试题评测
    private fun isEvaluatePractice(): Boolean {
        return businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE
    }

    /**
     * Keywords come from imgDesc when it has non-blank text, otherwise from contentText; a blank
     * imgDesc such as " " falls back to contentText. Nothing is stored when practiseBean is null.
     */
    fun setKeywordWritingReq(answer: String?) {
        practiseBean?.let {
            keywordWritingReq = WriteEssayKeywordWritingReq(
                answer = answer,
                keywords = if (!it.imgDesc.isNullOrBlank()) it.imgDesc else it.contentText
            )
        }
    }
}
