/*
 * Lays out a single-choice question inside the containers supplied by a view config, gives each
 * option a letter key by its position, and turns the current selection into a result bean and an
 * answer record. setDisplayPractiseView stores the start time and inflates each region, handing
 * every inflated view to its holder setter. checkResult and checkSelectedResult store the end
 * time, so duration is end minus start. viewAnswers fills the letter and id maps that
 * handleViewAnswers reads; setFootAnswerDisplayViewHolder calls it, so the maps are ready once the
 * review panel exists. destroy clears both maps and both holders.
 */
package com.teldara.practise.strategy.singlechoice

import android.view.LayoutInflater
import android.view.View

import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.PractiseOptionAnswer
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeSingleChoiceViewAnswerBinding
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PracticeOptionStyleType
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.ui.viewholder.SingleChoiceFootAnswerDisplayViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonFootButtonViewHolder
import com.teldara.practise.util.PracticeCommonUtil

/**
 * 单选题作答处理策略
 */
open class BaseSingleChoicePracticeStrategy : SimpleChoiceIPracticeStrategy() {

    /**
     * Set only by setFootViewHolder, so it stays null when the foot region is hidden; every use
     * goes through ?. and then does nothing.
     */
    var mFootButtonViewHolder: CommonFootButtonViewHolder? = null

    /**
     * Created only in setFootAnswerDisplayViewHolder, which setDisplayPractiseView reaches only
     * for the two look-practice-and-answer business types; in other modes the panel updates below
     * are skipped.
     */
    var mFootAnswerDisplayViewHolder: SingleChoiceFootAnswerDisplayViewHolder? = null

    /**
     * k-选项字母 v-选项对象
     * 用于查看解析
     */
    var letterOptionMap: LinkedHashMap<String, PractiseOption> = linkedMapOf()

    /**
     * k-选项id v-选项字母
     */
    var optionIdLetterMap: LinkedHashMap<String, String> = linkedMapOf()

    override fun getFootLayoutResId(): Int {
        return R.layout.include_basics_question_foot_button
    }

    override fun getFootDraggablePanelResId(): Int {
        return R.layout.include_single_choice_view_answer
    }

    override fun getFootViewAnswerResId(): Int {
        return 0
    }

    /**
     * The holder takes mPractiseBean and the business type at construction, so both must be set
     * before the foot region is inflated; the click listener is attached after crateView has built
     * the views.
     */
    override fun setFootViewHolder(view: View) {
        mFootButtonViewHolder = CommonFootButtonViewHolder(mPractiseBean,mConfigBean?.businessType)
        mFootButtonViewHolder?.crateView(view)
        mFootButtonViewHolder?.setFootClickListener(mFootClickListener)
    }

    /**
     * Delegates to the review panel holder; does nothing while that holder is null.
     */
    override fun updateAiAnalysisTrialTips(currentAnsweredQuestionTotal: Int?, maxAnsweredQuestionNum: Int?) {
        mFootAnswerDisplayViewHolder?.updateAiAnalysisTrialTips(currentAnsweredQuestionTotal,maxAnsweredQuestionNum)
    }

    /**
     * Does nothing when mConfigBean is null. It ends with viewAnswers so the letter maps match the
     * current question before handleViewAnswers reads them.
     */
    override fun setFootAnswerDisplayViewHolder(view: View) {
        mConfigBean?.apply {
            mFootAnswerDisplayViewHolder = SingleChoiceFootAnswerDisplayViewHolder(this@BaseSingleChoicePracticeStrategy.mPractiseBean, mYourAnswerInfo,feedbackInfo)
            mFootAnswerDisplayViewHolder?.crateView(view)
            mFootAnswerDisplayViewHolder?.setAiAnalysisClickListener(mAiAnalysisClickListener)
            mFootAnswerDisplayViewHolder?.setVipOperateDisplay(practiceDataCollection.getUserIsBuy(),hasParsed,mAiAnalysisInfoBean)
            mFootAnswerDisplayViewHolder?.setAskTeachersLinkUrl(mAiAnalysisInfoBean?.askSocialMediaName,mAiAnalysisInfoBean?.askTeachersLinkUrl)
            viewAnswers()
        }
    }


