/*
 * Shows the result panel at the foot of a sort-sentence practice question: green or red styling,
 * an encouragement image, a tip line and, for wrong answers, the correct sentence behind an
 * expandable arrow. A caller hands in a result through setQuestionResult, which stores it and
 * re-renders through bindingView. crateView binds the view, renders any result stored earlier and
 * then attaches the click handlers. The submit button fades the panel and calls the listener's
 * finish or next callback, chosen by the flag from setBtnText. destroy cancels the pending toggle
 * and the animation and drops the binding, so later calls return early.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.sortsentence

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeSortSentenceQuestionResultBinding
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil
import app.net.AppCoroutineScope
import image.ImageLoader
import app.strings.ResourceStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.github.florent37.viewanimator.ViewAnimator

class SortSentenceOptionFootQuestionResultViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Null before crateView and after destroy; every method that touches views checks it first.
     */
    private var binding: IncludeSortSentenceQuestionResultBinding? = null
    private var mClickListener: IFootResultClickListener? = null
    private var mQuestionResult: QuestionResultBean? = null
    /**
     * Set by setBtnText; picks onQuestionFinish over onNextQuestion when the submit button is
     * tapped.
     */
    private var isComplete = false
    /**
     * Kept so a running tip animation can be cancelled before a new one starts or on destroy.
     */
    private var comboAnimator: ViewAnimator? = null
    /**
     * Holds the pending answer toggle, so both a user tap on the arrow and destroy can cancel it.
     */
    private var expandCountdownJob: Job? = null

    override fun crateView(view: View) {
        // The binding is stored before bindingView and initListener run, because both return at
        // once while it is null.
        val bind = IncludeSortSentenceQuestionResultBinding.bind(view)
        binding = bind
        bindingView()
        initListener()
    }

    override fun bindingView() {
        val binding = binding ?: return

        val questionResult = mQuestionResult
        if (questionResult != null) {
            // Reached only for a non-null result; with no result, control falls to the final line
            // and the panel is hidden.
            binding.flQuestionResult.visibility = View.VISIBLE
            if (questionResult.isCorrect) {
                binding.llQuestionResultDisplay.setBackgroundResource(
                    R.drawable.bg_question_result_gradient_green_round_10
                )

                ImageLoader.with(binding.ivEncouragePicture.context)
                    .load(R.drawable.practice_result_anim_correct)
                    .centerCrop()
                    .into(binding.ivEncouragePicture)

                binding.btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_19BE9D))
                binding.tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_correct_tip)
                // A correct answer has no answer to reveal, so the arrow is hidden and the method
                // returns before the hide at the end.
                binding.flArrow.visibility = View.GONE
                return
            } else {
                binding.llQuestionResultDisplay.setBackgroundResource(
                    R.drawable.bg_question_result_gradient_red_round_10
                )

                ImageLoader.with(binding.ivEncouragePicture.context)
                    .load(R.drawable.practice_result_anim_incorrect)
                    .centerCrop()
                    .into(binding.ivEncouragePicture)

                binding.tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_incorrect_tip)
                binding.btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_FC5F5F))

                val bean = questionResult.sortSentenceAnswerBean
                // If an incorrect result carries no answer bean, control falls through and the
                // whole panel is hidden.
                if (bean != null) {
                    binding.flArrow.visibility = View.VISIBLE
                    binding.tvAnswer.text = bean.sortSentenceAnswerContentText
                    startExpandTimer()
                    return
                }
            }
        }

        binding.flQuestionResult.visibility = View.GONE
    }

    override fun destroy() {
        cancelExpandTimer()
        comboAnimator?.cancel()
        comboAnimator = null
        binding = null
    }

    override fun initListener() {
        val binding = binding ?: return
        binding.flArrow.setDebouncingClick {
            // Cancelling first keeps the pending automatic toggle from undoing the user's choice.
            cancelExpandTimer()
            setExpandOrCollapse(!binding.ivArrow.isSelected)
        }
        binding.btnSubmit.setDebouncingClick {
            // The fade only changes alpha; visibility stays as it was.
            binding.flQuestionResult.animate().alpha(0f).start()
            if (isComplete) {
                mClickListener?.onQuestionFinish()
            } else {
                mClickListener?.onNextQuestion()
            }
        }
    }

    fun setQuestionResult(questionResult: QuestionResultBean) {
        mQuestionResult = questionResult
        bindingView()
    }

    fun setBtnText(isComplete: Boolean) {
        this.isComplete = isComplete
        // Only this line sets the label, so a call made while binding is null updates the flag but
        // not the button text.
        binding?.btnSubmit?.text =
            if (isComplete) ResourceStrings.getString(R.string.practice_question_complete)
            else ResourceStrings.getString(R.string.practice_question_next)
    }


    fun setFootResultClickListener(mClickListener: IFootResultClickListener?) {
        this.mClickListener = mClickListener
    }


    private fun setConsecutiveTips(isCorrect: Boolean) {
        val binding = binding ?: return

        var tip = ""
        val color: Int
        if (isCorrect) {
            // The tip needs a streak of at least two. At 3 the formatted tip includes 3; at 1 tip
            // stays empty and nothing is shown or animated.
            val consecutiveCorrect =
                PracticeDataCollectionUtil.instance.consecutiveCorrect
            if (consecutiveCorrect >= 2) {
                tip = ResourceStrings.getStringFormat(
                    R.string.practice_question_consecutive_correct_tip,
                    consecutiveCorrect
                )
            }
            color = ColorUtils.getColor(R.color.color_19BE9D)
        } else {
            if (PracticeDataCollectionUtil.instance.consecutiveWrong >= 2) {
                tip = ResourceStrings.getString(R.string.practice_question_consecutive_wrong_tip)
            }
            color = ColorUtils.getColor(R.color.color_FC5F5F)
        }
        if (!StringUtils.isEmpty(tip)) {
            binding.tvConsecutiveTip.text = tip
            binding.tvConsecutiveTip.setTextColor(color)
            comboAnimator?.cancel()
            // Over 1000 ms the text fades in from 0 to full alpha while rising from 40 dp below to
            // its place. onStop then clears the text, so the tip shows only for the length of one
            // animation.
            comboAnimator = ViewAnimator.animate(binding.tvConsecutiveTip)
                .duration(1000L)
                .alpha(0f, .5f, 1f, 1f)
                .translationY(dpToPxFloat(40f), dpToPxFloat(0f), 0f, 0f)
                .interpolator(AccelerateDecelerateInterpolator())
                .onStop { binding.tvConsecutiveTip.text = "" }
                .start()
        }
    }


    private fun setExpandOrCollapse(isExpand: Boolean) {
        binding?.let { binding ->
            binding.ivArrow.isSelected = isExpand
            binding.tvAnswer.visibility = if (isExpand) View.VISIBLE else View.GONE
        }
    }

    private fun startExpandTimer() {
        binding?.let { binding ->
            expandCountdownJob = AppCoroutineScope.get().launch {
                // Yield once, then switch the answer panel to the opposite of the arrow's state
                val job = async(Dispatchers.Default) {
                    delay(0L)
                    !binding.ivArrow.isSelected
                }
                // The toggle is applied after the async result is awaited, inside the launched
                // job, so cancelling expandCountdownJob skips it.
                setExpandOrCollapse(job.await())
            }
        }
    }

    private fun cancelExpandTimer() {
        // With no job started the safe call does nothing; a finished job is unaffected by cancel.
        expandCountdownJob?.cancel()
    }
}
