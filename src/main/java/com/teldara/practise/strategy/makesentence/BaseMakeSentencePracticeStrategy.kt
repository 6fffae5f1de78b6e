/*
 * Builds and runs a make-sentence practice question. setDisplayPractiseView fills each region of
 * the common-question layout: a region with a nonzero layout id is inflated, swapped in and passed
 * to a view-holder setter, and a region with a zero id is mostly hidden. The answer input inside
 * the draggable panel reports typed text back to onAnswerAfterTextChanged, which stores it in
 * userAnswerText. The foot buttons forward AI evaluation requests, and
 * aiEvaluationResultResultHandle stores the returned verdict. Both check methods stamp the end
 * time and build a result and an answer record from that stored text and verdict, so the verdict
 * has to arrive before checking for the answer to count as correct.
 */
package com.teldara.practise.strategy.makesentence

import android.view.LayoutInflater
import android.view.View

import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeMakeSentenceAnswerAreaBinding
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IMakeSentenceAnswerInputListener
import com.teldara.practise.inter.IMakeSentenceFootClickListener
import com.teldara.practise.inter.IStandardContentAmplifyInputListener
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStandardContentAmplifyInputViewHolder
import com.teldara.practise.ui.viewholder.objectivequestions.makesentence.MakeSentenceAnswerAreaViewHolder
import com.teldara.practise.ui.viewholder.objectivequestions.makesentence.MakeSentenceFootAnswerDisplayViewHolder
import com.teldara.practise.ui.viewholder.objectivequestions.makesentence.MakeSentenceFootButtonViewHolder

import kotlin.Pair

/**
 * 造句题型事务类
 */
open class BaseMakeSentencePracticeStrategy : SimpleChoiceIPracticeStrategy(), IMakeSentenceFootClickListener, IMakeSentenceAnswerInputListener, IStandardContentAmplifyInputListener {
    /**
     * Editable answer holder inside the draggable panel. Only setAnswerLayoutViewHolder sets it,
     * so it stays null in both look-practise-and-answer business types, and every use is
     * null-safe.
     */
    var mAnswerAreaViewHolder: MakeSentenceAnswerAreaViewHolder? = null
    /**
     * Latest text from the panel's answer input, or null until the user types. It becomes
     * answerContent of the answer record and is copied into the enlarged input when that opens.
     */
    private var userAnswerText: String? = null
    /**
     * Read-only answer display holder. It is set only for the two look-practise-and-answer
     * business types, so the pay, feedback and trial callbacks may find it null.
     */
    var mAnswerDisplayViewHolder: MakeSentenceFootAnswerDisplayViewHolder? = null
    /**
     * Holder for the enlarged input in the cover region. It is created during setup even though
     * the region starts hidden.
     */
    var mContentAmplifyInputViewHolder: CommonStandardContentAmplifyInputViewHolder? = null


    /**
     * Foot buttons holder. It receives the submit-enabled state, the button text and every change
     * of the answer text.
     */
    var mFootButtonViewHolder: MakeSentenceFootButtonViewHolder? = null

    /**
     * Verdict from the last AI evaluation. A result.correct of exactly 1 marks the answer correct,
     * and its score and reason go into the answer record. Null means wrong with no score.
     */
    var mAiEvaluationResultBean: AiEvaluationResultBean? = null

