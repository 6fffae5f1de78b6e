/*
 * Runs an essay-writing practice question. setDisplayPractiseView inflates the layouts named by
 * the res-id methods into the regions of a PracticeViewConfigBean, then hands each inflated view
 * to a holder setter, which builds the holder and registers this strategy as its listener. Text
 * typed in the answer area comes back through onAnswerAfterTextChanged and is cached, and the AI
 * evaluation arrives through aiEvaluationResultResultHandle. checkResult and checkSelectedResult
 * combine these with the time since display into a QuestionResultBean and an answer record. The
 * amplify callbacks switch between the draggable answer panel with foot buttons and a full cover
 * input, and purchase, feedback and AI-analysis trial updates are forwarded to whichever answer
 * holders exist.
 */
package com.teldara.practise.strategy.writeessay

import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeWriteEssayAnswerAreaBinding
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IStandardContentAmplifyInputListener
import com.teldara.practise.inter.IWriteEssayAnswerInputListener
import com.teldara.practise.inter.IWriteEssayFootClickListener
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStandardContentAmplifyInputViewHolder
import com.teldara.practise.ui.viewholder.objectivequestions.writeessay.WriteEssayAnswerAreaViewHolder
import com.teldara.practise.ui.viewholder.objectivequestions.writeessay.WriteEssayFootAnswerDisplayViewHolder
import com.teldara.practise.ui.viewholder.objectivequestions.writeessay.WriteEssayFootButtonViewHolder

/**
 * desc：写作题策略
 */
