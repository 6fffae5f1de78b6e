/*
 * Builds and fills the views for a parent-child matching question, where each child question is
 * answered by picking one of the parent stem's lettered options. setDisplayPractiseView inflates
 * each region from the layout id its getter returns and hides any region whose id is 0. It also
 * builds a draggable panel that holds the child stem, the child options and the AI analysis answer
 * area. setOptionsViewHolder numbers the child questions, letters their options and records each
 * child's picked letter in recordFatherAnswersMap, which getFatherOptionAnswersStr and
 * getWrongAnswerList read later. viewAnswers fills serialNumberOptionMap, which handleViewAnswers
 * needs before it can turn a stored "1-A 2-B" JSON pair back into per-child selections.
 */
package com.teldara.practise.strategy.match.fatherchild

import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.GsonUtils
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.ParentStemPractiseOption
import com.teldara.practise.bean.PracticeFatherChildMatchOptionBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeFatherchildMatchAnswerAreaBinding
import com.teldara.practise.databinding.IncludeFatherchildMatchFootAiAnalysisDisplayBinding
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.ui.viewholder.FatherChildMatchFootAiAnalysisDisplayViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildFootButtonViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.ViewChildHeightHelper

/**
 * 父子联级题：基类
 */
open class BaseFatherChildMatchPracticeStrategy : SimpleChoiceIPracticeStrategy() {

    /**
     * Created only by setFootViewHolder, so it stays null when the foot region is hidden, and
     * calls made through it, such as setSubmitBtnEnabled, then do nothing.
     */
    var mChildFootButtonViewHolder: ChildFootButtonViewHolder? = null
    /**
     * Created only by setChildFootAnswerDisplayViewHolder, so it stays null unless the answer area
     * was attached; the trial, feedback and pay handlers skip their view updates while it is null.
     */
    var mFootAiAnalysisViewHolder: FatherChildMatchFootAiAnalysisDisplayViewHolder? = null

    //记录父题每个小题选的答案 key:serialNumber
    var recordFatherAnswersMap = linkedMapOf<Int, String>()

    //key = 小题 父级的序号 如A B C D ... ；value= 具体 ParentStemPractiseOption
    var serialNumberOptionMap = linkedMapOf<String, ParentStemPractiseOption>()

