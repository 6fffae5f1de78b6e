/*
 * Sets up a writing-practice question whose stem shows text and images, and handles the AI essay
 * grading result. The stem layout id and view holder are returned to the base strategy. The footer
 * holder, the answer-area holder and the submit listener used here all come from that base.
 */
package com.teldara.practise.strategy.writeessay

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemTextAndImageViewHolder

/**
 * 写作技能包-文字、图片
 */
class WriteEssayStemTextAndImagePracticeStrategy : BaseWriteEssayPracticeStrategy() {

    private var mStemTextAndImageViewHolder: CommonStemTextAndImageViewHolder? = null


    /**
     * The stem holder is released after the base cleanup has run.
     */
    override fun destroy() {
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
    }

    override fun aiEvaluationResultResultHandle(itemAiEvaluationResultBean: AiEvaluationResultBean?) {
        super.aiEvaluationResultResultHandle(itemAiEvaluationResultBean)

        mFootButtonViewHolder?.setEvaluateResultsDisplay(itemAiEvaluationResultBean)

        // A grade is shown only when the bean and its result are both non-null; in that case the
        // answer is submitted and the score, full score, reference answer and reason are
        // displayed. A null bean and a null result both fall to the else branch, which shows no
        // result.
        if (itemAiEvaluationResultBean?.result != null) {
            mFootClickListener?.onQuestionSubmit() //提交答案
            mAnswerAreaViewHolder?.setEvaluateResultsDisplay(
                true,
                itemAiEvaluationResultBean.result?.referenceAnswer,
                itemAiEvaluationResultBean.result?.score,
                itemAiEvaluationResultBean.result?.fullScore,
                itemAiEvaluationResultBean.result?.reason,
            )
        }else{
            mAnswerAreaViewHolder?.setEvaluateResultsDisplay(
                false
            )
        }
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_text_and_image
    }

    override fun setStemViewHolder(view: View) {
        mStemTextAndImageViewHolder = CommonStemTextAndImageViewHolder(mPractiseBean)
        mStemTextAndImageViewHolder?.crateView(view)
    }

    /**
     * Each change to the standard-answer text is copied into the answer area's edit field.
     */
    override fun onStandardAnswerAfterTextChanged(text: String) {
        mAnswerAreaViewHolder?.setEtContent(text)
    }
}
