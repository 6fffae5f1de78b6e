/*
 * Runs a matching question on top of the simple-choice strategy: left options are numbered "1",
 * "2", … and right options lettered from PracticeCommonUtil.getUppercaseLetters().
 * setDisplayPractiseView inflates each screen region; the options step writes those keys onto the
 * options, and the answer panel step builds a holder and calls viewAnswers to fill two lookup maps
 * from key to option. getExtraAnswer turns id pairs into a JSON list of key pairs, and
 * handleViewAnswers reads such a list back into option beans through the maps. So the keys must be
 * assigned before getExtraAnswer runs, and the maps must be filled before handleViewAnswers.
 */
package com.teldara.practise.strategy.match.common

import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.GsonUtils
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PracticeMatchOptionBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.PractiseOptionAnswer
import com.teldara.practise.enums.PracticeOptionStyleType
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonFootButtonViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.match.MatchFootViewAnswerViewHolder
import com.teldara.practise.util.PracticeCommonUtil

/**
 * Open base strategy for matching questions; it owns the answer panel holder, the foot button
 * holder and the key-to-option maps, and shares mPractiseBean and mConfigBean with the parent.
 */
open class BaseCommonMatchPracticeStrategy : SimpleChoiceIPracticeStrategy() {

    //答案看板
    var mMatchFootViewAnswerViewHolder: MatchFootViewAnswerViewHolder? = null
    /**
     * Created in setFootViewHolder; until then setSubmitBtnEnabled does nothing.
     */
    var mFootButtonViewHolder: CommonFootButtonViewHolder? = null
    /**
     * Maps "1", "2", … to left options in list order. viewAnswers rebuilds it and destroy clears
     * it.
     */
    var serialNumberOptionMap = LinkedHashMap<String, PractiseOption>()
    /**
     * Maps letters to right options by index, in the same order as the letter sequence from
     * getUppercaseLetters.
     */
    var letterOptionMap = LinkedHashMap<String, PractiseOption>()

    /**
     * Runs the parent handling first, then passes the trial result to the answer panel with the
     * purchase and parsed flags. Nothing happens if either the config or the panel is absent.
     */
    override fun aiAnalysisTrialResultResultHandle(bean: AiAnalysisTrialBean?) {
        super.aiAnalysisTrialResultResultHandle(bean)
        val configBean = mConfigBean ?: return
        mMatchFootViewAnswerViewHolder?.handleAiAnalysisTrialResult(
            practiceDataCollection.getUserIsBuy(),
            configBean.hasParsed,
            configBean.mAiAnalysisInfoBean,
            bean
        )
    }

    /**
     * Clears both maps and destroys both holders. The holder fields keep their references.
     */
    override fun destroy() {
        super.destroy()
        serialNumberOptionMap.clear()
        letterOptionMap.clear()
        mMatchFootViewAnswerViewHolder?.destroy()
        mFootButtonViewHolder?.destroy()
    }

    /** 获取额外答案(JSON格式) */
    fun getExtraAnswer(
        userAnswer: LinkedHashMap<String, Int>, answerList: List<PractiseOptionAnswer>
    ): String {
        // Always holds the user string first and the correct string second, so handleViewAnswers
        // can read them back by position.
        val extraAnswers = ArrayList<String>()
        // With no question loaded the result is "[]".
        val mPractiseBean = mPractiseBean ?: return GsonUtils.toJson(
            extraAnswers
        )
        // Left and right ids share one map. A right id equal to a left id replaces the left entry.
        val optionMap = mutableMapOf<String, PractiseOption>()

        val userSelectedAnswers = mutableListOf<String>()
        val rightAnswers = mutableListOf<String>()

        //左右选项按id建立映射
        mPractiseBean.leftOptList?.forEach {
            optionMap[it.id.toString()] = it
        }
        mPractiseBean.rightOptList?.forEach {
            optionMap[it.id.toString()] = it
        }
        // Output order follows leftOptList, not the map's insertion order. Each left option takes
        // only its first matching pair, and left options with no pair add nothing. The Int values
        // of userAnswer are not read.
        mPractiseBean.leftOptList?.forEachIndexed { _, option ->
            userAnswer.forEach {
                // Keys are "leftId,rightId". Example: left ids 11 and 12 keyed "1" and "2", right
                // ids 21 and 22 keyed "A" and "B"; the key "11,22" becomes "1-B".
                val leftOptionId = it.key.substringBefore(",")
                val rightOptionId = it.key.substringAfter(",")
                if (option.id.toString() == leftOptionId) {
                    userSelectedAnswers.add(
                        "${option.optionKey}-${optionMap[rightOptionId]!!.optionKey}"
                    )
                    return@forEachIndexed
                }
            }
        }

        //正确答案
        mPractiseBean.leftOptList?.forEachIndexed { _, option ->//左选项的每个选项与标准答案比对
            answerList.forEach {
                val leftOptionId = it.answerText!!.substringBefore(",")
                val rightOptionId = it.answerText!!.substringAfter(",")
                if (option.id.toString() == leftOptionId) {
                    rightAnswers.add(
                        "${option.optionKey}-${optionMap[rightOptionId]!!.optionKey}"
                    )
                    return@forEachIndexed
                }
            }
        }

        // Example: user pairs ["1-B","2-A"] and correct pairs ["1-A","2-B"] serialize to ["1-B
        // 2-A","1-A 2-B"].
        extraAnswers.add(getExtraAnswerStr(userSelectedAnswers))
        extraAnswers.add(getExtraAnswerStr(rightAnswers))
        return GsonUtils.toJson(extraAnswers)
    }

