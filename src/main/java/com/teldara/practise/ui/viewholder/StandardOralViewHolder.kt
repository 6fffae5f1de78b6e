/*
 * Drives one read-aloud question: it binds the included layout, switches its panels between the
 * idle, recording, loading and result states, and records the learner's answer. The host passes
 * the inflated view to crateView and then feeds recorder events into showStartRecorderView,
 * setSoundWave, showSubmitLoading and oralResultHandle. Clicks go back out through
 * IOralClickListener and IFootResultClickListener, which are read only when a click fires, so
 * setOralClickListener may be called after crateView. recordState and resultBean are shared
 * between the click handlers and those callbacks. Answers go into the PracticeDataCollectionUtil
 * singleton, and its completion flag decides whether submitting finishes the part or moves on to
 * the next question.
 */
package com.teldara.practise.ui.viewholder

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.view.isVisible


import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.domain.entity.RecordState
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeStandardOralBinding
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.inter.IOralClickListener
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

import image.ImageLoader

import com.github.florent37.viewanimator.ViewAnimator

/**
 * 规范跟读
 */
class StandardOralViewHolder(
    private val practiseBean: PractiseBean?,
    val businessType: PractiseBusinessType?
) : BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Set in crateView and cleared in destroy, so every view update uses a safe call and does
     * nothing before the view is created or after it is destroyed.
     */
    private var binding: IncludeStandardOralBinding? = null
    /**
     * Created once, the first time showSubmitLoading runs, and reused on later calls; destroy
     * cancels it.
     */
    private var loadObjectAnimator: ObjectAnimator? = null
    private var comboAnimator: ViewAnimator? = null
    private var mClickListener: IOralClickListener? = null
    private var mFootResultClickListener: IFootResultClickListener? = null

    /**
     * The last result passed to oralResultHandle. Submit reads the score, audio URL, pinyin list
     * and duration from it, and restoreFirstDisplay enables submit only when it is non-null.
     */
    private var resultBean: QuestionResultBean? = null

    //是否处理过结果
    private var isHandleOralResult: Boolean = false

    //当前部分练习是否已完成，决定提交后结束还是进入下一题
    private var isComplete: Boolean = false

    /**
     * Set to RECORDING by the recorder tap, setSoundWave and showStartRecorderView; to STOPPED
     * when recording is stopped from a click; to FINISH by showSubmitLoading; and back to DEFAULT
     * after a result, a restore or setBtnText.
     */
    private var recordState: RecordState = RecordState.DEFAULT

    private val isEvaluatePractice: Boolean
        get() = businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE

    /**
     * Runs only when the bean already holds a result, and then re-enables submit with the current
     * part's completion flag.
     */
    private fun restoreData() {
        practiseBean?.let {
            if (it.questionResultBean != null) {
                setBtnText(PracticeDataCollectionUtil.instance.isPartPractiseComplete())
            }
        }
    }

    /**
     * Resets the layout to its idle state whenever a bean exists, then chooses which of the answer
     * sheet, skip and not-understand controls this mode shows.
     */
    override fun bindingView() {
        binding?.let { binding ->
            practiseBean?.let {
                restoreFirstDisplay()
            }
            val isShowSheet = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
            // The answer sheet needs sheet mode on and a mode other than evaluate practice; sheet
            // mode on plus evaluate practice gives GONE.
            binding.answerSheetsFl.visibility =
                if (isShowSheet && !isEvaluatePractice) View.VISIBLE else View.GONE
            binding.tvSkip.visibility = if (isEvaluatePractice) View.GONE else View.VISIBLE
            binding.doNotUnderstandCl.visibility =
                if (isEvaluatePractice) View.VISIBLE else View.GONE
        }
    }

    /**
     * binding must be assigned first because every later step reads it. restoreData runs after
     * bindingView so it can re-enable a submit button that restoreFirstDisplay disabled while
     * resultBean was still null.
     */
    override fun crateView(view: View) {
        binding = IncludeStandardOralBinding.bind(view)
        bindingView()
        initListener()
        restoreData()

        //如果是已经做过但是没有提交的，显示为提交状态
        val pinyinList = practiseBean?.pinYinScoreBOList
        // Comparing with true makes a null list count as empty.
        if (pinyinList?.isNotEmpty() == true) {
            binding?.flSubmit.setVisible()
            binding?.btnSubmit?.isEnabled = true
        }
    }

    /**
     * Stops both animators and drops the binding and the oral listener, so later view updates are
     * skipped.
     */
    override fun destroy() {
        loadObjectAnimator?.cancel()
        comboAnimator?.cancel()
        comboAnimator = null
        mClickListener = null
        binding = null
    }

    override fun initListener() {
        binding?.apply {
            // Submit is disabled while a new recording runs, so an older result cannot be sent in
            // the middle of it.
            ivRecorder.setDebouncingClicks {
                btnSubmit.isEnabled = false
                recordState = RecordState.RECORDING
                mClickListener?.startRecorder()
            }
            rvSoundWave.setDebouncingClicks {
                recordState = RecordState.STOPPED
                mClickListener?.stopRecorder()
            }
            // Records the answer and updates the answer count, then navigates using the isComplete
            // flag set by setBtnText, and finally hands the result to the oral listener.
            btnSubmit.setDebouncingClicks {
                practiseBean?.let {
                    //练习统计
                    val totalScore = resultBean?.oralResult?.totalScoreValue ?: 0
                    val stuUrl = resultBean?.oralResult?.pronunciationUrl
                    // The pass mark is 60. A score of 59 is recorded as wrong and checkAnswerNum
                    // gets false. With no result the score falls back to 0, which also counts as
                    // wrong.
                    val isPassed = totalScore >= 60
                    PracticeDataCollectionUtil.instance.addPracticeAnswerRecord(
                        it, PracticeProcessAnswerRecordBean(
                            if (isPassed) {
                                AnswerRecordType.TYPE_CORRECT.type
                            } else {
                                AnswerRecordType.TYPE_WRONG.type
                            },
                            it.id,
                            totalScore,
                            "NO",
                            answerContent = stuUrl,
                            extraAnswer = GsonUtils.toJson(
                                resultBean?.oralResult?.pinYinScoreBOList?.let { list ->
                                    list.flatten()
                                } ?: mutableListOf<Any>()
                            ),
                            duration = resultBean?.duration ?: 0L
                        )
                    )

                    PracticeDataCollectionUtil.instance.checkAnswerNum(isPassed)
                }
                // isComplete stays false until setBtnText runs, so by default submitting moves to
                // the next question.
                if (isComplete) {
                    mFootResultClickListener?.onQuestionFinish()
                } else {
                    mFootResultClickListener?.onNextQuestion()
                }
                mClickListener?.onRecorderSubmit(resultBean)
            }
            // Skipping marks the bean as not correct and records it as not answered with skipNext
            // "YES". Part completion is checked only after that record is added.
            tvSkip.setDebouncingClicks {
                practiseBean?.let {
                    it.questionResultBean = QuestionResultBean(false)
                    PracticeDataCollectionUtil.instance.addPracticeAnswerRecord(it,
                        PracticeProcessAnswerRecordBean(
                            AnswerRecordType.TYPE_NOT_ANSWER.type,
                            it.id,
                            skipNext = "YES"
                        )
                    )
                    //跳过后判断当前部分是否已完成
                    if (PracticeDataCollectionUtil.instance.isPartPractiseComplete()) {
                        mFootResultClickListener?.onQuestionFinish()
                    } else {
                        mClickListener?.onSkipNext()
                    }
                }
            }
            // While recording, tapping the answer sheet stops the recorder; otherwise it opens the
            // sheet.
            answerSheetsFl.setDebouncingClicks {
                if (mClickListener?.isRecording == true) {
                    recordState = RecordState.STOPPED
                    mClickListener?.stopRecorder()
                } else {
                    mFootResultClickListener?.onAnswerSheets()
                }
            }
            // Counts as a wrong answer with no score and skipNext "NO", then hands off to the foot
            // listener.
            doNotUnderstandCl.setDebouncingClicks { //不理解逻辑
                practiseBean?.let {
                    it.questionResultBean = QuestionResultBean(false)
                    PracticeDataCollectionUtil.instance.addPracticeAnswerRecord(it,
                        PracticeProcessAnswerRecordBean(
                            AnswerRecordType.TYPE_WRONG.type,
                            it.id,
                            skipNext = "NO"
                        )
                    )
                    mFootResultClickListener?.doNotUnderstand()
                }
            }
        }
    }

    /**
     * True only from showSubmitLoading until the next result, restore or setBtnText resets the
     * state.
     */
    fun isRecordFinish(): Boolean {
        return recordState == RecordState.FINISH
    }

    /**
     * Stores the result and forwards it to the listener before changing any views. The layout then
     * follows one of three branches: evaluate practice, sheet mode without a cached practice
     * answer, or ordinary follow-reading with feedback.
     */
    fun oralResultHandle(result: QuestionResultBean) {
        recordState = RecordState.DEFAULT
        resultBean = result
        mClickListener?.onRecorderResult(result)
        binding?.apply {
            // The flag is set only when a binding exists. It makes the submit visibility below
            // always VISIBLE and lets restoreFirstDisplay show feedback afterwards.
            isHandleOralResult = true
            //隐藏加载进度
            flSubmitLoading.isVisible = false
            //当前是否开启答题卡模式
            val isShowSheet: Boolean = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
            //判断是否设置过跟读打分练习
            val isAnswer = PracticeCacheUtil.isPracticeAnswer()
            //跟读打分-处理结果
            if (isEvaluatePractice) {
                //隐藏题目反馈和录音按钮
                flResultEvaluate.isVisible = false
                llClickRecorder.isVisible = false
                //跟读打分隐藏提交按钮
                flSubmit.setGone()
            } else { //default 普通课程
                // In sheet mode with no cached practice answer, only the recorder and submit are
                // shown, with no right or wrong feedback.
                if (isShowSheet && !isAnswer) { //非规范跟读
                    flResultEvaluate.isVisible = false
                    llClickRecorder.isVisible = true
                    //跳过按钮隐藏
                    tvSkip.isVisible = false
                    flSubmit.setVisible()
                } else { //跟读
                    //显示题目反馈和录音按钮
                    flResultEvaluate.isVisible = true
                    llClickRecorder.isVisible = true

                    //结果反馈显示提交按钮，这里会进行做题对错动画弹出
                    flSubmit.setVisibility(if (isHandleOralResult) View.VISIBLE else View.GONE)
                    //跳过按钮隐藏
                    tvSkip.isVisible = false

                    // The correct flag alone picks the animated GIF and the tip colour; the tip
                    // text comes from the score below.
                    if (result.isCorrect) { //正确
                        ImageLoader.with(ivEncouragePicture.context)
                            .load(R.drawable.practice_result_anim_correct).asGif()
                            .into(ivEncouragePicture)
                        tvResultTip.setTextColor(ColorUtils.getColor(R.color.color_19BE9D))
                    } else {
                        ImageLoader.with(ivEncouragePicture.context)
                            .load(R.drawable.practice_result_anim_incorrect).asGif()
                            .into(ivEncouragePicture)
                        tvResultTip.setTextColor(ColorUtils.getColor(R.color.color_FC5F5F))
                    }

                    //展示分析结果
                    val oralEvaluateResultBO = result.oralResult
                    if (oralEvaluateResultBO != null) {
                        //语音分数
                        val totalScore: Int = oralEvaluateResultBO.totalScoreValue ?: 0
                        // A missing score becomes 0 before the tip text is chosen.
                        tvResultTip.text = PracticeCommonUtil.getOralResultTextTip(totalScore)
                    }
                }
            }
        }
    }

    /**
     * The idle layout: the wave and loading are hidden, submit is enabled only if a result exists,
     * and feedback is shown only once a result has been handled.
     */
    fun restoreFirstDisplay() {
        recordState = RecordState.DEFAULT
        binding?.apply {
            llSoundWave.isVisible = false
            flSubmitLoading.isVisible = false
            //继续按钮
            flSubmit.isVisible = true
            btnSubmit.isEnabled = resultBean != null
            //题目反馈仅在处理过结果后显示
            flResultEvaluate.setVisibility(if (isHandleOralResult) View.VISIBLE else View.GONE)
            llClickRecorder.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Changes no text: it stores the completion flag used by submit, resets the state and enables
     * submit.
     */
    fun setBtnText(isComplete: Boolean) {
        recordState = RecordState.DEFAULT
        this.isComplete = isComplete
        binding?.btnSubmit?.isEnabled = true
    }

    fun setCountdownNum(num: Int) {
        // Shows a leading full-width comma followed by the count in seconds; 5 gives "，5s".
        binding?.tvCountdownTip?.text = "\uFF0C${num}s"
    }

    fun setOralClickListener(
        mClickListener: IOralClickListener?,
        mFootResultClickListener: IFootResultClickListener?
    ) {
        this.mClickListener = mClickListener
        this.mFootResultClickListener = mFootResultClickListener
    }

    /**
     * Every volume sample also sets the state back to RECORDING.
     */
    fun setSoundWave(volume: Double) {
        recordState = RecordState.RECORDING
        binding?.rvSoundWave?.setLevelFromSample(volume)
    }

    /**
     * Shows the wave, resets its level to 0 and hides feedback and the recorder button; submit
     * stays hidden in evaluate practice.
     */
    fun showStartRecorderView() {
        recordState = RecordState.RECORDING
        binding?.apply {
            llSoundWave.isVisible = true
            flSubmitLoading.isVisible = false
            if (isEvaluatePractice) {
                flSubmit.setGone()
            } else {
                flSubmit.isVisible = true
            }
            flResultEvaluate.isVisible = false
            llClickRecorder.isVisible = false
            rvSoundWave.setLevelFromSample(0.0)
        }
    }

    /**
     * Marks recording as FINISH and shows the spinner while the result is awaited.
     */
    fun showSubmitLoading() {
        recordState = RecordState.FINISH
        binding?.apply {
            llSoundWave.isVisible = false
            flSubmitLoading.isVisible = true
            if (isEvaluatePractice) {
                flSubmit.setGone()
            } else {
                flSubmit.isVisible = true
            }
            flResultEvaluate.isVisible = false
            llClickRecorder.isVisible = false
            loadImage.isVisible = true
            // Builds the animator only once: an endless linear spin from 0 to 360 degrees every
            // 2000 ms.
            loadObjectAnimator = loadObjectAnimator ?: let {
                val animator = ObjectAnimator.ofFloat(loadImage, "rotation", 0f, 360f).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    duration = 2000
                }
                animator
            }
            // Cancelling before starting restarts the spin from 0 on each call instead of leaving
            // an earlier run going.
            loadObjectAnimator?.apply {
                cancel()
                start()
            }
        }
    }

    /**
     * Only the button's visibility changes; the flSubmit container keeps its own state.
     */
    fun updateBtnSubmitShow(visible: Boolean) {
        binding?.apply {
            btnSubmit.isVisible = visible
        }
    }


}
