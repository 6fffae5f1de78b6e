/*
 * Shows an interstitial screen before each part of a practice session, with the part number and
 * tips read from the shared PracticeDataCollectionUtil singleton. The first part is shown when the
 * views are set up. After that, process-state events from the event bus either move the screen to
 * the next part or close it. The Continue button starts the matching practice activity by business
 * type, and this screen stays open underneath until a quit or all-parts-completed event closes it.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.clickWithDebounce
import com.ixrotor.library.mvvm.base.activity.TitleBarBaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.databinding.ActivityDiscoverPractisePartBinding
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.event.PracticeProcessEvent
import com.teldara.practise.util.LocalizedUtils
import com.teldara.practise.util.PracticeDataCollectionUtil
import kotlin.ranges.coerceAtLeast
import app.strings.ResourceStrings
import ui.model.MessageEvent

/**
 * 练习各部分之间的提示页
 */
class DiscoverPractisePartActivity :
    TitleBarBaseActivity<BaseViewModel, ActivityDiscoverPractisePartBinding>() {

    /**
     * The intent extra keys here are used by launch to write the extras and by initViews to read
     * them back.
     */
    companion object {

        private const val IS_PREVIEW = "isPreview"
        private const val JSON_DATA = "JSON_DATA"
        private const val COURSE_ID = "courseId"
        private const val BUSINESS_TYPE = "businessType"

        /**
         * courseId and isPreview are optional. jsonData is used only by real-question practice,
         * and courseId and isPreview only by the other two practice types.
         */
        fun launch(
            activity: Activity,
            json: String?,
            businessType: Int?,
            courseId: String? = null,
            isPreview: Boolean = false
        ) {
            val intent = Intent(activity, DiscoverPractisePartActivity::class.java)
            intent.putExtra(JSON_DATA, json)
            intent.putExtra(BUSINESS_TYPE, businessType)
            intent.putExtra(COURSE_ID, courseId)
            intent.putExtra(IS_PREVIEW, isPreview)
            activity.startActivity(intent)
        }
    }

    private var isPreview: Boolean = false
    private var businessType: Int = PractiseBusinessType.TYPE_THAILAND_PRACTISE.type
    private var jsonData: String = ""
    private var courseId: String = ""

    /**
     * Holds the most recent process state received over the event bus, so the Continue button can
     * tell whether to load the next part's questions. The value stays STATE_UNKNOWN until the
     * first event arrives.
     */
    private var mPracticeProcessState = PracticeProcessState.STATE_UNKNOWN

    //当前专区bean
    private var currentPartBean: HskCourseQuestionBean? = null

    /**
     * 设置第一部分
     */
    private fun setFirstPart() {
        // The part is taken from the singleton without advancing it. The index is read after the
        // bean is fetched, so the label uses whatever index that call leaves. If the bean is null,
        // both labels keep their previous text.
        currentPartBean = PracticeDataCollectionUtil.instance.getCurrentPartBean()
        val partIndex = PracticeDataCollectionUtil.instance.currentPartIndex //当前是第几专区
        currentPartBean?.let {
            binding.tvPartTips.text = ResourceStrings.getString(
                R.string.practise_part_certain_tips,
                LocalizedUtils.getLocalizedNum(0.coerceAtLeast(partIndex.plus(1)))
            )
            binding.tvAnswerTip.text = it.partTips
        }
    }

    /**
     * 设置下一部分
     */
    private fun setNextPart() {
        // Same steps as setFirstPart, except that getNextPartBean supplies the bean. A null bean
        // clears currentPartBean but leaves the labels unchanged.
        currentPartBean = PracticeDataCollectionUtil.instance.getNextPartBean()
        val partIndex = PracticeDataCollectionUtil.instance.currentPartIndex //当前是第几专区
        currentPartBean?.let {
            binding.tvPartTips.text = ResourceStrings.getString(
                R.string.practise_part_certain_tips,
                LocalizedUtils.getLocalizedNum(0.coerceAtLeast(partIndex.plus(1)))
            )
            binding.tvAnswerTip.text = it.partTips
        }
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun receiveEvent(event: MessageEvent) {
        val eventCode = event.code
        when (eventCode) {
            //练习过程状态
            "key_practice_process_status" -> {
                // This code requires the data of this event to be a PracticeProcessEvent, because
                // the cast fails for any other type.
                val practiceProcessEvent = event.data as PracticeProcessEvent
                // The state is saved before branching, so even states that need no action here
                // still change what the Continue button does.
                mPracticeProcessState = practiceProcessEvent.state
                when (practiceProcessEvent.state) {
                    //下一部分
                    PracticeProcessState.STATE_NEXT_PART -> {
                        setNextPart()
                    }
                    //中途退出练习
                    PracticeProcessState.STATE_QUIT_MIDWAY -> {
                        // Quitting part-way and finishing every part both close this screen, which
                        // also removes it from under the practice activity it launched.
                        finish()
                    }
                    //所有部分完成
                    PracticeProcessState.STATE_ALL_PART_COMPLETED -> {
                       finish()
                    }

                    else -> {
                    }
                }
            }

            else -> {}
        }
    }

    override fun initEvents() {
        binding.btnContinue.clickWithDebounce {
            when (mPracticeProcessState) {
                //继续下一部分
                PracticeProcessState.STATE_NEXT_PART -> {
                    // The question list is replaced only after a next-part event. With
                    // STATE_UNKNOWN or any other state, the press launches practice without
                    // changing the list.
                    currentPartBean?.let {
                        PracticeDataCollectionUtil.instance.setPractiseList(it.questionList)
                    }
                }
                else -> {}
            }
            // Special practice and the default practice both receive courseId and isPreview.
            // Real-question practice receives only the JSON string. Any unmatched type, including
            // the default, opens the default practice.
            when (businessType) {
                PractiseBusinessType.TYPE_THAILAND_SPECIAL_PRACTISE.type -> { //专项训练
                    ThailandSpecialPracticeActivity.launch(this, courseId, isPreview)
                }
                PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type -> { //真题练练
                    RealQuestionPracticeActivity.launch(this,jsonData)
                }
                else -> { //实战演练
                    ThailandPracticeActivity.launch(this, courseId, isPreview)
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The extras are read before setFirstPart runs. A missing business type falls back to
        // TYPE_THAILAND_PRACTISE, and missing strings become empty.
        intent?.let {
            businessType = it.getIntExtra(BUSINESS_TYPE, PractiseBusinessType.TYPE_THAILAND_PRACTISE.type)
            jsonData = it.getStringExtra(JSON_DATA).orEmpty()
            courseId = it.getStringExtra(COURSE_ID).orEmpty()
            isPreview = it.getBooleanExtra(IS_PREVIEW, false)
        }

        //状态栏黑色
        //状态栏文字黑色
        customToolBarBean.visible = true
        // The toolbar is shown with an empty title and R.color.trans as its text colour.
        customToolBarBean.title = ""
        customToolBarBean.textColor = R.color.trans

        setToolbar(binding.inTlwlTopToolbar, customToolBarBean)
        // The first part is shown on setup, and later parts are shown only through the next-part
        // event.
        setFirstPart()
    }

    override fun statusBarInit() {
        // Turns on dark status-bar text, passing 0.2f as ImmersionBar's alpha argument.
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f).init()
    }
}