    /**
     * Joins with single spaces and no trailing space; an empty list gives an empty string.
     */
    private fun getExtraAnswerStr(answers: List<String>): String {
        val sb = StringBuilder()
        answers.forEach {
            if (sb.isEmpty()) {
                sb.append(it)
            } else {
                sb.append(" $it")
            }
        }
        return sb.toString()
    }

    override fun getFootViewAnswerResId(): Int {
        return 0
    }

    override fun getFootDraggablePanelResId(): Int {
        return R.layout.include_match_foot_view_answer
    }

    /**
     * Only a result code of 1 switches the panel to the VIP display; other codes and a null config
     * do nothing.
     */
    override fun handlePayResult(tradeNo: String?, resultCode: Int?, message: String?) {
        if (resultCode == 1) {
            val configBean = mConfigBean ?: return
            mMatchFootViewAnswerViewHolder?.setVipOperateDisplay(
                true,
                configBean.hasParsed,
                configBean.mAiAnalysisInfoBean
            )
        }
    }

    /**处理查看答案 */
    fun handleViewAnswers(optionHandle: (List<PracticeMatchOptionBean>) -> Unit) {
        // Needs mConfigBean and a stored answer; with neither answerContent nor extraAnswer
        // present there is nothing to show.
        val configBean = mConfigBean ?: return
        val yourAnswerInfo = configBean.mYourAnswerInfo ?: return
        if (yourAnswerInfo.answerContent.isNullOrEmpty() && yourAnswerInfo.extraAnswer.isNullOrEmpty()) {
            return
        }

        // answerContent is preferred when it is JSON, then extraAnswer, and otherwise an empty
        // string is parsed.
        val answerContent =
            if (!yourAnswerInfo.answerContent.isNullOrEmpty() && PracticeCommonUtil.isJson(
                    yourAnswerInfo.answerContent.toString()
                )
            ) {
                yourAnswerInfo.answerContent.toString()
            } else if (!yourAnswerInfo.extraAnswer.isNullOrEmpty() && PracticeCommonUtil.isJson(
                    yourAnswerInfo.extraAnswer.toString()
                )
            ) {
                yourAnswerInfo.extraAnswer.toString()
            } else {
                ""
            }

        val answerList: ArrayList<String>? =
            GsonUtils.fromJson(
                answerContent,
                GsonUtils.getListType(String::class.java)
            )
        // Lookups go through the maps from viewAnswers. A number or letter missing from them
        // leaves that side of the bean null, but the bean is still added.
        val answerBeans = mutableListOf<PracticeMatchOptionBean>()
        // An unparsed or empty list skips everything, including the callback. Example: "1-B 2-A"
        // yields two beans, (left 1, right B) and (left 2, right A).
        answerList?.getOrNull(0)?.let {
            // Each token must be "number-letter", for example "2-C". A token with no "-" makes
            // split[1] throw. Empty tokens, from an empty user part or doubled spaces, are skipped.
            it.trim().split(" ").filter { token -> token.isNotEmpty() }.forEach { item ->
                val split = item.split("-")
                val index = split[0]//左边序号
                val letter = split[1]//右边字母
                val bean = PracticeMatchOptionBean()
                if (serialNumberOptionMap.containsKey(index)) {
                    bean.leftOption = serialNumberOptionMap[index]
                }
                if (letterOptionMap.containsKey(letter)) {
                    bean.rightOption = letterOptionMap[letter]
                }
                answerBeans.add(bean)
            }
            // The callback gets the user's pairs only.
            optionHandle.invoke(answerBeans)

            val rightAnswerBeans = mutableListOf<PracticeMatchOptionBean>()
            answerList[1].trim().split(" ").forEach { item ->
                val split = item.split("-")
                val index = split[0]//左边序号
                val letter = split[1]//右边字母
                val bean = PracticeMatchOptionBean()
                if (serialNumberOptionMap.containsKey(index)) {
                    bean.leftOption = serialNumberOptionMap[index]
                }
                if (letterOptionMap.containsKey(letter)) {
                    bean.rightOption = letterOptionMap[letter]
                }
                rightAnswerBeans.add(bean)
            }
        }
    }

