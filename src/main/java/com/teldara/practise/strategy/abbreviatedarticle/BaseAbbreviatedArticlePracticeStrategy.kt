/*
 * Drives one abbreviated-article recitation question. It fills the practice screen's regions from
 * layout ids, collects the typed title and body, and turns an AI evaluation into a question result
 * and an answer record. setDisplayPractiseView must run first: it stamps the start time, stores
 * the view config and panel parameters, and creates the view holders. Every later callback reaches
 * those holders through safe calls. Input callbacks copy the text into private fields and mirror
 * it to the evaluation display and the foot buttons. The evaluation is stored by
 * aiEvaluationResultResultHandle and read when checkResult or checkSelectedResult builds the
 * result.
 */
package com.teldara.practise.strategy.abbreviatedarticle

import android.view.LayoutInflater
import android.view.View

import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeAbbreviatedArticleAnswerAreaDisplayBinding
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IAbbreviatedArticleFootClickListener
import com.teldara.practise.inter.IEnterAbbreviatedArticleInputListener
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.ui.viewholder.objectivequestions.abbreviatedarticle.AbbreviatedArticleAnswerEvaluateDisplayViewHolder
import com.teldara.practise.ui.viewholder.objectivequestions.abbreviatedarticle.AbbreviatedArticleFootAnswerDisplayViewHolder
import com.teldara.practise.ui.viewholder.objectivequestions.abbreviatedarticle.AbbreviatedArticleFootButtonViewHolder
import com.teldara.practise.ui.viewholder.objectivequestions.abbreviatedarticle.EnterAbbreviatedArticleViewHolder

/**
 *简略文章背诵练习策略
 */
open class BaseAbbreviatedArticlePracticeStrategy :SimpleChoiceIPracticeStrategy(), IAbbreviatedArticleFootClickListener,IEnterAbbreviatedArticleInputListener{


    //AI评测结果
    var mAiEvaluationResultBean:AiEvaluationResultBean? = null
    /**
     * Created by setFootViewHolder when footRegion is inflated, so it stays null in the read-only
     * real-question business type.
     */
    var mFootButtonViewHolder:AbbreviatedArticleFootButtonViewHolder? = null
    /**
     * Created only outside the two look-practise-and-answer business types, and only when
     * mConfigBean is set; otherwise every call on it is skipped.
     */
    var mEvaluateDisplayViewHolder:AbbreviatedArticleAnswerEvaluateDisplayViewHolder? = null
    /**
     * The counterpart of the evaluation display holder, created only in the two
     * look-practise-and-answer business types.
     */
    var mViewAnswerViewHolder:AbbreviatedArticleFootAnswerDisplayViewHolder? = null
    /**
     * Holds the title and body input placed in the cover region; this strategy is its input
     * listener, so typing flows back into the two fields below.
     */
    var mEnterAbbreviatedArticleViewHolder:EnterAbbreviatedArticleViewHolder? = null
    /**
     * Filled by onAbbreviatedArticleInputTitleTextChanged and copied into the answer record's
     * title.
     */
    private var userAnswerTitleText:String?= null
    /**
     * Filled by onAbbreviatedArticleInputContentTextChanged and copied into the answer record's
     * answerContent.
     */
    private var userAnswerText:String?= null

    /**
     * Inflated into footRegion by setDisplayPractiseView unless the business type is the read-only
     * real-question practice.
     */
    override fun getFootLayoutResId(): Int {
        return R.layout.include_abbreviated_article_question_foot_button
    }
    /**
     * A nonzero id makes setDisplayPractiseView build the draggable panel when panel parameters
     * exist; setDisplayDraggablePanel also does nothing if an override returns 0.
     */
    override fun getFootDraggablePanelResId(): Int {
        return R.layout.include_abbreviated_article_answer_area_display
    }

    /**
     * Inflated into coverTipStemOptions, which is hidden at setup and made visible by
     * onEnterAbbreviatedArticleInput.
     */
    override fun getCoverTipStemOptionsLayoutResId():Int{
        return R.layout.include_enter_abbreviated_article
    }

    override fun getAnsweringTipsLayoutResId(): Int {
        return R.layout.include_abbreviated_article_answering_tip
    }

    /**
     * Used only outside the two look-practise-and-answer business types; an override returning 0
     * leaves flAnswerRegionDisplay empty.
     */
    open fun getAnswerDisplayLayoutResId(): Int {
        return R.layout.include_abbreviated_article_answer_evaluate_display
    }