open class BaseWriteEssayPracticeStrategy : SimpleChoiceIPracticeStrategy(),
    IWriteEssayFootClickListener, IWriteEssayAnswerInputListener,
    IStandardContentAmplifyInputListener {

    /**
     * The holder setters below create and assign these holders, so each stays null until
     * setDisplayPractiseView has inflated its region. Every later use goes through ?. and does
     * nothing while its holder is missing.
     */
    var mAnswerAreaViewHolder: WriteEssayAnswerAreaViewHolder? = null
    var mAnswerDisplayViewHolder: WriteEssayFootAnswerDisplayViewHolder? = null
    var mFootButtonViewHolder: WriteEssayFootButtonViewHolder? = null
    var mContentAmplifyInputViewHolder: CommonStandardContentAmplifyInputViewHolder? =
        null

    // 用户的作答答案
    private var userAnswerText: String? = null

    // AI评估的结果
    var mAiEvaluationResultBean: AiEvaluationResultBean? = null

    /**
     * Inflated into flAnswerRegion of the draggable panel, and only for business types other than
     * the two look-and-answer types. A subclass returning 0 leaves that region empty.
     */
    open fun getAnswerLayoutResId(): Int {
        return R.layout.include_write_essay_content_input
    }

    /**
     * Inflated into flViewAnswerRegion of the draggable panel, and only for the two
     * look-and-answer business types. It is the counterpart of getAnswerLayoutResId.
     */
    open fun getViewAnswerLayoutResId(): Int {
        return R.layout.include_write_essay_foot_answer_display
    }

    override fun getFootLayoutResId(): Int {
        return R.layout.include_write_essay_question_foot_button
    }

    /**
     * With 0 the foot view-answer region in setDisplayPractiseView is always hidden, because that
     * region is filled only when this id is non-zero. In this class the answer display sits inside
     * the draggable panel instead.
     */
    override fun getFootViewAnswerResId(): Int {
        return 0
    }

    /**
     * The panel layout is bound with IncludeWriteEssayAnswerAreaBinding, so it must provide the
     * flAnswerRegion and flViewAnswerRegion containers that setDisplayPractiseView fills.
     */
    override fun getFootDraggablePanelResId(): Int {
        return R.layout.include_write_essay_answer_area
    }

    /**
     * Inflated into the coverTipStemOptions region, which starts hidden and is shown only while
     * the input is amplified.
     */
    override fun getCoverTipStemOptionsLayoutResId(): Int {
        return R.layout.include_standard_content_amplify_input
    }

    /**
     * Called only after the foot layout has been inflated and attached. It stores the holder so
     * that showAnswerAndTip, onAnswerAfterTextChanged, the amplify callbacks and
     * setSubmitBtnEnabled can reach it later.
     */
    override fun setFootViewHolder(view: View) {
        val bean = mConfigBean
        val holder = WriteEssayFootButtonViewHolder(mPractiseBean, bean?.businessType)
        mFootButtonViewHolder = holder
        holder.apply {
            crateView(view)
            setFootClickListener(this@BaseWriteEssayPracticeStrategy)
            setFootResultClickListener(mFootResultClickListener)
        }
    }

    /**
     * Registers this strategy for the amplified input's callbacks. mContentAmplifyInputViewHolder
     * is later used to copy the cached answer text into the enlarged field.
     */
    override fun setCoverTipStemOptionsViewHolder(view: View) {
        val holder = CommonStandardContentAmplifyInputViewHolder(mPractiseBean)
        mContentAmplifyInputViewHolder = holder
        holder.apply {
            setStandardContentAmplifyInputListener(this@BaseWriteEssayPracticeStrategy)
            crateView(view)
        }
    }

    /**
     * 普通题作答结果区域，在作答区域
     */
    open fun setAnswerLayoutViewHolder(view: View) {
        // Nothing is built while mConfigBean is null, and mAnswerAreaViewHolder then keeps
        // whatever value it had before.
        val bean = mConfigBean
        if (bean != null) {
            val holder = WriteEssayAnswerAreaViewHolder(
                mPractiseBean, bean.mYourAnswerInfo, bean.feedbackInfo
            )
            mAnswerAreaViewHolder = holder
            holder.apply {
                setOptionsCompleteListener(this@BaseWriteEssayPracticeStrategy)
                setWriteEssayAnswerInputListener(this@BaseWriteEssayPracticeStrategy)
                crateView(view)
                setAiAnalysisClickListener(mAiAnalysisClickListener)
                // The VIP display depends on the purchase state taken from practiceDataCollection
                // at build time. handlePayResult refreshes it later by passing true directly.
                setVipOperateDisplay(practiceDataCollection.getUserIsBuy(), bean.hasParsed, bean.mAiAnalysisInfoBean)

                // Both arguments are read through ?., so they arrive as null when the config has
                // no AI analysis info.
                setAskTeachersLinkUrl(bean.mAiAnalysisInfoBean?.askSocialMediaName, bean.mAiAnalysisInfoBean?.askTeachersLinkUrl)
            }
        }
    }

    /**
     * 普通题解析结果区域
     */
    open fun setViewAnswerViewHolder(view: View) {
        // Mirrors setAnswerLayoutViewHolder for the look-and-answer mode, but it registers no
        // input or options listener, because this holder only shows the answer.
        val bean = mConfigBean
        if (bean != null) {
            val holder = WriteEssayFootAnswerDisplayViewHolder(
                mPractiseBean, bean.mYourAnswerInfo, bean.feedbackInfo
            )
            mAnswerDisplayViewHolder = holder
            holder.apply {
                crateView(view)
                setAiAnalysisClickListener(mAiAnalysisClickListener)
                setVipOperateDisplay(practiceDataCollection.getUserIsBuy(), bean.hasParsed, bean.mAiAnalysisInfoBean)

                setAskTeachersLinkUrl(bean.mAiAnalysisInfoBean?.askSocialMediaName, bean.mAiAnalysisInfoBean?.askTeachersLinkUrl)
            }
        }
    }

    override fun setDisplayPractiseView(viewConfigBean: PracticeViewConfigBean?) {
        // The start time is taken on every display. createQuestionResultBean measures the
        // answering duration from here up to the end time set at check.
        startPracticeTime = System.currentTimeMillis()
        this.viewConfigBean = viewConfigBean
        viewConfigBean?.also { configBean ->
            configBean.restore()

            // Only the common-question branch below builds anything. For any other type the config
            // is stored and restored, but no region is touched.
            when (configBean.type ?: PracticeQuestionType.TYPE_UNKNOWN) {
                PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey() -> {
                    // 1. 普通题
                    configBean.mCommonPracticeConfigBean?.let { commonPractiseViewBean ->
                        // 设置最外层显示
                        commonPractiseViewBean.mostOuterView?.isVisible = true

                        // 设置作答提示区域布局显示
                        commonPractiseViewBean.answeringTipsRegion?.let { answeringTipsRegion ->
                            if (getAnsweringTipsLayoutResId() != 0) {
                                // Every region follows the same pattern. A non-zero layout id
                                // makes the region visible, inflates the layout without attaching
                                // it, clears the region, adds the view and passes it to the
                                // matching holder setter. Clearing first lets a repeated display
                                // replace the earlier view instead of stacking on it. A zero id
                                // hides the region.
                                answeringTipsRegion.isVisible = true
                                val view: View =
                                    LayoutInflater.from(answeringTipsRegion.context).inflate(
                                        getAnsweringTipsLayoutResId(), answeringTipsRegion, false
                                    )
                                answeringTipsRegion.removeAllViews()
                                answeringTipsRegion.addView(view)

                                setAnsweringTipViewHolder(view)
                            } else answeringTipsRegion.isVisible = false
                        }

                        // 设置题干区域作答区域布局显示
                        commonPractiseViewBean.stemRegionView?.let { stemOptionsRegion ->
                            if (getStemLayoutResId() != 0) {
                                stemOptionsRegion.isVisible = true
                                val view: View =
                                    LayoutInflater.from(stemOptionsRegion.context).inflate(
                                        getStemLayoutResId(), stemOptionsRegion, false
                                    )
                                stemOptionsRegion.removeAllViews()
                                stemOptionsRegion.addView(view)
                                // 设置stemOptionsView
                                setStemViewHolder(view)
                            } else stemOptionsRegion.isVisible = false
                        }

                        // 设置选项区域布局显示
                        commonPractiseViewBean.optionsRegion?.let { stemOptionsRegion ->
                            if (getOptionsLayoutResId() != 0) {
                                stemOptionsRegion.isVisible = true
                                val view: View =
                                    LayoutInflater.from(stemOptionsRegion.context).inflate(
                                        getOptionsLayoutResId(), stemOptionsRegion, false
                                    )
                                stemOptionsRegion.removeAllViews()
                                stemOptionsRegion.addView(view)
                                // 设置optionsView
                                setOptionsViewHolder(view)
                            } else stemOptionsRegion.isVisible = false
                        }

                        // pk + 选项输入 区域
                        commonPractiseViewBean.pkRegion?.let { pkRegionView ->
                            // 判断是否需要显示
                            if (getPkLayoutResId() != 0) {
                                pkRegionView.isVisible = true

                                val view: View = LayoutInflater.from(pkRegionView.context).inflate(
                                    getPkLayoutResId(), pkRegionView, false
                                )
                                pkRegionView.removeAllViews()
                                pkRegionView.addView(view)

                                // 设置pk回调
                                setPkViewHolder(view)
                            } else pkRegionView.isVisible = false
                        }

                        // 设置底部区域布局显示
                        commonPractiseViewBean.footRegion?.let { footRegionView ->
                            mConfigBean?.let { configBean ->
                                // 只读做题 不需要显示提交按钮
                                val onlyReadPractiseFlag = configBean.businessType == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE

                                // Example: with businessType TYPE_REAL_QUESTION_READ_ONLY_PRACTICE
                                // the foot stays hidden even though getFootLayoutResId is
                                // non-zero. setFootViewHolder is then not called, so no foot
                                // button holder is created here.
                                if (getFootLayoutResId() != 0 && !onlyReadPractiseFlag) {
                                    footRegionView.isVisible = true

                                    val view =
                                        LayoutInflater.from(footRegionView.context).inflate(
                                            getFootLayoutResId(), footRegionView, false
                                        )
                                    footRegionView.removeAllViews()
                                    footRegionView.addView(view)
                                    setFootViewHolder(view)
                                } else footRegionView.isVisible = false
                            }
                        }

                        // 设置底部拖拽区域、作答区域布局显示 (解析内置了)
                        commonPractiseViewBean.draggablePanelParam?.let { draggablePanelParam ->
                            // 判断是否需要显示
                            this.mConfigBean?.let { configBean ->
                                draggablePanelParam.also { bean ->
                                    this.mDraggablePanelParam = bean

                                    // The panel parameters are kept in mDraggablePanelParam so
                                    // that setDisplayDraggablePanel can show or hide the same
                                    // panel later, when the amplify state changes.
                                    this.mDraggablePanelParam?.let { beanDraggablePanelParam ->
                                        if (getFootDraggablePanelResId() != 0) {
                                            // 最大高度
                                            this.mDraggablePanelParam?.mGreySlidingLinearLayout?.setMaxHeight(this.draggablePanelMaxHeight)
                                            beanDraggablePanelParam.mGreySlidingLinearLayout?.isVisible = true
                                            beanDraggablePanelParam.mGreyContentFrameLayout?.let { footRegionView ->
                                                val view = LayoutInflater.from(footRegionView.context).inflate(
                                                    getFootDraggablePanelResId(), footRegionView, false
                                                )
                                                val viewBinding = IncludeWriteEssayAnswerAreaBinding.bind(view)

                                                // This condition and the one at the view-answer
                                                // branch are complementary on businessType, so with
                                                // both layout ids non-zero exactly one of the two
                                                // sub-regions is filled. For example,
                                                // TYPE_LOOK_PRACTISE_AND_ANSWER fills only
                                                // flViewAnswerRegion.
                                                if (getAnswerLayoutResId() != 0 &&
                                                    (configBean.businessType != PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER)
                                                    && (configBean.businessType != PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)
                                                ) {
                                                    // The default display height is applied only in
                                                    // answering mode. In look-and-answer mode the panel
                                                    // keeps whatever default height it already has.
                                                    this@BaseWriteEssayPracticeStrategy.mDraggablePanelParam?.mGreySlidingLinearLayout?.setDefaultDisplayHeight(
                                                        this@BaseWriteEssayPracticeStrategy.draggablePanelDefaultHeight
                                                    )

                                                    val answerView =
                                                        LayoutInflater.from(footRegionView.context)
                                                            .inflate(getAnswerLayoutResId(), footRegionView, false)
                                                    viewBinding.flAnswerRegion.removeAllViews()
                                                    viewBinding.flAnswerRegion.addView(answerView)

                                                    setAnswerLayoutViewHolder(answerView)
                                                }

                                                if (getViewAnswerLayoutResId() != 0 &&
                                                    ((configBean.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER) ||
                                                    (configBean.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER))
                                                ) {
                                                    val viewAnswerView = LayoutInflater.from(footRegionView.context)
                                                        .inflate(getViewAnswerLayoutResId(), footRegionView, false)
                                                    viewBinding.flViewAnswerRegion.removeAllViews()
                                                    viewBinding.flViewAnswerRegion.addView(viewAnswerView)

                                                    setViewAnswerViewHolder(viewAnswerView)
                                                }

                                                // The panel root is attached only after its
                                                // sub-regions have been filled and their holders
                                                // set, replacing any earlier panel content.
                                                // bind(view) uses view as its root, so
                                                // setFootDraggablePanelViewHolder receives that same
                                                // root view.
                                                footRegionView.removeAllViews()
                                                footRegionView.addView(viewBinding.root)
                                                setFootDraggablePanelViewHolder(view)
                                            }
                                        } else {
                                            beanDraggablePanelParam.mGreySlidingLinearLayout?.isVisible = false
                                        }
                                    }
                                }
                            }
                        }

                        // 设置底部结果区域布局显示
                        commonPractiseViewBean.footResultRegion?.let { footResultRegionView ->
                            // 判断是否需要显示
                            if (getFootResultLayoutResId() != 0) {
                                footResultRegionView.isVisible = true
                                val view =
                                    LayoutInflater.from(footResultRegionView.context).inflate(
                                        getFootResultLayoutResId(),
                                        footResultRegionView,
                                        false
                                    )
                                footResultRegionView.removeAllViews()
                                footResultRegionView.addView(view)

                                setFootMaskQuestionResultViewHolder(view)
                            } else footResultRegionView.isVisible = false
                        }

                        // 设置底部查看答案区域布局显示
                        commonPractiseViewBean.footViewAnswerRegion
                            ?.let { footViewAnswerRegionView ->
                                // 判断是否需要显示
                                this.mConfigBean?.let { configBean ->
                                    if (getFootViewAnswerResId() != 0 &&
                                        ((configBean.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER) ||
                                        (configBean.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER))
                                    ) {
                                        footViewAnswerRegionView.isVisible = true
                                        val view = LayoutInflater.from(footViewAnswerRegionView.context).inflate(
                                            getFootViewAnswerResId(),
                                            footViewAnswerRegionView,
                                            false
                                        )
                                        footViewAnswerRegionView.removeAllViews()
                                        footViewAnswerRegionView.addView(view)

                                        setFootAnswerDisplayViewHolder(view)
                                    } else footViewAnswerRegionView.isVisible = false
                                }
                            }

                        // 放大标准题干选项区域
                        commonPractiseViewBean.coverTipStemOptions?.let { footViewAnswerRegionView ->
                            // 默认不显示
                            footViewAnswerRegionView.isVisible = false
                            // The cover is inflated in advance but stays hidden;
                            // onAmplifyOrReduceChanged is what makes it visible.
                            if (getCoverTipStemOptionsLayoutResId() != 0) {
                                val view = LayoutInflater.from(footViewAnswerRegionView.context).inflate(getCoverTipStemOptionsLayoutResId(), footViewAnswerRegionView, false)
                                footViewAnswerRegionView.removeAllViews()
                                footViewAnswerRegionView.addView(view)

                                setCoverTipStemOptionsViewHolder(view)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 构建答题结果与答案记录
     */
    private fun createPracticeAnswerRecordPair(): Pair<QuestionResultBean?, PracticeProcessAnswerRecordBean?> {
        // Without a practise bean both halves of the pair are null, and the callers pass those
        // nulls on.
        val practiseBean = mPractiseBean ?: return Pair(null, null)
        val newResultBean = createQuestionResultBean()
        // The record type, score and reason all come from the latest AI evaluation. With no
        // evaluation stored, the record is TYPE_WRONG with a null score and a null extraAnswer.
        // The cached user text goes in as answerContent, and the fourth argument is always the
        // fixed value "NO".
        val recordBean = PracticeProcessAnswerRecordBean(
            (if (newResultBean.isCorrect) AnswerRecordType.TYPE_CORRECT else AnswerRecordType.TYPE_WRONG).type,
            practiseBean.id,
            mAiEvaluationResultBean?.result?.score,
            "NO",
            answerContent = userAnswerText,
            extraAnswer = mAiEvaluationResultBean?.result?.reason,
            duration = newResultBean.duration
        )
        // The record reuses the duration of newResultBean, so the result and the record always
        // report the same time.
        return Pair(newResultBean, recordBean)
    }

    /**
     * 根据AI评估结果构建答题结果
     */
    private fun createQuestionResultBean(): QuestionResultBean {
        val bean = QuestionResultBean()
        // endPracticeTime must already be set by the caller. Example: display at 1000 ms and check
        // at 61000 ms give a duration of 60000 ms.
        bean.duration = endPracticeTime - startPracticeTime
        // AI评估 correct 为 1 表示作答正确
        bean.isCorrect = mAiEvaluationResultBean?.result?.correct == 1
        // Any correct value other than 1, or a missing evaluation, makes isCorrect false.
        return bean
    }

    /**
     * 检测答案 答题成功后技能训练按钮点击问题
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        // The end time has to be set before the pair is built, because createQuestionResultBean
        // reads it for the duration.
        endPracticeTime = System.currentTimeMillis()

        // 1. 构建答案记录与新结果 Pair
        val (newResultBean, practiceAnswerRecordBean) = createPracticeAnswerRecordPair()

        // 2. 更新本地结果ui
        updateQuestionResultBean(newResultBean)

        // 数据统计记录
        practiceDataCollection.addPracticeAnswerRecord(mPractiseBean, practiceAnswerRecordBean)

        // Unlike checkResult, this path refreshes the local result itself and adds the answer
        // record to practiceDataCollection directly.
        return newResultBean
    }

    /**
     * 检测答案 (此方法为AI评估)
     */
    override fun checkResult(): QuestionResultBean? {
        // The end time is again set before the pair is built, so the duration reflects this check.
        endPracticeTime = System.currentTimeMillis()
        val (newResultBean, practiceAnswerRecordBean) = createPracticeAnswerRecordPair()

        // 更新答题结果
        practiceDataCollection.checkAnswerNum(newResultBean?.isCorrect)

        // 1. 处理正确与技能提示
        handleAnswerAndTip(newResultBean, practiceAnswerRecordBean)
        // Each call builds a new result bean, so two checks produce two separate results with
        // their own durations.
        return newResultBean
    }

    /**
     * Clearing the stored evaluation means that any check after destroy builds a wrong result with
     * no score.
     */
    override fun destroy() {
        super.destroy()
        mAnswerAreaViewHolder?.destroy()
        mAnswerDisplayViewHolder?.destroy()
        mFootButtonViewHolder?.destroy()
        mAiEvaluationResultBean = null
    }

    // 答题结束 答案展示以及Tip
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        // 是否部分练习完成
        val partPractiseCompleteFlag: Boolean = practiceDataCollection.isPartPractiseComplete()

        // 设置底部按钮文案
        mFootButtonViewHolder?.setBtnText(partPractiseCompleteFlag)
    }

    /**
     * The cached text becomes the record's answerContent and is what onAmplifyOrReduceChanged
     * copies into the enlarged input.
     */
    override fun onAnswerAfterTextChanged(text: String) {
        this.userAnswerText = text

        // 改变user的输入文字 需要刷新
        mFootButtonViewHolder?.setKeywordWritingReq(text)
    }
    override fun onStandardAnswerAfterTextChanged(text: String) {
    }

    override fun onAiEvaluation(paramBean: Any) {
        // The strategy does not evaluate anything itself. It forwards the request to
        // mFootClickListener, and the result returns later through aiEvaluationResultResultHandle.
        this.mFootClickListener?.onAiEvaluation(paramBean)
    }

    /**
     * 切换至查看答案状态
     */
    override fun onDisplayAnswer() {
        // Only the answer-area holder is switched. The look-and-answer display holder is not
        // changed by this call.
        mAnswerAreaViewHolder?.setAnswerDisplay(true)
    }

    /**
     * 放大输入框
     */
    override fun onStandardAmplifyOrReduceChanged(amplified: Boolean) {
        // 处理底部拨动面板显示与隐藏
        setDisplayDraggablePanel(true)
        // 底部button是否显示
        mFootButtonViewHolder?.setBtnDisplay(true)

        // This is the reverse of onAmplifyOrReduceChanged: the panel and the foot buttons come
        // back and the cover is hidden again. It does so whatever value amplified has.
        viewConfigBean?.also { configBean ->
            when (configBean.type ?: PracticeQuestionType.TYPE_UNKNOWN) {
                // 普通题
                PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey() -> {
                    configBean.mCommonPracticeConfigBean?.let { commonPracticeBean ->
                        // 隐藏放大标准题干的选项
                        commonPracticeBean.coverTipStemOptions?.let { footViewAnswerRegionView ->
                            footViewAnswerRegionView.isVisible = false
                        }
                    }
                }
            }
        }
    }

    /**
     * 放大、缩小输入框
     * param amplified true 放大了 反之缩小
     */
    override fun onAmplifyOrReduceChanged(amplified: Boolean) {
        // 处理底部拨动面板显示与隐藏
        setDisplayDraggablePanel(false)
        // 底部button是否显示
        mFootButtonViewHolder?.setBtnDisplay(false)

        // Blank or null text is not copied, so the enlarged input keeps its current content in
        // that case.
        if (!userAnswerText.isNullOrBlank()) {
            mContentAmplifyInputViewHolder?.setEtContent(userAnswerText.toString())
        }

        // The cover is shown only for common questions, matching the only type that
        // setDisplayPractiseView builds.
        viewConfigBean?.also { configBean ->
            when (configBean.type ?: PracticeQuestionType.TYPE_UNKNOWN) {
                // 普通题
                PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey() -> {
                    configBean.mCommonPracticeConfigBean?.let { commonPracticeBean ->
                        // 设置放大标准题干的选项显示
                        commonPracticeBean.coverTipStemOptions?.let { footViewAnswerRegionView ->
                            footViewAnswerRegionView.isVisible = true
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置普通题底部拖拽面板显示或隐藏
     *
     * display true 显示 false 隐藏
     */
    fun setDisplayDraggablePanel(display: Boolean) {
        // This does nothing until setDisplayPractiseView has captured mDraggablePanelParam, or
        // when the panel layout id is 0. GONE is used instead of INVISIBLE, so the hidden panel
        // takes no space in the layout.
        mDraggablePanelParam?.let { param ->
            getFootDraggablePanelResId().takeIf { it != 0 }?.let {
                // 显示或隐藏
                param.mGreySlidingLinearLayout?.visibility = if (display) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 帮助信息结果处理
     */
    override fun helpFeedbackResult(bean: FeedbackBean?) {
        // The superclass handles the feedback first, and then both answer holders receive it,
        // since either one may be the holder currently on screen.
        super.helpFeedbackResult(bean)
        mAnswerAreaViewHolder?.setFeedbackInfo(bean)
        // 答案解析模块帮助按钮
        mAnswerDisplayViewHolder?.setFeedbackInfo(bean)
    }

    override fun handlePayResult(courseId: String?, courseType: Int?, info: String?) {
        // Only courseType 1 changes anything; every other value, including null, is ignored.
        when (courseType) {
            // 已购买
            1 -> {
                mConfigBean?.let { bean ->
                    mAnswerAreaViewHolder?.setVipOperateDisplay(true, bean.hasParsed, bean.mAiAnalysisInfoBean)
                    mAnswerDisplayViewHolder?.setVipOperateDisplay(true, bean.hasParsed, bean.mAiAnalysisInfoBean)
                }
            }
        }
    }

    /**
     * 响应：ai分析试听次数更新
     */
    override fun updateAiAnalysisTrialTips(trialNum: Int?, trialCount: Int?) {
        // Both holders are updated through ?., so whichever of them was built for the current
        // business type receives the counts.
        mAnswerAreaViewHolder?.updateAiAnalysisTrialTips(trialNum, trialCount)
        mAnswerDisplayViewHolder?.updateAiAnalysisTrialTips(trialNum, trialCount)
    }

    override fun aiAnalysisTrialResultResultHandle(bean: AiAnalysisTrialBean?) {
        super.aiAnalysisTrialResultResultHandle(bean)

        // The trial result is applied only when config is present, again using the stored purchase
        // state together with the parse and AI analysis info.
        this.mConfigBean?.let { practiceConfigBean ->
            // 执行AI分析逻辑
            mAnswerAreaViewHolder?.handleAiAnalysisTrialResult(this.practiceDataCollection.getUserIsBuy(), practiceConfigBean.hasParsed, practiceConfigBean.mAiAnalysisInfoBean, bean)
            mAnswerDisplayViewHolder?.handleAiAnalysisTrialResult(this.practiceDataCollection.getUserIsBuy(), practiceConfigBean.hasParsed, practiceConfigBean.mAiAnalysisInfoBean, bean)
        }
    }

    override fun aiEvaluationResultResultHandle(bean: AiEvaluationResultBean?) {
        // Overwrites any earlier evaluation. A null bean clears it, and the next check then counts
        // as wrong with no score.
        this.mAiEvaluationResultBean = bean
    }

    override fun setSubmitBtnEnabled(enabled: Boolean) {
        // The enabled state only reaches the foot button holder, so it has no effect while the
        // foot is hidden, for example in read-only practice.
        mFootButtonViewHolder?.setBtnSubmitEnabled(enabled)
    }
}
