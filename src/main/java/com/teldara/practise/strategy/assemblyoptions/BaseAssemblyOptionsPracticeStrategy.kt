/*
 * Builds and drives an assembly-options practice screen, where the learner fills ordered answer
 * slots from a pool of option texts. setDisplayPractiseView inflates each region of the common
 * question layout and passes each inflated view to a set...ViewHolder hook, which creates the
 * option flow, foot button or answer display holder and registers this strategy or inherited
 * listeners on it. handleViewAnswers reads a stored answer string of "index_text" items joined by
 * "|" back into slot and pool lists, and getAnswerContent and getExtraAnswer build such strings
 * from slots. The three holder fields stay null until their region is inflated, so all later calls
 * on them are safe calls, and destroy releases them after the parent.
 */
package com.teldara.practise.strategy.assemblyoptions

import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.blankj.utilcode.util.SizeUtils
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.AssemblyOptionsBean
import com.teldara.practise.bean.AssemblyOptionsItemBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.databinding.IncludeSortFootAnswerDisplayBinding
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IAssemblyOptionsOptionsFromClickListener
import com.teldara.practise.inter.IAssemblyOptionsStemMainClickListener
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.ui.viewholder.basicsquestion.assemblyoptions.AssemblyOptionsFootAnswerDisplayViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.assemblyoptions.AssemblyOptionsOptionFlowTextViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonFootButtonViewHolder
import com.teldara.practise.util.ViewChildHeightHelper

/**
 * 前台展示：题干 + 选项
 */