    /**
     * Used only in the two look-practise-and-answer business types, where it fills
     * flViewAnswerRegion of the panel.
     */
    open fun getViewAnswerLayoutResId(): Int {
        return R.layout.include_abbreviated_article_foot_answer_display
    }

    /**
     * After the base handling, the purchase state, parsed flag, analysis info and trial bean go to
     * both answer holders; whichever one was never created is skipped. Nothing happens when
     * mConfigBean is null.
     */
    override fun aiAnalysisTrialResultResultHandle(bean: AiAnalysisTrialBean?) {
        super.aiAnalysisTrialResultResultHandle(bean)
        mConfigBean?.let {
            mEvaluateDisplayViewHolder?.handleAiAnalysisTrialResult(practiceDataCollection.getUserIsBuy(),it.hasParsed,it.mAiAnalysisInfoBean,bean)
            mViewAnswerViewHolder?.handleAiAnalysisTrialResult(practiceDataCollection.getUserIsBuy(),it.hasParsed,it.mAiAnalysisInfoBean,bean)
        }

    }

    /**
     * Only stores the evaluation and redraws nothing. A later check reads result.correct, score
     * and reason from it, so a check made before it arrives is counted wrong and carries a null
     * score.
     */
    override fun aiEvaluationResultResultHandle(mAiEvaluationResultBean: AiEvaluationResultBean?) {
        this.mAiEvaluationResultBean = mAiEvaluationResultBean
    }

    /**
     * Base cleanup runs first, then the entry, evaluation display and foot button holders are
     * released.
     */
    override fun destroy() {
        super.destroy()
        mEnterAbbreviatedArticleViewHolder?.destroy()
        mEvaluateDisplayViewHolder?.destroy()
        mFootButtonViewHolder?.destroy()
    }

