/*
 * Sets up the sort-sentence practice screen: it fills the question's layout regions, numbers the
 * word options, builds one empty stem slot per option, and restores a saved answer into those
 * slots. setDisplayPractiseView inflates each region and calls the matching set…ViewHolder hook,
 * and that call order is what later steps depend on. The word options and empty stem slots are
 * built first. In answer-viewing modes the options sit inside the view-answer panel, and
 * viewAnswers then marks the chosen options and fills each slot from the comma-separated word ids.
 * Later pay, feedback and AI-analysis callbacks refresh the held view holders, which stay null
 * until their regions are inflated.
 */
package com.teldara.practise.strategy.sortsentence

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.PractiseOptionAnswer
import com.teldara.practise.bean.SortSentenceStemOptionBean
import com.teldara.practise.databinding.IncludeSortSentenceFootViewAnswerBinding
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonFootButtonViewHolder
import com.teldara.practise.ui.viewholder.objectivequestions.sortsentence.SortSentenceFootViewAnswerViewHolder
import com.teldara.practise.ui.viewholder.objectivequestions.sortsentence.SortSentenceOptionFootQuestionResultViewHolder
import com.teldara.practise.util.PracticeCommonUtil

/**
 * 排词造句练习公共逻辑
 */
open class BaseSortSentencePracticeStrategy : SimpleChoiceIPracticeStrategy() {
    /**
     * Set by setFootViewHolder; it stays null until the foot region is inflated, so
     * setSubmitBtnEnabled does nothing before then and in read-only practice.
     */
    var mFootButtonViewHolder: CommonFootButtonViewHolder? = null
    /**
     * Set by setFootMaskQuestionResultViewHolder when the result region is inflated.
     */
    var mFootResultViewHolder: SortSentenceOptionFootQuestionResultViewHolder? = null
    /**
     * Set only when the draggable panel uses the view-answer layout; the pay, feedback and
     * AI-analysis callbacks do nothing while it is null.
     */
    var mFootViewAnswerViewHolder: SortSentenceFootViewAnswerViewHolder? = null

