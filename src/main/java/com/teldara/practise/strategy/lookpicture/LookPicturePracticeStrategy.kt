/*
 * Runs a look-at-a-picture speaking question, built on the after-listening strategy: a picture
 * stem holder sits above a foot holder that handles oral recording. examScoreResultHandle stores
 * each score result in a field. It then calls checkSelectedResult, which saves the result onto the
 * question bean and adds an answer record. For evaluate practice, checkResult also runs; it adds a
 * record, updates the completed-answer count and shows the answer and tip.
 */
package com.teldara.practise.strategy.lookpicture

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.strategy.afterlistening.BaseAfterListeningPracticeStrategy
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.afterlistening.AfterListeningStandardViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.lookpicture.LookPictureStemViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

//看图说话练习策略
class LookPicturePracticeStrategy : BaseAfterListeningPracticeStrategy()  {
    private var mStandardOralViewHolder: AfterListeningStandardViewHolder? = null
    /**
     * Holds the last score result from examScoreResultHandle; when it is null, checkResult falls
     * back to the result already stored on the question bean.
     */
    private var questionResultBean: QuestionResultBean? = null
    //题干布局
    private var mStemTextViewHolder: LookPictureStemViewHolder? = null

    override fun getStemLayoutResId(): Int {
        return R.layout.layout_look_picture_stem
    }

    override fun getFootLayoutResId(): Int {
        return R.layout.layout_after_listening_standard
    }

    override fun getFootViewHolder(): BasePracticeStrategyViewBindingViewHolder? {
        return mStandardOralViewHolder
    }

    override fun setStemViewHolder(view: View) {
        mStemTextViewHolder = LookPictureStemViewHolder(
            mPractiseBean,
            mConfigBean?.mYourAnswerInfo
        )
        mStemTextViewHolder?.crateView(view)
    }
    override fun setFootViewHolder(view: View) {
       // The foot holder gets the business type along with the question bean.
       mStandardOralViewHolder = AfterListeningStandardViewHolder(mPractiseBean,mConfigBean?.businessType)
        //朗读
        mStandardOralViewHolder?.crateView(view)
        // Recording clicks and result-area clicks go to listeners inherited from the base
        // strategy.
        mStandardOralViewHolder?.setOralClickListener(mOralClickListener,mFootResultClickListener)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // The callback receives a score bean; it shows the grey panel, switches the foot holder to
        // its answer state and passes the score to the answer holder.
        handleViewAnswers {  examScoreBean ->
            //显示底部灰色答案
            showOrHideGreyDraggablePanel(true)
            mStandardOralViewHolder?.showAnswer(true)
            answerViewHolder?.updateExamScoreBean(examScoreBean)
        }
    }

    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
        mStandardOralViewHolder?.destroy()
    }

     override fun examScoreResultHandle(questionResultBean: QuestionResultBean?) {
         super.examScoreResultHandle(questionResultBean)
         this.questionResultBean = questionResultBean
         // This runs before the null check, so a null result still updates endPracticeTime but
         // adds no record.
         checkSelectedResult()
        if(questionResultBean!=null){
            showOrHideGreyDraggablePanel(true)
            mStandardOralViewHolder?.oralResultHandle(questionResultBean)
            // The button text depends on whether the current part of the practice is complete.
            mStandardOralViewHolder?.setBtnText(practiceDataCollection.isPartPractiseComplete(),true)
            answerViewHolder?.oralResultHandle(questionResultBean)
                   // 评测练习，做完题后直接检测答案正确情况
            if(mConfigBean?.businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE) {
                checkResult()
            }
        }
    }

    override fun checkResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        // A result stored earlier on the question bean is used when no new score has arrived in
        // this strategy.
        var questionResultBean = this.questionResultBean
        val practiseBean = mPractiseBean
        if(questionResultBean==null){
            if(practiseBean!=null){
                questionResultBean = practiseBean.questionResultBean
            }
        }
        // Both the bean and a result are needed; otherwise only endPracticeTime changes and the
        // possibly null result is returned.
        if(practiseBean!=null&&questionResultBean!=null){
            practiseBean.questionResultBean = questionResultBean
            // 生成答题结果记录，(统计答题数量)
            val practiseProcessAnswerRecordBean = createProcessAnswerRecord(practiseBean,questionResultBean)
            PracticeDataCollectionUtil.instance.also {
                it.addPracticeAnswerRecord(mPractiseBean,practiseProcessAnswerRecordBean)
                //增加完成的题目数
                it.checkAnswerNum(practiseProcessAnswerRecordBean.answer == "1")
            }
           handleAnswerAndTip(questionResultBean,practiseProcessAnswerRecordBean)
        }
        return questionResultBean
    }

    /**
     * Unlike checkResult, this uses only the stored field with no fallback, and it neither updates
     * the answer count nor shows the answer and tip.
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val practiseBean = mPractiseBean
        val questionResultBean = this.questionResultBean
        if(practiseBean!=null&&questionResultBean!=null){
            practiseBean.questionResultBean = questionResultBean
            // 生成答题结果记录，(统计答题数量)
            val practiseProcessAnswerRecordBean = createProcessAnswerRecord(practiseBean,questionResultBean)
            PracticeDataCollectionUtil.instance.also {
                it.addPracticeAnswerRecord(mPractiseBean,practiseProcessAnswerRecordBean)
            }
        }
        return questionResultBean
    }
}
