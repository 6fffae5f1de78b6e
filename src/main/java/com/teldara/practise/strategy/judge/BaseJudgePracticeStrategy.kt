/*
 * Runs a true/false question on the practice screen. It relabels the question's options with the
 * "correct" and "wrong" strings, builds each screen region inside the host containers, and shows
 * the correct answer in a draggable bottom panel. setDisplayPractiseView builds the regions in a
 * fixed order. The options region calls setOptionsViewHolder, which relabels the options before
 * the answer panel is built, so viewAnswers indexes the options by their new labels.
 * handleViewAnswers reads those two maps and only finds matches once the panel exists. The button
 * and answer-panel holders live in fields, so submit, feedback, payment and AI trial callbacks can
 * be forwarded to them; each forward does nothing while its holder is null.
 */
package com.teldara.practise.strategy.judge

import android.view.LayoutInflater
import android.view.View

import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonFootButtonViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.judge.JudgeFootAnswerDisplayViewHolder

import java.util.ArrayList
import java.util.LinkedHashMap

import app.strings.ResourceStrings

//判断基类题型
open class BaseJudgePracticeStrategy : SimpleChoiceIPracticeStrategy() {

    //判断题目的展示选项
    var judgeOptionMap = LinkedHashMap<String, PractiseOption?>()

    //记录选项id对应判断的答案
    var optionIdJudgeMap = LinkedHashMap<String, String>()

    //底部按钮
    var mFootButtonViewHolder: CommonFootButtonViewHolder? = null

    // 底部判断Ai解析区域
    var mFootAnswerDisplayViewHolder: JudgeFootAnswerDisplayViewHolder? = null

    /**
     * Returns 0, so no separate view-answer layout is used; setDisplayPractiseView always hides
     * footViewAnswerRegion, and the correct answer appears in the draggable panel instead.
     */
    override fun getFootViewAnswerResId(): Int = 0

    /**
     * This is non-zero, so the answer panel is built whenever the business type is one of the two
     * look-and-answer types.
     */
    override fun getFootDraggablePanelResId(): Int = R.layout.include_judge_view_answer

    override fun getFootLayoutResId(): Int = R.layout.include_basics_question_foot_button

    /**
     * 进行判断的ui布局的文字改变
     */
    fun changeDisplayContentText(){
        // Options are labeled by position: even indexes get the "correct" string and odd indexes
        // the "wrong" string. Both optionKey and contentText are overwritten, so any earlier text
        // is replaced. Example: two options become [correct, wrong]; with four options, indexes 0
        // and 2 share the "correct" label.
        mPractiseBean?.optionList?.forEachIndexed { index, practiseOption ->
            if (index % 2 == 0) {
                practiseOption.optionKey = ResourceStrings.getString(R.string.practice_question_jude_correct)
                practiseOption.contentText = ResourceStrings.getString(R.string.practice_question_jude_correct)
            } else {
                practiseOption.optionKey = ResourceStrings.getString(R.string.practice_question_jude_wrong)
                practiseOption.contentText = ResourceStrings.getString(R.string.practice_question_jude_wrong)
            }
        }
    }

    override fun viewAnswers() {
        mPractiseBean?.let { _bean ->
            judgeOptionMap.clear()
            optionIdJudgeMap.clear()
            // judgeOptionMap is keyed by label and optionIdJudgeMap by id. After relabeling,
            // options that share a label write to one key, and the later option replaces the
            // earlier value. judgeOptionMap therefore holds at most two keys.
            _bean.optionList?.forEachIndexed { index, practiseOption ->
                judgeOptionMap[practiseOption.contentText.toString()] = practiseOption
                optionIdJudgeMap[practiseOption.id.toString()] = practiseOption.contentText.toString()
            }
        }
    }