    /**
     * 进入简略文章输入：显示输入区域
     */
    override fun onEnterAbbreviatedArticleInput() {
        // Only the common-question type has the cover region. The entry holder's getCacheData runs
        // before the region is made visible.
        viewConfigBean?.let { viewConfigBean->
            if((viewConfigBean.type?:PracticeQuestionType.TYPE_UNKNOWN) == PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey()){
                viewConfigBean.mCommonPracticeConfigBean?.let {
                    mEnterAbbreviatedArticleViewHolder?.getCacheData()
                    it.coverTipStemOptions?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Stamps the end time before building the pair, so the duration covers display until this
     * call. The correctness is then counted, and the result and record are handed to
     * handleAnswerAndTip.
     */
    override fun checkResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val mPair = createPracticeAnswerRecordPair()
        val resultBean = mPair.first
        val recordBean = mPair.second
        // With no practise bean the result is null, so a null correctness flag is passed on.
        practiceDataCollection.checkAnswerNum(resultBean?.isCorrect)
        handleAnswerAndTip(resultBean,recordBean)
        return resultBean
    }

    /**
     * Unlike checkResult, this neither counts correctness nor calls handleAnswerAndTip. It updates
     * the stored result and adds the record to the collection directly.
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val mPair = createPracticeAnswerRecordPair()
        val resultBean = mPair.first
        // Called even when resultBean is null, which happens when mPractiseBean is missing.
        updateQuestionResultBean(resultBean)
        val recordBean = mPair.second
        // The record may be null for the same reason, and is passed on unchanged.
        practiceDataCollection.addPracticeAnswerRecord(mPractiseBean,recordBean)
        return resultBean
    }

    /**
     * Returns two nulls when mPractiseBean is null; otherwise both parts are built from the same
     * evaluation and timestamps.
     */
    private fun createPracticeAnswerRecordPair(): Pair<QuestionResultBean?, PracticeProcessAnswerRecordBean?> {
        var resultBean:QuestionResultBean? = null
        var recordBean:PracticeProcessAnswerRecordBean? = null
        mPractiseBean?.let { practiseBean->
            val questionResultBean = createQuestionResultBean()
            resultBean = questionResultBean
            // Correctness is binary here; a correct result maps to TYPE_CORRECT and anything else,
            // including a missing evaluation, maps to TYPE_WRONG.
            val type = (if (questionResultBean.isCorrect) AnswerRecordType.TYPE_CORRECT else AnswerRecordType.TYPE_WRONG).type
            // Score and reason come straight from the stored evaluation and are null when it is
            // absent. skipNext is fixed to "NO", and the typed title and body are taken from the
            // fields.
            recordBean = PracticeProcessAnswerRecordBean(
                answer = type,
                id = practiseBean.id,
                score = mAiEvaluationResultBean?.result?.score,
                skipNext = "NO",
                answerContent = userAnswerText,
                extraAnswer = mAiEvaluationResultBean?.result?.reason,
                duration = questionResultBean.duration,
                title = userAnswerTitleText,
            )
        }
        // Callers unpack this pair by position: first is the result, second is the record.
        return Pair(resultBean,recordBean)
    }
    private fun createQuestionResultBean(): QuestionResultBean {
        val mQuestionResultBean = QuestionResultBean()
        // Both times come from System.currentTimeMillis, so this is milliseconds. A start of 1000
        // and an end of 61000 give a duration of 60000.
        mQuestionResultBean.duration = endPracticeTime - startPracticeTime
        // Only a correct value of exactly 1 counts as correct; 0, any other number or a null
        // result counts as wrong.
        mQuestionResultBean.isCorrect = mAiEvaluationResultBean?.result?.correct == 1
        return mQuestionResultBean
    }
    /**
     * 简略文章背诵输入，用户背诵的内容改变
     */
    override fun onAbbreviatedArticleInputContentTextChanged(content: String) {
        // The stored text is what the next record's answerContent receives.
        userAnswerText = content
        // The evaluation display mirrors the text live, and the foot button holder receives it
        // through setContentReq.
        mEvaluateDisplayViewHolder?.setContentDisplay(content)
        mFootButtonViewHolder?.setContentReq(content)
    }

    /**
     * Same flow as the content callback, for the title.
     */
    override fun onAbbreviatedArticleInputTitleTextChanged(title: String) {
        userAnswerTitleText = title
        mEvaluateDisplayViewHolder?.setTitleDisplay(title)
        mFootButtonViewHolder?.setTitleReq(title)
    }

    /**
     * Forwards the request unchanged to the foot click listener; nothing happens if that listener
     * is unset.
     */
    override fun onAiEvaluation(paramBean: Any) {
        mFootClickListener?.onAiEvaluation(paramBean)
    }

    /**
     * Masks the input in the cover region and opens the draggable panel so the answer area can be
     * seen.
     */
    override fun onDisplayAnswer() {
        mEnterAbbreviatedArticleViewHolder?.setDisplayMask(true)
        setDisplayDraggablePanel(true)
    }

    /**
     * Returning 0 keeps footViewAnswerRegion hidden in setDisplayPractiseView, because this
     * strategy shows the answer inside the draggable panel.
     */
    override fun getFootViewAnswerResId():Int{
        return 0
    }

    /**
     * The foot buttons are hidden while the view is amplified and shown again when it is reduced.
     */
    override fun onAmplifyOrReduceChanged(isAmplified:Boolean) {
        mFootButtonViewHolder?.setBtnDisplay(!isAmplified)
    }

    /**
     * Does nothing until setDisplayPractiseView has stored the panel parameters, or when the panel
     * layout id is 0.
     */
    fun setDisplayDraggablePanel(display: Boolean){
        // Copied to a local value so the null check smart-casts it.
        val mDraggablePanelParam = mDraggablePanelParam
        if(mDraggablePanelParam == null || getFootDraggablePanelResId() == 0){
            return
        }
        mDraggablePanelParam.mGreySlidingLinearLayout?.visibility = if (display) View.VISIBLE else View.GONE
    }

    /**
     * Both listeners are attached before crateView, and this strategy serves as the
     * options-complete listener and the input listener.
     */
    override fun setCoverTipStemOptionsViewHolder(view: View) {
        // Wraps the current mPractiseBean; when setDisplayPractiseView runs again, a new holder
        // replaces the old one.
        mEnterAbbreviatedArticleViewHolder = EnterAbbreviatedArticleViewHolder(mPractiseBean).apply {
            setOptionsCompleteListener(this@BaseAbbreviatedArticlePracticeStrategy)
            setAbbreviatedArticleInputListener(this@BaseAbbreviatedArticlePracticeStrategy)
            crateView(view)
        }
    }

    /**
     * The business type passed here is read from mConfigBean, which may be null at this point.
     */
    override fun setFootViewHolder(view: View) {
        mFootButtonViewHolder = AbbreviatedArticleFootButtonViewHolder(mPractiseBean,mConfigBean?.businessType).apply {
            crateView(view)
            setAbbreviatedArticleFootClickListener(this@BaseAbbreviatedArticlePracticeStrategy)
            setFootResultClickListener(mFootResultClickListener)
        }
    }

    /**
     * Skipped entirely when mConfigBean is null. The VIP display starts from the purchase state
     * and is later switched on by handlePayResult.
     */
    open fun setAnswerDisplayLayoutViewHolder(view: View) {
        mConfigBean?.let { mConfigBean->
            mEvaluateDisplayViewHolder = AbbreviatedArticleAnswerEvaluateDisplayViewHolder(mPractiseBean,mConfigBean.mYourAnswerInfo,mConfigBean.feedbackInfo).apply {
                crateView(view)
                setAiAnalysisClickListener(mAiAnalysisClickListener)
                setVipOperateDisplay(practiceDataCollection.getUserIsBuy(),mConfigBean.hasParsed,mConfigBean.mAiAnalysisInfoBean)
                setAskTeachersLinkUrl(mConfigBean.mAiAnalysisInfoBean?.askSocialMediaName,mConfigBean.mAiAnalysisInfoBean?.askTeachersLinkUrl)
            }
        }
    }

    /**
     * Opens the draggable panel at once, so in look-answer modes the answer area is visible
     * without onDisplayAnswer being called.
     */
    open fun setViewAnswerViewHolder(view: View){
        mConfigBean?.let { mConfigBean ->
            setDisplayDraggablePanel(true)
            mViewAnswerViewHolder = AbbreviatedArticleFootAnswerDisplayViewHolder(mPractiseBean,mConfigBean.mYourAnswerInfo,mConfigBean.feedbackInfo).apply {
                this.crateView(view)
                this.setAiAnalysisClickListener(mAiAnalysisClickListener)
                this.setVipOperateDisplay(practiceDataCollection.getUserIsBuy(),mConfigBean.hasParsed,mConfigBean.mAiAnalysisInfoBean)
                this.setAskTeachersLinkUrl(mConfigBean.mAiAnalysisInfoBean?.askSocialMediaName,mConfigBean.mAiAnalysisInfoBean?.askTeachersLinkUrl)
            }
        }
    }

    /**
     * Does not call the base implementation; it only updates the foot button text depending on
     * whether the current part of the practice is complete.
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        val partPractiseComplete = practiceDataCollection.isPartPractiseComplete()
        mFootButtonViewHolder?.setBtnText(partPractiseComplete)
    }

    /**
     * Both holders get the same counts; whichever one was never created is skipped.
     */
    override fun updateAiAnalysisTrialTips(questionNum: Int?, trialMaxCount: Int?) {
        mEvaluateDisplayViewHolder?.updateAiAnalysisTrialTips(questionNum,trialMaxCount)
        mViewAnswerViewHolder?.updateAiAnalysisTrialTips(questionNum,trialMaxCount)
    }

    /**
     * After the base handling, the feedback is pushed to both answer holders.
     */
    override fun helpFeedbackResult(bean: FeedbackBean?) {
        super.helpFeedbackResult(bean)
        mEvaluateDisplayViewHolder?.setFeedbackInfo(bean)
        mViewAnswerViewHolder?.setFeedbackInfo(bean)
    }

    /**
     * Only a status of 1 unlocks the VIP display, and it is passed as true regardless of the
     * earlier purchase state. Any other status, including null, changes nothing; orderId and
     * message are not used.
     */
    override fun handlePayResult(orderId: String?, status: Int?, message: String?) {
        if(status == 1){
            mConfigBean?.let {
                mEvaluateDisplayViewHolder?.setVipOperateDisplay(true,it.hasParsed,it.mAiAnalysisInfoBean)
                mViewAnswerViewHolder?.setVipOperateDisplay(true,it.hasParsed,it.mAiAnalysisInfoBean)
            }
        }
    }

    /**
     * Submission enabling is delegated entirely to the foot button holder.
     */
    override fun setSubmitBtnEnabled(enabled: Boolean) {
        mFootButtonViewHolder?.setBtnSubmitEnabled(enabled)
    }
    /**
     * Sets up every screen region in a fixed order. Holders for the answer panel are created after
     * the foot holder, and the cover holder last.
     */
    override fun setDisplayPractiseView(bean: PracticeViewConfigBean?) {
        // The start of the timing window that createQuestionResultBean closes.
        startPracticeTime = System.currentTimeMillis()
        // Stored before any layout work, so onEnterAbbreviatedArticleInput can read it later even
        // if no layout was built.
        viewConfigBean = bean
        bean?.let { it->
            it.restore()
            // Only the common-question type is laid out; for other types the regions are left
            // untouched.
            if((it.type?:PracticeQuestionType.TYPE_UNKNOWN) == PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey()){
                it.mCommonPracticeConfigBean?.let {mCommonPracticeConfigBean->
                    //大容器
                    mCommonPracticeConfigBean.mostOuterView?.visibility = View.VISIBLE
                    //答题中Tip
                    mCommonPracticeConfigBean.answeringTipsRegion?.let {answeringTipsRegion->
                        if(getAnsweringTipsLayoutResId() != 0){
                            answeringTipsRegion.visibility = View.VISIBLE
                            // Inflated with attachToRoot false and added after removeAllViews, so
                            // a repeated call replaces the children instead of stacking them. The
                            // same pattern is used for every region below.
                            val mAnsweringTipView = LayoutInflater.from(answeringTipsRegion.context).inflate(getAnsweringTipsLayoutResId(),answeringTipsRegion,false)
                            answeringTipsRegion.removeAllViews()
                            answeringTipsRegion.addView(mAnsweringTipView)
                            setAnsweringTipViewHolder(mAnsweringTipView)
                        }else{
                            answeringTipsRegion.visibility = View.GONE
                        }
                    }
                    //题干
                    mCommonPracticeConfigBean.stemRegionView?.let {mStemRegionView->
                        if(getStemLayoutResId() != 0){
                            mStemRegionView.visibility = View.VISIBLE
                            val mStemView = LayoutInflater.from(mStemRegionView.context).inflate(getStemLayoutResId(),mStemRegionView,false)
                            mStemRegionView.removeAllViews()
                            mStemRegionView.addView(mStemView)
                            setStemViewHolder(mStemView)
                        }else{
                            mStemRegionView.visibility = View.GONE
                        }
                    }
                    //选项
                    mCommonPracticeConfigBean.optionsRegion?.let {mOptionsRegion->
                        if(getOptionsLayoutResId() != 0){
                            mOptionsRegion.visibility = View.VISIBLE
                            val mOptionsView = LayoutInflater.from(mOptionsRegion.context).inflate(getOptionsLayoutResId(),mOptionsRegion,false)
                            mOptionsRegion.removeAllViews()
                            mOptionsRegion.addView(mOptionsView)
                            setOptionsViewHolder(mOptionsView)
                        }else{
                            mOptionsRegion.visibility = View.GONE
                        }
                    }
                    //PK
                    mCommonPracticeConfigBean.pkRegion?.let {mPkRegion->
                        if(getPkLayoutResId() != 0){
                            mPkRegion.visibility = View.VISIBLE
                            val mPkView = LayoutInflater.from(mPkRegion.context).inflate(getPkLayoutResId(),mPkRegion,false)
                            mPkRegion.removeAllViews()
                            mPkRegion.addView(mPkView)
                            setPkViewHolder(mPkView)
                        }else{
                            mPkRegion.visibility = View.GONE
                        }
                    }
                    //Foot覆盖下边距
                    mCommonPracticeConfigBean.footRegion?.let {mFootRegion->
                        mConfigBean?.let { mConfigBean->
                            if(getFootLayoutResId()!=0 && mConfigBean.businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE){
                                mFootRegion.visibility = View.VISIBLE
                                val mFootView = LayoutInflater.from(mFootRegion.context).inflate(getFootLayoutResId(),mFootRegion,false)
                                mFootRegion.removeAllViews()
                                mFootRegion.addView(mFootView)
                                setFootViewHolder(mFootView)
                            }else{
                                mFootRegion.visibility = View.GONE
                            }
                        }
                    }
                    //Foot覆盖区域（底部可拖动面板）
                    mCommonPracticeConfigBean.draggablePanelParam?.let {mDraggablePanelParam->
                        mConfigBean?.let { mConfigBean->
                            this.mDraggablePanelParam = mDraggablePanelParam
                            // The panel parameters are stored even when this id is 0, so
                            // setDisplayDraggablePanel can still return early on the id check.
                            if(getFootDraggablePanelResId() != 0){
                                mDraggablePanelParam.mGreySlidingLinearLayout?.let {
                                    // The panel height is capped before content is added. A
                                    // default height is set only when the evaluation display is
                                    // used.
                                    it.setMaxHeight(draggablePanelMaxHeight)
                                }
                                mDraggablePanelParam.mGreyContentFrameLayout?.let { mGreyContentFrameLayout ->
                                    val mDraggablePanelView = LayoutInflater.from(mGreyContentFrameLayout.context).inflate(getFootDraggablePanelResId(),mGreyContentFrameLayout,false)
                                    // The outer panel layout is bound so its two frames can be
                                    // filled. binding.root is the panel view just inflated.
                                    val binding = IncludeAbbreviatedArticleAnswerAreaDisplayBinding.bind(mDraggablePanelView).apply {
                                        // The business type selects which frame is filled: the
                                        // evaluation display outside the look-answer modes, and
                                        // the answer view inside them. For any type, at most one
                                        // of the two frames is filled.
                                        if(getAnswerDisplayLayoutResId() != 0 && mConfigBean.businessType != PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER && mConfigBean.businessType != PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER){
                                            mDraggablePanelParam.mGreySlidingLinearLayout?.let {
                                                // The default height is applied only in this branch.
                                                it.setDefaultDisplayHeight(draggablePanelDefaultHeight)
                                            }
                                            val mAnswerDisplayView = LayoutInflater.from(mGreyContentFrameLayout.context).inflate(getAnswerDisplayLayoutResId(),mGreyContentFrameLayout,false)
                                            flAnswerRegionDisplay.removeAllViews()
                                            flAnswerRegionDisplay.addView(mAnswerDisplayView)
                                            setAnswerDisplayLayoutViewHolder(mAnswerDisplayView)
                                        }
                                        // The answer view is inflated from the grey content
                                        // frame's context and placed in flViewAnswerRegion.
                                        if(getViewAnswerLayoutResId() != 0 && (mConfigBean.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || mConfigBean.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)){
                                            val mViewAnswerView = LayoutInflater.from(mGreyContentFrameLayout.context).inflate(getViewAnswerLayoutResId(),mGreyContentFrameLayout,false)
                                            flViewAnswerRegion.removeAllViews()
                                            flViewAnswerRegion.addView(mViewAnswerView)
                                            setViewAnswerViewHolder(mViewAnswerView)
                                        }
                                    }
                                    // Earlier panel content is cleared before the bound panel is
                                    // attached, and the panel view is then handed to the base
                                    // holder setup.
                                    mGreyContentFrameLayout.removeAllViews()
                                    mGreyContentFrameLayout.addView(binding.root)
                                    setFootDraggablePanelViewHolder(mDraggablePanelView)
                                }
                            }else{
                                // With no panel layout, the sliding container is hidden.
                                mDraggablePanelParam.mGreySlidingLinearLayout?.visibility = View.GONE
                            }
                        }
                    }
                    //FootResult
                    mCommonPracticeConfigBean.footResultRegion?.let { mFootResultRegion->
                        if(getFootResultLayoutResId() != 0){
                            mFootResultRegion.visibility = View.VISIBLE
                            val mFootResultView = LayoutInflater.from(mFootResultRegion.context).inflate(getFootResultLayoutResId(),mFootResultRegion,false)
                            mFootResultRegion.removeAllViews()
                            mFootResultRegion.addView(mFootResultView)
                            setFootMaskQuestionResultViewHolder(mFootResultView)
                        }else{
                            mFootResultRegion.visibility = View.GONE
                        }
                    }
                    //查看答案覆盖在Foot控件显示的区域
                    mCommonPracticeConfigBean.footViewAnswerRegion?.let { it->
                        mConfigBean?.let { mConfigBean->
                            if(getFootViewAnswerResId() != 0 && (mConfigBean.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || mConfigBean.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)){
                                it.visibility = View.VISIBLE
                                val mFootResultView = LayoutInflater.from(it.context).inflate(getFootViewAnswerResId(),it,false)
                                it.removeAllViews()
                                it.addView(mFootResultView)
                                setFootAnswerDisplayViewHolder(mFootResultView)
                            }else{
                                it.visibility = View.GONE
                            }
                        }
                    }
                    //题干，选项覆盖在Foot控件显示的区域
                    mCommonPracticeConfigBean.coverTipStemOptions?.let { coverTipStemOptions->
                        coverTipStemOptions.visibility = View.GONE
                        // The region is hidden first in every case, and it is filled only when the
                        // layout id is nonzero.
                        if(getCoverTipStemOptionsLayoutResId() != 0){
                            val coverTipStemOptionsView = LayoutInflater.from(coverTipStemOptions.context).inflate(getCoverTipStemOptionsLayoutResId(),coverTipStemOptions,false)
                            coverTipStemOptions.removeAllViews()
                            coverTipStemOptions.addView(coverTipStemOptionsView)
                            setCoverTipStemOptionsViewHolder(coverTipStemOptionsView)
                        }
                    }

                }
            }

        }
    }
}
