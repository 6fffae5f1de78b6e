/*
 * Sets up a writing-practice question whose stem is text only, and handles the AI essay grading
 * result. The stem layout and view holder are passed to the base strategy. The footer holder, the
 * answer-area holder and the submit listener used here are inherited, and destroy releases the
 * stem holder after the base cleanup.
 */
package com.teldara.practise.strategy.writeessay

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemTextViewHolder

/**
 * 写作技能包-文字
 */
class WriteEssayStemTextPracticeStrategy : BaseWriteEssayPracticeStrategy() {

    private var mStemTextViewHolder: CommonStemTextViewHolder? = null

    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
    }

    override fun aiEvaluationResultResultHandle(itemAiEvaluationResultBean: AiEvaluationResultBean?) {
        super.aiEvaluationResultResultHandle(itemAiEvaluationResultBean)

        mFootButtonViewHolder?.setEvaluateResultsDisplay(itemAiEvaluationResultBean)

        // The nested checks give the same outcome as the text-and-image strategy. Only a bean with
        // a non-null result submits the answer and shows the score, full score, reference answer
        // and reason.
        if (itemAiEvaluationResultBean != null) {
            if (itemAiEvaluationResultBean.result!=null){
                mFootClickListener?.onQuestionSubmit() //提交答案
                mAnswerAreaViewHolder?.setEvaluateResultsDisplay(
                    true,
                    itemAiEvaluationResultBean.result?.referenceAnswer,
                    itemAiEvaluationResultBean.result?.score,
                    itemAiEvaluationResultBean.result?.fullScore,
                    itemAiEvaluationResultBean.result?.reason,
                )
                // Returning here stops the no-result display below from overwriting the grade that
                // was just shown. That display is reached for a null bean or a null result.
                return
            }
        }

        mAnswerAreaViewHolder?.setEvaluateResultsDisplay(
            false
        )

    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_text
    }

    override fun setStemViewHolder(view: View) {
        this.mStemTextViewHolder = CommonStemTextViewHolder(mPractiseBean)
        mStemTextViewHolder?.crateView(view)
    }

    override fun onStandardAnswerAfterTextChanged(text: String) {
        mAnswerAreaViewHolder?.setEtContent(text)
    }
}