    override fun setDisplayPractiseView(bean: PracticeViewConfigBean?) {
        // Records when this question started, before any early return on a null or non-common
        // bean.
        startPracticeTime = System.currentTimeMillis()
        viewConfigBean = bean
        if (bean != null) {
            bean.restore()
            // Only the common question type gets its regions set up; any other type keeps the
            // recorded time and bean but no views are inflated.
            if ((bean.type ?: PracticeQuestionType.TYPE_UNKNOWN) == PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey()) {
                val commonConfigBean: CommonPracticeConfigBean? = bean.mCommonPracticeConfigBean
                if (commonConfigBean != null) {
                    commonConfigBean.mostOuterView?.isVisible = true
                    val answeringTipsRegion: FrameLayout? = commonConfigBean.answeringTipsRegion
                    if (answeringTipsRegion != null) {
                        if (getAnsweringTipsLayoutResId() != 0) {
                            answeringTipsRegion.isVisible = true
                            // Each region follows the same rule: a layout id of 0 hides it.
                            // Otherwise the layout is inflated without attaching, then the old
                            // children are cleared, so calling again replaces the content instead
                            // of stacking it.
                            val answeringTipsView = LayoutInflater.from(answeringTipsRegion.context)
                                .inflate(getAnsweringTipsLayoutResId(), answeringTipsRegion, false)
                            answeringTipsRegion.removeAllViews()
                            answeringTipsRegion.addView(answeringTipsView)
                            setAnsweringTipViewHolder(answeringTipsView)
                        } else {
                            answeringTipsRegion.isVisible = false
                        }
                    }
                    val stemRegionView: NestedScrollView? = commonConfigBean.stemRegionView
                    if (stemRegionView != null) {
                        // The stem region is handled before the draggable panel, so
                        // setStemViewHolder runs before setOptionsViewHolder and
                        // setFootDraggablePanelViewHolder.
                        if (getStemLayoutResId() != 0) {
                            stemRegionView.isVisible = true
                            val stemView = LayoutInflater.from(stemRegionView.context)
                                .inflate(getStemLayoutResId(), stemRegionView, false)
                            stemRegionView.removeAllViews()
                            stemRegionView.addView(stemView)
                            setStemViewHolder(stemView)
                        } else {
                            stemRegionView.isVisible = false
                        }
                    }
                    // 选项放在底部拖拽面板中，隐藏原选项区域
                    commonConfigBean.optionsRegion?.isVisible = false
                    val pkRegion: FrameLayout? = commonConfigBean.pkRegion
                    if (pkRegion != null) {
                        if (getPkLayoutResId() != 0) {
                            pkRegion.isVisible = true
                            val pkView = LayoutInflater.from(pkRegion.context)
                                .inflate(getPkLayoutResId(), pkRegion, false)
                            pkRegion.removeAllViews()
                            pkRegion.addView(pkView)
                            setPkViewHolder(pkView)
                        } else {
                            pkRegion.isVisible = false
                        }
                    }
                    val footRegion: FrameLayout? = commonConfigBean.footRegion
                    if (footRegion != null) {
                        val configBean = mConfigBean
                        if (configBean != null) {
                            // Read-only real-question practice never shows the submit foot. If
                            // mConfigBean is null, the foot region keeps whatever visibility it
                            // already had.
                            if (getFootLayoutResId() != 0
                                && configBean.businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE
                            ) {
                                footRegion.isVisible = true
                                val footView = LayoutInflater.from(footRegion.context)
                                    .inflate(getFootLayoutResId(), footRegion, false)
                                footRegion.removeAllViews()
                                footRegion.addView(footView)
                                setFootViewHolder(footView)
                            } else {
                                footRegion.isVisible = false
                            }
                        }
                    }
                    mDraggablePanelParam = commonConfigBean.draggablePanelParam
                    val configBean = mConfigBean
                    if (configBean != null) {
                        val draggablePanelParam: DraggableBottomPanelParam? = mDraggablePanelParam
                        if (draggablePanelParam != null) {
                            // In the two look-and-answer modes, the panel holds the view-answer
                            // layout and the options are nested in its flOptionsRegion. In other
                            // modes the panel holds only the options, and with no options layout
                            // the panel is hidden.
                            if (getFootDraggablePanelResId() != 0
                                && (configBean.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                                        || configBean.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)
                            ) {
                                mDraggablePanelParam?.mGreySlidingLinearLayout
                                    ?.setMaxHeight(draggablePanelMaxHeight)
                                draggablePanelParam.mGreySlidingLinearLayout?.isVisible = true
                                val greyContentFrameLayout: FrameLayout? =
                                    draggablePanelParam.mGreyContentFrameLayout
                                if (greyContentFrameLayout != null) {
                                    val panelView = LayoutInflater.from(greyContentFrameLayout.context)
                                        .inflate(getFootDraggablePanelResId(), greyContentFrameLayout, false)
                                    val binding = IncludeSortSentenceFootViewAnswerBinding.bind(panelView)
                                    if (getOptionsLayoutResId() != 0) {
                                        val optionsView = LayoutInflater.from(greyContentFrameLayout.context)
                                            .inflate(getOptionsLayoutResId(), greyContentFrameLayout, false)
                                        binding.flOptionsRegion.removeAllViews()
                                        binding.flOptionsRegion.addView(optionsView)
                                        // Options are numbered here before
                                        // setFootDraggablePanelViewHolder runs below, because
                                        // viewAnswers copies each option's practicalPosition into
                                        // the stem slots.
                                        setOptionsViewHolder(optionsView)
                                    }
                                    greyContentFrameLayout.removeAllViews()
                                    greyContentFrameLayout.addView(binding.root)
                                    setFootDraggablePanelViewHolder(binding.root)
                                }
                            } else if (getOptionsLayoutResId() != 0) {
                                mDraggablePanelParam?.mGreySlidingLinearLayout
                                    ?.setMaxHeight(draggablePanelMaxHeight)
                                draggablePanelParam.mGreySlidingLinearLayout?.isVisible = true
                                val greyContentFrameLayout: FrameLayout? =
                                    draggablePanelParam.mGreyContentFrameLayout
                                if (greyContentFrameLayout != null) {
                                    val optionsView = LayoutInflater.from(greyContentFrameLayout.context)
                                        .inflate(getOptionsLayoutResId(), greyContentFrameLayout, false)
                                    greyContentFrameLayout.removeAllViews()
                                    greyContentFrameLayout.addView(optionsView)
                                    setOptionsViewHolder(optionsView)
                                }
                            } else {
                                draggablePanelParam.mGreySlidingLinearLayout?.isVisible = false
                            }
                        }
                    }
                    val footResultRegion: FrameLayout? = commonConfigBean.footResultRegion
                    if (footResultRegion != null) {
                        if (getFootResultLayoutResId() != 0) {
                            footResultRegion.isVisible = true
                            val footResultView = LayoutInflater.from(footResultRegion.context)
                                .inflate(getFootResultLayoutResId(), footResultRegion, false)
                            footResultRegion.removeAllViews()
                            footResultRegion.addView(footResultView)
                            setFootMaskQuestionResultViewHolder(footResultView)
                        } else {
                            footResultRegion.isVisible = false
                        }
                    }
                    // Answers are shown in the draggable panel, so this separate answer region is
                    // always hidden; getFootViewAnswerResId returns 0 to match.
                    commonConfigBean.footViewAnswerRegion?.isVisible = false
                }
            }
        }
    }