    /**
     * 查看答案
     */
    fun handleViewAnswers(optionHandle: (answerId: List<String>) -> Unit) {
        // Nothing runs when the config or the user's answer info is null. The early return below
        // also skips optionHandle and the correct-answer display when both answer strings are
        // empty.
        mConfigBean?.let { _configBean ->
            _configBean.mYourAnswerInfo?.let { _answerInfo ->
                if (_answerInfo.answerContent.isNullOrEmpty() && _answerInfo.extraAnswer.isNullOrEmpty()) {
                    return
                }
                // answerContent takes priority; extraAnswer is tried only when answerContent is
                // empty or is not a known label. Matching compares text against the relabeled
                // strings and marks the stored option object as selected in place.
                if (!_answerInfo.answerContent.isNullOrEmpty() && judgeOptionMap.containsKey(_answerInfo.answerContent)) {
                    judgeOptionMap[_answerInfo.answerContent]!!.isSelect = true
                } else if (!_answerInfo.extraAnswer.isNullOrEmpty() && judgeOptionMap.containsKey(_answerInfo.extraAnswer)) {
                    judgeOptionMap[_answerInfo.extraAnswer]!!.isSelect = true
                }

                //判断答案
                val selectAnswers = ArrayList<String>()
                val judgeAnswerStringBuilder = StringBuilder()
                // The !! throws if the config has no practise bean. Labels of the mapped answers
                // are joined with commas, while every optionId goes into selectAnswers, mapped or
                // not. Example: answers with ids "7" and "9", where only "7" maps to the wrong
                // label, give the text "wrong" and the list ["7","9"].
                _configBean.mPractiseBean!!.answerList?.forEach { practiseOptionAnswer ->
                    //看正确答案
                    if (optionIdJudgeMap.containsKey(practiseOptionAnswer.optionId)) {
                        if (judgeAnswerStringBuilder.isEmpty()) {
                            judgeAnswerStringBuilder.append(optionIdJudgeMap[practiseOptionAnswer.optionId])
                        } else {
                            judgeAnswerStringBuilder.append(",${optionIdJudgeMap[practiseOptionAnswer.optionId]}")
                        }
                    }
                    //选项答案
                    selectAnswers += practiseOptionAnswer.optionId
                }

                // The caller receives the answer ids before the bottom panel is updated.
                optionHandle(selectAnswers)

                //底部答案显示
                mFootAnswerDisplayViewHolder?.showCorrectAnswer(
                    judgeAnswerStringBuilder.toString()
                )
            }
        }
    }

    /**
     * The parent cleanup runs first, then both maps are emptied and the holders destroyed; the
     * holder fields still point to the destroyed holders afterwards.
     */
    override fun destroy() {
        super.destroy()
        judgeOptionMap.clear()
        optionIdJudgeMap.clear()
        mFootButtonViewHolder?.destroy()
        mFootAnswerDisplayViewHolder?.destroy()
    }

    override fun helpFeedbackResult(bean: FeedbackBean?) {
        super.helpFeedbackResult(bean)
        // The feedback result also goes to the answer panel, which does nothing if that panel was
        // never built.
        mFootAnswerDisplayViewHolder?.setFeedbackInfo(bean)
    }

    override fun setOptionsViewHolder(view: View) {
       // The inflated view is not used here; the only work is relabeling, and it runs before the
       // answer panel is built.
       changeDisplayContentText()
    }

    override fun setFootViewHolder(view: View) {
        // The holder gets the current practise bean and business type. It is stored in the field
        // before crateView, so setSubmitBtnEnabled can reach it.
        CommonFootButtonViewHolder(mPractiseBean, mConfigBean?.businessType).apply {
            mFootButtonViewHolder = this
            crateView(view)
            setFootClickListener(mFootClickListener)
        }
    }

    override fun setSubmitBtnEnabled(enabled: Boolean){
        // This does nothing when the foot region was not built, for example for read-only
        // real-question practice.
        mFootButtonViewHolder?.setBtnSubmitEnabled(enabled)
    }