    override fun setSubmitBtnEnabled(enabled: Boolean) {
        mFootButtonViewHolder?.setBtnSubmitEnabled(enabled)
    }

    /**
     * Gives each option the letter at the same index of the array from getUppercaseLetters, plus
     * the question's optionStyle; the passed view is not read. viewAnswers uses the same
     * index-to-letter rule, so optionKey and the map keys agree.
     */
    override fun setOptionsViewHolder(view: View) {
        val optionKeyArray = PracticeCommonUtil.getUppercaseLetters()
        mPractiseBean?.optionList?.forEachIndexed { index, option ->
            option.optionKey = optionKeyArray[index].toString()
            option.optionStyle = mPractiseBean?.optionStyle
        }
    }

    /**
     * Both maps are cleared first, so entries from an earlier question cannot remain. For example,
     * if the letter array starts with A and B and the options have ids 11 and 12, the result is
     * letterOptionMap {A: option 11, B: option 12} and optionIdLetterMap {"11": A, "12": B}.
     */
    override fun viewAnswers() {
        mPractiseBean?.apply {
            val optionKeyArray = PracticeCommonUtil.getUppercaseLetters()
            letterOptionMap.clear()
            optionIdLetterMap.clear()
            optionList?.forEachIndexed { index, option ->
                letterOptionMap[optionKeyArray[index].toString()] = option
                optionIdLetterMap[option.id.toString()] = optionKeyArray[index].toString()
            }
        }
    }

    /**
     * Returns at once when neither answerContent nor extraAnswer holds a value. Otherwise it marks
     * the user's option as selected, collects every correct option id for optionHandle, and shows
     * the correct letters as text. mConfigBean.mPractiseBean must be non-null here, because !!
     * throws otherwise.
     */
    fun handleViewAnswers(optionHandle:(answerOptionIds:List<String>)->Unit) {
        mConfigBean?.let {
            it.mYourAnswerInfo?.let {  yourAnswerInfo ->
                if (yourAnswerInfo.answerContent.isNullOrEmpty() && yourAnswerInfo.extraAnswer.isNullOrEmpty()) {
                    return
                }
                // answerContent is tried first and extraAnswer only as a fallback;
                // createPracticeAnswerRecordPair stores the option letter in both fields. A lookup
                // fails, and nothing is selected, if viewAnswers has not filled letterOptionMap.
                if (!yourAnswerInfo.answerContent.isNullOrEmpty() && letterOptionMap.containsKey(yourAnswerInfo.answerContent)) {
                    letterOptionMap[yourAnswerInfo.answerContent]?.isSelect = true
                }else if (!yourAnswerInfo.extraAnswer.isNullOrEmpty() && letterOptionMap.containsKey(yourAnswerInfo.extraAnswer)) {
                    letterOptionMap[yourAnswerInfo.extraAnswer]?.isSelect = true
                }
                val answerOptionIdList: MutableList<String> = arrayListOf() //当前题的正确答案选项集合
                //构造正确答案的文本
                val answerBuilder = StringBuilder()
                val practiseBean = it.mPractiseBean!!
                // Each answer's optionId is added to the list, but only ids known to
                // optionIdLetterMap reach the text. For correct ids 12 and 14 mapped to B and D,
                // the text is "B,D": no comma before the first letter, a comma before each later
                // one.
                practiseBean.answerList?.forEach {
                    if (optionIdLetterMap.containsKey(it.optionId)) {
                        if (answerBuilder.isEmpty()) {
                            answerBuilder.append(optionIdLetterMap[it.optionId])
                        } else {
                            answerBuilder.append("," + optionIdLetterMap[it.optionId])
                        }
                    }
                    answerOptionIdList.add(it.optionId)
                }
                // optionHandle runs before the correct answer text is shown, with ids kept in
                // answerList order.
                optionHandle.invoke(answerOptionIdList)
                mFootAnswerDisplayViewHolder?.showCorrectAnswer(answerBuilder.toString())
            }
        }
    }