    /**
    setDisplayPractiseView()：题目内容显示
     */
    override fun setDisplayPractiseView(bean: PracticeViewConfigBean?) {
        // The start time and viewConfigBean are set before the null check, so a null bean still
        // resets the timer and clears the stored config.
        startPracticeTime = System.currentTimeMillis()
        viewConfigBean = bean
        if (null == bean) return
        // restore() runs before the type is read, so every region below is built from the restored
        // state.
        bean.restore()
        // The elvis operator binds tighter than ==, so a null type is compared as TYPE_UNKNOWN;
        // any other question type leaves every region untouched.
        if (bean.type ?: PracticeQuestionType.TYPE_UNKNOWN == PracticeQuestionType.TYPE_PARENT_QUESTIONS.getKey()) {
            bean.mFatherChildPracticeConfigBean?.apply {

                mostOuterView?.visibility = View.VISIBLE

                // Each region follows the same pattern: inflate with attachToRoot false, remove
                // old children so a repeat call does not stack views, add the new view, then pass
                // it to the matching holder setter. A layout id of 0 hides the region.
                answeringTipsRegion?.apply {
                    if (getAnsweringTipsLayoutResId() != 0) {
                        visibility = View.VISIBLE
                        val view = LayoutInflater.from(this.context)
                            .inflate(getAnsweringTipsLayoutResId(), this, false)
                        removeAllViews()
                        this.addView(view)
                        setAnsweringTipViewHolder(view)
                    } else {
                        visibility = View.GONE
                    }
                }

                stemRegion?.apply {
                    if (getStemLayoutResId() != 0) {
                        visibility = View.VISIBLE
                        val view = LayoutInflater.from(this.context)
                            .inflate(getStemLayoutResId(), this, false)
                        removeAllViews()
                        this.addView(view)
                        setStemViewHolder(view)
                    } else {
                        visibility = View.GONE
                    }
                }

                // setOptionsViewHolder runs here, before the draggable panel is built, so the
                // child questions already carry practicalPosition and option letters, and
                // recordFatherAnswersMap is filled, by the time the answer area reads them.
                optionRegion?.apply {
                    if (getOptionsLayoutResId() != 0) {
                        visibility = View.VISIBLE
                        val view = LayoutInflater.from(this.context)
                            .inflate(getOptionsLayoutResId(), this, false)
                        removeAllViews()
                        this.addView(view)
                        setOptionsViewHolder(view)
                    } else {
                        visibility = View.GONE
                    }
                }

                footRegion?.apply footRegion@{
                    mConfigBean?.apply {
                        // The submit-button foot is also hidden in read-only real-question
                        // practice, so no ChildFootButtonViewHolder exists in that mode.
                        if (getFootLayoutResId() != 0 && businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                            visibility = View.VISIBLE
                            val view = LayoutInflater.from(this@footRegion.context)
                                .inflate(getFootLayoutResId(), this@footRegion, false)
                            removeAllViews()
                            this@footRegion.addView(view)
                            setFootViewHolder(view)
                        } else {
                            visibility = View.GONE
                        }
                    }
                }

                footResultRegion?.apply {
                    if (getFootResultLayoutResId() != 0) {
                        visibility = View.VISIBLE
                        val view = LayoutInflater.from(this.context)
                            .inflate(getFootResultLayoutResId(), this, false)
                        removeAllViews()
                        this.addView(view)
                        setFootMaskQuestionResultViewHolder(view)
                    } else {
                        visibility = View.GONE
                    }
                }

                //拖动面板
                draggablePanelParam?.run {

                    mConfigBean?.apply {

                        // The panel parameters are stored on mConfigBean so that other code
                        // working through the config can reach the same sliding layout.
                        mDraggablePanelParam = this@run

                        mDraggablePanelParam?.apply {

                            if (getFootDraggablePanelResId() != 0) {
                                // The maximum height is applied before the panel becomes visible,
                                // so it never opens taller than draggablePanelMaxHeight.
                                mDraggablePanelParam?.mGreySlidingLinearLayout?.setMaxHeight(
                                    draggablePanelMaxHeight
                                )
                                mGreySlidingLinearLayout?.visibility = View.VISIBLE

                                mGreyContentFrameLayout?.run {
                                    val fatherBindView =
                                        LayoutInflater.from(this.context).inflate(
                                            getFootDraggablePanelResId(),
                                            this,
                                            false
                                        )

                                    // The panel layout is bound as
                                    // IncludeFatherchildMatchAnswerAreaBinding, so
                                    // getFootDraggablePanelResId must return a layout with
                                    // flChildStemRegion, flChildOptionsRegion, flChildAnswerRegion
                                    // and nsvAnswer.
                                    val fatherChildMatchAnswerAreaBinding =
                                        IncludeFatherchildMatchAnswerAreaBinding.bind(
                                            fatherBindView
                                        )

                                    // With the base getChildStemLayoutResId returning 0, the child
                                    // stem slot stays empty unless a subclass supplies a layout.
                                    if (getChildStemLayoutResId() != 0) {
                                        val view =
                                            LayoutInflater.from(this.context).inflate(
                                                getChildStemLayoutResId(),
                                                this,
                                                false
                                            )
                                        fatherChildMatchAnswerAreaBinding.flChildStemRegion.apply {
                                            removeAllViews()
                                            addView(view)
                                        }
                                        setChildStemViewHolder(view)
                                    }

                                    // When a subclass returns a nonzero id here,
                                    // setChildOptionsViewHolder letters the parent stem options
                                    // before the answer area below calls viewAnswers, so
                                    // serialNumberOptionMap is keyed by real letters.
                                    if (getChildOptionsLayoutResId() != 0) {
                                        val view =
                                            LayoutInflater.from(this.context).inflate(
                                                getChildOptionsLayoutResId(),
                                                this,
                                                false
                                            )
                                        fatherChildMatchAnswerAreaBinding.flChildOptionsRegion.apply {
                                            removeAllViews()
                                            addView(view)
                                        }
                                        setChildOptionsViewHolder(view)
                                    }

                                    //练后看答案：判断此处的businessType类型处理
                                    if (getChildFootViewAnswerResId() != 0 && (businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)) {
                                        // The AI answer area is attached only in the two
                                        // look-at-answer business types. In every other mode
                                        // flChildAnswerRegion stays empty and, in this class,
                                        // viewAnswers is never triggered, which leaves
                                        // serialNumberOptionMap empty.
                                        val view =
                                            LayoutInflater.from(this.context).inflate(
                                                getChildFootViewAnswerResId(),
                                                this,
                                                false
                                            )
                                        val includeFatherchildMatchFootAiAnalysisDisplayBinding =
                                            IncludeFatherchildMatchFootAiAnalysisDisplayBinding.bind(
                                                view
                                            )
                                        fatherChildMatchAnswerAreaBinding.flChildAnswerRegion.apply {
                                            removeAllViews()
                                            addView(view)
                                        }
                                        setChildFootAnswerDisplayViewHolder(view)

                                        //根据意见反馈、订阅、解析区域调整答案面板的高度
                                        val llFeedback =
                                            includeFatherchildMatchFootAiAnalysisDisplayBinding.llFeedback
                                        val llSubscribe =
                                            includeFatherchildMatchFootAiAnalysisDisplayBinding.llSubscribe
                                        val llAnalysis2 =
                                            includeFatherchildMatchFootAiAnalysisDisplayBinding.llAnalysis2
                                        val nsvAnswer =
                                            fatherChildMatchAnswerAreaBinding.nsvAnswer
                                        // The helper receives the scroll view and the three
                                        // optional sections, so it can size the scroll area from
                                        // whichever of them are present.
                                        ViewChildHeightHelper.handleAnswerPanelHeight(
                                            nsvAnswer,
                                            llFeedback,
                                            llSubscribe,
                                            llAnalysis2
                                        )
                                    }

                                    // The frame is cleared and given the bound root only after all
                                    // three child slots are filled. fatherBindView is that same
                                    // root, so the holder setter below receives the filled view.
                                    removeAllViews()
                                    addView(fatherChildMatchAnswerAreaBinding.root)

                                    setFootDraggablePanelViewHolder(fatherBindView)
                                }
                            } else {
                                mGreySlidingLinearLayout?.visibility = View.GONE
                            }
                        }
                    }
                }

                //练后看答案：判断此处的businessType类型处理
                footViewAnswerRegion?.apply footViewAnswerRegion@{
                    mConfigBean?.apply {
                        // This has the same gate as the in-panel answer area. Because the base
                        // getFootViewAnswerResId returns 0, this region stays hidden unless a
                        // subclass supplies a layout.
                        if (getFootViewAnswerResId() != 0 && (businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)) {
                            visibility = View.VISIBLE
                            val view = LayoutInflater.from(this@footViewAnswerRegion.context)
                                .inflate(getFootViewAnswerResId(), this@footViewAnswerRegion, false)
                            removeAllViews()
                            this@footViewAnswerRegion.addView(view)
                            setFootAnswerDisplayViewHolder(view)
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }

    }


    //--------------------------vm交互---------------------

    /**
     * 设置是否可以点击提交答案
     * @param isEnabled Boolean
     */
    override fun setSubmitBtnEnabled(isEnabled: Boolean) {
        // Does nothing when the foot holder was never created, for example in read-only
        // real-question practice.
        mChildFootButtonViewHolder?.setBtnSubmitEnabled(isEnabled)
    }

    override fun updateAiAnalysisTrialTips(usedCount: Int?, maxCount: Int?) {
        // Forwards the counts unchanged; the holder decides how a null count is shown.
        mFootAiAnalysisViewHolder?.updateAiAnalysisTrialTips(usedCount, maxCount)
    }

    //AI解析试用结果
    override fun aiAnalysisTrialResultResultHandle(bean: AiAnalysisTrialBean?) {
        // The parent handler runs first, then the holder is updated with the current purchase
        // flag, the parsed flag and the analysis info from mConfigBean.
        super.aiAnalysisTrialResultResultHandle(bean)
        mConfigBean?.apply {
            mFootAiAnalysisViewHolder?.handleAiAnalysisTrialResult(
                practiceDataCollection.getUserIsBuy(),
                hasParsed,
                mAiAnalysisInfoBean,
                bean
            )
        }
    }
//------------------------------------------------------

    /**
     * 答案为json数组：第一项是你的答案，第二项是正确答案，均为 {序号}-{答案} 的数据格式（如"1-A 2-B"）
     */
    fun handleViewAnswers(optionHandle: () -> Unit) {
        // Does nothing and never calls optionHandle when there is no config, no answer info, or
        // neither answer field holds text.
        mConfigBean?.apply {
            mYourAnswerInfo?.run {
                if (!answerContent.isNullOrEmpty() || !extraAnswer.isNullOrEmpty()) {

                    // answerContent wins if it is JSON. Otherwise extraAnswer is used if it is
                    // JSON. Otherwise an empty string is parsed, and the `?: arrayListOf()`
                    // fallback then leaves the list empty, so the method returns early.
                    val mYourAnswerInfoJson = if (!answerContent.isNullOrEmpty() && PracticeCommonUtil.isJson(
                            answerContent.toString()
                        )
                    ) {
                        answerContent.toString()
                    } else {
                        if (!extraAnswer.isNullOrEmpty() && PracticeCommonUtil.isJson(
                                extraAnswer.toString()
                            )
                        ) {
                            extraAnswer.toString()
                        } else {
                            ""
                        }
                    }

                    val answerList =
                        GsonUtils.fromJson<ArrayList<String>>(mYourAnswerInfoJson, GsonUtils.getListType(String::class.java)) ?: arrayListOf()
                    if (answerList.isEmpty()) return
                    // Only the first entry (the user's answer) is read here; each space-separated
                    // token must be "{serial}-{optionKey}", e.g. "2-B". A token without "-" throws
                    // on split[1]; empty tokens, from an empty first entry, are skipped.
                    answerList[0].trim().split(" ").filter { it.isNotEmpty() }.forEach {
                        val split = it.split("-")
                        val fatherQuestionSerialNumber = split[0]
                        val fatherQuestionAnswer = split[1]

                        // A letter that is not in serialNumberOptionMap leaves the child
                        // unchanged, so viewAnswers must already have filled the map. Example:
                        // with the map holding A to D, the token "2-B" gives the child whose
                        // practicalPosition is 1 the option instance stored under B.
                        if (serialNumberOptionMap.containsKey(fatherQuestionAnswer)) {
                            //给子题目的“你的答案”字段赋值
                            val childQuestions =
                                this@BaseFatherChildMatchPracticeStrategy.mPractiseBean!!.childQuestions
                            if (!childQuestions.isNullOrEmpty()) {
                                for (child in childQuestions) {
                                    // Serial numbers are 1-based while practicalPosition is
                                    // 0-based, so "1" matches position 0. The loop stops at the
                                    // first match.
                                    if (fatherQuestionSerialNumber.toInt() == child.practicalPosition + 1) {
                                        child.apply {
                                            childSelectedParentStemPractiseOption =
                                                serialNumberOptionMap[fatherQuestionAnswer]
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    }

                    // The second entry holds the correct answers. Unlike the first pass, it sets
                    // childCorrectAnswerOptionKey even when the letter is missing from
                    // serialNumberOptionMap.
                    answerList[1].trim().split(" ").forEach {
                        val split = it.split("-")
                        val fatherQuestionSerialNumber = split[0]
                        val fatherQuestionAnswer = split[1]

                        //给子题目的“正确答案”字段赋值
                        this@BaseFatherChildMatchPracticeStrategy.mPractiseBean!!.childQuestions!!.forEach {
                            if (fatherQuestionSerialNumber.toInt() == it.practicalPosition + 1) {
                                it.apply {
                                    // Example: if the first entry has "1-A" and the second has
                                    // "1-A", child 0's selected option is flagged correct. If the
                                    // second entry has "1-C", the flag is left untouched and only
                                    // the correct key becomes "C".
                                    if (childSelectedParentStemPractiseOption?.optionKey == fatherQuestionAnswer) {
                                        childSelectedParentStemPractiseOption?.isCorrect = true
                                    }
                                    childCorrectAnswerOptionKey = fatherQuestionAnswer
                                }
                            }
                        }
                    }

                    // Runs only after both entries have been applied, so the callback sees both
                    // the selections and the correct keys.
                    optionHandle()
                }
            }
        }
    }

    //--------------------------------view填充-------------------------
    override fun getFootLayoutResId(): Int = R.layout.include_child_question_foot_button

    /**
     * This layout is bound as IncludeFatherchildMatchAnswerAreaBinding in setDisplayPractiseView,
     * so an override must keep the same view ids.
     */
    override fun getFootDraggablePanelResId(): Int = R.layout.include_fatherchild_match_answer_area

    /**
     * An empty hook that receives the inflated child stem view; it is reached only when
     * getChildStemLayoutResId is nonzero.
     */
    open fun setChildStemViewHolder(view: View) {

    }

    override fun setFootViewHolder(view: View) {
        val businessType = mConfigBean?.businessType
        // The holder gets the business type captured at this point, then crateView builds its
        // views before the shared foot click listener is attached.
        mChildFootButtonViewHolder = ChildFootButtonViewHolder(
            mPractiseBean,
            businessType
        )

        mChildFootButtonViewHolder?.apply {
            crateView(view)
            setFootClickListener(this@BaseFatherChildMatchPracticeStrategy.mFootClickListener)
        }
    }

    override fun setOptionsViewHolder(view: View) {
        // Child questions are indexed in list order, and each child's options are lettered from
        // index 0, so the first option becomes the first uppercase letter.
        val uppercaseLetters = PracticeCommonUtil.getUppercaseLetters()
        mPractiseBean?.apply {
            if (!childQuestions.isNullOrEmpty()) {
                childQuestions!!.forEachIndexed { index, childBean ->
                    childBean.practicalPosition = index
                    childBean.optionList?.forEachIndexed { optionIndex, option ->
                        option.optionKey = uppercaseLetters[optionIndex].toString()
                    }
                }
                // Must run after the lettering above, because handleFatherOptionAnswers records
                // the optionKey of the option whose id matches the child's answer.
                handleFatherOptionAnswers(childQuestions!!)
            }
        }
    }


    //底部答案展示内容区域layoutId--数据在各个不同的处理策略类中去处理
    override fun getFootViewAnswerResId(): Int = 0
    /**
     * This is empty because the base getFootViewAnswerResId returns 0, so the foot answer region
     * is never inflated in this class.
     */
    override fun setFootAnswerDisplayViewHolder(view: View) {}
    /**
     * This id is used only in the look-at-answer business types, and the layout is bound as
     * IncludeFatherchildMatchFootAiAnalysisDisplayBinding, so an override must keep llFeedback,
     * llSubscribe and llAnalysis2.
     */
    open fun getChildFootViewAnswerResId(): Int = R.layout.include_fatherchild_match_foot_ai_analysis_display
    open fun setChildFootAnswerDisplayViewHolder(view: View) {
        // Does nothing when mConfigBean is null, so neither the holder nor serialNumberOptionMap
        // is set up in that case.
        mConfigBean?.run configBean@{
            mFootAiAnalysisViewHolder =
                FatherChildMatchFootAiAnalysisDisplayViewHolder(
                    mPractiseBean, mYourAnswerInfo, feedbackInfo
                )


            // crateView runs before the listeners and VIP state are applied. viewAnswers runs
            // last, so the option map is filled only once the answer holder exists.
            mFootAiAnalysisViewHolder?.apply {
                crateView(view)
                setAiAnalysisClickListener(
                    this@BaseFatherChildMatchPracticeStrategy.mAiAnalysisClickListener
                )
                setVipOperateDisplay(
                    practiceDataCollection.getUserIsBuy(),
                    this@configBean.hasParsed,
                    this@configBean.mAiAnalysisInfoBean
                )
                setAskTeachersLinkUrl(
                    this@configBean.mAiAnalysisInfoBean?.askSocialMediaName,
                    this@configBean.mAiAnalysisInfoBean?.askTeachersLinkUrl
                )

                //判断流程处理
                this@BaseFatherChildMatchPracticeStrategy.viewAnswers()
            }
        }
    }


    open fun setChildOptionsViewHolder(view: View) {
        val uppercaseLetters = PracticeCommonUtil.getUppercaseLetters()
        mPractiseBean?.apply {
            // Parent stem options are lettered by position, so the third becomes "C" with
            // practicalPosition 2, and each inherits the parent's stemType. viewAnswers later keys
            // its map by these letters.
            parentQuestionsStemOptions?.forEachIndexed { index, option ->
                option.fatherStemType = stemType
                option.optionKey = uppercaseLetters[index].toString()
                option.practicalPosition = index
            }
        }
    }


    //--------------------------------view填充-结束------------------------

    open fun getChildOptionsLayoutResId(): Int = 0
    open fun getChildStemLayoutResId(): Int = 0

    //--------------------------------父子联考题-----关于答案类-----------------------------------------

    //父题序号与选项key的对应关系
    override fun viewAnswers() {
        // Keys are the letter strings set in setChildOptionsViewHolder, such as "A", so this must
        // run after that lettering. A later option with the same key replaces the earlier entry.
        mPractiseBean?.parentQuestionsStemOptions?.forEach {
            serialNumberOptionMap[it.optionKey.toString()] = it
        }
    }

    //统计父级的答案
    private fun handleFatherOptionAnswers(fatherOptions: List<PractiseBean>) {
        // The map is cleared first, so a repeated display does not keep answers from an earlier
        // pass.
        recordFatherAnswersMap.clear()
        // Keys are index + 1, matching practicalPosition + 1 in getWrongAnswerList and
        // handleViewAnswers. A child with no answer or no options gets no entry, so the keys can
        // have gaps.
        fatherOptions.forEachIndexed { serialNumber, practiseBean ->
            if (practiseBean.answerList.isNullOrEmpty() || practiseBean.optionList.isNullOrEmpty()) {
                return@forEachIndexed
            }

            // Only the first answer counts.
            val answers0 = practiseBean.answerList!![0]
            // Example: if the second child's first answer has an optionId equal to the id of its
            // third option, which was lettered "C", the map gets 2 to "C". If no option id
            // matches, nothing is recorded.
            practiseBean.optionList!!.filter { it.id == answers0.optionId }
                .apply {
                    if (this.isNotEmpty()) {
                        recordFatherAnswersMap[serialNumber + 1] = this[0].optionKey.toString()
                    }
                }
        }
    }

    //得到父级的答案作成一个字符串，如"1-A 2-B"
    fun getFatherOptionAnswersStr(): String {

        //generate your answer info
        val answerInfo = StringBuilder()
        // The linked map keeps insertion order, which is ascending serial order because it is
        // filled by index. Entries are joined with single spaces, and an empty map gives "".
        recordFatherAnswersMap.forEach {
            val serialNumber = it.key
            val serialOptionKey = it.value
            val commit = "${serialNumber}-${serialOptionKey}"
            if (answerInfo.isEmpty()) {
                answerInfo.append(commit)
            } else {
                answerInfo.append(" $commit")
            }
        }

        return answerInfo.toString()
    }

    override fun helpFeedbackResult(feedbackInfo: FeedbackBean?) {
        super.helpFeedbackResult(feedbackInfo)
        mFootAiAnalysisViewHolder?.setFeedbackInfo(feedbackInfo)
    }

    //你的答案与正确答案组成json数组
    fun getExtraAnswer(clickAnswerStr: String, correctAnswerStr: String): String {
        // Example: ("1-A 2-B", "1-A 2-C") produces the JSON array ["1-A 2-B","1-A 2-C"], the
        // two-entry shape handleViewAnswers reads back: your answer first, then the correct one.
        val answers = arrayListOf<String>()
        answers.add(clickAnswerStr)
        answers.add(correctAnswerStr)

        return GsonUtils.toJson(answers)
    }

    /**
     * 父子联级题：错题，根据父题所选的答案组装错题数据
     */
    fun getWrongAnswerList(wrongDataList: List<PractiseBean>): List<PracticeFatherChildMatchOptionBean> {
        // Returns an empty list when mPractiseBean is null.
        val bean = mutableListOf<PracticeFatherChildMatchOptionBean>()
        mPractiseBean?.apply {

            for (i in wrongDataList.indices) {
                val childBean = wrongDataList[i]
                // The serial number is derived the same way handleFatherOptionAnswers keys
                // recordFatherAnswersMap, so the lookup finds the letter recorded for this child.
                val childQuestionQuestionSerialNumber = childBean.practicalPosition + 1

                val selectedParentStemOptionAnswers =
                    recordFatherAnswersMap[childQuestionQuestionSerialNumber]

                //父题
                for (option in parentQuestionsStemOptions!!) {
                    // Only the first parent option whose key equals the recorded letter is paired.
                    // A wrong child whose letter matches no option key adds nothing, so the result
                    // can be shorter than wrongDataList.
                    if (selectedParentStemOptionAnswers == option.optionKey) {
                        // Both the child and the option are copied with copy() before being
                        // paired, and the pair holds those copies.
                        val practiseBean = childBean.copy()
                        val fatherChildMatchOptionBean =
                            PracticeFatherChildMatchOptionBean(practiseBean, option.copy())
                        bean.add(fatherChildMatchOptionBean)
                        break
                    }
                }

            }


        }

        return bean
    }

    override fun handlePayResult(result: String?, errorNo: Int?, errorMsg: String?) {
        // Only errorNo equal to 1 counts as success; any other value, including null, leaves the
        // view unchanged.
        val isSuccess = errorNo == 1

        //只有成功支付的时候，那么需要去跟用户身份
        if (isSuccess) {
            mConfigBean?.apply {
                // After a successful payment the holder is shown as purchased with true, instead
                // of practiceDataCollection.getUserIsBuy().
                mFootAiAnalysisViewHolder?.setVipOperateDisplay(
                    true,
                    hasParsed,
                    mAiAnalysisInfoBean
                )
            }
        }
    }

    override fun destroy() {
        // The parent cleanup runs first, then the option map is cleared and both holders are
        // released if they were created.
        super.destroy()
        serialNumberOptionMap.clear()

        mChildFootButtonViewHolder?.destroy()

        mFootAiAnalysisViewHolder?.destroy()
    }
}