    override fun setFootAnswerDisplayViewHolder(view: View) {
        // The whole setup, viewAnswers included, is skipped when mConfigBean is null, which leaves
        // both maps empty.
        mConfigBean?.let { _configBean ->
            JudgeFootAnswerDisplayViewHolder(
                mPractiseBean, _configBean.mYourAnswerInfo, _configBean.feedbackInfo
            ).apply {
                mFootAnswerDisplayViewHolder = this
                crateView(view)
                setAiAnalysisClickListener(mAiAnalysisClickListener)
                // The VIP area is set from the user's purchase state, whether the question has
                // been parsed, and the AI analysis info.
                setVipOperateDisplay(
                    practiceDataCollection.getUserIsBuy(),
                    _configBean.hasParsed,
                    _configBean.mAiAnalysisInfoBean
                )
                setAskTeachersLinkUrl(
                    _configBean.mAiAnalysisInfoBean?.askSocialMediaName,
                    _configBean.mAiAnalysisInfoBean?.askTeachersLinkUrl
                )
            }

            // The maps are rebuilt only after the panel holder exists, and they rely on the
            // options having been relabeled earlier in setDisplayPractiseView.
            viewAnswers()
        }

    }

    /*******************接口返回相关*****************/
    override fun updateAiAnalysisTrialTips(remainingCount: Int?, trialResult: Int?) {
        // Remaining trial count and trial result are passed straight to the answer panel.
        mFootAnswerDisplayViewHolder?.updateAiAnalysisTrialTips(remainingCount, trialResult)
    }

    override fun handlePayResult(isSuccess: String?, type: Int?, orderId: String?) {
        // Only type 1 is handled, and it redraws the VIP area as purchased; isSuccess and orderId
        // are not read, and other types do nothing.
        if(type != null) {
            if (type == 1) {
                mConfigBean?.let { _config ->
                    mFootAnswerDisplayViewHolder?.setVipOperateDisplay(
                        true,
                        _config.hasParsed,
                        _config.mAiAnalysisInfoBean
                    )
                }
            }
        }
    }

    override fun aiAnalysisTrialResultResultHandle(bean: AiAnalysisTrialBean?) {
        // The parent handler runs first; the panel then gets the purchase state and parsed flag
        // alongside the trial result.
        super.aiAnalysisTrialResultResultHandle(bean)
        mConfigBean?.let { _config ->
            mFootAnswerDisplayViewHolder?.handleAiAnalysisTrialResult(
                practiceDataCollection.getUserIsBuy(),
                _config.hasParsed,
                _config.mAiAnalysisInfoBean,
                bean
            )
        }
    }

