/*
 * Shows the result panel under an assembly-options question and drives the button that moves on
 * from it. The host calls setQuestionResult to store a result and redraw, setBtnText to choose
 * between finish and next, and setFootResultClickListener to receive the button press. bindingView
 * reads the stored result and hides the panel or styles it as correct or wrong. The wrong branch
 * rebuilds the expected answer from the constructor's PractiseBean. All view access goes through a
 * nullable binding that exists only between crateView and destroy.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.assemblyoptions

import android.view.View
import androidx.core.view.isVisible
import com.github.florent37.viewanimator.ViewAnimator
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.teldara.practise.R
import com.teldara.practise.bean.AssemblyOptionsItemBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeAssemblyOptionsQuestionResultBinding
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import image.ImageLoader
import app.strings.ResourceStrings

class AssemblyOptionsFootQuestionResultViewHolder(
    private val practiseBean: PractiseBean?
) : BasePracticeStrategyViewBindingViewHolder() {
    /**
     * Null before crateView and after destroy, and every view access returns early or uses safe
     * calls, so calls made in either state only update stored fields.
     */
    private var binding: IncludeAssemblyOptionsQuestionResultBinding? = null

    /**
     * A null result hides the whole result panel in bindingView.
     */
    private var mQuestionResult: QuestionResultBean? = null

    private var answerList: MutableList<AssemblyOptionsItemBean> = java.util.ArrayList()

    private var mClickListener: IFootResultClickListener? = null

    /**
     * Set only by setBtnText; the button click reads it to choose between onQuestionFinish and
     * onNextQuestion.
     */
    private var isComplete = false

    private var comboAnimator: ViewAnimator? = null

    /**
     * Applies the correct styling: green background, correct GIF, green button text and the fixed
     * correct tip.
     */
    private fun handleCorrect(binding: IncludeAssemblyOptionsQuestionResultBinding) {
        binding.llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_green_round_10)

        ImageLoader.with(binding.ivEncouragePicture.context)
            .load(R.drawable.practice_result_anim_correct)
            .asGif()
            .into(binding.ivEncouragePicture)

        binding.btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_19BE9D))

        binding.tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_correct_tip)
    }

    private fun handleWrong(binding: IncludeAssemblyOptionsQuestionResultBinding) {
        binding.llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_red_round_10)

        ImageLoader.with(binding.ivEncouragePicture.context)
            .load(R.drawable.practice_result_anim_incorrect)
            .asGif()
            .into(binding.ivEncouragePicture)

        binding.btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_FC5F5F))

        // The expected answer is derived from practiseBean on each redraw, not from the stored
        // result.
        val assemblyOptionsBean = PractiseBeanHelper.createAssemblyOptionsAnswers(practiseBean)

        val splitWordItem = assemblyOptionsBean?.splitWordItem

        // Type "0" shows the word itself, every other type shows its pinyin
        val answerStr = when (assemblyOptionsBean?.type) {
            "0" -> splitWordItem?.text
            else -> splitWordItem?.pinyin
        }

        // With an answer string, the answer container replaces the tip; for type "0" with a null
        // text, answerStr is null and the generic incorrect tip shows instead.
        if (!answerStr.isNullOrEmpty()) {
            binding.answerTextContainer.isVisible = true
            binding.tvResultTip.isVisible = false
            PracticeCommonUtil.setAssemblyOptionsCorrectAnswerDisplay(answerStr, binding.answerTextContainer)
        } else {
            binding.answerTextContainer.isVisible = false
            binding.tvResultTip.isVisible = true
            binding.tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_incorrect_tip)
        }
    }

    override fun bindingView() {
        // This runs from both setQuestionResult and crateView; a result set before crateView is
        // drawn once crateView binds the views.
        val binding = this.binding ?: return

        val questionResult = mQuestionResult
        if (questionResult == null) {
            binding.flQuestionResult.isVisible = false
        } else {
            binding.flQuestionResult.isVisible = true
            if (questionResult.isCorrect) {
                handleCorrect(binding)
            } else {
                handleWrong(binding)
            }
        }
    }

    override fun crateView(view: View) {
        this.binding = IncludeAssemblyOptionsQuestionResultBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        comboAnimator?.cancel()
        comboAnimator = null
        binding = null
    }

    override fun initListener() {
        val binding = this.binding ?: return
        // The click fades the panel to alpha 0 before notifying the listener.
        binding.btnSubmit.setDebouncingClicks {
            binding.flQuestionResult.animate().alpha(0f).start()
            if (isComplete) {
                mClickListener?.onQuestionFinish()
            } else {
                mClickListener?.onNextQuestion()
            }
        }
    }

    fun setBtnText(isComplete: Boolean) {
        this.isComplete = isComplete
        // isComplete is recorded even when unbound, so a later click still dispatches correctly;
        // only the label needs the binding.
        binding?.btnSubmit?.text = if (isComplete) {
            ResourceStrings.getString(R.string.practice_question_complete)
        } else {
            ResourceStrings.getString(R.string.practice_question_next)
        }
    }

    fun setFootResultClickListener(mClickListener: IFootResultClickListener?) {
        this.mClickListener = mClickListener
    }

    fun setQuestionResult(questionResult: QuestionResultBean) {
        // The list is cleared on every call, then refilled only for a wrong result with a
        // non-empty answer list.
        answerList.clear()
        val answerList = questionResult.answerAssemblyOptionsItemList
        if (!questionResult.isCorrect && !answerList.isNullOrEmpty()) {
            this.answerList.addAll(answerList)
        }
        // The result must be stored before bindingView, which reads mQuestionResult.
        mQuestionResult = questionResult
        bindingView()
    }
}
