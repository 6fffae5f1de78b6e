/*
 * Shows an abbreviated article question with a text stem and turns an AI evaluation result into
 * display updates: the foot buttons receive the whole bean even when it is null, while the
 * evaluation panel depends on whether a result is present.
 */
package com.teldara.practise.strategy.abbreviatedarticle

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.ui.viewholder.objectivequestions.abbreviatedarticle.AbbreviatedArticleStemTextViewHolder

class CommonAbbreviatedArticlePracticeStrategy : BaseAbbreviatedArticlePracticeStrategy() {
    private var mStemTextViewHolder: AbbreviatedArticleStemTextViewHolder? = null

    override fun aiEvaluationResultResultHandle(bean: AiEvaluationResultBean?) {
        super.aiEvaluationResultResultHandle(bean)
        mFootButtonViewHolder?.setEvaluateResultsDisplay(bean)
        val result = bean?.result
        // A present result first submits the question, then shows the reference answer, score,
        // full score and reason; a null bean or null result gives the panel false with no details.
        if (result != null) {
            mFootClickListener?.onQuestionSubmit()
            mEvaluateDisplayViewHolder?.setEvaluateResultsDisplay(true, result.referenceAnswer, result.score, result.fullScore, result.reason)
        } else {
            mEvaluateDisplayViewHolder?.setEvaluateResultsDisplay(false)
        }
    }


    override fun getStemLayoutResId(): Int {
        return R.layout.include_abbreviated_article_question_stem_text
    }

    override fun setStemViewHolder(view: View) {
        mStemTextViewHolder = AbbreviatedArticleStemTextViewHolder(mPractiseBean).apply {
            crateView(view)
        }
    }

    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
    }

}