open class BaseAssemblyOptionsPracticeStrategy : SimpleChoiceIPracticeStrategy(),
    IAssemblyOptionsStemMainClickListener, IAssemblyOptionsOptionsFromClickListener {

    /**
     * 解析面板Holder
     */
    var mFootAnswerDisplayViewHolder: AssemblyOptionsFootAnswerDisplayViewHolder? = null

    /**
     * 底部提交按钮Holder
     */
    var mFootButtonViewHolder: CommonFootButtonViewHolder? = null

    /**
     * 选区瀑布流布局Holder
     */
    var mOptionFlowTextViewHolder: AssemblyOptionsOptionFlowTextViewHolder? = null

    /**
     * 操作选项
     */
    override fun onOptionsItemFromClickListener(itemBean: AssemblyOptionsItemBean) {
    }

    /**
     * Both click callbacks are empty in this class; since the class is open, subclasses can
     * override them to react to taps in the option pool and in the answer stem.
     */
    override fun onStemMainItemClickListener(itemBean: AssemblyOptionsItemBean) {
    }

    /**
     * 获取选区
     */
    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_option_flowlayout_text_bottom_spacing_24
    }

    /**
     * 获取提交布局
     */
    override fun getFootLayoutResId(): Int {
        return R.layout.include_basics_question_foot_button
    }

    /**
     * 解析面板
     */
    override fun getFootDraggablePanelResId(): Int {
        return R.layout.include_assembly_options_foot_answer_display
    }

    /**
     * Zero marks no view-answer layout; setDisplayPractiseView hides the view-answer region
     * whatever this returns.
     */
    override fun getFootViewAnswerResId(): Int {
        return 0
    }

    /**
     * 操作题选项Holder（选区）
     */
    override fun setOptionsViewHolder(view: View) {
        // A new holder is built from the current mPractiseBean on every call, replacing any
        // earlier one. This strategy is passed both as the item-click listener and as the
        // completion listener, so its overrides receive those events.
        mOptionFlowTextViewHolder =
            AssemblyOptionsOptionFlowTextViewHolder(
                mPractiseBean
            )
        mOptionFlowTextViewHolder?.crateView(view)
        /**
         * 设置 选区中，选择项点击监听
         */
        mOptionFlowTextViewHolder?.setOptionsItemClickListener(this)

        /**
         * 设置 选区，完成时的监听
         */
        mOptionFlowTextViewHolder?.setOptionsCompleteListener(this)
    }

    /**
     * 底部提交按钮
     */
    override fun setFootViewHolder(view: View) {
        // businessType is null when no config is set yet; the holder is still created, and its
        // submit, analysis and next buttons report to the inherited mFootClickListener.
        val mBusinessType = mConfigBean?.businessType
        mFootButtonViewHolder = CommonFootButtonViewHolder(mPractiseBean, mBusinessType)
        mFootButtonViewHolder?.crateView(view)
        /**
         * 底部 提交，解析，下一题按钮的事件
         */
        mFootButtonViewHolder?.setFootClickListener(mFootClickListener)
    }

    /**
     * 操作底部解析视图Holder
     */
    override fun setFootDraggablePanelViewHolder(view: View) {
        // Without a config the holder is never created, so the later VIP, feedback, trial-tip and
        // AI-trial updates on it do nothing.
        val mConfigBean = mConfigBean ?: return
        mFootAnswerDisplayViewHolder =
            AssemblyOptionsFootAnswerDisplayViewHolder(
                mPractiseBean,
                mConfigBean.mYourAnswerInfo,
                mConfigBean.feedbackInfo
            )
        // The setters below run on the holder only after crateView has bound it to the inflated
        // panel view.
        mFootAnswerDisplayViewHolder?.crateView(view)
        /**
         * 设置 试题解析 事件
         */
        mFootAnswerDisplayViewHolder?.setAiAnalysisClickListener(mAiAnalysisClickListener)

        /**
         * 底部解析面板：处理VIP状态
         */
        mFootAnswerDisplayViewHolder?.setVipOperateDisplay(
            practiceDataCollection.getUserIsBuy(),
            mConfigBean.hasParsed,
            mConfigBean.mAiAnalysisInfoBean
        )

        /**
         * 底部解析面板：设置提问老师展示
         */
        mFootAnswerDisplayViewHolder?.setAskTeachersLinkUrl(
            mConfigBean.mAiAnalysisInfoBean?.askSocialMediaName,
            mConfigBean.mAiAnalysisInfoBean?.askTeachersLinkUrl
        )

        // viewAnswers runs last, once the answer holder exists, so an override can fill that
        // holder with the parsed answer.
        viewAnswers()
    }

    override fun viewAnswers() {
        val mPractiseBean = mPractiseBean ?: return
    }

    /**
     * 设置是否可以点击提交按钮
     */
    override fun setSubmitBtnEnabled(isEnabled: Boolean) {
        // Does nothing when the foot layout was not inflated, for example in read-only
        // real-question practice, because the holder is then null.
        mFootButtonViewHolder?.setBtnSubmitEnabled(isEnabled)
    }

    /**
     * 1: 支付成功
     */
    override fun handlePayResult(orderId: String?, code: Int?, message: String?) {
        // A null code ends here, and only code 1 changes the panel; true is passed as the purchase
        // flag instead of reading getUserIsBuy again, so the panel shows the bought state at once.
        code ?: return
        if (code == 1) {
            val mConfigBean = mConfigBean ?: return
            /**
             * 底部解析面板：处理VIP状态
             */
            mFootAnswerDisplayViewHolder?.setVipOperateDisplay(
                true, mConfigBean.hasParsed, mConfigBean.mAiAnalysisInfoBean
            )
        }
    }

    /**
     * 重写申请老师咨询接口回调
     */
    override fun helpFeedbackResult(feedbackBean: FeedbackBean?) {
        // The parent handles the result first; the answer panel then gets the same feedback bean,
        // which may be null.
        super.helpFeedbackResult(feedbackBean)
        mFootAnswerDisplayViewHolder?.setFeedbackInfo(feedbackBean)
    }

    /**
     * 操作AI试解剩余次数显示
     */
    override fun updateAiAnalysisTrialTips(totalNum: Int?, residueNum: Int?) {
        // Forwards both counts unchanged; nothing is shown if the answer panel was never created.
        mFootAnswerDisplayViewHolder?.updateAiAnalysisTrialTips(totalNum, residueNum)
    }

    /**
     * 解析用户作答内容，回调题目信息、本次作答列表、备选区列表和作答标记
     */
    fun handleViewAnswers(
        optionHandle: (
            AssemblyOptionsBean?,
            List<AssemblyOptionsItemBean>,
            List<AssemblyOptionsItemBean>,
            Boolean
        ) -> Unit
    ) {
        // A null config, null answer info, or a null or empty answer string ends the method before
        // optionHandle is called, so the caller gets no callback at all in those cases. Past these
        // checks the finally block always calls optionHandle, even when parsing throws.
        val mConfigBean = mConfigBean ?: return
        /**
         * 你的答案信息类不能为空
         */
        val mYourAnswerInfo = mConfigBean.mYourAnswerInfo ?: return
        /**
         * 用户作答内容不能为空
         */
        val mAnswerContent = mYourAnswerInfo.answerContent ?: return
        if (mAnswerContent.isEmpty()) return
        val mAssemblyOptionsBean =
            PractiseBeanHelper.createAssemblyOptionsBean(
                mPractiseBean
            )
        // A missing option bean gives an empty pool, so every parsed item is unmatched and the
        // unmatched flag becomes true.
        val mAssemblyOptionsList: List<AssemblyOptionsItemBean> =
            mAssemblyOptionsBean?.assemblyOptionsList ?: arrayListOf()
        /**
         * 本次作答选择项列表
         */
        val mMyOptionsList: MutableList<AssemblyOptionsItemBean> = arrayListOf()

        /**
         * 备选区
         */
        val mPractiseOptionsList: MutableList<AssemblyOptionsItemBean> = arrayListOf()
        // The pool keeps the option order, so the number before the underscore in each answer item
        // indexes straight into it.
        for (bean: AssemblyOptionsItemBean in mAssemblyOptionsList) {
            mPractiseOptionsList.add(bean.copy())
        }
        /**
         * 是否存在未在备选区匹配到的作答项
         */
        var mIsCorrect: Boolean = false
        try {
            /**
             * 题目答案
             */
            val mSelectSubjectOptionsList =
                mAssemblyOptionsBean?.assembleItem?.answers ?: arrayListOf()

            /**
             * 作答框
             */
            val split = mAnswerContent.split("|")

            // Example: pool A,B,C with answers A,C,B and content "0_A|2_C|_". "0_A" matches
            // pool[0] and answers[0], "2_C" matches pool[2] and answers[1], and "_" is too short
            // and skipped. The result is two slots, A and C, both selected and correct, pool A and
            // C marked selected, the flag still false, and one empty slot padded on.
            for ((index, itemString) in split.withIndex()) {
                // Items under three characters, such as "_", cannot hold a digit, an underscore
                // and text, so they add no slot, yet index still advances with the split position.
                if (itemString.length < 3) continue
                // Only the part between the first and second underscore is kept as text, so
                // "1_A_B" gives the text A.
                val splitItem = itemString.split("_")
                if (splitItem.size < 2) continue
                /**
                 * 备选区顺序
                 */
                val itemIndex: Int = splitItem[0].toInt()
                // An item counts as selected only when its prefix falls inside the pool and the
                // pool text there equals its text; correctness instead compares with the answer at
                // the item's split position.
                val itemContent: String = splitItem[1]
                /**
                 * 是否在备选区中选取
                 */
                val isSelected =
                    itemIndex < mPractiseOptionsList.size && mPractiseOptionsList[itemIndex].text == itemContent
                /**
                 * 是否正确
                 */
                val isCorrect =
                    index < mSelectSubjectOptionsList.size && mSelectSubjectOptionsList[index] == itemContent
                // The key joins split position and text, for example "1_C", and index is the split
                // position, not the pool position.
                val itemTempBean = AssemblyOptionsItemBean(
                    key = "${index}_$itemContent",
                    type = mAssemblyOptionsBean?.type ?: "",
                    index = index,
                    text = itemContent,
                    isSelected = isSelected,
                    isCorrect = isCorrect
                )
                mMyOptionsList.add(itemTempBean)
                // A matched item marks its pool entry as used; any unmatched item sets the flag to
                // true, and nothing sets it back to false.
                if (isSelected) {
                    mPractiseOptionsList[itemIndex].isSelected = true
                } else {
                    mIsCorrect = true
                }
            }
            // When fewer slots were parsed than the pool holds, empty unselected slots are
            // appended until the counts match; three options and one parsed slot give two padded
            // slots. Nothing is added when the counts are equal or the slots outnumber the pool.
            if (mMyOptionsList.size < mPractiseOptionsList.size) {
                for (itemIndex: Int in 0..(mPractiseOptionsList.size - mMyOptionsList.size - 1)) {
                    // mStartIndex is read inside the loop while the list grows, so it rises by one
                    // each pass and alone gives the id and index, 2 then 3 when two slots are
                    // padded.
                    val mStartIndex: Int = mMyOptionsList.size
                    val itemTempBean = AssemblyOptionsItemBean(
                        key = "${mStartIndex}_",
                        type = mAssemblyOptionsBean?.type ?: "",
                        index = mStartIndex,
                        text = "",
                        isSelected = false,
                        isCorrect = false
                    )
                    mMyOptionsList.add(itemTempBean)
                }
            }
        } catch (e: Exception) {
            // The exception is only logged and not rethrown, so the callback in finally is how the
            // caller learns the partial result.
            e.printStackTrace()
        } finally {
            // mAssemblyOptionsBean may be null here, and the lists may be only partly filled if
            // parsing stopped early.
            optionHandle(
                mAssemblyOptionsBean,
                mMyOptionsList,
                mPractiseOptionsList,
                mIsCorrect
            )
        }
    }

    /**
     * 设置Fragment配置信息
     */
    override fun setDisplayPractiseView(mPracticeViewConfigBean: PracticeViewConfigBean?) {
        /**
         * 记录开始作答时间
         */
        startPracticeTime = System.currentTimeMillis()
        /**
         * 设置视图配置信息
         */
        viewConfigBean = mPracticeViewConfigBean
        // startPracticeTime and viewConfigBean are set even for a null config, which then returns
        // without touching any view.
        mPracticeViewConfigBean ?: return
        /**
         * 执行初始化
         */
        mPracticeViewConfigBean.restore()
        /**
         * 操作不同类型的题目视图布局
         */
        when (mPracticeViewConfigBean.type ?: PracticeQuestionType.TYPE_UNKNOWN) {
            /**
             * 通用题型
             */
            PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey() -> {
                // A missing common config returns from the whole method, not just this branch, so
                // no region is updated; types other than the common-questions key change nothing.
                val mCommonPracticeConfigBean =
                    mPracticeViewConfigBean.mCommonPracticeConfigBean ?: return
                /**
                 * 显示最外部视图
                 */
                mCommonPracticeConfigBean.mostOuterView?.isVisible = true

                /**
                 * 作答提示显示
                 */
                mCommonPracticeConfigBean.answeringTipsRegion?.let {
                    // Each region follows one pattern: a non-zero layout id shows the container,
                    // inflates the layout without attaching it, clears old children, adds the new
                    // view and passes it to its hook; a zero id hides the container.
                    if (getAnsweringTipsLayoutResId() != 0) {
                        it.isVisible = true
                        val view = LayoutInflater.from(it.context)
                            .inflate(getAnsweringTipsLayoutResId(), it, false)
                        // Clearing first keeps a repeated call from stacking a second copy of the
                        // layout in the region.
                        it.removeAllViews()
                        it.addView(view)
                        /**
                         * 操作作答提示展示内容
                         */
                        setAnsweringTipViewHolder(view)
                    } else {
                        it.isVisible = false
                    }
                }

                /**
                 * 题干显示
                 */
                mCommonPracticeConfigBean.stemRegionView?.let {
                    if (getStemLayoutResId() != 0) {
                        it.isVisible = true
                        val view = LayoutInflater.from(it.context)
                            .inflate(getStemLayoutResId(), it, false)
                        it.removeAllViews()
                        it.addView(view)
                        /**
                         * 操作题目题干内容
                         */
                        setStemViewHolder(view)
                    } else {
                        it.isVisible = false
                    }
                }

                /**
                 * 选项显示
                 */
                mCommonPracticeConfigBean.optionsRegion?.let {
                    // The options region uses the flow layout from getOptionsLayoutResId, so
                    // setOptionsViewHolder creates the option flow holder here.
                    if (getOptionsLayoutResId() != 0) {
                        it.isVisible = true
                        val view =
                            LayoutInflater.from(it.context).inflate(getOptionsLayoutResId(), it, false)
                        it.removeAllViews()
                        it.addView(view)
                        /**
                         * 操作选答选项内容
                         */
                        setOptionsViewHolder(view)
                    } else {
                        it.isVisible = false
                    }
                }

                /**
                 * VS内容
                 */
                mCommonPracticeConfigBean.pkRegion?.let {
                    if (getPkLayoutResId() != 0) {
                        it.isVisible = true
                        val view = LayoutInflater.from(it.context).inflate(getPkLayoutResId(), it, false)
                        it.removeAllViews()
                        it.addView(view)
                        /**
                         * PK答题视图交互
                         */
                        setPkViewHolder(view)
                    } else {
                        it.isVisible = false
                    }
                }

                /**
                 * 底部提交，解析，下一题按钮视图隐藏显示
                 */
                mCommonPracticeConfigBean.footRegion?.let { footRegionView ->
                    val mConfigBean = mConfigBean ?: return@let
                    // Read-only real-question practice hides the foot even with a layout id, so no
                    // submit holder is made and setSubmitBtnEnabled then does nothing. A null
                    // config skips this region and leaves its visibility as it was.
                    if (getFootLayoutResId() != 0 && mConfigBean.businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                        footRegionView.visibility = View.VISIBLE
                        /**
                         * 底部提交，解析，下一题按钮视图交互
                         */
                        footRegionView.let {
                            val view = LayoutInflater.from(it.context)
                                .inflate(getFootLayoutResId(), it, false)
                            it.removeAllViews()
                            it.addView(view)
                            setFootViewHolder(view)
                        }
                    } else {
                        footRegionView.visibility = View.GONE
                    }
                }

                /**
                 * 底部解析面板
                 */
                mCommonPracticeConfigBean.draggablePanelParam?.let {
                    /**
                     * 配置信息不能为空
                     */
                    val mConfigBean = mConfigBean ?: return@let
                    /**
                     * 赋值
                     */
                    mDraggablePanelParam = it
                    /**
                     * Fragment布局参数
                     */
                    val mDraggableParam = mDraggablePanelParam ?: return@let
                    /**
                     * 自有答案布局
                     */
                    if (getFootDraggablePanelResId() != 0 && (mConfigBean.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || mConfigBean.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)) {
                        /**
                         * 底部答案面板最大高度设置为 820dp
                         */
                        mDraggablePanelParam?.mFullScreenGreySlidingLinearLayout?.setMaxHeight(SizeUtils.dp2px(820.0f))
                        // Reached only with a panel layout and one of the two look-at-answer
                        // business types; every other type hides the panel in the else branch.
                        mDraggableParam.mFullScreenGreySlidingLinearLayout?.isVisible = true
                        mDraggableParam.mFullScreenGreyContentFrameLayout?.let {
                            val view = LayoutInflater.from(it.context)
                                .inflate(getFootDraggablePanelResId(), it, false)
                            /**
                             * 处理自有答案区域滚动逻辑
                             */
                            val mIncludeBinding = IncludeSortFootAnswerDisplayBinding.bind(view)
                            // The binding is taken from the inflated view before it is added,
                            // which works because bind looks up the child views by id inside that
                            // view.
                            it.removeAllViews()
                            it.addView(view)
                            // The holder is set up first, so its VIP, feedback and answer views
                            // are in place when the height helper is handed the scroll view and
                            // those blocks.
                            setFootDraggablePanelViewHolder(view)
                            /**
                             * 处理自由答案面板高度展示
                             */
                            val mNestedScrollView = mIncludeBinding.nestedScrollView
                            val mLlFeedback = mIncludeBinding.includeAiAnalysis.llFeedback
                            val mLlSubscribe = mIncludeBinding.includeAiAnalysis.llSubscribe
                            val mLlAnalysis2 = mIncludeBinding.includeAiAnalysis.llAnalysis2
                            val mLlTextAnswer =
                                mIncludeBinding.includeAnswerDisplayRichText.llTextAnswer
                            ViewChildHeightHelper.handleAnswerPanelHeight(
                                mNestedScrollView,
                                mLlFeedback,
                                mLlSubscribe,
                                mLlAnalysis2,
                                mLlTextAnswer
                            )
                        }
                    } else {
                        // The panel is hidden, but mDraggablePanelParam still keeps the param
                        // assigned above.
                        mDraggableParam.mFullScreenGreySlidingLinearLayout?.isVisible = false
                    }
                }

                /**
                 * 遮罩面板结果结果
                 */
                mCommonPracticeConfigBean.footResultRegion?.let {
                    if (getFootResultLayoutResId() != 0) {
                        it.isVisible = true
                        val view = LayoutInflater.from(it.context)
                            .inflate(getFootResultLayoutResId(), it, false)
                        it.removeAllViews()
                        it.addView(view)
                        /**
                         * 设置遮罩面板展示内容
                         */
                        setFootMaskQuestionResultViewHolder(view)
                    } else {
                        it.isVisible = false
                    }
                }

                /**
                 * 隐藏AI解析和查看答案布局
                 */
                mCommonPracticeConfigBean.footViewAnswerRegion?.let {
                    // The view-answer region is always hidden for this question kind.
                    it.isVisible = false
                }

                /**
                 * 覆盖提示视图显示
                 */
                mCommonPracticeConfigBean.coverTipStemOptions?.let {
                    // The cover tip region starts hidden even when its layout is inflated, so the
                    // tip shows only once something sets it visible.
                    it.isVisible = false
                    if (getCoverTipStemOptionsLayoutResId() != 0) {
                        val view = LayoutInflater.from(it.context)
                            .inflate(getCoverTipStemOptionsLayoutResId(), it, false)
                        it.removeAllViews()
                        it.addView(view)
                        /**
                         * 设置遮罩面板展示内容
                         */
                        setCoverTipStemOptionsViewHolder(view)
                    }
                }
            }
        }
    }

    /**
     * Slot list to stored answer string: a selected slot writes its own index and text, an empty
     * one writes "_". Slots A at index 0, an empty slot and C at index 2 give "0_A|_|2_C", which
     * handleViewAnswers reads back, skipping the "_".
     */
    fun getAnswerContent(userAnswerList: List<AssemblyOptionsItemBean>): String {
        val arrayList: ArrayList<String> = arrayListOf()
        /**
         * 目前选项
         */
        for ((index, itemBean) in userAnswerList.withIndex()) {
            if (itemBean.isSelected) {
                arrayList.add("${itemBean.index}_${itemBean.text}")
            } else {
                arrayList.add("_")
            }
        }
        return getAnswerContentStr(arrayList)
    }

    /**
     * 获取你的答案
     */
    fun getYourAnswer(userAnswerList: List<AssemblyOptionsItemBean>?): List<AssemblyOptionsItemBean> {
        // A null or empty input gives an empty list. Otherwise the returned list holds the same
        // item objects, and unselected items get their text overwritten with "_", so the caller's
        // items change too.
        val arrayList: ArrayList<AssemblyOptionsItemBean> = arrayListOf()
        if (userAnswerList.isNullOrEmpty()) return arrayList
        /**
         * 目前选项
         */
        for (itemBean in userAnswerList) {
            if (itemBean.isSelected) {
                arrayList.add(itemBean)
            } else {
                itemBean.text = "_"
                arrayList.add(itemBean)
            }
        }
        return arrayList
    }

    /**
     * 获取 额外参数 答案
     * 只用实体类的text属性拼接 使用 | 分割
     */
    fun getExtraAnswer(userAnswerList: List<AssemblyOptionsItemBean>): String {
        // Works like getAnswerContent but without indexes: slots A, an empty slot and C give
        // "A|_|C".
        val arrayList: ArrayList<String> = arrayListOf()
        /**
         * 目前选项
         */
        for ((index, itemBean) in userAnswerList.withIndex()) {
            if (itemBean.isSelected) {
                arrayList.add(itemBean.text.toString())
            } else {
                arrayList.add("_")
            }
        }
        return getAnswerContentStr(arrayList)
    }

    /**
     * Joins the items with "|" and no separator before the first; an empty list gives an empty
     * string.
     */
    private fun getAnswerContentStr(arrayList: List<String>): String {
        var str = StringBuilder()
        for (itemStr: String in arrayList) {
            if (str.isEmpty()) {
                str.append(itemStr)
            } else {
                str.append("|$itemStr")
            }
        }
        return str.toString()
    }

    /**
     * 重写AI解析试题成功接口回调
     */
    override fun aiAnalysisTrialResultResultHandle(aiAnalysisTrialBean: AiAnalysisTrialBean?) {
        // The parent handles the trial result first; the panel then redraws from the current
        // purchase state, parse flag and AI analysis info, and a null config skips that redraw.
        super.aiAnalysisTrialResultResultHandle(aiAnalysisTrialBean)
        val mConfigBean = mConfigBean ?: return
        mFootAnswerDisplayViewHolder?.handleAiAnalysisTrialResult(
            practiceDataCollection.getUserIsBuy(),
            mConfigBean.hasParsed,
            mConfigBean.mAiAnalysisInfoBean,
            aiAnalysisTrialBean
        )
    }

    override fun destroy() {
        // Parent cleanup runs first, then each holder that was created; the fields keep their
        // references afterwards.
        super.destroy()
        mOptionFlowTextViewHolder?.destroy()
        mFootAnswerDisplayViewHolder?.destroy()
        mFootButtonViewHolder?.destroy()
    }
}
