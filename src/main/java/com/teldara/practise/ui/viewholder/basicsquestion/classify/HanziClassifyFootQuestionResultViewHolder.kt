/*
 * Shows the result card at the bottom of a classify question once an answer is judged. A correct
 * answer gets green styling, a GIF and a tip. A wrong answer gets red styling, a GIF, and either
 * the correct answer built from the practise bean or a generic tip. crateView binds the layout,
 * then runs bindingView and initListener. setQuestionResult stores the result, rebinds, and after
 * layout starts a pop-in animation whose end callback chains a second animation chosen by
 * correctness. setBtnText sets the button label and decides which listener callback a click fires;
 * destroy cancels the animators and drops the binding.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.classify

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.isVisible
import com.github.florent37.viewanimator.ViewAnimator
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import com.teldara.practise.R
import com.teldara.practise.bean.AssemblyOptionsItemBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeAssemblyOptionsQuestionResultBinding
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.BottomCardAnimationUtils
import com.teldara.practise.util.PracticeCommonUtil
import image.ImageLoader
import app.strings.ResourceStrings

/**
 * The practise bean given here is read only by handleWrong, to build the correct-answer text shown
 * after a wrong answer.
 */
class HanziClassifyFootQuestionResultViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Null until crateView and again after destroy; every use goes through let or ?., so calls
     * outside that window leave the views untouched.
     */
    private var binding: IncludeAssemblyOptionsQuestionResultBinding? = null

    private var mQuestionResult: QuestionResultBean? = null

    private var bottomPopObjectAnimator: ObjectAnimator? = null

    private var bottomScaleAnimation: ValueAnimator? = null

    private var comboAnimator: ViewAnimator? = null

    /**
     * Set by setBtnText and read at click time: true fires onQuestionFinish, false fires
     * onNextQuestion.
     */
    private var isComplete = false

    private var mClickListener: IFootResultClickListener? = null

    /**
     * Filled by setQuestionResult only for a wrong answer with a non-empty item list, and cleared
     * on every call.
     */
    private var answerList: MutableList<AssemblyOptionsItemBean> = mutableListOf()

    private fun handleCorrect(binding: IncludeAssemblyOptionsQuestionResultBinding) {
        binding.llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_green_round_10)
        val ivEncouragePicture = binding.ivEncouragePicture
        val option = ImageLoader.with(ivEncouragePicture.context).load(R.drawable.practice_result_anim_correct).asGif()
        option.into(ivEncouragePicture)
        binding.btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_19BE9D))
        binding.tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_correct_tip)
    }

    private fun handleWrong(binding: IncludeAssemblyOptionsQuestionResultBinding) {
        binding.llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_red_round_10)
        val ivEncouragePicture = binding.ivEncouragePicture
        val option = ImageLoader.with(ivEncouragePicture.context).load(R.drawable.practice_result_anim_incorrect).asGif()
        option.into(ivEncouragePicture)
        binding.btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_FC5F5F))
        // The shown answer comes from the practise bean, not from the question result; a null bean
        // gives a null result and so the tip path below.
        val beanPinyinList = PractiseBeanHelper.createAssemblyOptionsAnswers(practiseBean)
        val systemPinyin = beanPinyinList?.splitWordItem?.pinyin
        // 类型 "0" 显示汉字，其余显示拼音
        var result =
            when (beanPinyinList?.type) {
                "0" -> beanPinyinList?.splitWordItem?.text
                "1" -> systemPinyin
                "2" -> systemPinyin
                else -> systemPinyin
            }
        // Null or empty text, for example type "0" with an empty text field, hides the answer
        // container and shows the generic incorrect tip instead.
        if (result.isNullOrEmpty()) {
            binding.answerTextContainer.visibility = View.GONE
            binding.tvResultTip.visibility = View.VISIBLE
            binding.tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_incorrect_tip)
        } else {
            binding.answerTextContainer.visibility = View.VISIBLE
            binding.tvResultTip.visibility = View.GONE
            PracticeCommonUtil.setAssemblyOptionsCorrectAnswerDisplay(
                result,
                binding.answerTextContainer
            )
        }
    }

    // 底部弹窗进入动画
    private fun startBottomPopAnimation() {
        // The second-phase animation is picked inside the end callback, so it follows whatever
        // mQuestionResult holds when the pop finishes.
        bottomPopObjectAnimator = BottomCardAnimationUtils.createBottomPopAnimation(binding?.root)
        bottomPopObjectAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 底部弹窗进入动画结束后，开始执行结果动画
                if (mQuestionResult?.isCorrect == true) {
                    // 执行旋转缩放动画
                    bottomScaleAnimation =
                        BottomCardAnimationUtils.createRotationScaleAnimation(binding?.llQuestionResultDisplay)
                    bottomScaleAnimation?.start()
                } else {
                    // 执行放大缩小动画
                    bottomScaleAnimation =
                        BottomCardAnimationUtils.createZoomScaleAnimation(binding?.llQuestionResultDisplay)
                    bottomScaleAnimation?.start()
                }
            }
        })
        bottomPopObjectAnimator?.start()
    }

    override fun bindingView() {
        binding?.let {
            // Before any result is set, including the first call from crateView, the whole result
            // frame stays hidden.
            if (mQuestionResult != null) {
                it.flQuestionResult.isVisible = true
                if (mQuestionResult?.isCorrect == true) {
                    // 正确回答
                    handleCorrect(it)
                } else {
                    // 错误回答
                    handleWrong(it)
                }
            } else {
                it.flQuestionResult.isVisible = false
            }
        }
    }

    override fun initListener() {
        binding?.let { viewBinding ->
            viewBinding.btnSubmit.onSingleClick {
                // 设置透明度为全透明
                viewBinding.flQuestionResult.animate().alpha(0f).start()
                if (isComplete) {
                    mClickListener?.onQuestionFinish()
                } else {
                    mClickListener?.onNextQuestion()
                }
            }
        }
    }

    override fun destroy() {
        // Running animators are cancelled while the binding still exists, and only then is the
        // binding released.
        comboAnimator?.cancel()
        bottomPopObjectAnimator?.cancel()
        bottomScaleAnimation?.cancel()
        comboAnimator = null
        binding = null
    }

    override fun crateView(view: View) {
        binding = IncludeAssemblyOptionsQuestionResultBinding.bind(view)
        bindingView()
        initListener()
    }

    fun setQuestionResult(questionResult: QuestionResultBean) {
        answerList.clear()
        val answerAssemblyOptionsItems = questionResult.answerAssemblyOptionsItemList
        // A correct result, or a null or empty item list, leaves answerList empty.
        if (!questionResult.isCorrect && answerAssemblyOptionsItems != null && answerAssemblyOptionsItems.isNotEmpty()) {
            answerList.addAll(answerAssemblyOptionsItems)
        }
        mQuestionResult = questionResult
        bindingView()

        val view = binding?.root
        // The pop-in starts in the layout callback rather than at once, after bindingView has
        // already applied the new result's content.
        BottomCardAnimationUtils.handleViewGlobalLayout(view) {
            // 底部弹窗Y轴弹出动画
            startBottomPopAnimation()
        }
    }

    /**
     * The flag is stored even when the view is not bound, so clicks still follow it; the label
     * only changes while bound.
     */
    fun setBtnText(complete: Boolean) {
        isComplete = complete
        binding?.let {
            it.btnSubmit.text = if (complete) ResourceStrings.getString(R.string.practice_question_complete)
            else ResourceStrings.getString(R.string.practice_question_next)
        }
    }

    fun setFootResultClickListener(listener: IFootResultClickListener?) {
        mClickListener = listener
    }

}
