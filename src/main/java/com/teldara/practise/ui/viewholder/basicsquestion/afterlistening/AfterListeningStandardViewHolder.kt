/*
 * Drives the screen for one after-listening question: the record button, the live sound wave, a
 * spinner while a result is awaited, the submit button, and the answer-sheet and "don't
 * understand" buttons. crateView binds the layout, sets which buttons start visible, wires the
 * clicks and restores any saved result, in that order. A recorder tap asks IOralClickListener to
 * start recording. The host then moves the view through showStartRecorderView, setSoundWave,
 * setCountdownNum, showSubmitLoading and oralResultHandle. The fields resultBean,
 * isHandleOralResult and isComplete, shared across these calls, decide what the submit button
 * does.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.afterlistening

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator

import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import ui.view.ext.show
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.LayoutAfterListeningStandardBinding
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.inter.IOralClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

import com.github.florent37.viewanimator.ViewAnimator

import app.strings.StringResources

/**
 * When practiseBean is null, bindingView skips the initial reset, the "don't understand" action
 * does nothing and the default recording length is used.
 */
class AfterListeningStandardViewHolder(
    private val practiseBean: PractiseBean?,
    // 业务类型
    val businessType: PractiseBusinessType?
) :
    BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Created on the first showSubmitLoading call, reused by later calls, and cancelled in
     * destroy.
     */
    private var loadObjectAnimator: ObjectAnimator? = null
    private var mClickListener: IOralClickListener? = null
    private var mFootResultClickListener: IFootResultClickListener? = null
    private var binding: LayoutAfterListeningStandardBinding? = null

    companion object {
        /**
         * Used when the question has no positive audio time limit.
         */
        private const val DEFAULT_DURATION = 120 * 1000L        // 默认 120s
        /**
         * Passed to startRecorder as the minimum recording length.
         */
        private const val DEFAULT_MIN_DURATION = 2 * 1000L      //默认最小 2s
    }

    private var comboAnimator: ViewAnimator? = null
    /**
     * Becomes true once oralResultHandle has submitted a result and is not reset here, so the
     * submit button does not send the same result again.
     */
    private var isHandleOralResult = false      //是否处理完评测
    private var resultBean: QuestionResultBean? = null     //评测结果
    /**
     * Written by setBtnText; picks between onQuestionFinish and onNextQuestion when submit is
     * tapped.
     */
    private var isComplete = false         //是否全部答题完成

    /**
     * Above 10 seconds the first colour is used; at 10 or fewer the second. For example, 11 gives
     * the first and 10 gives the second.
     */
    private fun getCountdownTextColor(duration: Int): Int {
        return when {
            duration > 10 -> {
                Color.parseColor("#FF91A0B6")
            }
            else -> {
                Color.parseColor("#FFFFB433")
            }
        }
    }

    /**
     * 处理不理解题目答案
     */
    private fun handleDoNotUnderstandPracticeAnswerRecord() {

        // Stores a failed result on the question, records it as a wrong answer with "NO", and only
        // then tells the footer listener.
        practiseBean?.apply {
            val bean = QuestionResultBean(false)
            questionResultBean = bean

            PracticeDataCollectionUtil.instance.addPracticeAnswerRecord(
                this,
                PracticeProcessAnswerRecordBean(
                    AnswerRecordType.TYPE_WRONG.type,
                    id,
                    null,
                    "NO"
                )
            )
            mFootResultClickListener?.doNotUnderstand()
        }
    }

    /**
     * 是否是评测练习
     */
    private fun isEvaluatePractice(): Boolean {
        return businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE
    }

    /**
     * Runs after bindingView, whose reset disabled the submit button because resultBean was still
     * null. setBtnText turns it back on when a saved result exists.
     */
    private fun restoreData() {
        val bean = practiseBean?.questionResultBean
        if (bean != null) {
            resultBean = bean
            setBtnText(PracticeDataCollectionUtil.instance.isPartPractiseComplete())
        }
    }

    // 页面渲染后，根据业务类型，判断按钮显示顺序
    override fun bindingView() {

        binding?.run {

            // The first-load reset lets a QR-code single practice start with the submit button
            // invisible.
            if (practiseBean != null) {
                restoreFirstDisplay(true)
            }

            // 根据业务类型，判断按钮显示顺序
            val isAnswerSheets =
                PracticeDataCollectionUtil.instance.isShowAnswerSheet()
            // 答题纸按钮
            answerSheetsFl.visibility =
                if (isAnswerSheets && !isEvaluatePractice()) View.VISIBLE else View.GONE

            // Because of these two conditions, the answer-sheet and "don't understand" buttons are
            // never both shown by this method.
            doNotUnderstandCl.visibility = if (isEvaluatePractice()) View.VISIBLE else View.GONE

        }
    }

    /**
     * binding must be set before bindingView and initListener, since both do nothing through
     * binding?.run when it is null. restoreData comes last so its button state wins.
     */
    override fun crateView(view: View) {
        binding = LayoutAfterListeningStandardBinding.bind(view)
        bindingView()
        initListener()
        restoreData()
    }

    /**
     * The recorder is stopped while the listener is still referenced, before that reference is
     * cleared.
     */
    override fun destroy() {
        mClickListener?.stopRecorder()
        loadObjectAnimator?.cancel()
        comboAnimator?.cancel()
        comboAnimator = null
        mClickListener = null
        binding = null
    }

    override fun initListener() {
        binding?.run {
            ivRecorder.onSingleClick {
                // Submit stays disabled while recording until setBtnText or a reset turns it back
                // on. Duration example: a limit of 30 gives 30000 ms; a limit of 0 or null gives
                // 120000 ms.
                btnSubmit.isEnabled = false
                val duration = (practiseBean?.questionAudioTimeLimit ?: 0).let {
                    if (it > 0) {
                        it * 1000L
                    } else {
                        DEFAULT_DURATION
                    }
                }
                val questionCode = practiseBean?.questionCode
                mClickListener?.startRecorder(duration, DEFAULT_MIN_DURATION, questionCode)
            }

            // Tapping the sound wave ends the recording early.
            rvSoundWave.onSingleClick {
                mClickListener?.stopRecorder()
            }

            // 分为三个状态，Next、Complete、Submit
            btnSubmit.onSingleClick {
                // 提前出现结果，则走完成逻辑
                if (isComplete) {
                    // isComplete comes from the last setBtnText call.
                    mFootResultClickListener?.onQuestionFinish()
                } else {
                    // 是Next
                    mFootResultClickListener?.onNextQuestion()
                }

                // 若不是点击结束，则上传一次评测结果
                // 处理结束后回调等出后续处理逻辑
                if (!isHandleOralResult) {
                    // Only reached when oralResultHandle never ran, so resultBean may be a
                    // restored result or null.
                    mClickListener?.onRecorderSubmit(resultBean)
                }
            }

            answerSheetsFl.onSingleClick {
                // 是否处于录音状态,点击了手动结束
                if (mClickListener?.isRecording() == true) {
                    // While recording, this button acts as a manual stop instead of opening the
                    // answer sheet.
                    mClickListener?.stopRecorder()
                } else {
                    mFootResultClickListener?.onAnswerSheets()
                }
            }

            doNotUnderstandCl.onSingleClick {
                handleDoNotUnderstandPracticeAnswerRecord()
            }

        }
    }

    /**
     * 处理评测结果
     */
    fun oralResultHandle(result: QuestionResultBean) {

        // The result is stored and, at the end, submitted even when binding is already null.
        this.resultBean = result
        // 处理评测结果，若关闭了答题纸，则展示下一步按钮
        binding?.run {

            isHandleOralResult = true

            flSubmitLoading.visibility = View.GONE
            llClickRecorder.visibility = View.GONE

            val isAnswerSheet =
                PracticeDataCollectionUtil.instance.isShowAnswerSheet()
            val isPracticeAnswer = PracticeCacheUtil.isPracticeAnswer()

            // Evaluate practice fades the submit area in from fully transparent. The other two
            // branches do the same thing: hide the answer sheet and show submit.
            if (isEvaluatePractice()) {
                flSubmit.apply {
                    alpha = 0f
                    show()
                    animate().alpha(1f).start()
                }
            } else if (isAnswerSheet && !isPracticeAnswer) {
                answerSheetsFl.visibility = View.GONE
                flSubmit.visibility = View.VISIBLE

            } else {
                answerSheetsFl.visibility = View.GONE
                flSubmit.visibility = View.VISIBLE
            }
        }

        mClickListener?.onRecorderSubmit(resultBean)
    }

    /**
     * 恢复展示
     */
    fun restoreFirstDisplay(isFirstLoad: Boolean = false) {
        // Returns the view to its pre-recording state: no wave, no spinner, and the recorder
        // button shown.
        val isQRCodePractise = PracticeDataCollectionUtil.instance.isQRCodeSinglePractise()
        binding?.run {

            llSoundWave.visibility = View.GONE
            flSubmitLoading.visibility = View.GONE

            val isAnswerSheets = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
            answerSheetsFl.visibility =
                if (isAnswerSheets && !isEvaluatePractice()) View.VISIBLE else View.GONE
            // INVISIBLE keeps the space in the layout. The area is hidden only on first load of a
            // QR-code single practice.
            flSubmit.visibility = if (isFirstLoad && isQRCodePractise) View.INVISIBLE else View.VISIBLE
            // 上一次保存的result
            btnSubmit.isEnabled = resultBean != null
            llClickRecorder.visibility = View.VISIBLE
        }
    }

    /**
     * 刷新按钮文本
     * 若全部答题完成，则展示完成文本
     * 不是完成，判断是Next还是Submit
     */
    fun setBtnText(isComplete: Boolean, isOrder: Boolean = false) {
        // The flag is kept even when binding is null. Text priority: complete, then next when
        // isOrder is true, otherwise submit.
        this.isComplete = isComplete
        binding?.run {
            btnSubmit.isEnabled = true
            btnSubmit.text = if (isComplete) {
                StringResources.getString(R.string.practice_question_complete)
            } else {
                StringResources.getString(if (isOrder) R.string.practice_question_next else R.string.practise_question_submit)
            }
        }
    }

    /**
     * 设置倒计时文本数字
     */
    @SuppressLint("SetTextI18n")
    fun setCountdownNum(timeLimitSeconds: Int) {
        binding?.run {
            if (isEvaluatePractice()) {
                // Evaluate practice shows no countdown number.
                tvCountdownTip.text = ""
            } else {
                tvCountdownTip.setTextColor(getCountdownTextColor(timeLimitSeconds))
                // For example, 15 shows " 15s" in the first colour.
                tvCountdownTip.text = " ${timeLimitSeconds}s"
            }
        }
    }

    /**
     * 设置音波监听
     */
    fun setSoundWave(amplitude: Double) {
        binding?.let {
            // maxAmplitude is given the latest value, narrowed to Float.
            it.rvSoundWave.maxAmplitude = amplitude.toFloat()
        }
    }

    /**
     * 设置录音事件监听
     */
    fun setOralClickListener(
        mClickListener: IOralClickListener?,
        mFootResultClickListener: IFootResultClickListener?
    ) {
        // Until this is called, every click that goes through a listener silently does nothing.
        this.mClickListener = mClickListener
        this.mFootResultClickListener = mFootResultClickListener
    }

    /**
     * 处理显示答案
     */
    fun showAnswer(isShowAnsAnalysis: Boolean) {
        binding?.let {
            // true hides the spinner and recorder and shows submit. false resets without the
            // first-load flag, so submit is always visible, even in QR-code practice.
            if (isShowAnsAnalysis) {
                it.flSubmitLoading.visibility = View.GONE
                it.llClickRecorder.visibility = View.GONE

                it.flSubmit.show()
            } else {
                // 关闭显示答案，恢复展示
                restoreFirstDisplay(false)
            }
        }
    }

    /**
     * 显示开始录音
     */
    fun showStartRecorderView() {
        binding?.run {
            llSoundWave.visibility = View.VISIBLE
            flSubmitLoading.visibility = View.GONE
            flSubmit.visibility = View.GONE
            llClickRecorder.visibility = View.GONE
            // Resets the wave so a new recording starts from zero amplitude.
            rvSoundWave.maxAmplitude = 0F
        }
    }

    /**
     * 显示加载布局样式
     */
    fun showSubmitLoading() {
        binding?.let {

            it.llSoundWave.visibility = View.GONE
            it.flSubmit.visibility = View.GONE
            it.llClickRecorder.visibility = View.GONE

            it.flSubmitLoading.visibility = View.VISIBLE

            it.loadImage.visibility = View.VISIBLE
            // Spins the image one full turn every 1500 ms at a constant rate, without end.
            loadObjectAnimator = loadObjectAnimator ?: ObjectAnimator.ofFloat(
                it.loadImage, "rotation", 0f, 360f
            ).apply {
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                duration = 1500
            }

            // Cancelling first makes a repeated call restart the rotation rather than leave it
            // running.
            loadObjectAnimator?.cancel()
            loadObjectAnimator?.start()
        }
    }
}