    override fun setDisplayPractiseView(bean: PracticeViewConfigBean?) {
        // The start time pairs with endPracticeTime in createQuestionResultBean. For example, a
        // start of 10000 ms and an end of 25500 ms gives a duration of 15500.
        startPracticeTime = System.currentTimeMillis()
        viewConfigBean = bean
        if (bean != null) {
            bean.restore()
            // Only the common-questions key builds anything. A null type is mapped to
            // TYPE_UNKNOWN, and it and any other type leave all regions untouched.
            when (bean.type ?: PracticeQuestionType.TYPE_UNKNOWN) {
                PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey() -> {
                    val commonQuestionsBean = bean.mCommonPracticeConfigBean
                    if (commonQuestionsBean != null) {
                        commonQuestionsBean.mostOuterView?.visibility = View.VISIBLE
                        commonQuestionsBean.answeringTipsRegion?.also {
                            // Regions follow one pattern: a nonzero id shows the region, inflates
                            // without attaching, replaces the old children and hands the view to
                            // its holder setter. A zero id hides the region.
                            if (getAnsweringTipsLayoutResId() != 0) {
                                it.visibility = View.VISIBLE
                                val answeringTipsView =
                                    LayoutInflater.from(it.context)
                                        .inflate(getAnsweringTipsLayoutResId(), it, false)
                                // Clearing before adding makes a repeated call replace the earlier
                                // view instead of stacking a second copy.
                                it.removeAllViews()
                                it.addView(answeringTipsView)
                                setAnsweringTipViewHolder(answeringTipsView)
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                        commonQuestionsBean.stemRegionView?.also {
                            if (getStemLayoutResId() != 0) {
                                it.visibility = View.VISIBLE
                                val stemLayoutView = LayoutInflater.from(it.context)
                                    .inflate(getStemLayoutResId(), it, false)
                                it.removeAllViews()
                                it.addView(stemLayoutView)
                                setStemViewHolder(stemLayoutView)
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                        commonQuestionsBean.optionsRegion?.also {
                            if (getOptionsLayoutResId() != 0) {
                                it.visibility = View.VISIBLE
                                val optionsLayoutView = LayoutInflater.from(it.context)
                                    .inflate(getOptionsLayoutResId(), it, false)
                                it.removeAllViews()
                                it.addView(optionsLayoutView)
                                setOptionsViewHolder(optionsLayoutView)
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                        commonQuestionsBean.pkRegion?.also {
                            if (getPkLayoutResId() != 0) {
                                it.visibility = View.VISIBLE
                                val pkLayoutView =
                                    LayoutInflater.from(it.context)
                                        .inflate(getPkLayoutResId(), it, false)
                                it.removeAllViews()
                                it.addView(pkLayoutView)
                                setPkViewHolder(pkLayoutView)
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                        commonQuestionsBean.footRegion?.also { footRegion ->
                            val mConfigBean = mConfigBean
                            mConfigBean?.also {
                                // Foot buttons are hidden in read-only real-question practice. If
                                // mConfigBean is null, the foot region keeps whatever visibility
                                // it already had.
                                if (getFootLayoutResId() != 0 && it.businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                                    footRegion.visibility = View.VISIBLE
                                    val footLayoutView =
                                        LayoutInflater.from(footRegion.context)
                                            .inflate(getFootLayoutResId(), footRegion, false)
                                    footRegion.removeAllViews()
                                    footRegion.addView(footLayoutView)
                                    setFootViewHolder(footLayoutView)
                                } else {
                                    footRegion.visibility = View.GONE
                                }
                            }
                        }
                        // The panel is built only when both the panel param and mConfigBean exist.
                        // Storing the param in mDraggablePanelParam lets setDisplayDraggablePanel
                        // toggle the panel later.
                        commonQuestionsBean.draggablePanelParam?.also {
                            val paramBean = it
                            val mConfigBean = mConfigBean
                            mConfigBean?.also {
                                mDraggablePanelParam = paramBean
                                mDraggablePanelParam?.also { panelParam ->
                                    if (getFootDraggablePanelResId() != 0) {
                                        // The max height is applied to the sliding layout before
                                        // it is made visible.
                                        mDraggablePanelParam?.mGreySlidingLinearLayout?.setMaxHeight(
                                            draggablePanelMaxHeight
                                        )
                                        panelParam.mGreySlidingLinearLayout?.visibility =
                                            View.VISIBLE
                                        panelParam.mGreyContentFrameLayout?.also { greyFrameLayout ->
                                            val mDraggablePanelFootLayoutView =
                                                LayoutInflater.from(greyFrameLayout.context)
                                                    .inflate(
                                                        getFootDraggablePanelResId(),
                                                        greyFrameLayout,
                                                        false
                                                    )
                                            // Binding the panel layout gives access to its two
                                            // slots: flAnswerRegion for editable input and
                                            // flViewAnswerRegion for the read-only answer.
                                            val mAnswerLayoutDraggablePanelBinding =
                                                IncludeMakeSentenceAnswerAreaBinding.bind(
                                                    mDraggablePanelFootLayoutView
                                                )
                                            // Editable input goes into every business type except
                                            // the two look-practise-and-answer types. Only this
                                            // branch sets the panel's default display height.
                                            if (getAnswerLayoutResId() != 0 && it.businessType != PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER&&it.businessType != PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER) {
                                                mDraggablePanelParam
                                                    ?.mGreySlidingLinearLayout?.setDefaultDisplayHeight(
                                                        draggablePanelDefaultHeight
                                                    )
                                                val mAnswerDraggablePanelView =
                                                    LayoutInflater.from(greyFrameLayout.context)
                                                        .inflate(
                                                            getAnswerLayoutResId(),
                                                            greyFrameLayout,
                                                            false
                                                        )
                                                mAnswerLayoutDraggablePanelBinding.flAnswerRegion.removeAllViews()
                                                mAnswerLayoutDraggablePanelBinding.flAnswerRegion.addView(
                                                    mAnswerDraggablePanelView
                                                )
                                                setAnswerLayoutViewHolder(
                                                    mAnswerDraggablePanelView
                                                )

                                            }
                                            // This condition and the one above exclude each other,
                                            // so at most one slot is filled. For example,
                                            // TYPE_LOOK_PRACTISE_AND_ANSWER fills only
                                            // flViewAnswerRegion and leaves mAnswerAreaViewHolder
                                            // null.
                                            if (getViewAnswerLayoutResId() != 0 && (it.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER||it.businessType ==
                                                    PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)) {
                                                val mAnswerLayoutDraggablePanelView =
                                                    LayoutInflater.from(greyFrameLayout.context)
                                                        .inflate(
                                                            getViewAnswerLayoutResId(),
                                                            greyFrameLayout,
                                                            false
                                                        )
                                                mAnswerLayoutDraggablePanelBinding.flViewAnswerRegion.removeAllViews()
                                                mAnswerLayoutDraggablePanelBinding.flViewAnswerRegion.addView(
                                                    mAnswerLayoutDraggablePanelView
                                                )
                                                setViewAnswerViewHolder(
                                                    mAnswerLayoutDraggablePanelView
                                                )
                                            }
                                            // The binding root is the panel view inflated above,
                                            // so the panel with its filled slot is what replaces
                                            // the frame's children.
                                            greyFrameLayout.removeAllViews()
                                            greyFrameLayout.addView(mAnswerLayoutDraggablePanelBinding.root)
                                            setFootDraggablePanelViewHolder(
                                                mDraggablePanelFootLayoutView
                                            )
                                        }
                                    } else {
                                        // A zero panel layout id hides the sliding layout
                                        // entirely.
                                        panelParam.mGreySlidingLinearLayout?.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        commonQuestionsBean.footResultRegion?.also {
                            if (getFootResultLayoutResId() != 0) {
                                it.visibility = View.VISIBLE
                                val footResultLayoutView =
                                    LayoutInflater.from(it.context)
                                        .inflate(getFootResultLayoutResId(), it, false)
                                it.removeAllViews()
                                it.addView(footResultLayoutView)
                                // The result mask region is filled whenever its layout id is
                                // nonzero, regardless of business type.
                                setFootMaskQuestionResultViewHolder(footResultLayoutView)
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                        commonQuestionsBean.footViewAnswerRegion?.also { footViewAnswerRegion ->
                            val mConfigBean = mConfigBean
                            mConfigBean?.also {
                                // This class returns 0 from getFootViewAnswerResId, so here the
                                // region is hidden for every business type and the answer display
                                // lives in the draggable panel instead.
                                if (getFootViewAnswerResId() != 0 && (it.businessType ==
                                        PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER||it.businessType ==
                                        PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER) ) {
                                    footViewAnswerRegion.visibility = View.VISIBLE
                                    val footViewAnswerLayoutView =
                                        LayoutInflater.from(footViewAnswerRegion.context)
                                            .inflate(getFootViewAnswerResId(), footViewAnswerRegion, false)
                                    footViewAnswerRegion.removeAllViews()
                                    footViewAnswerRegion.addView(footViewAnswerLayoutView)
                                    setFootAnswerDisplayViewHolder(footViewAnswerLayoutView)
                                } else {
                                    footViewAnswerRegion.visibility = View.GONE
                                }
                            }
                        }
                        // The cover region always starts hidden. Its content is inflated up front,
                        // so onAmplifyOrReduceChanged only has to flip visibility.
                        commonQuestionsBean.coverTipStemOptions?.also {
                            it.visibility = View.GONE

                            if (getCoverTipStemOptionsLayoutResId() != 0) {
                                val coverTipStemOptionsLayoutView =
                                    LayoutInflater.from(it.context)
                                        .inflate(getCoverTipStemOptionsLayoutResId(), it, false)
                                it.removeAllViews()
                                it.addView(coverTipStemOptionsLayoutView)
                                setCoverTipStemOptionsViewHolder(coverTipStemOptionsLayoutView)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Layout for the panel's read-only answer slot. Returning 0 leaves that slot empty even in the
     * look-practise-and-answer types.
     */
    open fun getViewAnswerLayoutResId(): Int {
        return R.layout.include_make_sentence_foot_answer_display
    }

    open fun setViewAnswerViewHolder(footAnswerDisplayView: View) {
        val mConfigBean = mConfigBean
        // Nothing happens when mConfigBean is null, and mAnswerDisplayViewHolder then stays unset.
        // Otherwise the holder is built from the question plus the stored answer and feedback
        // info.
        mConfigBean?.also {
            val answerDisplayViewHolder =
                MakeSentenceFootAnswerDisplayViewHolder(
                    mPractiseBean,
                    it.mYourAnswerInfo,
                    it.feedbackInfo
                )
            mAnswerDisplayViewHolder = answerDisplayViewHolder
            answerDisplayViewHolder.crateView(footAnswerDisplayView)
            answerDisplayViewHolder.setAiAnalysisClickListener(
                mAiAnalysisClickListener
            )
            // The current purchase state, parse flag and AI analysis info decide what the holder
            // shows.
            answerDisplayViewHolder.setVipOperateDisplay(practiceDataCollection.getUserIsBuy(), it.hasParsed, it.mAiAnalysisInfoBean)
            answerDisplayViewHolder.setAskTeachersLinkUrl(it.mAiAnalysisInfoBean?.askSocialMediaName,it.mAiAnalysisInfoBean?.askTeachersLinkUrl)
        }
    }

    open fun getAnswerLayoutResId(): Int {
        return R.layout.include_make_sentence_content_input
    }

    open fun setAnswerLayoutViewHolder(footAnswerDisplayView: View) {
        val mConfigBean = mConfigBean
        // Nothing happens when mConfigBean is null, and mAnswerAreaViewHolder then stays unset.
        mConfigBean?.also {
            val answerViewHolder =
                MakeSentenceAnswerAreaViewHolder(
                    mPractiseBean,
                    it.mYourAnswerInfo,
                    it.feedbackInfo
                )
            mAnswerAreaViewHolder = answerViewHolder
            // Both listeners are attached before crateView. From then on, typed text reaches
            // onAnswerAfterTextChanged on this strategy.
            answerViewHolder.setOptionsCompleteListener(this)
            answerViewHolder.setMakeSentenceAnswerInputListener(this)
            answerViewHolder.crateView(footAnswerDisplayView)
            answerViewHolder.setAiAnalysisClickListener(
                mAiAnalysisClickListener
            )
            // The purchase state, parse flag and AI analysis info are applied the same way as for
            // the display holder.
            answerViewHolder.setVipOperateDisplay(practiceDataCollection.getUserIsBuy(), it.hasParsed, it.mAiAnalysisInfoBean)
            answerViewHolder.setAskTeachersLinkUrl(it.mAiAnalysisInfoBean?.askSocialMediaName,it.mAiAnalysisInfoBean?.askTeachersLinkUrl)
        }
    }

    override fun setCoverTipStemOptionsViewHolder(coverTipStemOptionsLayoutView: View) {
        val mContentAmplifyInputViewHolderLocal =
            CommonStandardContentAmplifyInputViewHolder(mPractiseBean)
        mContentAmplifyInputViewHolder = mContentAmplifyInputViewHolderLocal
        // This strategy becomes the listener before crateView, so it receives the enlarged input's
        // text and its amplify and reduce callbacks.
        mContentAmplifyInputViewHolderLocal.setStandardContentAmplifyInputListener(this)
        mContentAmplifyInputViewHolderLocal.crateView(coverTipStemOptionsLayoutView)
    }

    override fun getCoverTipStemOptionsLayoutResId(): Int {
        return R.layout.include_standard_content_amplify_input
    }

    /**
     * Layout for the foot button region. The region is still hidden in read-only real-question
     * practice.
     */
    override fun getFootLayoutResId(): Int {
        return R.layout.include_make_sentence_question_foot_button
    }

    override fun getFootViewAnswerResId(): Int {
        // Zero keeps footViewAnswerRegion hidden in setDisplayPractiseView for every business
        // type.
        return 0
    }

    override fun getFootDraggablePanelResId(): Int {
        // A nonzero id, so the draggable panel is built and setDisplayDraggablePanel can toggle
        // it.
        return R.layout.include_make_sentence_answer_area
    }


    override fun setFootViewHolder(footLayoutView: View) {
        val mConfigBean = mConfigBean
        // businessType may be null when mConfigBean is null. It is passed through to the holder
        // unchanged.
        val footButtonViewHolder = MakeSentenceFootButtonViewHolder(
            mPractiseBean,
            mConfigBean?.businessType
        )
        mFootButtonViewHolder = footButtonViewHolder
        footButtonViewHolder.crateView(footLayoutView)
        // This strategy handles the foot clicks, while result clicks go to
        // mFootResultClickListener.
        footButtonViewHolder.setFootClickListener(this)
        footButtonViewHolder.setFootResultClickListener(
            mFootResultClickListener
        )
    }


    override fun setSubmitBtnEnabled(enabled: Boolean) {
        // Until setFootViewHolder has run, this call is silently ignored.
        mFootButtonViewHolder?.setBtnSubmitEnabled(enabled)
    }

    override fun aiEvaluationResultResultHandle(aiEvaluationResultBean: AiEvaluationResultBean?) {
        // This only stores the verdict. Scoring reads it later, so a check made before the verdict
        // arrives counts as wrong with no score.
        this.mAiEvaluationResultBean = aiEvaluationResultBean

    }

    override fun helpFeedbackResult(feedbackBean: FeedbackBean?) {
        // The parent handling runs first, and then the feedback is pushed to whichever answer
        // holder exists.
        super.helpFeedbackResult(feedbackBean)
        mAnswerAreaViewHolder?.setFeedbackInfo(feedbackBean)
        mAnswerDisplayViewHolder?.setFeedbackInfo(feedbackBean)
    }

    override fun handlePayResult(orderNo: String?, code: Int?, msg: String?) {
        // Only code 1 is acted on. Any other code, or a null mConfigBean, does nothing.
        if (code == 1) {
            val mConfigBean = mConfigBean
            if (mConfigBean != null) {
                // Both holders are switched straight to the purchased state instead of reading
                // getUserIsBuy.
                val isBuy = true
                mAnswerAreaViewHolder?.setVipOperateDisplay(isBuy,mConfigBean.hasParsed,mConfigBean.mAiAnalysisInfoBean)
                mAnswerDisplayViewHolder?.setVipOperateDisplay(isBuy,mConfigBean.hasParsed,mConfigBean.mAiAnalysisInfoBean)
            }

        }
    }

    override fun aiAnalysisTrialResultResultHandle(aiAnalysisTrialBean: AiAnalysisTrialBean?) {
        super.aiAnalysisTrialResultResultHandle(aiAnalysisTrialBean)
        val mConfigBean = mConfigBean
        if (mConfigBean!=null) {
            // Each holder gets the current purchase state together with the trial result. Nothing
            // happens when mConfigBean is null.
            mAnswerAreaViewHolder?.handleAiAnalysisTrialResult(practiceDataCollection.getUserIsBuy(), mConfigBean.hasParsed, mConfigBean.mAiAnalysisInfoBean, aiAnalysisTrialBean)
            mAnswerDisplayViewHolder?.handleAiAnalysisTrialResult(practiceDataCollection.getUserIsBuy(), mConfigBean.hasParsed, mConfigBean.mAiAnalysisInfoBean, aiAnalysisTrialBean)

        }
         }
    /**
     * 创建答题记录
     */
    private fun createPracticeAnswerRecordPair(): Pair<QuestionResultBean?, PracticeProcessAnswerRecordBean?> {
        val mPractiseBean = mPractiseBean
        // Without a question, both halves are null, and checkResult then returns a null result.
        return if (mPractiseBean != null) {
            val questionResultBean = createQuestionResultBean()
            // The record type follows the verdict from createQuestionResultBean: TYPE_CORRECT when
            // isCorrect is true, otherwise TYPE_WRONG.
            val optionKey = if (questionResultBean.isCorrect) {
                AnswerRecordType.TYPE_CORRECT
            } else {
                AnswerRecordType.TYPE_WRONG
            }.type

            // The positional arguments are the record type, the question id, the AI score (null
            // without a verdict) and a literal "NO". The typed text and the AI reason travel as
            // named arguments.
            val practiceProcessAnswerRecordBean = PracticeProcessAnswerRecordBean(
                optionKey,
                mPractiseBean.id,
                mAiEvaluationResultBean?.result?.score,
                "NO",
                answerContent = userAnswerText,
                extraAnswer = mAiEvaluationResultBean?.result?.reason,
                duration = questionResultBean.duration
            )
            Pair(questionResultBean, practiceProcessAnswerRecordBean)
        } else {
            Pair(null, null)
        }
    }

    private fun createQuestionResultBean(): QuestionResultBean {
        val questionResultBean = QuestionResultBean()
        // Duration is endPracticeTime minus startPracticeTime, so endPracticeTime must be set
        // first, as both check methods do.
        questionResultBean.duration = endPracticeTime - startPracticeTime
        // A missing verdict or result falls back to 0. For example, correct=1 gives isCorrect
        // true, while 0 or null gives false.
        val correct = mAiEvaluationResultBean?.result?.correct ?: 0
        questionResultBean.isCorrect = correct == 1
        return questionResultBean
    }

    override fun checkResult(): QuestionResultBean? {
        // The end time is stamped before the pair is built so that the duration covers the whole
        // attempt.
        endPracticeTime = System.currentTimeMillis()
        val pair = createPracticeAnswerRecordPair()
        val questionResultBean = pair.first
        val practiceRecordBean = pair.second
        // The answer is counted as correct or wrong, and isCorrect is null when there is no
        // question. Both halves then go to handleAnswerAndTip.
        practiceDataCollection.checkAnswerNum(questionResultBean?.isCorrect)
        handleAnswerAndTip(questionResultBean, practiceRecordBean)
        return questionResultBean
    }

    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val pair = createPracticeAnswerRecordPair()
        val questionResultBean = pair.first
        // Unlike checkResult, this path calls updateQuestionResultBean and stores the record
        // through addPracticeAnswerRecord. It does not count the answer or call
        // handleAnswerAndTip.
        updateQuestionResultBean(questionResultBean)
        val practiceRecordBean = pair.second
        practiceDataCollection.addPracticeAnswerRecord(mPractiseBean, practiceRecordBean)
        return questionResultBean
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        // Only the foot button text changes, based on whether the part's practice is complete.
        // resultBean is not read.
        val partPractiseComplete = practiceDataCollection.isPartPractiseComplete()
        mFootButtonViewHolder?.setBtnText(partPractiseComplete)
    }

    override fun onAiEvaluation(param: Any) {
        // Requests from the foot buttons are forwarded to mFootClickListener. Nothing happens if
        // that listener is null.
        mFootClickListener?.onAiEvaluation(param)
    }

    override fun onDisplayAnswer() {
        // Only the editable holder reveals the answer, so this does nothing in the look types,
        // where that holder is null.
        mAnswerAreaViewHolder?.setAnswerDisplay(true)
    }

    override fun updateAiAnalysisTrialTips(questionAiAnalysisTrialTips: Int?, examPaperAiAnalysisTrialTips: Int?) {
        // Both answer holders get the same trial tip counts, and a holder that was never created
        // is skipped.
        mAnswerAreaViewHolder?.updateAiAnalysisTrialTips(questionAiAnalysisTrialTips,examPaperAiAnalysisTrialTips)
        mAnswerDisplayViewHolder?.updateAiAnalysisTrialTips(questionAiAnalysisTrialTips,examPaperAiAnalysisTrialTips)
    }

    override fun onAnswerAfterTextChanged(text: String) {
        // The stored text feeds the answer record and the enlarged input. The foot holder receives
        // every change through setKeywordWritingReq.
        userAnswerText = text
        mFootButtonViewHolder?.setKeywordWritingReq(text)
    }

    /**
     * Text typed in the enlarged input is not stored, so only the panel input's text ever reaches
     * userAnswerText.
     */
    override fun onStandardAnswerAfterTextChanged(text: String) {
    }

    override fun onAmplifyOrReduceChanged(isAmplify: Boolean) {
        // Opening the enlarged input hides the panel and the foot buttons. isAmplify is not read.
        setDisplayDraggablePanel(false)
        mFootButtonViewHolder?.setBtnDisplay(false)
        // Only a non-blank answer is copied, so an empty or whitespace answer leaves the enlarged
        // field as it was.
        if (!userAnswerText.isNullOrBlank()){
            mContentAmplifyInputViewHolder?.setEtContent(userAnswerText.toString())
        }
        // The cover region is shown only for the common-questions type.
        viewConfigBean?.also {
            when (it.type?:PracticeQuestionType.TYPE_UNKNOWN) {
                PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey() ->{
                    it.mCommonPracticeConfigBean?.coverTipStemOptions?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onStandardAmplifyOrReduceChanged(isAmplify: Boolean) {
        // This reverses onAmplifyOrReduceChanged by showing the panel and the buttons again. No
        // text is copied back, so userAnswerText keeps the panel's last value.
        setDisplayDraggablePanel(true)
        mFootButtonViewHolder?.setBtnDisplay(true)
        viewConfigBean?.also {
            when (it.type?:PracticeQuestionType.TYPE_UNKNOWN) {
                PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey() ->{
                    // Hiding the cover region brings the normal question layout back into view.
                    it.mCommonPracticeConfigBean?.coverTipStemOptions?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 是否显示下拉框
     */
    fun setDisplayDraggablePanel(isDispla:Boolean){
        // This does nothing until setDisplayPractiseView has stored mDraggablePanelParam, and also
        // when the panel layout id is 0.
        mDraggablePanelParam?.also {
            if (getFootDraggablePanelResId()!=0){
                it.mGreySlidingLinearLayout?.visibility = if (isDispla)View.VISIBLE else View.GONE
            }

        }
    }

    override fun destroy() {
        // Parent cleanup runs first, then the holders created here are destroyed.
        super.destroy()
        mAnswerAreaViewHolder?.destroy()
        mContentAmplifyInputViewHolder?.destroy()
        mFootButtonViewHolder?.destroy()
        // Clearing the verdict means a later check without a new evaluation counts as wrong.
        mAiEvaluationResultBean = null
    }
}