    override fun getFootLayoutResId(): Int {
        return R.layout.include_basics_question_foot_button
    }

    /**
     * The holder gets the current business type and forwards clicks to mFootClickListener.
     */
    override fun setFootViewHolder(view: View) {
        val holder =
            CommonFootButtonViewHolder(mPractiseBean, mConfigBean?.businessType)
        mFootButtonViewHolder = holder
        holder.crateView(view)
        holder.setFootClickListener(mFootClickListener)
    }

    override fun getFootResultLayoutResId(): Int {
        return R.layout.include_sort_sentence_question_result
    }

    override fun setFootMaskQuestionResultViewHolder(view: View) {
        val holder =
            SortSentenceOptionFootQuestionResultViewHolder(mPractiseBean)
        mFootResultViewHolder = holder
        holder.crateView(view)
        holder.setFootResultClickListener(mFootResultClickListener)
    }

    override fun getFootViewAnswerResId(): Int {
        return 0
    }

    override fun getFootDraggablePanelResId(): Int {
        return R.layout.include_sort_sentence_foot_view_answer
    }

    /**
     * Nothing is built when mConfigBean is null, so mFootViewAnswerViewHolder stays null in that
     * case.
     */
    override fun setFootDraggablePanelViewHolder(view: View) {
        val configBean = mConfigBean
        if (configBean != null) {
            val holder = SortSentenceFootViewAnswerViewHolder(
                mPractiseBean, configBean.mYourAnswerInfo, configBean.feedbackInfo
            )
            mFootViewAnswerViewHolder = holder
            holder.crateView(view)
            holder.setAiAnalysisClickListener(mAiAnalysisClickListener)
            // Whether VIP analysis is shown depends on the purchase flag from
            // practiceDataCollection, hasParsed and the AI analysis info.
            holder.setVipOperateDisplay(
                practiceDataCollection.getUserIsBuy(),
                configBean.hasParsed,
                configBean.mAiAnalysisInfoBean
            )
            holder.setAskTeachersLinkUrl(
                configBean.mAiAnalysisInfoBean?.askSocialMediaName,
                configBean.mAiAnalysisInfoBean?.askTeachersLinkUrl
            )
            // 回显我的答案
            viewAnswers()
        }
    }

    override fun destroy() {
        super.destroy()
        mFootButtonViewHolder?.destroy()
        mFootResultViewHolder?.destroy()
    }

    override fun setSubmitBtnEnabled(isEnable: Boolean) {
        mFootButtonViewHolder?.setBtnSubmitEnabled(isEnable)
    }

    /**
     * A payResult of 1 counts as success. The panel is then redrawn with the user marked as buyer,
     * without asking practiceDataCollection again.
     */
    override fun handlePayResult(orderNo: String?, payResult: Int?, payDesc: String?) {
        // 支付成功刷新解析
        if (payResult == 1) {
            val configBean = mConfigBean
            if (configBean != null) {
                mFootViewAnswerViewHolder?.setVipOperateDisplay(
                    true,
                    configBean.hasParsed,
                    configBean.mAiAnalysisInfoBean
                )
            }
        }
    }

    override fun helpFeedbackResult(feedbackInfo: FeedbackBean?) {
        super.helpFeedbackResult(feedbackInfo)
        mFootViewAnswerViewHolder?.setFeedbackInfo(feedbackInfo)
    }

    override fun aiAnalysisTrialResultResultHandle(aiAnalysisTrailBean: AiAnalysisTrialBean?) {
        super.aiAnalysisTrialResultResultHandle(aiAnalysisTrailBean)
        val configBean = mConfigBean
        if (configBean != null) {
            mFootViewAnswerViewHolder?.handleAiAnalysisTrialResult(
                practiceDataCollection.getUserIsBuy(),
                configBean.hasParsed,
                configBean.mAiAnalysisInfoBean,
                aiAnalysisTrailBean
            )
        }
    }

    override fun updateAiAnalysisTrialTips(trialCount: Int?, totalCount: Int?) {
        mFootViewAnswerViewHolder?.updateAiAnalysisTrialTips(trialCount, totalCount)
    }

