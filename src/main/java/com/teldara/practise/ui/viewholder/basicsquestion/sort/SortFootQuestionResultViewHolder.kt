/*
 * Shows the result panel for a sort question once it is answered: a green or red card with a GIF,
 * then either a fixed tip or the correct order, plus a button that moves to the next question or
 * finishes. mQuestionResult and isComplete hold the panel's state. setQuestionResult stores a
 * result and redraws through bindingView, and setBtnText picks both the button label and the
 * branch its click takes. Setters called before crateView or after destroy only store values,
 * because every view access is guarded by the nullable binding.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.sort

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
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.databinding.IncludeSortQuestionResultBinding
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import image.ImageLoader
import app.strings.ResourceStrings

class SortFootQuestionResultViewHolder(private val practiseBean: PractiseBean?) : BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Null before crateView and after destroy, so every view update is wrapped in binding?.let and
     * does nothing outside that window.
     */
    private var binding: IncludeSortQuestionResultBinding? = null
    /**
     * Decides whether a button click reports onQuestionFinish or onNextQuestion; it stays false
     * until setBtnText sets it.
     */
    private var isComplete = false
    private var mClickListener: IFootResultClickListener? = null
    private var mQuestionResult: QuestionResultBean? = null
    /**
     * Keeps the running streak-tip animation so a newer one can cancel it and destroy can stop it.
     */
    private var comboAnimator: ViewAnimator? = null

    /**
     * Holds the correct-answer entries of the last wrong result; it is emptied on every
     * setQuestionResult.
     */
    private val answerList: MutableList<WordExplain> = ArrayList()

    /**
     * bindingView runs here before any result is set, so its null branch hides the panel until
     * setQuestionResult supplies data.
     */
    override fun crateView(view: View) {
        binding = IncludeSortQuestionResultBinding.bind(view)
        /** 初始化答案展示 */
        bindingView()
        /** 点击监听 */
        initListener()
    }

    /**
     * ## ============================= Function ============================= ##
     */
    private fun setConsecutiveTips(isCorrect: Boolean) {
        // The tip shows only for a streak of two or more. consecutiveCorrect 3 gives the formatted
        // correct tip with 3 in green, while a count of 1 leaves msg empty and nothing animates.
        binding?.let { binding ->
            var msg: String = ""
            val color = if (isCorrect) {//连对
                val correctCount = PracticeDataCollectionUtil.instance.consecutiveCorrect

                if (correctCount >= 2) {
                    msg = ResourceStrings.formatString(R.string.practice_question_consecutive_correct_tip, correctCount)
                }

                ColorUtils.getColor(R.color.color_19BE9D)
            } else {//连错
                val wrongCount = PracticeDataCollectionUtil.instance.consecutiveWrong

                if (wrongCount >= 2) {
                    msg = ResourceStrings.getString(R.string.practice_question_consecutive_wrong_tip)
                }
                ColorUtils.getColor(R.color.color_FC5F5F)
            }

            // With an empty message the tip view is left exactly as it was.
            if (!StringUtils.isEmpty(msg)) {
                binding.tvConsecutiveTip.text = msg
                binding.tvConsecutiveTip.setTextColor(color)

                // Cancels the previous tip animation first so two animations never drive the same
                // view at once.
                if (null != comboAnimator) {
                    comboAnimator?.cancel()
                }

                // Over 1000 ms the tip fades from 0 to full alpha while sliding up from 40dp below
                // into place, then holds; when the animation stops its text is cleared.
                comboAnimator = ViewAnimator.animate(binding.tvConsecutiveTip)
                    .duration(1000)
                    .alpha(0f, 0.5f, 1f, 1f)
                    .translationY(dpToPxFloat(40f), dpToPxFloat(0f), 0f, 0f)
                    .interpolator(AccelerateDecelerateInterpolator())
                    .onStop { binding.tvConsecutiveTip.setText("") }
                    .start()
            }
        }
    }

    override fun initListener() {
        binding?.let { binding ->
            binding.btnSubmit.setDebouncingClick {
                // Fades the panel out before notifying the listener; bindingView cancels this fade
                // and resets alpha when the next result arrives.
                binding.flQuestionResult.animate().alpha(0f).start()

                // Uses the value last passed to setBtnText, and the default false leads to the
                // next question.
                if (isComplete) {
                    mClickListener?.onQuestionFinish()
                } else {
                    mClickListener?.onNextQuestion()
                }
            }
        }
    }

    override fun destroy() {
        // Stops any running tip animation, then drops the binding so later calls leave the views
        // untouched.
        comboAnimator?.cancel()
        comboAnimator = null
        binding = null
    }

    /**
     * ## ============================= 对外暴露方法 ============================= ##
     */
    /** 设置点击监听 */
    fun setFootResultClickListener(mClickListener: IFootResultClickListener?) {
        this.mClickListener = mClickListener
    }

    /** 设置底部结果是为最终结果还是下一个 */
    fun setBtnText(isComplete: Boolean) {
        // Stored even when unbound so the click branch is correct; the label itself is only
        // written if the view is already bound.
        this.isComplete = isComplete

        binding?.let { it.btnSubmit.text = if (isComplete) ResourceStrings.getString(R.string.practice_question_complete) else ResourceStrings.getString(R.string.practice_question_next) }
    }

    /** 设置结果数据 */
    fun setQuestionResult(questionResult: QuestionResultBean) {
        // The list is reset first, then filled only for a wrong result whose answer list is
        // non-empty.
        answerList.clear()
        if (!questionResult.isCorrect) {
            questionResult.answerWordExplainList?.let { if (it.isNotEmpty()) answerList.addAll(questionResult.answerWordExplainList!!) }
        }

        mQuestionResult = questionResult
        // Redraws at once; when unbound, bindingView does nothing and the result is drawn once
        // crateView binds the views.
        bindingView()
    }

    override fun bindingView() {
        // With no stored result, the elvis branch at the end hides the whole panel.
        binding?.let { binding ->
            mQuestionResult?.let { questionResult ->
                binding.flQuestionResult.visibility = View.VISIBLE
                // Cancels a fade-out started by the button and restores full alpha, so a panel
                // that was fading reappears fully.
                binding.flQuestionResult.animate().cancel()
                binding.flQuestionResult.alpha = 1f
                if (questionResult.isCorrect) {
                    binding.llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_green_round_10)
                    ImageLoader.with(binding.ivEncouragePicture.context)
                        .load(R.drawable.practice_result_anim_correct)
                        .asGif()
                        .into(binding.ivEncouragePicture)

                    binding.btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_19BE9D))

                    binding.answerTextContainer.visibility = View.GONE
                    binding.tvResultTip.visibility = View.VISIBLE

                    binding.tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_correct_tip)
                } else {
                    binding.llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_red_round_10)
                    ImageLoader.with(binding.ivEncouragePicture.context)
                        .load(R.drawable.practice_result_anim_incorrect)
                        .asGif()
                        .into(binding.ivEncouragePicture)

                    binding.btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_FC5F5F))

                    // 显示正确答案
                    val list = questionResult.answerWordExplainList
                    // A wrong answer with answers shows the correct order built from contentText
                    // and the answer list; a null or empty list falls back to the plain incorrect
                    // tip.
                    if (list?.isNotEmpty() == true) {
                        binding.answerTextContainer.visibility = View.VISIBLE
                        binding.tvResultTip.visibility = View.GONE

                        PracticeCommonUtil.setSortCorrectAnswerDisplay(
                            questionResult.contentText,
                            questionResult.answerWordExplainList,
                            binding.answerTextContainer
                        )
                    } else {
                        binding.answerTextContainer.visibility = View.GONE
                        binding.tvResultTip.visibility = View.VISIBLE

                        binding.tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_incorrect_tip)
                    }
                }
            } ?: binding.run { binding.flQuestionResult.visibility = View.GONE }
        }
    }
}