    override fun setDisplayPractiseView(bean: PracticeViewConfigBean?) {
        // The start time and bean are recorded even when the bean is null or its type does not
        // match below.
        startPracticeTime = System.currentTimeMillis()
        viewConfigBean = bean
        bean?.let { _bean ->
            _bean.restore()
            // restore() runs before the type check. A null type is replaced by TYPE_UNKNOWN, and
            // only the common-questions type goes on to build the regions.
            if ((_bean.type ?: PracticeQuestionType.TYPE_UNKNOWN) == PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey()) {
                _bean.mCommonPracticeConfigBean?.let { _commonConfig ->
                    _commonConfig.mostOuterView?.visibility = View.VISIBLE
                    //答题提示
                    _commonConfig.answeringTipsRegion?.let { _stemRegion ->
                        if (answeringTipsLayoutResId != 0) {
                            _stemRegion.visibility = View.VISIBLE
                            // Each region follows the same pattern. The layout is inflated against
                            // its container without attaching, so it gets the container's layout
                            // params. Old children are removed, so a repeated display replaces
                            // content instead of stacking it. The new view is then added and
                            // bound, and a zero layout id hides the region.
                            val answeringTipsView: View = LayoutInflater.from(_stemRegion.context)
                                .inflate(answeringTipsLayoutResId, _stemRegion, false)
                            _stemRegion.removeAllViews()
                            _stemRegion.addView(answeringTipsView)
                            setAnsweringTipViewHolder(answeringTipsView)
                        } else {
                            _stemRegion.visibility = View.GONE
                        }
                    }


                    //题干
                    _commonConfig.stemRegionView?.let { _stemRegion ->
                        if (stemLayoutResId != 0) {
                            _stemRegion.visibility = View.VISIBLE
                            //添加题目
                            val startView: View = LayoutInflater.from(_stemRegion.context)
                                .inflate(stemLayoutResId, _stemRegion, false)
                            _stemRegion.removeAllViews()
                            _stemRegion.addView(startView)
                            setStemViewHolder(startView)
                        } else {
                            _stemRegion.visibility = View.GONE
                        }
                    }

                    //选项
                    _commonConfig.optionsRegion?.let { _stemRegion ->
                        if (optionsLayoutResId != 0) {
                            _stemRegion.visibility = View.VISIBLE
                            val optionsView: View = LayoutInflater.from(_stemRegion.context)
                                .inflate(optionsLayoutResId, _stemRegion, false)
                            _stemRegion.removeAllViews()
                            _stemRegion.addView(optionsView)
                            // Binding the options here relabels them before the answer panel
                            // further down reads their labels.
                            setOptionsViewHolder(optionsView)
                        } else {
                            _stemRegion.visibility = View.GONE
                        }

                    }

                    //pk
                    _commonConfig.pkRegion?.let { _stemRegion ->
                        if (pkLayoutResId != 0) {
                            _stemRegion.visibility = View.VISIBLE
                            val pkString: View = LayoutInflater.from(_stemRegion.context)
                                .inflate(pkLayoutResId, _stemRegion, false)
                            _stemRegion.removeAllViews()
                            _stemRegion.addView(pkString)
                            setPkViewHolder(pkString)
                        } else {
                            _stemRegion.visibility = View.GONE
                        }
                    }

                    //底部按键
                    _commonConfig.footRegion?.let { _stemRegion ->
                        mConfigBean?.let { _stemConfig ->
                            if (footLayoutResId != 0 && _stemConfig.businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                                _stemRegion.visibility = View.VISIBLE
                                val footView: View = LayoutInflater.from(_stemRegion.context)
                                    .inflate(footLayoutResId, _stemRegion, false)
                                _stemRegion.removeAllViews()
                                _stemRegion.addView(footView)
                                setFootViewHolder(footView)
                            } else {
                                _stemRegion.visibility = View.GONE
                            }

                        }
                    }

                    //面罩结果展示区
                    _commonConfig.footResultRegion?.let { _stemRegion ->
                        if (footResultLayoutResId != 0) {
                            _stemRegion.visibility = View.VISIBLE
                            val footMaskQuestionResultView: View =
                                LayoutInflater.from(_stemRegion.context)
                                    .inflate(footResultLayoutResId, _stemRegion, false)
                            _stemRegion.removeAllViews()
                            _stemRegion.addView(footMaskQuestionResultView)
                            setFootMaskQuestionResultViewHolder(footMaskQuestionResultView)
                        } else {
                            _stemRegion.visibility = View.GONE
                        }
                    }

                    //拖拽布局
                    val draggablePanelParam = _commonConfig.draggablePanelParam
                    // mDraggablePanelParam is assigned only when a config is present; otherwise it
                    // keeps its previous value.
                    mConfigBean?.let { _configBean ->
                        mDraggablePanelParam = draggablePanelParam
                        // The panel is shown only for the two look-and-answer business types with
                        // a non-zero panel layout; every other case hides the sliding layout.
                        mDraggablePanelParam?.let { _param ->
                            if (footDraggablePanelResId != 0 &&
                                ((_configBean.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER ||
                                        _configBean.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER))
                            ) {
                                // The maximum height is applied before the panel is made visible.
                                mDraggablePanelParam?.mFullScreenGreySlidingLinearLayout?.setMaxHeight(
                                    draggablePanelMaxHeight
                                )
                                _param.mFullScreenGreySlidingLinearLayout?.visibility =
                                    View.VISIBLE
                                _param.mFullScreenGreyContentFrameLayout?.let { _stemRegion ->
                                    val footDraggableView: View =
                                        LayoutInflater.from(_stemRegion.context)
                                            .inflate(
                                                footDraggablePanelResId,
                                                _stemRegion,
                                                false
                                            )
                                    _stemRegion.removeAllViews()
                                    _stemRegion.addView(footDraggableView)
                                    // Binding the answer panel also runs viewAnswers, which is the
                                    // point where the label maps get filled.
                                    setFootAnswerDisplayViewHolder(footDraggableView)

                                }
                            } else {
                                _param.mFullScreenGreySlidingLinearLayout?.visibility = View.GONE
                            }
                        }
                    }

                    //底部查看答案
                    _commonConfig.footViewAnswerRegion?.visibility = View.GONE
                }
            }
        }
    }

}