    /**
     * Prefers answerContent and falls back to extraAnswer; blank or null values restore nothing.
     * The answer is a comma-separated list of word ids in slot order. It is restored only when the
     * count equals the option count, so a partial answer changes nothing.
     */
    override fun viewAnswers() {
        val configBean = mConfigBean
        if (configBean != null) {
            val yourAnswerInfo = configBean.mYourAnswerInfo
            if (yourAnswerInfo != null) {
                if (!yourAnswerInfo.answerContent.isNullOrBlank()
                    || !yourAnswerInfo.extraAnswer.isNullOrBlank()
                ) {
                    // 使用答案内容
                    val answer: String? =
                        if (!yourAnswerInfo.answerContent.isNullOrBlank()) yourAnswerInfo.answerContent
                        else if (!yourAnswerInfo.extraAnswer.isNullOrBlank())
                            yourAnswerInfo.extraAnswer
                        else ""
                    if (answer != null && !answer.isBlank()) {
                        val answerList: List<String>? = answer.split(",")
                        val practiseBean: PractiseBean = configBean.mPractiseBean!!
                        val optionList: List<PractiseOption>? = practiseBean.optionList
                        if (answerList != null && !answerList.isEmpty()) {
                            if (optionList != null && !optionList.isEmpty()) {
                                if (answerList.size == optionList.size) {
                                    // Example: the answer "w3,w1,w2" with options w1, w2, w3 at
                                    // positions 0, 1 and 2 fills slot 0 with w3 at position 2,
                                    // slot 1 with w1 at position 0, and slot 2 with w2 at position
                                    // 1. A word id with no matching option leaves its slot empty,
                                    // and duplicate word ids resolve to the first match.
                                    answerList.forEachIndexed { index, ans ->
                                        val realOptionList = optionList.filter { it.wordId == ans }
                                        if (realOptionList.isNotEmpty()) {
                                            val realOption = realOptionList[0]
                                            realOption.isSelect = true
                                            val stemOption =
                                                configBean.mPractiseBean!!.sortSentenceStemOptionList!![index]
                                            stemOption.optionPosition = realOption.practicalPosition
                                            stemOption.mPractiseOption = realOption
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置选项节点
     */
    override fun setOptionsViewHolder(view: View) {
        // Gives each option a letter key by its index (A, B, C…), the question's option style, and
        // a practicalPosition equal to its index in optionList.
        val uppercaseLetters: CharArray = PracticeCommonUtil.getUppercaseLetters()
        val practiseBean: PractiseBean? = mPractiseBean
        if (practiseBean != null) {
            val practiseOptionList: List<PractiseOption>? = practiseBean.optionList
            if (practiseOptionList != null) {
                practiseOptionList.forEachIndexed { index, practiseOption ->
                    practiseOption.optionKey = uppercaseLetters[index].toString()
                    practiseOption.optionStyle = practiseBean.optionStyle
                    practiseOption.practicalPosition = index
                }
            }
        }
    }

    /**
     * 设置题干节点
     */
    override fun setStemViewHolder(view: View) {
        // Builds one empty slot per option, keyed "0", "1" and so on, and replaces any previous
        // slot list. A null option list yields an empty list, so viewAnswers and
        // handleSortSentenceStemAnswerDisplay then find nothing to fill.
        val practiseBean: PractiseBean? = mPractiseBean
        if (practiseBean != null) {
            val stemList: MutableList<SortSentenceStemOptionBean> = ArrayList()
            val practiseOptionList: List<PractiseOption>? = practiseBean.optionList
            if (practiseOptionList != null) {
                practiseOptionList.forEachIndexed { index, practiseOption ->
                    stemList.add(
                        SortSentenceStemOptionBean(index.toString())
                    )
                }
            }
            practiseBean.sortSentenceStemOptionList = stemList
        }
    }

    /**
     * 答案处理
     */
    fun handleSortSentenceStemAnswerDisplay(
        answerBean: PractiseOptionAnswer,
        stemOptionList: MutableList<SortSentenceStemOptionBean>?
    ) {
        // Marks each filled slot correct when its option's word id equals the answer's word id at
        // the same index. Example: the answer "w1,w2" against slots holding w2 and w1 marks both
        // incorrect. Nothing changes when the answer is blank, when there are no slots, or when
        // the counts differ.
        val answerText = answerBean.answerText
        if ((answerText != null && !answerText.isBlank())
            && (stemOptionList != null && !stemOptionList.isEmpty())
        ) {  // 存在答案行
            val answerList: List<String>? = answerText.split(",")
            if ((answerList != null && !answerList.isEmpty())
                && (answerList.size == stemOptionList.size)
            ) {
                answerList.forEachIndexed { index, answer ->
                    val realStemOption = stemOptionList[index]
                    val practiseOption = realStemOption.mPractiseOption
                    // An empty slot keeps whatever isCorrect value it already had.
                    if (practiseOption != null) {
                        realStemOption.isCorrect = answer == practiseOption.wordId
                    }
                }
            }
        }
    }
}