    /**
     * Marks the question answered and stores the record in practiceDataCollection, but does not
     * count correctness or show tips. Both values are null when no option is chosen or the answer
     * list is empty.
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val triple = createPracticeAnswerRecordPair()
        val questionResultBean = triple.first
        //更新已作答
        updateQuestionResultBean(questionResultBean)
        val practiseAnswerRecordBean = triple.second
        //添加作答结果记录
        practiceDataCollection.addPracticeAnswerRecord(mPractiseBean,practiseAnswerRecordBean)
        return questionResultBean
    }

    /**
     * The end time is set before the result is built, so its duration runs from
     * setDisplayPractiseView until now. checkAnswerNum then receives null when no result could be
     * built.
     */
    override fun checkResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val triple = createPracticeAnswerRecordPair()
        val questionResultBean = triple.first
        val practiseAnswerRecordBean = triple.second
        //检查结果
        practiceDataCollection.checkAnswerNum(questionResultBean?.isCorrect)
        //处理答案和作答提示
        handleAnswerAndTip(questionResultBean,practiseAnswerRecordBean)
        return questionResultBean
    }

    /**
     * Only subjectPriceUY == 1 switches the panel to the purchased state, passing true for the
     * bought flag; any other value, including null, leaves the display as it is.
     */
    override fun handlePayResult(welcomeTextContent: String?, subjectPriceUY: Int?, vipOrderRecordId: String?) {
        if (subjectPriceUY == 1) {
            mConfigBean?.apply {
                //更新最新的作答提示和查看解析按钮
                mFootAnswerDisplayViewHolder?.setVipOperateDisplay(true,hasParsed,mAiAnalysisInfoBean)
            }
        }
    }

    /**
     * super runs first; the panel then redraws from the bought flag, the parsed flag and the trial
     * result.
     */
    override fun aiAnalysisTrialResultResultHandle(bean: AiAnalysisTrialBean?) {
        super.aiAnalysisTrialResultResultHandle(bean)
        mConfigBean?.apply {
            mFootAnswerDisplayViewHolder?.handleAiAnalysisTrialResult(practiceDataCollection.getUserIsBuy(),hasParsed,mAiAnalysisInfoBean,bean)
        }
    }

    /**
     * After super handles the feedback, the same bean is passed to the review panel; it does
     * nothing while that panel is absent.
     */
    override fun helpFeedbackResult(bean: FeedbackBean?) {
        super.helpFeedbackResult(bean)
        mFootAnswerDisplayViewHolder?.setFeedbackInfo(bean)
    }

    /**
     * Sets the start time that later durations are measured from. Only a type equal to the
     * TYPE_COMMON_QUESTIONS key builds regions; any other value builds nothing after restore().
     */
    override fun setDisplayPractiseView(viewConfigBean: PracticeViewConfigBean?) {
        startPracticeTime = System.currentTimeMillis()
        this@BaseSingleChoicePracticeStrategy.viewConfigBean = viewConfigBean
        viewConfigBean?.apply {
            restore()
            when(type ?:  PracticeQuestionType.TYPE_UNKNOWN) {
                PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey() -> {
                    //普通作答
                    mCommonPracticeConfigBean?.apply {
                        mostOuterView?.visibility = View.VISIBLE
                        //作答提示区域
                        answeringTipsRegion?.apply {
                            // Each region follows the same rule: a zero layout id hides it.
                            // Otherwise the layout is inflated without attaching, the old children
                            // are removed so the region holds just this one view, and the view
                            // goes to its holder setter.
                            if (answeringTipsLayoutResId != 0) {
                                visibility = View.VISIBLE
                                val answeringTipsLayoutView = LayoutInflater.from(context).inflate(answeringTipsLayoutResId,this,false)
                                removeAllViews()
                                addView(answeringTipsLayoutView)
                                setAnsweringTipViewHolder(answeringTipsLayoutView)
                            }else{
                                visibility = View.GONE
                            }
                        }
                        //题干区域
                        stemRegionView?.apply {
                            if (stemLayoutResId != 0) {
                                visibility = View.VISIBLE
                                val stemLayoutView = LayoutInflater.from(context).inflate(stemLayoutResId,this,false)
                                removeAllViews()
                                addView(stemLayoutView)
                                setStemViewHolder(stemLayoutView)
                            }else{
                                visibility = View.GONE
                            }
                        }
                        //选项区域
                        optionsRegion?.apply {
                            // Long-style options skip this region and are placed in a draggable
                            // panel further down instead.
                            if (optionsLayoutResId != 0 && mPractiseBean!!.optionStyle != PracticeOptionStyleType.TYPE_LONG.getKey()) {
                                visibility = View.VISIBLE
                                val optionsLayoutView = LayoutInflater.from(context).inflate(optionsLayoutResId,this,false)
                                removeAllViews()
                                addView(optionsLayoutView)
                                setOptionsViewHolder(optionsLayoutView)
                            }else{
                                visibility = View.GONE
                            }
                        }
                        //口算PK区域
                        pkRegion?.apply {
                            if (pkLayoutResId != 0) {
                                visibility = View.VISIBLE
                                val pkLayoutView = LayoutInflater.from(context).inflate(pkLayoutResId, this, false)
                                removeAllViews()
                                addView(pkLayoutView)
                                setPkViewHolder(pkLayoutView)
                            } else {
                                visibility = View.GONE
                            }
                        }
                        //足区域
                        footRegion?.apply {
                            mConfigBean?.let {
                                // The foot buttons stay hidden in read-only real-question
                                // practice, even when a foot layout is set.
                                if (footLayoutResId != 0 && it.businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                                    visibility = View.VISIBLE
                                    val footLayoutView = LayoutInflater.from(context).inflate(footLayoutResId,this,false)
                                    removeAllViews()
                                    addView(footLayoutView)
                                    setFootViewHolder(footLayoutView)
                                }else{
                                    visibility = View.GONE
                                }
                            }
                        }
                        //足结果区域
                        footResultRegion?.apply {
                            if (footResultLayoutResId != 0) {
                                visibility = View.VISIBLE
                                val footResultLayoutView = LayoutInflater.from(context).inflate(footResultLayoutResId,this,false)
                                removeAllViews()
                                addView(footResultLayoutView)
                                setFootMaskQuestionResultViewHolder(footResultLayoutView)
                            }else{
                                visibility = View.GONE
                            }
                        }
                        //查看最佳选项或查看解析时弹出的可上拉下拉的面板
                        mConfigBean?.let {
                            mDraggablePanelParam = draggablePanelParam
                            mDraggablePanelParam?.apply {
                                // In the two look-practice-and-answer modes, the full-screen panel
                                // shows the answer review. For long-style options the options
                                // layout is also nested in the panel's flOptionsRegion, so the
                                // user still sees the options there.
                                if (footDraggablePanelResId != 0 && (it.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || it.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)) {
                                    mFullScreenGreySlidingLinearLayout?.setMaxHeight(draggablePanelMaxHeight)
                                    mFullScreenGreySlidingLinearLayout?.visibility = View.VISIBLE
                                    mFullScreenGreyContentFrameLayout?.apply {
                                        val view  = LayoutInflater.from(context).inflate(footDraggablePanelResId,this,false)
                                        val bind = IncludeSingleChoiceViewAnswerBinding.bind(view)
                                        if (optionsLayoutResId != 0 && mPractiseBean!!.optionStyle == PracticeOptionStyleType.TYPE_LONG.getKey()) {
                                            //长答案-选中使用选项布局
                                            val optionsLayoutView = LayoutInflater.from(context).inflate(optionsLayoutResId,this,false)
                                            bind.flOptionsRegion.removeAllViews()
                                            bind.flOptionsRegion.addView(optionsLayoutView)
                                            setOptionsViewHolder(optionsLayoutView)
                                        }
                                        removeAllViews()
                                        addView(bind.root)
                                        // Also runs viewAnswers, so the letter maps are rebuilt
                                        // once the review panel is attached.
                                        setFootAnswerDisplayViewHolder(bind.root)
                                    }
                                }else if (optionsLayoutResId != 0 && mPractiseBean!!.optionStyle == PracticeOptionStyleType.TYPE_LONG.getKey()) {
                                    //长答案-选项放在可拖动面板中
                                    mGreySlidingLinearLayout?.setMaxHeight(draggablePanelMaxHeight)
                                    // Reached for long-style options outside the review modes: the
                                    // options go into the grey draggable panel, because the
                                    // options region above was hidden for them.
                                    mGreySlidingLinearLayout?.visibility = View.VISIBLE
                                    mGreyContentFrameLayout?.apply {
                                        val optionsLayoutView = LayoutInflater.from(context).inflate(optionsLayoutResId,this,false)
                                        removeAllViews()
                                        addView(optionsLayoutView)
                                        setOptionsViewHolder(optionsLayoutView)
                                    }
                                }else{
                                    // In every other case both draggable panels are hidden.
                                    mGreySlidingLinearLayout?.visibility = View.GONE
                                    mFullScreenGreySlidingLinearLayout?.visibility = View.GONE
                                }
                            }
                        }
                        //查看选中答案时弹出的面板
                        footViewAnswerRegion?.apply {
                            //默认影藏
                            visibility = View.GONE
                        }
                    }
                }
            }

        }
    }

    /**
     * isCorrect is true exactly when getAnswerPair returns a non-null answer for the chosen
     * option. duration is endPracticeTime minus startPracticeTime, so for example 5000 and 12500
     * give 7500 ms.
     */
    private fun createQuestionResultBean(practiseBean: PractiseBean, practiseOption: PractiseOption):QuestionResultBean{
        var questionResultBean = QuestionResultBean()
        val pair = PractiseBeanHelper.getAnswerPair(practiseBean,practiseOption)
        val answer: PractiseOptionAnswer? = pair.first
        val answerOptionIdList = pair.second //当前题的正确答案选项集合
        val isCorrect = answer != null//是否回答了正确答案
        //计算耗时
        val duration = endPracticeTime - startPracticeTime
        questionResultBean.apply {
            this.answer = answer
            this.duration = duration
            this.isCorrect = isCorrect
            this.practiseOption = practiseOption
            this.answerOptionIdList = answerOptionIdList
        }
        return questionResultBean
    }

    /**
     * 添加作答记录
     */
    private fun createPracticeAnswerRecordPair():Pair<QuestionResultBean?,PracticeProcessAnswerRecordBean?>{
        // Both stay null unless a current option exists and the answer list is not empty; callers
        // must handle a pair of nulls.
        var questionResultBean:QuestionResultBean? = null //作答
        var practiseProcessAnswerRecordBean: PracticeProcessAnswerRecordBean? = null //作答记录
        // The record stores the option's letter key as both answerContent and extraAnswer, which
        // is what handleViewAnswers later looks up. skipNext is fixed at "NO", and duration falls
        // back to 0 when there is no result.
        mPractiseBean?.apply {
            val answerList = answerList //标准答案列表
            val practiseOption = currentPractiseOption //当前选择答案列表
            if (practiseOption != null && !answerList.isNullOrEmpty()) {
                //尝试创建QuestionResultBean
                questionResultBean = createQuestionResultBean(mPractiseBean!!,practiseOption!!)
                //创建作答记录
                practiseProcessAnswerRecordBean = PracticeProcessAnswerRecordBean(
                    answer = if (questionResultBean?.isCorrect == true) AnswerRecordType.TYPE_CORRECT.type else AnswerRecordType.TYPE_WRONG.type,
                    id = id,
                    skipNext = "NO",
                    answerContent = practiseOption.optionKey,
                    extraAnswer = practiseOption.optionKey,
                    parentId = pid,
                    optionId = practiseOption.id,
                    duration = questionResultBean?.duration ?: 0L
                )
            }
        }
        return Pair(questionResultBean,practiseProcessAnswerRecordBean)
    }

    /**
     * super is called first; then both maps are emptied and both view holders released. The holder
     * fields themselves are not reset to null.
     */
    override fun destroy() {
        super.destroy()
        letterOptionMap.clear()
        optionIdLetterMap.clear()
        mFootButtonViewHolder?.destroy()
        mFootAnswerDisplayViewHolder?.destroy()
    }
}