    /**
     * Passes feedback to the panel after the parent handles it; ignored until the panel exists.
     */
    override fun helpFeedbackResult(bean: FeedbackBean?) {
        super.helpFeedbackResult(bean)
        mMatchFootViewAnswerViewHolder?.setFeedbackInfo(bean)
    }

    /**
     * The start time and viewConfigBean are stored before the null check, so a null config still
     * resets the timer and clears the stored config.
     */
    override fun setDisplayPractiseView(viewConfigBean: PracticeViewConfigBean?) {
        startPracticeTime = System.currentTimeMillis()
        this.viewConfigBean = viewConfigBean
        viewConfigBean ?: return
        // Resets state so that reusing a config begins fresh.
        viewConfigBean.restore()//状态还原
        // Only the common-question type lays out regions; any other type leaves the views as they
        // are.
        when (viewConfigBean.type ?: PracticeQuestionType.TYPE_UNKNOWN) {
            PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey() -> {
                val commonItem = viewConfigBean.mCommonPracticeConfigBean ?: return

                // The outer container is made visible before its child regions are filled.
                commonItem.mostOuterView?.visibility = View.VISIBLE //根容器
                //答题小贴士
                commonItem.answeringTipsRegion?.apply {
                    if (answeringTipsLayoutResId != 0) {
                        visibility = View.VISIBLE
                        val layoutView = LayoutInflater.from(context)
                            .inflate(answeringTipsLayoutResId, this, false)
                        // Each region removes its old children before adding the new layout, so
                        // calling this again replaces views rather than stacking them.
                        removeAllViews()
                        addView(layoutView)
                        setAnsweringTipViewHolder(layoutView)
                    } else {
                        visibility = View.GONE
                    }
                }

                //题干
                commonItem.stemRegionView?.apply {
                    if (stemLayoutResId != 0) {
                        visibility = View.VISIBLE
                        val layout =
                            LayoutInflater.from(context).inflate(stemLayoutResId, this, false)
                        removeAllViews()
                        addView(layout)
                        setStemViewHolder(layout)
                    } else {
                        visibility = View.GONE
                    }
                }

                //选项
                commonItem.optionsRegion?.apply {
                    // Long-style options hide this region, and setOptionsViewHolder then never
                    // runs. mPractiseBean must be non-null here or the !! throws.
                    if (optionsLayoutResId != 0 &&
                        mPractiseBean!!.optionStyle != PracticeOptionStyleType.TYPE_LONG.getKey()
                    ) {
                        visibility = View.VISIBLE

                        val layout =
                            LayoutInflater.from(context).inflate(optionsLayoutResId, this, false)
                        removeAllViews()
                        addView(layout)
                        setOptionsViewHolder(layout)
                    } else {
                        visibility = View.GONE
                    }
                }


                //PK板块
                commonItem.pkRegion?.apply {
                    if (pkLayoutResId != 0) {
                        visibility = View.VISIBLE
                        val layout =
                            LayoutInflater.from(context).inflate(pkLayoutResId, this, false)
                        removeAllViews()
                        addView(layout)
                        setPkViewHolder(layout)

                    } else {
                        visibility = View.GONE
                    }
                }


                //底部其他功能
                commonItem.footRegion?.apply {
                    // With no mConfigBean the foot region's visibility is left unchanged.
                    mConfigBean?.let {
                        if (footLayoutResId != 0 && // 若无布局，直接隐藏
                            it.businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE
                        ) { // 真题只读练习不显示底部区域
                            visibility = View.VISIBLE
                            val layout =
                                LayoutInflater.from(context)
                                    .inflate(footLayoutResId, this, false)
                            removeAllViews()
                            addView(layout)
                            setFootViewHolder(layout)
                        } else {
                            visibility = View.GONE
                        }
                    }

                }
                //底部答案面板
                commonItem.footResultRegion?.apply {
                    if (footResultLayoutResId != 0) {
                        visibility = View.VISIBLE
                        val layout = LayoutInflater.from(context)
                            .inflate(footResultLayoutResId, this, false)
                        removeAllViews()
                        addView(layout)
                        setFootMaskQuestionResultViewHolder(layout)
                    } else {
                        visibility = View.GONE
                    }
                }


                // Stored for later use, for example by setMaxHeight below.
                mDraggablePanelParam = commonItem.draggablePanelParam

                //底部可拖拽区域
                mConfigBean?.let {
                    // The panel shows only when a panel layout exists and the business type is one
                    // of the two look-practise-and-answer types; otherwise it is hidden.
                    mDraggablePanelParam?.let { draggablePanelParam ->
                        if (getFootDraggablePanelResId() != 0 && (it.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || it.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)
                        ) {
                            mDraggablePanelParam?.mGreySlidingLinearLayout?.setMaxHeight(draggablePanelMaxHeight)
                            draggablePanelParam.mGreySlidingLinearLayout?.visibility =
                                View.VISIBLE
                            draggablePanelParam.mGreyContentFrameLayout?.apply {
                                val layout = LayoutInflater.from(context)
                                    .inflate(getFootDraggablePanelResId(), this, false)
                                removeAllViews()
                                addView(layout)
                                setFootDraggablePanelViewHolder(layout)
                            }
                        } else {
                            draggablePanelParam.mGreySlidingLinearLayout?.visibility = View.GONE
                        }

                    }

                }


                //底部查看答案区域
                commonItem.footViewAnswerRegion?.apply {
                    mConfigBean?.let {
                        // getFootViewAnswerResId returns 0 in this class, so this region stays
                        // hidden unless a subclass overrides it.
                        if (getFootViewAnswerResId() != 0 && (it.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || it.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)
                        ) {
                            visibility = View.VISIBLE
                            val layout = LayoutInflater.from(context)
                                .inflate(getFootViewAnswerResId(), this, false)
                            removeAllViews()
                            addView(layout)
                            setFootAnswerDisplayViewHolder(layout)

                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs mConfigBean. Builds the answer panel, wires its listeners, sets the VIP and
     * ask-teacher display, then rebuilds the key maps so handleViewAnswers can resolve pairs.
     */
    override fun setFootDraggablePanelViewHolder(view: View) {
        val configBean = mConfigBean ?: return
        val holder = MatchFootViewAnswerViewHolder(mPractiseBean, configBean.feedbackInfo)
        mMatchFootViewAnswerViewHolder = holder
        holder.apply {
            crateView(view)
            setFootResultClickListener(mFootResultClickListener)
            setAiAnalysisClickListener(mAiAnalysisClickListener)
            setVipOperateDisplay(
                practiceDataCollection.getUserIsBuy(),
                configBean.hasParsed,//是否解析
                configBean.mAiAnalysisInfoBean
            )
            setAskTeachersLinkUrl(
                configBean.mAiAnalysisInfoBean?.askSocialMediaName,
                configBean.mAiAnalysisInfoBean?.askTeachersLinkUrl
            )
        }
        viewAnswers()
    }

    /**
     * The button holder takes the business type, which may be null when there is no config.
     */
    override fun setFootViewHolder(view: View) {
        val holder = CommonFootButtonViewHolder(
            mPractiseBean,
            mConfigBean?.businessType
        )
        mFootButtonViewHolder = holder
        holder.apply {
            crateView(view)
            setFootClickListener(mFootClickListener)
        }

    }

    /**
     * Binds no views; it only writes optionKey values, which getExtraAnswer reads. Right options
     * must not outnumber the letters returned, or indexing fails.
     */
    override fun setOptionsViewHolder(view: View) {
        val letterOptions = PracticeCommonUtil.getUppercaseLetters()
        mPractiseBean?.let {
            it.leftOptList?.forEachIndexed { index, optionBean ->
                optionBean.optionKey = (index + 1).toString()
            }
            it.rightOptList?.forEachIndexed { index, optionBean ->
                optionBean.optionKey = letterOptions[index].toString()
            }
        }
    }

    /**
     * Does nothing before the foot layout has been inflated.
     */
    override fun setSubmitBtnEnabled(submitEnable: Boolean) {
        mFootButtonViewHolder?.setBtnSubmitEnabled(submitEnable)
    }

    /**
     * Forwards trial counts to the panel; ignored when the panel is absent.
     */
    override fun updateAiAnalysisTrialTips(allowTrialTimes: Int?, alreadyTrialTimes: Int?) {
        mMatchFootViewAnswerViewHolder?.updateAiAnalysisTrialTips(
            allowTrialTimes,
            alreadyTrialTimes
        )
    }

    /**
     * Clears and refills both maps from the current option order, so keys match those set in
     * setOptionsViewHolder. With no question loaded the maps are left as they were.
     */
    override fun viewAnswers() {
        mPractiseBean?.let {
            val letterOptions = PracticeCommonUtil.getUppercaseLetters()
            serialNumberOptionMap.clear()
            letterOptionMap.clear()
            it.leftOptList?.forEachIndexed { index, optionBean ->
                serialNumberOptionMap[(index + 1).toString()] = optionBean
            }
            it.rightOptList?.forEachIndexed { index, optionBean ->
                letterOptionMap[letterOptions[index].toString()] = optionBean
            }
        }
    }
}
