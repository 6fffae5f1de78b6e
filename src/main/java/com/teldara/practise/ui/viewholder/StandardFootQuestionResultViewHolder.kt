/*
 * Shows the outcome of one answered question in the footer and drives the button that moves on
 * from it. setQuestionResult stores the QuestionResultBean and calls bindingView. bindingView
 * styles the result panel green or red by isCorrect (background, GIF, button colour, tip), or
 * hides it while no result is stored. setBtnText stores whether the set is complete and sets the
 * button label, and the button tap reads that flag to call onQuestionFinish or onNextQuestion.
 * destroy cancels the streak-tip animation and drops the binding.
 */
package com.teldara.practise.ui.viewholder

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.github.florent37.viewanimator.ViewAnimator
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeStandardQuestionResultBinding
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.util.PracticeDataCollectionUtil
import image.ImageLoader
import app.strings.ResourceStrings

/**
 *  单题标准播报回答结果View
 */
class StandardFootQuestionResultViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {
    private var binding: IncludeStandardQuestionResultBinding? = null
    private var mQuestionResult: QuestionResultBean? = null
    private var mClickListener: IFootResultClickListener? = null
    private var isComplete: Boolean = false
    private var comboAnimator: ViewAnimator? = null

    override fun crateView(view: View) {
        binding = IncludeStandardQuestionResultBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        // If setQuestionResult runs before crateView, binding is null and nothing is drawn, but
        // the result is kept and crateView's own call to bindingView shows it.
        binding?.let { inner ->
            mQuestionResult?.let {
                inner.flQuestionResult.visibility = View.VISIBLE

                if (it.isCorrect) {
                    inner.llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_green_round_10)
                    //播放正确动画
                    ImageLoader.with(inner.ivEncouragePicture.context)
                        .load(R.drawable.practice_result_anim_correct)
                        .asGif()
                        .into(inner.ivEncouragePicture)
                    inner.btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_19BE9D))
                    inner.tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_correct_tip)
                } else {
                    inner.llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_red_round_10)
                    //播放错误动画
                    ImageLoader.with(inner.ivEncouragePicture.context)
                        .load(R.drawable.practice_result_anim_incorrect)
                        .asGif()
                        .into(inner.ivEncouragePicture)
                    inner.btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_FC5F5F))
                    inner.tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_incorrect_tip)
                }

            } ?: kotlin.run {
                // The panel is hidden while no result has been stored.
                inner.flQuestionResult.visibility = View.GONE
            }
        }
    }

    /**
     * 连续答对/答错提示
     */
    private fun setConsecutiveTips(correct: Boolean) {
        binding?.let { inner ->
            var comboTip = ""
            var comboColor = 0
            if (correct) {
                val consecutiveCorrect = PracticeDataCollectionUtil.instance.consecutiveCorrect
                // A streak tip appears only from the second correct answer in a row. For example,
                // consecutiveCorrect 3 formats the string with 3, while at 1 comboTip stays empty
                // and nothing animates.
                if (consecutiveCorrect >= 2) {
                    comboTip = ResourceStrings.getFormattedString(
                        R.string.practice_question_consecutive_correct_tip, consecutiveCorrect
                    )!!
                }
                comboColor = ColorUtils.getColor(R.color.color_19BE9D)
            } else {
                if (PracticeDataCollectionUtil.instance.consecutiveWrong >= 2) {
                    comboTip = ResourceStrings.getString(R.string.practice_question_consecutive_wrong_tip)!!
                }
                comboColor = ColorUtils.getColor(R.color.color_FC5F5F)
            }
            // An empty tip skips the text, the colour and the animation, so the colour chosen
            // above is used only when a tip exists.
            if (!StringUtils.isEmpty(comboTip)) {
                inner.tvConsecutiveTip.text = comboTip
                inner.tvConsecutiveTip.setTextColor(comboColor)
                // The previous animator is cancelled first, so two animations never run on the
                // same TextView at once.
                comboAnimator?.cancel()
                // Over 1000 ms the tip rises 40dp into place while fading in, then holds at full
                // opacity. When the animation stops its text is cleared, so the tip does not stay
                // on screen.
                comboAnimator = ViewAnimator.animate(inner.tvConsecutiveTip)
                    //设置动画持续时间，毫秒为单位
                    .duration(1000)
                    //设置多个alpha值
                    .alpha(0f, 0.5f, 1.0f, 1.0f)
                    //设置多个transY值
                    .translationY(dpToPxFloat(40f), dpToPxFloat(0f), 0f, 0f)
                    //设置插值器
                    .interpolator(AccelerateDecelerateInterpolator())
                    //设置动画结束回调
                    .onStop { inner.tvConsecutiveTip.text = "" }
                    .start()
            }
        }
    }

    override fun initListener() {
        binding?.apply {
            btnSubmit.setDebouncingClick {
                // The panel starts fading to transparent, and the listener is called at once
                // without waiting for the fade to end.
                flQuestionResult.animate().apply {
                    alpha(0f)
                }.start()
                // isComplete defaults to false, so without a setBtnText(true) call the tap always
                // goes to onNextQuestion.
                if (isComplete) {
                    mClickListener?.onQuestionFinish()
                } else {
                    mClickListener?.onNextQuestion()
                }
            }
        }
    }

    override fun destroy() {
        // Cancelling here stops a running streak animation from touching the views after the
        // holder is destroyed.
        comboAnimator?.cancel()
        comboAnimator = null
        binding = null
    }

    fun setFootResultClickListener(clickListener: IFootResultClickListener?) {
        mClickListener = clickListener
    }

    fun setQuestionResult(questionResult: QuestionResultBean) {
        mQuestionResult = questionResult
        bindingView()
    }

    /**
     *  true 题目结束，查看成绩
     *  false 点击下一题
     */
    fun setBtnText(complete: Boolean) {
        // The flag is stored even when binding is null, so the tap behaviour is right even if the
        // label could not be set.
        isComplete = complete
        binding?.apply {
            btnSubmit.text = if (isComplete) {
                ResourceStrings.getString(R.string.practice_question_complete)
            } else {
                ResourceStrings.getString(R.string.practice_question_next)
            }
        }
    }
}
