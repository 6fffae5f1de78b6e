/*
 * Runs a pinyin write-word practice question that reuses the simple-choice strategy base.
 * setDisplayPractiseView fills each region of the common question container with its layout and
 * builds the foot submit button and the draggable answer panel holders. Text typed into the stem
 * fields arrives through the edit-text listener and is kept in optionMap, keyed by option id. That
 * map is copied onto the practice bean and also drives the submit button. viewAnswers rebuilds the
 * same map from a stored answer, getUserOptionAnswerStr joins it back into one comma-separated
 * string, and destroy empties it.
 */
package com.teldara.practise.strategy.pinyinwriteword

import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.blankj.utilcode.util.GsonUtils
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.practise.R
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.PinyinWriteWordStemEditTextBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseOptionAnswer
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IPinyinWriteWordStemEditTextFromChangedListener
import com.teldara.practise.strategy.SimpleChoiceIPracticeStrategy
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonFootButtonViewHolder
import com.teldara.practise.ui.viewholder.objectivequestions.pinyinwriteword.PinyinWriteWordFootAnswerDisplayViewHolder
import com.teldara.practise.util.PracticeCommonUtil

/**
 * Implements the stem edit-text listener itself, so every field edit goes straight into this
 * strategy's optionMap.
 */
open class BasePinyinWriteWordPracticeStrategy :
    SimpleChoiceIPracticeStrategy(),
    IPinyinWriteWordStemEditTextFromChangedListener {
    //底部提交按钮
    var mFootButtonViewHolder: CommonFootButtonViewHolder? = null

    //底部查看答案区域
    var mFootAnswerDisplayViewHolder: PinyinWriteWordFootAnswerDisplayViewHolder? = null

    //保存输入内容
    var optionMap = LinkedHashMap<String,PinyinWriteWordStemEditTextBean>();

    /**
     * The start time and viewConfigBean are recorded before any early return, so a null config or
     * a non-common question type still resets them. After that, every region is built in the same
     * way: a layout id of 0 hides the region. Otherwise the layout is inflated without attaching
     * and replaces the region's children, and then the matching holder setter binds to the new
     * view.
     */
    override fun setDisplayPractiseView(practiseViewConfigBean: PracticeViewConfigBean?) {
        startPracticeTime = System.currentTimeMillis()
        viewConfigBean = practiseViewConfigBean
        val viewConfig = practiseViewConfigBean ?: return
        viewConfig.restore()
        // Only questions whose type equals the common-questions key go on to build any region;
        // every other type returns here with all regions left untouched.
        if ((viewConfig.type ?: PracticeQuestionType.TYPE_UNKNOWN) != PracticeQuestionType.TYPE_COMMON_QUESTIONS.getKey()) {
            return
        }
        val commonPracticeConfigBean = viewConfig.mCommonPracticeConfigBean ?: return
        commonPracticeConfigBean.mostOuterView?.isVisible = true

        commonPracticeConfigBean.answeringTipsRegion?.let { answeringTipsRegion ->
            if (getAnsweringTipsLayoutResId() != 0) {
                answeringTipsRegion.isVisible = true
                val view = LayoutInflater.from(answeringTipsRegion.context)
                    .inflate(getAnsweringTipsLayoutResId(), answeringTipsRegion, false)
                // Clearing first means that calling setDisplayPractiseView again swaps the layout
                // instead of stacking a second copy.
                answeringTipsRegion.removeAllViews()
                answeringTipsRegion.addView(view)
                setAnsweringTipViewHolder(view)
            } else {
                answeringTipsRegion.isVisible = false
            }
        }

        commonPracticeConfigBean.stemRegionView?.let { stemRegionView ->
            if (getStemLayoutResId() != 0) {
                stemRegionView.isVisible = true
                val view = LayoutInflater.from(stemRegionView.context)
                    .inflate(getStemLayoutResId(), stemRegionView, false)
                stemRegionView.removeAllViews()
                stemRegionView.addView(view)
                setStemViewHolder(view)
            } else {
                stemRegionView.isVisible = false
            }
        }

        commonPracticeConfigBean.optionsRegion?.let { optionsRegion ->
            if (getOptionsLayoutResId() != 0) {
                optionsRegion.isVisible = true
                val view = LayoutInflater.from(optionsRegion.context)
                    .inflate(getOptionsLayoutResId(), optionsRegion, false)
                optionsRegion.removeAllViews()
                optionsRegion.addView(view)
                setOptionsViewHolder(view)
            } else {
                optionsRegion.isVisible = false
            }
        }

        commonPracticeConfigBean.pkRegion?.let { pkRegion ->
            if (getPkLayoutResId() != 0) {
                pkRegion.isVisible = true
                val view = LayoutInflater.from(pkRegion.context)
                    .inflate(getPkLayoutResId(), pkRegion, false)
                pkRegion.removeAllViews()
                pkRegion.addView(view)
                setPkViewHolder(view)
            } else {
                pkRegion.isVisible = false
            }
        }

        commonPracticeConfigBean.footRegion?.let { footRegion ->
            val strategyConfigBean = mConfigBean ?: return@let
            if (getFootLayoutResId() != 0 &&
                strategyConfigBean.businessType != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                footRegion.isVisible = true
                val view = LayoutInflater.from(footRegion.context)
                    .inflate(getFootLayoutResId(), footRegion, false)
                footRegion.removeAllViews()
                footRegion.addView(view)
                setFootViewHolder(view)
            } else {
                footRegion.isVisible = false
            }
        }

        commonPracticeConfigBean.footResultRegion?.let { footResultRegion ->
            if (getFootResultLayoutResId() != 0) {
                footResultRegion.isVisible = true
                val view = LayoutInflater.from(footResultRegion.context)
                    .inflate(getFootResultLayoutResId(), footResultRegion, false)
                footResultRegion.removeAllViews()
                footResultRegion.addView(view)
                setFootMaskQuestionResultViewHolder(view)
            } else {
                footResultRegion.isVisible = false
            }
        }

        //可拖动的查看答案面板，只在看题作答类型中显示
        val draggablePanelParam = commonPracticeConfigBean.draggablePanelParam
        // mDraggablePanelParam is refreshed only when mConfigBean exists. The panel is shown only
        // for the two look-and-answer business types, and inflating it runs
        // setFootAnswerDisplayViewHolder, which restores any saved answer.
        mConfigBean?.let { strategyConfigBean ->
            mDraggablePanelParam = draggablePanelParam
            mDraggablePanelParam?.let { panelParam ->
                if (getFootDraggablePanelResId() != 0 &&
                    (strategyConfigBean.businessType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER ||
                        strategyConfigBean.businessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)) {
                    // The maximum height is applied before the panel is made visible, so it never
                    // shows unbounded.
                    mDraggablePanelParam?.mFullScreenGreySlidingLinearLayout?.setMaxHeight(draggablePanelMaxHeight)
                    panelParam.mFullScreenGreySlidingLinearLayout?.isVisible = true
                    panelParam.mFullScreenGreyContentFrameLayout?.let { contentLayout ->
                        val view = LayoutInflater.from(contentLayout.context)
                            .inflate(getFootDraggablePanelResId(), contentLayout, false)
                        contentLayout.removeAllViews()
                        contentLayout.addView(view)
                        setFootAnswerDisplayViewHolder(view)
                    }
                } else {
                    panelParam.mFullScreenGreySlidingLinearLayout?.isVisible = false
                }
            }
        }

        // The separate view-answer region is always hidden on this path; answers are shown in the
        // draggable panel instead.
        commonPracticeConfigBean.footViewAnswerRegion?.isVisible = false
    }

    /**
     * 底部提交按钮
     */
    override fun getFootLayoutResId(): Int {
        return R.layout.include_basics_question_foot_button
    }

    /**
     * 用户提交后，查看答案的区域
     */
    override fun getFootDraggablePanelResId(): Int {
        return R.layout.include_pinyinwriteword_view_answer
    }


    override fun setFootViewHolder(view: View) {
        // The holder captures the current mPractiseBean and business type, so it has to be rebuilt
        // after either of them changes; setFootViewHolder does this each time the foot layout is
        // inflated.
        mFootButtonViewHolder = CommonFootButtonViewHolder(mPractiseBean,mConfigBean?.businessType).apply {
            crateView(view)
            setFootClickListener(mFootClickListener)
        }
    }

    override fun setFootAnswerDisplayViewHolder(view: View) {
        // If the config is null, no answer holder is created, and later forwarding calls such as
        // the trial tips, feedback and pay result then do nothing through the null-safe access.
        val mConfigBean = mConfigBean ?: return

        val holder = PinyinWriteWordFootAnswerDisplayViewHolder(
            mConfigBean.mPractiseBean,
            yourAnswerInfo = mConfigBean.mYourAnswerInfo,
            feedbackInfo = mConfigBean.feedbackInfo)
        mFootAnswerDisplayViewHolder = holder
        holder.crateView(view)
        holder.setAiAnalysisClickListener(mAiAnalysisClickListener)
        holder.setVipOperateDisplay(
            practiceDataCollection.getUserIsBuy(),
            mConfigBean.hasParsed,
            mConfigBean.mAiAnalysisInfoBean
        )
        /**
         * 设置问老师链接
         */
        holder.setAskTeachersLinkUrl(
            mConfigBean.mAiAnalysisInfoBean?.askSocialMediaName,
            mConfigBean.mAiAnalysisInfoBean?.askTeachersLinkUrl
        )

        // Called last so that the previous answer is loaded into optionMap once the panel holder
        // is ready.
        viewAnswers()
    }


    /**
     * 设置 "提交" 按钮 enable
     */
    override fun setSubmitBtnEnabled(enabled: Boolean) {
        // This does nothing until setFootViewHolder has run, for example in read-only mode where
        // no foot button exists.
        mFootButtonViewHolder?.setBtnSubmitEnabled(enabled)
    }



    override fun updateAiAnalysisTrialTips(leftTrialNumber: Int?, type: Int?) {
        mFootAnswerDisplayViewHolder?.updateAiAnalysisTrialTips(leftTrialNumber, type)
    }

    override fun helpFeedbackResult(feedbackBean: FeedbackBean?) {
        // The base handling runs first; then the panel shows the same feedback.
        super.helpFeedbackResult(feedbackBean)
        mFootAnswerDisplayViewHolder?.setFeedbackInfo(
            feedbackBean
        )
    }

    override fun handlePayResult(outTradeNo: String?, orderType: Int?, prepayOrderNo: String?) {
        // Only orderType 1 counts as opening VIP. The panel is then redrawn as purchased (true)
        // without checking practiceDataCollection again; other order types change nothing here.
        if(orderType!=null && orderType == 1){
            //开通Vip操作
            val mConfigBean = mConfigBean ?: return
            mFootAnswerDisplayViewHolder?.setVipOperateDisplay(
              true,
                mConfigBean.hasParsed ,
                mConfigBean.mAiAnalysisInfoBean
            )
        }
    }

    override fun aiAnalysisTrialResultResultHandle(aiAnalysisTrialBean: AiAnalysisTrialBean?) {
        // The base class handles the trial result first, and then the panel redraws with the
        // current purchase state, parse flag and AI analysis info.
        super.aiAnalysisTrialResultResultHandle(aiAnalysisTrialBean)
        val mConfigBean = mConfigBean ?: return
        mFootAnswerDisplayViewHolder?.handleAiAnalysisTrialResult(
            practiceDataCollection.getUserIsBuy(),
            mConfigBean.hasParsed ,
            mConfigBean.mAiAnalysisInfoBean,
            aiAnalysisTrialBean
        )
    }

    override fun destroy() {
        super.destroy()
        // Emptying the map stops inputs from this question leaking into the answer string if the
        // strategy object is used again.
        optionMap.clear()

        mFootButtonViewHolder?.destroy()
    }



    /**
     * Restores the saved answer into optionMap, one entry per option by position. A field accepted
     * by PracticeCommonUtil.isJson is preferred (answerContent before extraAnswer) and parsed as a
     * JSON string list. Otherwise the first non-blank raw field is split on commas; for example
     * "ni,hao" with two options gives option 0 → "ni" and option 1 → "hao".
     */
    override fun viewAnswers(): Unit {
        val mConfigBean = mConfigBean ?: return
        val mYourAnswerInfo = mConfigBean.mYourAnswerInfo ?: return
        // When both fields are blank there is nothing to restore, and optionMap keeps whatever it
        // already holds.
        if (mYourAnswerInfo.answerContent.isNullOrBlank() && mYourAnswerInfo.extraAnswer.isNullOrBlank()){
            return
        }
        var answerContent = if (mYourAnswerInfo.answerContent.isNullOrEmpty().not() && PracticeCommonUtil.isJson(mYourAnswerInfo.answerContent!!)) {
            mYourAnswerInfo.answerContent
        } else if (mYourAnswerInfo.extraAnswer.isNullOrEmpty().not() && PracticeCommonUtil.isJson(mYourAnswerInfo.extraAnswer!!)) {
            mYourAnswerInfo.extraAnswer
        }else{
            ""
        }
        if (answerContent.isNullOrBlank()){
            answerContent = if (mYourAnswerInfo.answerContent.isNullOrBlank().not()){
                mYourAnswerInfo.answerContent
            }else if (mYourAnswerInfo.extraAnswer.isNullOrBlank().not()){
                mYourAnswerInfo.extraAnswer
            }else{
                ""
            }
            if (answerContent.isNullOrBlank().not()){
                // Empty segments are kept, so "ni," yields ["ni", ""], which is still two values.
                var userAnswerOptionList: List<String>? = answerContent!!.split(",")
                // A null practice bean throws here, because a non-blank answer is assumed to have
                // a question.
                val mPractiseBean = mConfigBean.mPractiseBean!!
                var optionList = mPractiseBean.optionList
                // The count of values has to match the option count exactly; otherwise nothing is
                // restored, because values map to options by position.
                if (userAnswerOptionList.isNullOrEmpty() ||
                    optionList.isNullOrEmpty() || userAnswerOptionList.size != optionList.size) return
                for ((index, optionVlue) in userAnswerOptionList.withIndex()) {
                    val practiseOption = optionList[index]!!
                    // The key is the option id string, so a matching entry already in the map is
                    // replaced and keeps its original insertion position.
                    optionMap[practiseOption.id.toString()] = PinyinWriteWordStemEditTextBean(
                        optionPosition = index,
                        optionId = practiseOption.id.toString(),
                        mPractiseOption = practiseOption,
                        inputContent = optionVlue)
                }
            }
        }else{
            val options = answerContent
            // The parsed list is cast to a nullable type so that the empty check below also covers
            // a parse result of null.
            val userAnswerOptionList = GsonUtils.fromJson<ArrayList<String>>(
                options!!,
                GsonUtils.getListType(String::class.java)
            ) as ArrayList<String>?
            val mPractiseBean = mConfigBean.mPractiseBean!!
            val optionList = mPractiseBean.optionList
            if (userAnswerOptionList.isNullOrEmpty() ||
                optionList.isNullOrEmpty() || userAnswerOptionList.size != optionList.size) return

            for ((index, optionVlue) in userAnswerOptionList.withIndex()) {
                // Both branches map value i to option i, and a null option in the list throws.
                val practiseOption = optionList[index]!!
                optionMap[practiseOption.id.toString()] = PinyinWriteWordStemEditTextBean(
                    optionPosition = index,
                    optionId = practiseOption.id.toString(),
                    mPractiseOption = practiseOption,
                    inputContent = optionVlue)
            }
        }

    }

    /**
     * Returns 0, so no layout is supplied for a separate view-answer area.
     */
    override fun getFootViewAnswerResId(): Int {
        return 0
    }


    /**
     * 获取选项答案 通过分隔符 分隔
     */
    fun getOptionAnswerStr(optionAnswerList: List<PractiseOptionAnswer>?): String {
        // Joins each answerText with commas; for example, answers "ni" and "hao" give "ni,hao",
        // and a null or empty list gives "".
        if (optionAnswerList.isNullOrEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        for (answer in optionAnswerList) {
            if (sb.isEmpty()) {
                sb.append(answer.answerText)
            } else {
                sb.append("," + answer.answerText)
            }
        }
        return sb.toString()
    }



    /**
     * Left empty on purpose: state changes only in onStemAfterTextChanged, once an edit is
     * complete.
     */
    override fun onStemTextChanged(bean: PinyinWriteWordStemEditTextBean) {

    }

    override fun onStemAfterTextChanged(bean: PinyinWriteWordStemEditTextBean) {
        // The edited field's option must be set, because its id is the map key; the bean replaces
        // any earlier entry for that option.
        optionMap[bean.mPractiseOption!!.id.toString()] = bean
        // The practice bean gets a separate copy of the map, so later edits to optionMap do not
        // change the map it already holds.
        mPractiseBean?.inputOptionMap = LinkedHashMap(optionMap)

        // Only the field just edited is checked. Typing into any field enables submit, while
        // clearing one field disables it even when other fields still have text.
        val isEmpty = bean.inputContent.trim().toString().isBlank()
        setSubmitBtnEnabled(!isEmpty)
    }

    fun getUserOptionAnswerStr(): String {
        val sb = StringBuilder()
        // Values are joined in option order, one per option, with commas between them; an option
        // with no input gives an empty value. Without an option list, optionMap insertion order is
        // used; an empty map (nothing entered) gives "".
        val optionList = mPractiseBean?.optionList
        if (!optionList.isNullOrEmpty() && optionMap.isNotEmpty()) {
            // Options with no entry, including a null option (looked up under the key "null"), add
            // an empty value, so the result always has one value per option.
            return optionList.joinToString(",") { optionMap[it?.id.toString()]?.inputContent?.toString() ?: "" }
        }
        for(index in optionMap.keys){
            // The non-null assertion is sound here, because each key comes from the same map being
            // read.
            val bean = optionMap[index]!!
            if (sb.isEmpty()) {
                sb.append(bean.inputContent)
            } else {
                sb.append("," + bean.inputContent)
            }
        }
        return sb.toString()
    }



}
