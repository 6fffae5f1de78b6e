/*
 * Runs a single-choice question whose stem is shown as HTML and whose options are listed as text.
 * Option clicks go to the base strategy's listener, and this strategy also registers as the
 * options' completion listener. The foot button's top margin is set from the option style. After
 * grading or when the answers are viewed, the option holder highlights the answer option ids, and
 * destroy releases both holders after the base cleanup.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.PracticeOptionStyleType
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonOptionTextViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemHtmlViewHolder

/**
 * 仅仅 html 格式
 *
 */
class SingleChoiceStemTextOptionHtmlIPracticeStrategy : BaseSingleChoicePracticeStrategy() {

    /**
     * Stays null when no question bean was present at stem setup.
     */
    private var mStemTextViewHolder: CommonStemHtmlViewHolder? = null
    /**
     * Rebuilt on each setOptionsViewHolder call and used for answer highlighting.
     */
    private var mOptionTextViewHolder: CommonOptionTextViewHolder? = null

    override fun getStemLayoutResId(): Int =
            R.layout.include_basics_question_stem_html
    override fun getOptionsLayoutResId(): Int =
            R.layout.include_basics_question_option_recyclerview

    override fun setStemViewHolder(view: View) {
        if (mPractiseBean != null) {
            mStemTextViewHolder = CommonStemHtmlViewHolder(mPractiseBean)
            mStemTextViewHolder!!.crateView(view)
        }
    }

    /**
     * The base setup runs first, then the text option holder is bound.
     */
    override fun setOptionsViewHolder(view: View) {
        super.setOptionsViewHolder(view)
        mOptionTextViewHolder =
            CommonOptionTextViewHolder(mPractiseBean, mConfigBean?.mYourAnswerInfo)
        if (mOptionTextViewHolder != null) {
            mOptionTextViewHolder!!.crateView(view)
            mOptionTextViewHolder!!.setOptionsClickListener(mOptionsClickListener)
            mOptionTextViewHolder!!.setOptionsCompleteListener(this)
        }
    }

    override fun setFootViewHolder(view: View) {
        super.setFootViewHolder(view)
        if (mPractiseBean != null) {
            //根据TYPE_LONG长文本类型设置按钮的间距大小
            if (mPractiseBean?.optionStyle?:0 == PracticeOptionStyleType.TYPE_LONG.type) {
                if (mFootButtonViewHolder != null) {
                    mFootButtonViewHolder!!.setBtnMarginTop(SizeUtils.dp2px(10F))
                }
            } else {
                if (mFootButtonViewHolder != null) {
                    mFootButtonViewHolder!!.setBtnMarginTop(SizeUtils.dp2px(48F))
                }
            }
        }
    }

    /**
     * After the base shows the result, the option holder marks the ids in answerOptionIdList.
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        super.showAnswerAndTip(resultBean)
        if (mOptionTextViewHolder != null) {
            mOptionTextViewHolder!!.showAnswer(true, resultBean.answerOptionIdList)
        }
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The base passes the answer option ids, which are marked the same way as after grading.
        handleViewAnswers { answerOptionIdList ->
            if (mOptionTextViewHolder != null) {
                mOptionTextViewHolder!!.showAnswer(
                    true,
                    answerOptionIdList
                )
            }
        }
    }

    /**
     * The base cleanup runs first, then each holder that was created.
     */
    override fun destroy() {
        super.destroy()
        if (mStemTextViewHolder != null) {
            mStemTextViewHolder!!.destroy()
        }
        if (mOptionTextViewHolder != null) {
            mOptionTextViewHolder!!.destroy()
        }
    }
}
