/*
 * Drives the footer button of an abbreviated-article question through a fixed sequence of stages,
 * with one submit button whose click meaning depends on private flags. The first click opens
 * answer input, the second shows the answer and arms AI evaluation, and the third sends the
 * question id and typed answer to the listener. After setEvaluateResultsDisplay reports a non-null
 * result, later clicks either finish or go to the next question, based on the flag stored by
 * setBtnText. Outside code must supply the answer text through setContentReq and re-enable the
 * button through setBtnSubmitEnabled.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.abbreviatedarticle

import android.view.View
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.ixrotor.library.mvvm.ktx.setGone
import com.teldara.practise.R
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.ShortcutEssayReq
import com.teldara.practise.databinding.IncludeAbbreviatedArticleQuestionFootButtonBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IAbbreviatedArticleFootClickListener
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.cyvarix.taoliapp.fx.common.util.resStr

/**
 * 缩写题底部按钮
 *
 */
class AbbreviatedArticleFootButtonViewHolder(private val practiseBean: PractiseBean?, val businessType: PractiseBusinessType?) : BasePracticeStrategyViewBindingViewHolder() {

    private var binding: IncludeAbbreviatedArticleQuestionFootButtonBinding? = null
    private var isComplete = false
    private var mFootResultClickListener: IFootResultClickListener? = null
    private var mAbbreviatedArticleFootClickListener: IAbbreviatedArticleFootClickListener? = null
    private var shortcutEssayReq: ShortcutEssayReq? = null //内容请求
    private var isEnterAbbreviatedArticle = false //是否已进入缩写答案输入
    private var isAiEvaluation = false //是否AI评价
    private var isAiEvaluationComplete = false

    /**
     * 是否是评题闯关
     */
    private val isEvaluatePractice: Boolean
        get() = businessType === PractiseBusinessType.TYPE_EVALUATE_PRACTICE

    /**
     * The binding must be assigned before bindingView and initListener, because both do nothing
     * while binding is null.
     */
    override fun crateView(view: View) {
        binding = IncludeAbbreviatedArticleQuestionFootButtonBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        binding?.let { binding ->
            practiseBean?.let {
                // The request's original text is imgDesc when it is non-blank, and contentText
                // otherwise. For example, an imgDesc of "  " falls back to contentText. Without a
                // practiseBean no request is created, so the title and answer setters do nothing
                // and the answer sent is null.
                shortcutEssayReq = ShortcutEssayReq(original = if (it.imgDesc.isNullOrBlank().not()) it.imgDesc else it.contentText)
            }
            val isShowAnswerSheet = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
            // The answer-sheet entry appears only when the collection utility allows it and this
            // is not evaluate practice. The don't-understand entry appears only in evaluate
            // practice, so outside that mode both can be hidden at once.
            binding.answerSheetsFl.isVisible = isShowAnswerSheet && !isEvaluatePractice
            binding.doNotUnderstandCl.isVisible = isEvaluatePractice
        }
    }

    /**
     * After this, the setters that go through binding do nothing, and setTitleReq and
     * setContentReq do nothing until a new view is created.
     */
    override fun destroy() {
        isEnterAbbreviatedArticle = false
        isComplete = false
        shortcutEssayReq = null
        binding = null
    }

    override fun initListener() {
        binding?.let { binding ->
            binding.btnSubmit.setDebouncingClick {
                practiseBean?.let {
                    // This flag is checked first, so once an evaluation result has arrived, clicks
                    // only navigate and never restart the input or evaluation stages.
                    if (isAiEvaluationComplete) {
                        if (isComplete) {
                            mFootResultClickListener?.onQuestionFinish()
                        } else {
                            mFootResultClickListener?.onNextQuestion()
                        }
                    } else {
                        if (!isEnterAbbreviatedArticle) {
                            isEnterAbbreviatedArticle = true
                            binding.btnSubmit.text = resStr(R.string.practise_question_submit)
                            // The button stays disabled until outside code calls
                            // setBtnSubmitEnabled(true).
                            binding.btnSubmit.isEnabled = false
                            mAbbreviatedArticleFootClickListener?.onEnterAbbreviatedArticleInput()
                        } else {
                            if (isAiEvaluation) {
                                //AI评价
                                binding.cbLoading.isVisible = true
                                // The button is hidden while the request runs, so it cannot be
                                // clicked again. setEvaluateResultsDisplay shows it again.
                                binding.btnSubmit.isVisible = false
                                val hashMap = HashMap<String, Any?>()
                                hashMap["questionId"] = it.id
                                // This is the latest text passed to setContentReq. It is null if
                                // setContentReq was never called or no request exists.
                                hashMap["answer"] = shortcutEssayReq?.answer
                                mAbbreviatedArticleFootClickListener?.onAiEvaluation(hashMap)
                            } else {
                                //进入AI评价
                                binding.answerSheetsFl.setGone()
                                binding.btnSubmit.text = resStr(R.string.practice_question_ai_correct)
                                // Setting this flag makes the next click take the evaluation
                                // branch above.
                                isAiEvaluation = true
                                mAbbreviatedArticleFootClickListener?.onDisplayAnswer()
                            }
                        }
                    }
                }
            }

            binding.answerSheetsFl.setDebouncingClick {
                mFootResultClickListener?.onAnswerSheets()
            }
            binding.doNotUnderstandCl.setDebouncingClick {
                mFootResultClickListener?.doNotUnderstand()
            }
        }
    }

    fun setFootResultClickListener(mFootResultClickListener: IFootResultClickListener?) {
        this.mFootResultClickListener = mFootResultClickListener
    }

    fun setAbbreviatedArticleFootClickListener(mAbbreviatedArticleFootClickListener: IAbbreviatedArticleFootClickListener?) {
        this.mAbbreviatedArticleFootClickListener = mAbbreviatedArticleFootClickListener
    }

    /**
     * The flag is stored even when binding is null. It later decides between onQuestionFinish and
     * onNextQuestion.
     */
    fun setBtnText(isComplete: Boolean) {
        this.isComplete = isComplete
        binding?.let {
            it.btnSubmit.text = if (isComplete) {
                resStr(R.string.practice_question_complete)
            } else {
                resStr(R.string.practice_question_next)
            }
        }
    }

    fun setBtnDisplay(isShow: Boolean) {
        binding?.btnSubmit?.isVisible = isShow
    }

    fun setBtnSubmitEnabled(isEnabled: Boolean) {
        binding?.btnSubmit?.isEnabled = isEnabled
    }

    /**
     * This does nothing when no request exists, which happens when there is no practiseBean or
     * after destroy.
     */
    fun setTitleReq(title: String) {
        shortcutEssayReq?.let {
            it.title = title
        }
    }

    fun setContentReq(answer: String) {
        shortcutEssayReq?.let {
            it.answer = answer
        }
    }
    fun setEvaluateResultsDisplay(bean: AiEvaluationResultBean?) {
        binding?.let { binding ->
            binding.cbLoading.isVisible = false
            binding.btnSubmit.isVisible = true
            // The flag becomes true only when both the bean and its result are non-null. With a
            // null bean or result, the loading view hides and the button returns, and because
            // isAiEvaluation stays true, the next click sends the evaluation request again.
            isAiEvaluationComplete = if (bean != null){
                if (bean.result != null){
                    true
                }else{
                    false
                }
            }else{
                false
            }
        }
    }
}
