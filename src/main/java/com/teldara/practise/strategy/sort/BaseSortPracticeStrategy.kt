/*
 * Runs a sort-type practice question, where the user puts word options in order.
 * setDisplayPractiseView inflates one layout into each region container of the view config and
 * passes each inflated view to a setter that builds its view holder. The options holder sends item
 * clicks back here through the two listener interfaces. The foot button and, for look-and-answer
 * business types only, a draggable answer panel are built from mConfigBean. optionMap is rebuilt
 * by viewAnswers when the panel is built and is read by handleViewAnswers, so it must be filled
 * before a saved answer can be marked as selected. destroy clears the map and releases the three
 * holders.
 */
package com.teldara.practise.strategy.sort

import android.view.LayoutInflater
import android.view.View

import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.SortOptionsItemClickBean
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.databinding.IncludeSortFootAnswerDisplayBinding
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.enums.SortStemChildrenFillType
import com.teldara.practise.inter.ISortOptionsFromClickListener
import com.teldara.practise.inter.ISortStemFromClickListener
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonFootButtonViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.sort.SortFootAnswerDisplayViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.sort.SortOptionFlowTextViewHolder
import com.teldara.practise.util.ViewChildHeightHelper

/**
 * Base strategy for sort questions; it registers itself as both the stem and options click
 * listener.
 */
