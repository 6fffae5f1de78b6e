/*
 * Drives the button area under a sentence-making question through three phases: the first submit
 * tap reveals the answer and relabels the button for AI correction, the second shows a loading
 * view and hands the question id and current answer to the click listener, and once an evaluation
 * result arrives, taps move to the next question or finish. crateView must run first, because it
 * binds the layout, builds the request and attaches listeners. After destroy, every setter does
 * nothing.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.makesentence

import android.view.View

import androidx.core.view.isVisible

import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.ixrotor.library.mvvm.ktx.setGone
import com.teldara.practise.R
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.bean.KeywordWritingReq
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeMakeSentenceQuestionFootButtonBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.inter.IMakeSentenceFootClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

import java.util.HashMap

import app.strings.ResourceStrings

/**
 * 造句题底部按钮UI
 */
class
MakeSentenceFootButtonViewHolder(
    private val practiseBean: PractiseBean?,
    val businessType: PractiseBusinessType?
) :
    BasePracticeStrategyViewBindingViewHolder() {
    // Built in bindingView from imgDesc, or from contentText when imgDesc is null or blank.
    // setKeywordWritingReq only fills its answer, so an answer set before crateView is dropped.
    private var keywordWritingReq: KeywordWritingReq? = null
    // 是否ai批改流程
    private var isAiEvaluation = false
    // Set only by setEvaluateResultsDisplay. Once true, submit taps skip the evaluation flow and
    // go to result navigation.
    private var isAiEvaluationComplete = false
    private var binding: IncludeMakeSentenceQuestionFootButtonBinding? = null

    private var mClickListener: IMakeSentenceFootClickListener? = null
    private var mFootResultClickListener: IFootResultClickListener? = null

    // Set by setBtnText and read only after evaluation completes, to choose between finishing and
    // moving to the next question.
    private var isComplete = false

    // 是否为测评练习
    private fun isEvaluatePractice(): Boolean {
        return businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE
    }

    override fun bindingView() {
        binding?.let {
            practiseBean?.let {
                val imgDesc = it.imgDesc

                keywordWritingReq = KeywordWritingReq(
                    null, if (imgDesc.isNullOrBlank()) {
                        it.contentText
                    } else {
                        it.imgDesc
                    }
                )

            }

            // 是否展示答题卡
            val showAnswerSheet = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
            // bindingView is called here only from crateView, so this visibility reflects the
            // flags at bind time and is not refreshed when evaluation later completes.
            binding?.answerSheetsFl?.isVisible = showAnswerSheet && !isAiEvaluationComplete && !isEvaluatePractice()
            binding?.doNotUnderstandCl?.isVisible = isEvaluatePractice()

        }
    }

    override fun crateView(view: View) {

        binding = IncludeMakeSentenceQuestionFootButtonBinding.bind(view)

        bindingView()

        initListener()

    }

    override fun destroy() {
        mClickListener = null
        mFootResultClickListener = null
        keywordWritingReq=null
        binding = null
    }

    override fun initListener() {
        binding?.run {

            btnSubmit.setOnSingleClickListener {

                practiseBean?.let {
                    // The checks run in this order: completed evaluation first, then the second
                    // tap (send for AI correction), then the first tap (reveal the answer).
                    if (isAiEvaluationComplete) {
                        if (isComplete) {
                            mFootResultClickListener?.onQuestionFinish()
                        } else {
                            mFootResultClickListener?.onNextQuestion()
                        }
                    } else {
                        if (isAiEvaluation) {

                            // The loading view replaces the button until setEvaluateResultsDisplay
                            // shows the button again.
                            cbLoading.isVisible = true
                            btnSubmit.isVisible = false

                            val params = HashMap<String, Any?>()
                            params["questionId"] = it.id
                            // This is null if setKeywordWritingReq was never called after binding.
                            params["answer"] = keywordWritingReq?.answer
                            mClickListener?.onAiEvaluation(params)

                        } else {
                            // First tap: the answer sheet entry is hidden and the button text
                            // changes. Setting isAiEvaluation makes the next tap send the
                            // evaluation request.
                            answerSheetsFl.setGone()
                            btnSubmit.text = ResourceStrings.getString(R.string.practice_question_ai_correct)
                            isAiEvaluation = true
                            mClickListener?.onDisplayAnswer()

                        }
                    }
                }

            }

            answerSheetsFl.setOnSingleClickListener {
                mFootResultClickListener?.onAnswerSheets()
            }


        }


    }

    /**
     * @param display 是否显示提交按钮
     */
    fun setBtnDisplay(display: Boolean) {
        binding?.btnSubmit?.isVisible = display
    }

    /**
     * @param enabled 设置提交按钮是否可用
     */
    fun setBtnSubmitEnabled(enabled: Boolean) {
        binding?.btnSubmit?.isEnabled = enabled
    }

    /**
     * @param isComplete 设置是否完成
     */
    fun setBtnText(isComplete: Boolean) {
        this.isComplete = isComplete
        binding?.btnSubmit?.text = if (isComplete) {
            //完成
            ResourceStrings.getString(R.string.practice_question_complete)
        } else {
            //下一题
            ResourceStrings.getString(R.string.practice_question_next)
        }
    }

    /**
     * @param analysis ai评测结果，result不为空时视为评测完成
     */
    fun setEvaluateResultsDisplay(analysis: AiEvaluationResultBean?) {
        binding?.let {
            it.cbLoading.isVisible = false
            it.btnSubmit.isVisible = true

            // The button comes back even when the result is null. The flag then stays false, so a
            // further tap sends the request again.
            isAiEvaluationComplete = analysis?.result != null
        }
    }

    /**
     * 监听点击事件
     */
    fun setFootClickListener(listener: IMakeSentenceFootClickListener?) {
        mClickListener = listener
    }

    fun setFootResultClickListener(listener: IFootResultClickListener?) {
        mFootResultClickListener = listener
    }

    fun setKeywordWritingReq(answer: String?){
        // Has no effect while keywordWritingReq is null, that is, before crateView or after
        // destroy.
        keywordWritingReq?.answer = answer
    }
}
