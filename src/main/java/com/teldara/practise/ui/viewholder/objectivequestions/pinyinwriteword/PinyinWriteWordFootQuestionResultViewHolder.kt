/*
 * Shows the answer-result panel under a question and turns its button into a "next" or "complete"
 * action. setQuestionResult stores a QuestionResultBean and redraws. bindingView picks a green or
 * red style, an animated GIF, and either a tip text or the correct-answer display. setBtnText sets
 * both the button label and the isComplete flag, which the click handler reads to choose between
 * the two listener callbacks. All view work waits until crateView has bound the layout and stops
 * after destroy clears it.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.pinyinwriteword

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible
import com.github.florent37.viewanimator.ViewAnimator
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.databinding.IncludePinyinwritewordQuestionResultBinding
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.util.PracticeDataCollectionUtil
import image.ImageLoader
import app.strings.ResourceStrings

class PinyinWriteWordFootQuestionResultViewHolder(private val practiseBean: PractiseBean?) :
    BasePinyinWriteWordStemViewHolder() {

    /**
     * Written only by setBtnText, so the action a click takes always matches the label that call
     * set.
     */
    private var isComplete = false
    /**
     * Stays null until setQuestionResult runs; while it is null, bindingView hides the whole
     * panel.
     */
    private var mQuestionResult: QuestionResultBean? = null
    private var mClickListener: IFootResultClickListener? = null
    /**
     * Null before crateView and after destroy; each view-touching method checks it, so calls made
     * in those states only update fields.
     */
    private var binding: IncludePinyinwritewordQuestionResultBinding? = null
    private var comboAnimator: ViewAnimator? = null

    private var answerList: MutableList<WordExplain> = ArrayList()

    /**
     * Binding must come first, because bindingView and initListener do nothing while binding is
     * null. A result set earlier through setQuestionResult is drawn here.
     */
    override fun crateView(view: View) {
        this.binding = IncludePinyinwritewordQuestionResultBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        binding?.let {
            mQuestionResult?.let { result->
                it.flQuestionResult.animate().cancel()
                it.flQuestionResult.alpha = 1f
                it.flQuestionResult.isVisible = true
                // The correct case always hides the answer container and shows the generic correct
                // tip.
                if (result.isCorrect) {
                    it.answerTextContainer.isVisible = false
                    it.tvResultTip.isVisible = true
                    it.llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_green_round_10)
                    ImageLoader.with(it.ivEncouragePicture.context)
                        .load(R.drawable.practice_result_anim_correct)
                        .asGif()
                        .into(it.ivEncouragePicture)
                    it.btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_19BE9D))
                    it.tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_correct_tip)
                } else {
                    it.llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_red_round_10)
                    ImageLoader.with(it.ivEncouragePicture.context)
                        .load(R.drawable.practice_result_anim_incorrect)
                        .asGif()
                        .into(it.ivEncouragePicture)
                    it.btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_FC5F5F))
                    // An incorrect result with no answer entries falls back to the plain incorrect
                    // tip. Otherwise the tip is hidden and the container shows the answers from
                    // the base class display method.
                    if (result.answerWordExplainList.isNullOrEmpty()) {
                        it.answerTextContainer.isVisible = false
                        it.tvResultTip.isVisible = true
                        it.tvResultTip.text =
                            ResourceStrings.getString(R.string.practice_question_result_incorrect_tip)
                    }else {
                        it.answerTextContainer.isVisible = true
                        it.tvResultTip.isVisible = false
                        setPinyinWriteWordCorrectAnswerDisplay(
                            result.contentText,
                            result.answerWordExplainList,
                            it.answerTextContainer
                        )
                    }
                }
            } ?: run {
                // No result is stored yet, so the panel is hidden instead of showing stale
                // content.
                it.flQuestionResult.isVisible = false
            }
        }
    }

    override fun initListener() {
        binding?.let {
            // The panel fades out before the listener is told. If no listener is set, the click
            // only hides the panel.
            it.btnSubmit.setDebouncingClick { _ ->
                it.flQuestionResult.animate().alpha(0f).start()
                if (isComplete) {
                    mClickListener?.onQuestionFinish()
                } else {
                    mClickListener?.onNextQuestion()
                }
            }
        }
    }

    fun setBtnText(
        isComplete: Boolean
    ) {
        // The flag is stored even when binding is null, so the click behaviour stays right
        // although the label is not updated.
        this.isComplete = isComplete
        binding?.let {
            it.btnSubmit.text = if (isComplete) {
                ResourceStrings.getString(R.string.practice_question_complete)
            } else {
                ResourceStrings.getString(R.string.practice_question_next)
            }
        }
    }

    fun setFootResultClickListener(mClickListener: IFootResultClickListener?) {
        this.mClickListener = mClickListener
    }

    override fun destroy() {
        // Cancelling first stops a running animation from touching the view after the binding is
        // released.
        comboAnimator?.cancel()
        comboAnimator = null
        binding = null
    }

    fun setQuestionResult(
        questionResult: QuestionResultBean
    ) {
        answerList.clear()
        if (!questionResult.isCorrect && !questionResult.answerWordExplainList.isNullOrEmpty()) {
            answerList.addAll(questionResult.answerWordExplainList!!)
        }

        // The result is stored before bindingView runs. If the view is not created yet, crateView
        // draws it later.
        this.mQuestionResult = questionResult
        bindingView()
    }

    private fun  setConsecutiveTips(isCorrect: Boolean) {
        binding?.let {
            var tipsString = ""
            val textColor: Int

            if (isCorrect) {
                val count = PracticeDataCollectionUtil.instance.consecutiveCorrect
                if (count >= 2) {
                    tipsString =
                        ResourceStrings.formatString(R.string.practice_question_consecutive_correct_tip, count)!!
                }
                textColor = ColorUtils.getColor(R.color.color_19BE9D)
            } else {
                val count = PracticeDataCollectionUtil.instance.consecutiveWrong
                if (count >= 2) {
                    tipsString = ResourceStrings.getString(R.string.practice_question_consecutive_wrong_tip)!!
                }

                textColor = ColorUtils.getColor(R.color.color_FC5F5F)
            }

            if (!StringUtils.isEmpty(tipsString)) {
                it.tvConsecutiveTip.text = tipsString
                it.tvConsecutiveTip.setTextColor(textColor)
                comboAnimator?.cancel()
                comboAnimator = ViewAnimator.animate(it.tvConsecutiveTip)
                    .duration(1000L)
                    .alpha(0f, 0.5F, 1f, 1f)
                    .translationY(dpToPxFloat(40f), dpToPxFloat(0f), 0f, 0f)
                    .interpolator(AccelerateDecelerateInterpolator())
                    .onStop {
                        it.tvConsecutiveTip.text = ""
                    }
                    .start()
            }
        }
    }

}