open class BaseSortPracticeStrategy : SimpleChoiceIPracticeStrategy(), ISortStemFromClickListener,
    ISortOptionsFromClickListener {
    /**
     * Each holder stays null until its setter runs from setDisplayPractiseView, so every call made
     * through them is skipped before then.
     */
    var mSortOptionFlowTextViewHolder: SortOptionFlowTextViewHolder? = null
    var mFootAnswerDisplayViewHolder: SortFootAnswerDisplayViewHolder? = null
    var mFootButtonViewHolder: CommonFootButtonViewHolder? = null

    /**
     * Maps option content text to its index and option. Insertion order follows optionList; a
     * repeated text replaces the value but keeps its first position, so the entry holds the index
     * of the last duplicate.
     */
    var optionMap = LinkedHashMap<String, SortOptionsItemClickBean>()

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_option_flowlayout_text_bottom_spacing_24
    }

    override fun getFootLayoutResId(): Int {
        return R.layout.include_basics_question_foot_button
    }

    /**
     * Returns 0, the value the region builders in this class treat as "no layout".
     */
    override fun getFootViewAnswerResId(): Int {
        return 0
    }

    override fun getFootDraggablePanelResId(): Int {
        return R.layout.include_sort_foot_answer_display
    }

    /**
     * Passes the business type into the foot holder. crateView must run before the click listener
     * is set, so the listener attaches to views that already exist.
     */
    override fun setFootViewHolder(rootView: View) {
        val businessType = mConfigBean?.businessType
        mFootButtonViewHolder = CommonFootButtonViewHolder(mPractiseBean, businessType)
        mFootButtonViewHolder?.apply {
            //初始化viewHolder
            crateView(rootView)
            setFootClickListener(mFootClickListener)
        }
    }

    /**
     * Does nothing when mConfigBean is null. It ends with viewAnswers, which makes building the
     * panel the point where optionMap is filled.
     */
    override fun setFootDraggablePanelViewHolder(rootView: View) {
        mConfigBean?.run {
            mFootAnswerDisplayViewHolder = SortFootAnswerDisplayViewHolder(
                mPractiseBean,
                mYourAnswerInfo,
                feedbackInfo
            )
            mFootAnswerDisplayViewHolder?.run {
                //初始化viewHolder
                crateView(rootView)
                setAiAnalysisClickListener(mAiAnalysisClickListener)
                // Shows the VIP or AI-analysis state from the purchase flag, whether parsing has
                // already happened, and the analysis info.
                setVipOperateDisplay(practiceDataCollection.getUserIsBuy(), hasParsed, mAiAnalysisInfoBean)
                setAskTeachersLinkUrl(
                    mConfigBean?.mAiAnalysisInfoBean?.askSocialMediaName,
                    mConfigBean?.mAiAnalysisInfoBean?.askTeachersLinkUrl
                )
            }

            viewAnswers()
        }

    }

    /**
     * Only forwards the counts, so nothing changes until the draggable panel holder exists.
     */
    override fun updateAiAnalysisTrialTips(usedTime: Int?, allTime: Int?) {
        mFootAnswerDisplayViewHolder?.updateAiAnalysisTrialTips(usedTime, allTime)
    }

    /**
     * Runs the parent handling first, then refreshes the panel with the current purchase and parse
     * state plus the trial result.
     */
    override fun aiAnalysisTrialResultResultHandle(result: AiAnalysisTrialBean?) {
        super.aiAnalysisTrialResultResultHandle(result)
        mConfigBean?.run {
            mFootAnswerDisplayViewHolder?.handleAiAnalysisTrialResult(
                practiceDataCollection.getUserIsBuy(),
                hasParsed,
                mAiAnalysisInfoBean,
                result
            )
        }

    }

    /**
     * Records the start time and stores the config before anything is inflated. restore() runs
     * before the regions are rebuilt.
     */
    override fun setDisplayPractiseView(viewConfigBean: PracticeViewConfigBean?) {
        startPracticeTime = System.currentTimeMillis()
        this.viewConfigBean = viewConfigBean
        //设置题型布局
        viewConfigBean?.run {
            restore()
            // A null type becomes TYPE_UNKNOWN. Only the common-questions key builds any view;
            // every other type leaves the regions as they are.
            when (type ?: PracticeQuestionType.TYPE_UNKNOWN) {
                PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey() -> {
                    mCommonPracticeConfigBean?.run {
                        //设置最外层的view
                        this.mostOuterView?.visibility = View.VISIBLE
                        //设置答题提示的布局
                        this.answeringTipsRegion?.run {
                            // Every region follows the same rule. A non-zero layout id makes the
                            // region visible and inflates the layout without attaching it, then
                            // swaps it in. An id of 0 hides the region.
                            if (getAnsweringTipsLayoutResId() != 0) {
                                this.visibility = View.VISIBLE
                                //build
                                LayoutInflater.from(this.context)
                                    .inflate(getAnsweringTipsLayoutResId(), this, false)
                                    .apply {
                                        // Clearing the container before adding means a second call
                                        // to setDisplayPractiseView replaces the old views instead
                                        // of stacking copies.
                                        this@run.removeAllViews()
                                        this@run.addView(this)
                                        setAnsweringTipViewHolder(this)
                                    }

                            } else {
                                this.visibility = View.GONE
                            }
                        }
                        //设置题干的布局
                        this.stemRegionView?.run {
                            if (getStemLayoutResId() != 0) {
                                this.visibility = View.VISIBLE

                                //build
                                LayoutInflater.from(this.context)
                                    .inflate(getStemLayoutResId(), this, false)
                                    .apply {
                                        this@run.removeAllViews()
                                        this@run.addView(this)
                                        setStemViewHolder(this)
                                    }
                            } else {
                                this.visibility = View.GONE
                            }
                        }
                        //设置选项的布局
                        this.optionsRegion?.run {
                            if (getOptionsLayoutResId() != 0) {
                                this.visibility = View.VISIBLE

                                //build
                                LayoutInflater.from(this.context)
                                    .inflate(getOptionsLayoutResId(), this, false)
                                    .apply {
                                        this@run.removeAllViews()
                                        this@run.addView(this)
                                        setOptionsViewHolder(this)
                                    }
                            } else {
                                this.visibility = View.GONE
                            }
                        }
                        //设置PK的布局
                        this.pkRegion?.run {
                            if (getPkLayoutResId() != 0) {
                                this.visibility = View.VISIBLE

                                //build
                                LayoutInflater.from(this.context)
                                    .inflate(getPkLayoutResId(), this, false)
                                    .apply {
                                        this@run.removeAllViews()
                                        this@run.addView(this)
                                        setPkViewHolder(this)
                                    }
                            } else {
                                this.visibility = View.GONE
                            }
                        }

                        //设置底部的布局
                        this.footRegion?.run {
                            // With no mConfigBean, the foot region's visibility is left untouched.
                            // The read-only real-question business type always hides the foot,
                            // even when a layout exists.
                            if (mConfigBean != null) {
                                if (getFootLayoutResId() != 0 && mConfigBean?.businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                                    this.visibility = View.VISIBLE

                                    //build
                                    LayoutInflater.from(this.context)
                                        .inflate(getFootLayoutResId(), this, false)
                                        .apply {
                                            this@run.removeAllViews()
                                            this@run.addView(this)
                                            setFootViewHolder(this)
                                        }
                                } else {
                                    this.visibility = View.GONE
                                }
                            }
                        }

                        //初始化DraggablePanel
                        this.draggablePanelParam?.let {
                            // The panel params are stored only when mConfigBean exists. The grey
                            // panel is shown only for the two look-and-answer business types and
                            // is hidden for every other type.
                            if (mConfigBean != null) {
                                mDraggablePanelParam = it

                                //build
                                if (getFootDraggablePanelResId() != 0 && (
                                             mConfigBean?.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                                             || mConfigBean?.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER))
                                {
                                    //修改灰色panel的最大的高度
                                    mDraggablePanelParam?.mFullScreenGreySlidingLinearLayout?.setMaxHeight(com.blankj.utilcode.util.SizeUtils.dp2px(820F))
                                    //显示灰色的磨砂背景
                                    mDraggablePanelParam?.mFullScreenGreySlidingLinearLayout?.visibility =
                                        View.VISIBLE
                                    //底部的view
                                    mDraggablePanelParam?.mFullScreenGreyContentFrameLayout?.run {
                                        //build
                                        LayoutInflater.from(this.context)
                                            .inflate(
                                                getFootDraggablePanelResId(),
                                                this,
                                                false
                                            )
                                            .apply {
                                                // The binding is taken from the inflated view before
                                                // it is added, and is used after the holder is set
                                                // up. The holder must fill the content first, and
                                                // only then can its children be measured to size the
                                                // scroll container.
                                                val bind = IncludeSortFootAnswerDisplayBinding.bind(this)

                                                this@run.removeAllViews()
                                                this@run.addView(this)
                                                setFootDraggablePanelViewHolder(this)

                                                //处理容器的高度
                                                ViewChildHeightHelper.handleAnswerPanelHeight(bind.nestedScrollView,
                                                    bind.includeAiAnalysis.llFeedback,
                                                    bind.includeAiAnalysis.llSubscribe,
                                                    bind.includeAiAnalysis.llAnalysis2,
                                                    bind.includeAnswerDisplayRichText.llTextAnswer)
                                            }
                                    }
                                } else {
                                    //不显示灰色的磨砂背景
                                    mDraggablePanelParam?.mFullScreenGreySlidingLinearLayout?.visibility =
                                        View.GONE
                                }
                            }
                        }
                        //设置完成操作之后结果的布局
                        this.footResultRegion?.run {
                            if (getFootResultLayoutResId() != 0) {
                                this.visibility = View.VISIBLE

                                //build
                                LayoutInflater.from(this.context)
                                    .inflate(getFootResultLayoutResId(), this, false)
                                    .apply {
                                        this@run.removeAllViews()
                                        this@run.addView(this)
                                        setFootMaskQuestionResultViewHolder(this)
                                    }
                            } else {
                                this.visibility = View.GONE
                            }
                        }
                        //隐藏查看答案按钮的布局
                        this.footViewAnswerRegion?.visibility = View.GONE
                        //设置选项遮罩层的布局
                        this.coverTipStemOptions?.run {
                            if (getCoverTipStemOptionsLayoutResId() != 0) {
                                // Both branches leave the cover region GONE. When a layout exists,
                                // it is still inflated and given its holder so it can be shown
                                // later.
                                this.visibility = View.GONE

                                //build
                                LayoutInflater.from(this.context)
                                    .inflate(getCoverTipStemOptionsLayoutResId(), this, false)
                                    .apply {
                                        this@run.removeAllViews()
                                        this@run.addView(this)
                                        setCoverTipStemOptionsViewHolder(this)
                                    }
                            } else {
                                this.visibility = View.GONE
                            }
                        }
                    }

                }
                else -> {}
            }
        }

    }

    /**
     * Has no effect until the foot holder is built, so an early call is dropped.
     */
    override fun setSubmitBtnEnabled(enabled: Boolean) {
        mFootButtonViewHolder?.setBtnSubmitEnabled(enabled)
    }

    /**
     * Builds the option flow holder and registers this strategy for both option item clicks and
     * the completion callback.
     */
    override fun setOptionsViewHolder(rootView: View) {
        mSortOptionFlowTextViewHolder = SortOptionFlowTextViewHolder(mPractiseBean)
        mSortOptionFlowTextViewHolder?.apply {
            //初始化viewHolder
            crateView(rootView)
            setSortOptionsItemClickListener(this@BaseSortPracticeStrategy)
            setOptionsCompleteListener(this@BaseSortPracticeStrategy)
        }
    }

    /**
     * Left empty, so option and stem clicks do nothing at this level.
     */
    override fun onSortOptionsItemFromClickListener(itemBean: SortOptionsItemClickBean) {}

    override fun onSortStemFromItemClickListener(itemBean: WordExplain) {}

    /**
     * 以选项内容为key建立选项映射
     */
    override fun viewAnswers() {
        mPractiseBean?.run {
            optionMap.clear()
            optionList?.forEachIndexed { index, option ->
                optionMap[option.contentText.toString()] = SortOptionsItemClickBean(index, option)
            }
        }

    }

    /**
     * 将当前的输入转为内容
     */
    fun getAnswerContent(selectList: List<WordExplain>): String {
        // Collects one token per answer slot, in order, before they are joined.
        val optionWordIdList = mutableListOf<String>()
        selectList.forEach {
            when (it.mSortStemChildrenFillType) {
                SortStemChildrenFillType.TAG_CLICK_FILLING -> {
                    optionWordIdList.add(it.clickOptionWordId.toString())
                }
                SortStemChildrenFillType.TAG_BLANK -> {
                    optionWordIdList.add("_")
                }
                else -> {

                }
            }
        }

        return getAnswerContentStr(optionWordIdList)
    }

    fun getCorrectAnswer(correctAnswerList: MutableList<WordExplain>?): String {
        if (correctAnswerList.isNullOrEmpty()) {
            return ""
        } else {
            val stringBuilder = StringBuilder()
            correctAnswerList.forEach {
                // The space goes in front of every word except the first, so the result has no
                // leading or trailing space.
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(" ${it.word}")
                } else {
                    stringBuilder.append(it.word)
                }
            }
            return stringBuilder.toString()
        }
    }

    /**
     * 处理底部的用户输入的答案
     */
    fun getYourAnswer(optionList: MutableList<WordExplain>?): List<WordExplain> {
        if (optionList.isNullOrEmpty()) {
            return mutableListOf()
        } else {
            val finalResultList = mutableListOf<WordExplain>()
            optionList.forEach {
                when (it.mSortStemChildrenFillType) {
                    SortStemChildrenFillType.TAG_TEXT -> {
                        finalResultList.add(it)
                    }
                    SortStemChildrenFillType.TAG_BLANK -> {
                        it.apply {
                            // Changes the caller's WordExplain in place, so the blank shows as "
                            // _" wherever that object is used afterwards.
                            word = " _"
                        }.run {
                            finalResultList.add(this)
                        }
                    }
                    SortStemChildrenFillType.TAG_CLICK_FILLING -> {
                        finalResultList.add(it)
                    }
                    else -> {

                    }
                }
            }

            return finalResultList
        }
    }

    /**
     * Only code 1 counts as success and switches the panel to the purchased state. Any other code,
     * or a missing panel, leaves the display unchanged.
     */
    override fun handlePayResult(orderId: String?, code: Int?, msg: String?) {
        if (code == 1) {
            mConfigBean?.run {
                mFootAnswerDisplayViewHolder?.setVipOperateDisplay(true, hasParsed, mAiAnalysisInfoBean)
            }
        }
    }

    /**
     * Runs the parent cleanup first, then empties the map and destroys each holder that was built.
     */
    override fun destroy() {
        super.destroy()
        optionMap.clear()
        mSortOptionFlowTextViewHolder?.destroy()
        mFootAnswerDisplayViewHolder?.destroy()
        mFootButtonViewHolder?.destroy()
    }

    /**
     * 更新help反馈信息
     */
    override fun helpFeedbackResult(feedbackBean: FeedbackBean?) {
        super.helpFeedbackResult(feedbackBean)
        mFootAnswerDisplayViewHolder?.setFeedbackInfo(feedbackBean)
    }

    /**
     * 处理查看答案的流程
     */
    fun handleViewAnswers(optionHandle: (List<SortOptionsItemClickBean>) -> Unit) {
        mConfigBean?.mYourAnswerInfo?.run {
            if (answerContent.isNullOrEmpty()) {
                return
            }

            val selectOption = mutableListOf<SortOptionsItemClickBean>()

            //处理结果
            answerContent.let {
                if (it.isNullOrEmpty()) {
                    return@let null
                } else {
                    // Splits the saved answer on commas. For example, "I,am" gives "I" and "am",
                    // which are looked up in optionMap in that order.
                    return@let it.split(",")
                }

            }?.forEach { word ->
                if (optionMap.containsKey(word)) {
                    optionMap[word]!!.mPractiseOption.isSelect = true

                    selectOption.add(optionMap[word]!!)
                }
            }

            // The list keeps the order of the saved answer, not the order of the options.
            optionHandle.invoke(selectOption)
        }
    }

    /**
     * Joins the tokens with commas and no trailing comma; an empty list gives "". For example,
     * "3", "_", "7" become "3,_,7".
     */
    private fun getAnswerContentStr(optionWordIdList: MutableList<String>): String {
        val stringBuilder = StringBuilder()
        optionWordIdList.forEach {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(",$it")
            } else {
                stringBuilder.append(it)
            }
        }
        return stringBuilder.toString()
    }
}
