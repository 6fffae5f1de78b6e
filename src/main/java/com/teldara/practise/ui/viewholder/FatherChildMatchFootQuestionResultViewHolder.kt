/*
 * Shows the result panel under a father/child matching question: green or red styling, a GIF, a
 * tip and, for a wrong answer, a collapsible list of the correct pairs. setQuestionResult fills
 * answerList (only for a wrong answer), stores the result and reruns bindingView, which picks a
 * branch from mQuestionResult and answerList. Every UI step goes through the nullable binding, so
 * nothing is drawn until crateView binds the view. Taps on audio rows in the list go to
 * IFootResultClickListener, and the onBuffering/onPlay/onPause/onResume/onComplete/onStop
 * overrides swap the icon, spinner and Lottie views cached for the last tapped row. The submit
 * button fades the panel and reports finish or next question based on the flag from setBtnText.
 */
package com.teldara.practise.ui.viewholder

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.divider.LinerItemDecoration
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeFatherChildMatchOptionBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeMatchQuestionResultBinding
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.ui.adapter.FatherChildMatchFootQuestionResultAdapter
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import image.ImageLoader
import app.net.AppCoroutineScope
import app.strings.ResourceStrings
import com.github.florent37.viewanimator.ViewAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State lives in fields, not in the views, so setQuestionResult may run before crateView:
 * bindingView then does nothing because binding is null, and the later crateView call draws the
 * stored result.
 */
class FatherChildMatchFootQuestionResultViewHolder constructor(
    // 练习详情实体对象
    private val practiseBean: PractiseBean?
) : BasePracticeStrategyViewBindingViewHolder() {
    // view binding
    private var binding: IncludeMatchQuestionResultBinding? = null
    // 答案列表最大高度
    private val maxHeight by lazy { SizeUtils.dp2px(320f) }
    // 连击动画
    private var comboAnimator: ViewAnimator? = null
    // 答题结果回调
    private var mClickListener: IFootResultClickListener? = null
    // 题结果状态
    private var mQuestionResult: QuestionResultBean? = null
    // 最近正确答案
    private var answerList: MutableList<PracticeFatherChildMatchOptionBean> = arrayListOf()
    /**
     * One adapter instance is kept for the holder's life; each bind replaces its rows through
     * setList.
     */
    private val mAdapter: FatherChildMatchFootQuestionResultAdapter by lazy {
        FatherChildMatchFootQuestionResultAdapter()
    }
    // 记录下最近一次点击的选项
    private var tempClickAudioPosition: Int = -1
    /**
     * onBuffering compares this with the plain audio row id to decide whether it must look up that
     * row's views itself.
     */
    private var tempClickAudioViewId: Int = View.NO_ID
    // 记录下最近一次点击的选项 - 图片
    private var optionAudioImage: ImageView? = null
    // 记录下最近一次点击的选项 - 加载动画
    private var pbOptionAudioLoad: ProgressBar? = null
    // 记录下最近一次点击的选项 - 音频动画
    private var optionAudioAnimation: LottieAnimationView? = null
    // 是否是完成得题目
    private var isComplete: Boolean = false

    /**
     * Only the newest job is kept, so cancelExpandTimer reaches only the most recent
     * startExpandTimer launch.
     */
    private var expandCountdownJob: Job? = null

    override fun bindingView() {
        binding?.apply {
            // bindingView runs from crateView and again from every setQuestionResult, so the 16dp
            // divider decoration is added only on the first call.
            if (rvAnswer.itemDecorationCount == 0) rvAnswer.addItemDecoration(
                LinerItemDecoration.Builder(rvAnswer.context, RecyclerView.VERTICAL)
                    .space(SizeUtils.dp2px(16f))
                    .build()
            )
            // Runs on every bindingView, attaching a new LinearLayoutManager and the same adapter
            // each time.
            rvAnswer.setupRecyclerView(LinearLayoutManager(rvAnswer.context), mAdapter)

            // 匹配结果
            mQuestionResult?.let { result ->
                flQuestionResult.isVisible = true
                // A fade started by btnSubmit would otherwise leave the panel transparent when the
                // next result is shown.
                flQuestionResult.animate().cancel()
                flQuestionResult.alpha = 1f
                // 回答正确
                if (result.isCorrect) {
                    llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_green_round_10)
                    ImageLoader.with(ivEncouragePicture.context)
                        .load(R.drawable.practice_result_anim_correct)
                        .asGif()
                        .into(ivEncouragePicture)
                    btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_19BE9D))
                    tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_correct_tip)
                    // A correct answer has no answer list to expand, so the arrow and list are hidden.
                    flArrow.isVisible = false
                    // Collapses the list: arrow unselected and rvAnswer hidden.
                    setExpandOrCollapse(false)
                    // answerList is empty here because setQuestionResult fills it only for wrong
                    // answers, so rows left from an earlier wrong answer are cleared.
                    mAdapter.setList(answerList)
                } else {
                    llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_red_round_10)
                    ImageLoader.with(ivEncouragePicture.context)
                        .load(R.drawable.practice_result_anim_incorrect)
                        .asGif()
                        .into(ivEncouragePicture)
                    tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_incorrect_tip)
                    btnSubmit.setTextColor(ColorUtils.getColor(R.color.color_FC5F5F))
                    // 回答错误
                    if (answerList.isNotEmpty()) {
                        flArrow.run {
                            isVisible = true
                        }
                        rvAnswer.run {
                            // The list height is fixed at 320dp through maxHeight, so a long
                            // answer list scrolls inside that box.
                            layoutParams.height = maxHeight
                            requestLayout()
                        }
                        mAdapter.setList(answerList)
                        // The list is not shown directly; the expand job flips the arrow state and
                        // makes rvAnswer visible.
                        startExpandTimer()
                    } else {
                        flArrow.isVisible = false
                        setExpandOrCollapse(false)
                        mAdapter.setList(answerList)
                    }
                }
            } ?: run {
                // With no result stored the whole panel is hidden.
                flQuestionResult.isVisible = false
            }
        }
    }


    /**
     * The arrow's selected flag is the only record of the expanded state; the tap handler and the
     * expand job both read it back.
     */
    private fun setExpandOrCollapse(isExpand: Boolean) {
        binding?.apply {
            ivArrow.isSelected = isExpand
            rvAnswer.isVisible = isExpand
        }
    }

    private fun startExpandTimer() {
        binding?.apply {
            // Launched in AppCoroutineScope, which is not tied to this holder, so only an arrow
            // tap or destroy cancels it.
            expandCountdownJob = AppCoroutineScope.scope().launch {
                val res = async(Dispatchers.Main) {
                    // After the zero delay yields, the inverse of the arrow state is computed on
                    // the main thread: a collapsed list (unselected arrow) gives true, so it
                    // expands.
                    delay(0)
                    ivArrow.isSelected.not()
                }
                // setExpandOrCollapse reads the binding field again, so if destroy has nulled it
                // by now the call does nothing.
                setExpandOrCollapse(res.await())
            }
        }
    }

    private fun cancelExpandTimer() {
        expandCountdownJob?.cancel()
    }

    /**
     * 连击
     */
    private fun setConsecutiveTips(isCorrect: Boolean) {
        binding?.apply {
            var msg = ""
            val color = if (isCorrect) {
                // The streak count comes from the shared PracticeDataCollectionUtil instance: 3
                // correct in a row formats the tip with 3, while 1 leaves msg empty and nothing
                // animates.
                val num = PracticeDataCollectionUtil.instance.consecutiveCorrect
                if (num >= 2) {
                    msg = ResourceStrings.getString(R.string.practice_question_consecutive_correct_tip, num)!!
                }
                ColorUtils.getColor(R.color.color_19BE9D)
            } else {
                val num = PracticeDataCollectionUtil.instance.consecutiveWrong
                // The wrong-streak tip takes no count argument, so any streak of 2 or more shows
                // the same text.
                if (num >= 2) {
                    msg = ResourceStrings.getString(R.string.practice_question_consecutive_wrong_tip)!!
                }
                ColorUtils.getColor(R.color.color_FC5F5F)
            }

            // With an empty message the text view, color and animator stay as they were.
            if (!msg.isEmpty()) {
                tvConsecutiveTip.text = msg
                tvConsecutiveTip.setTextColor(color)
                // The earlier animation is cancelled so two scale animations never run on the tip
                // at once.
                comboAnimator?.cancel()
                // Over one second the tip scales 0 to 0.5 to 1 while sliding up from 40dp to 0,
                // then onStop clears the text so the tip vanishes.
                comboAnimator = ViewAnimator.animate(tvConsecutiveTip)
                    .duration(1000)
                    .scale(0f, 0.5f, 1f, 1f)
                    .translationY(dpToPxFloat(40f), dpToPxFloat(0f), 0f, 0f)
                    .interpolator(AccelerateDecelerateInterpolator())
                    .onStop { tvConsecutiveTip.text = "" }
                    .start()
            }
        }
    }

    /**
     * 创建答题结果布局
     */
    override fun crateView(view: View) {
        // Binding must be set first, because bindingView and initListener both do nothing while it
        // is null.
        binding = IncludeMatchQuestionResultBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun initListener() {
        binding?.apply {
            // Cancelling the pending expand job first keeps it from overriding the user's choice
            // after the tap.
            flArrow.setDebouncingClick {
                cancelExpandTimer()
                val isSelect = ivArrow.isSelected
                setExpandOrCollapse(isSelect.not())
            }

            btnSubmit.setDebouncingClick {
                // Only the alpha is faded; the next bindingView cancels this and restores alpha to
                // 1.
                flQuestionResult.animate().alpha(0f).start()
                // isComplete defaults to false, so without a setBtnText(true) call the tap always
                // reports onNextQuestion.
                if (isComplete) {
                    mClickListener?.onQuestionFinish()
                } else {
                    mClickListener?.onNextQuestion()
                }
            }
        }

        mAdapter.run {
            // Each branch resets the indicators of every row to idle, refreshes the list and asks
            // the listener to play the tapped option's audio.
            setOnItemChildClickListener { adapter, view, position ->
                tempClickAudioPosition = position
                // Position and view id are kept for onBuffering, which runs later for the plain
                // audio row.
                tempClickAudioViewId = view.id
                val item = mAdapter.getItem(position)
                when (view.id) {
                    // For the plain audio row no views are cached here; onBuffering looks them up
                    // from the stored position.
                    R.id.ll_father_option_audio -> {
                        item.fatherOptionBean?.let { bean ->
                            data.forEachIndexed { index, any ->
                                mAdapter.getViewByPosition(index, R.id.fatherOptionAnswerAudioImage)?.isVisible =
                                    true
                                // Rows without a bound view make getViewByPosition return null,
                                // and the safe call skips them.
                                mAdapter.getViewByPosition(index, R.id.fatherPbOptionAnswerAudioLoad)?.isVisible =
                                    false
                                mAdapter.getViewByPosition(index, R.id.fatherOptionAnswerAudioAnimation)?.isVisible =
                                    false
                            }
                            // A full refresh follows the manual resets so every row is redrawn.
                            mAdapter.notifyDataSetChanged()
                            if (!bean.questionAudios.isNullOrEmpty()) {
                                bean.questionAudios?.let {
                                    // The URL is chosen by PracticeCommonUtil from questionAudios
                                    // and content; a null or empty result means no playback
                                    // request is sent.
                                    val stemAudioUrl = PracticeCommonUtil.getStemAudioUrl(bean.questionAudios, bean.content)
                                    if (!stemAudioUrl.isNullOrEmpty()) {
                                        mClickListener?.onFootResultPlayAudio(stemAudioUrl, this@FatherChildMatchFootQuestionResultViewHolder)
                                    }
                                }
                            }
                        }
                    }
                    // For the image audio row the tapped row's icon, spinner and animation views
                    // are cached right away for the player callbacks.
                    R.id.fl_father_option_answer_image_audio -> {
                        item.fatherOptionBean?.let { bean ->
                            data.forEachIndexed { index, any ->
                                adapter.getViewByPosition(index, R.id.fatherOptionAnswerImageAudioImage)?.isVisible =
                                    true
                                adapter.getViewByPosition(index, R.id.fatherPbOptionAnswerImageAudioLoad)?.isVisible =
                                    false
                                adapter.getViewByPosition(index, R.id.fatherOptionAnswerImageAudioAnimation)?.isVisible =
                                    false
                            }
                            mAdapter.notifyDataSetChanged()

                            // These cached views stay in place until another tap replaces them;
                            // onBuffering leaves them as they are for this row type.
                            optionAudioImage =
                                adapter.getViewByPosition(position, R.id.fatherOptionAnswerImageAudioImage) as ImageView
                            pbOptionAudioLoad =
                                adapter.getViewByPosition(position, R.id.fatherPbOptionAnswerImageAudioLoad) as ProgressBar
                            optionAudioAnimation =
                                adapter.getViewByPosition(position, R.id.fatherOptionAnswerImageAudioAnimation) as LottieAnimationView

                            // 优选音频
                            if (!bean.questionAudios.isNullOrEmpty()) {
                                bean.questionAudios?.let {
                                    val stemAudioUrl = PracticeCommonUtil.getStemAudioUrl(bean.questionAudios, bean.content)
                                    if (!stemAudioUrl.isNullOrEmpty()) {
                                        mClickListener?.onFootResultPlayAudio(stemAudioUrl, this@FatherChildMatchFootQuestionResultViewHolder)
                                    }
                                }
                            }
                        }
                    }
                    // Same flow as the image audio row, with the text audio view ids.
                    R.id.fl_father_option_answer_text_audio -> {
                        item.fatherOptionBean?.let { bean ->
                            data.forEachIndexed { index, any ->
                                mAdapter.getViewByPosition(index, R.id.fatherOptionAnswerTextAudioImage)?.isVisible =
                                    true
                                mAdapter.getViewByPosition(index, R.id.fatherPbOptionAnswerTextAudioLoad)?.isVisible =
                                    false
                                mAdapter.getViewByPosition(index, R.id.fatherOptionAnswerTextAudioAnimation)?.isVisible =
                                    false
                            }
                            mAdapter.notifyDataSetChanged()

                            optionAudioImage =
                                adapter.getViewByPosition(position, R.id.fatherOptionAnswerTextAudioImage) as ImageView
                            pbOptionAudioLoad =
                                adapter.getViewByPosition(position, R.id.fatherPbOptionAnswerTextAudioLoad) as ProgressBar
                            optionAudioAnimation =
                                adapter.getViewByPosition(position, R.id.fatherOptionAnswerTextAudioAnimation) as LottieAnimationView

                            // 优选音频
                            if (!bean.questionAudios.isNullOrEmpty()) {
                                bean.questionAudios?.let {
                                    val stemAudioUrl = PracticeCommonUtil.getStemAudioUrl(bean.questionAudios, bean.content)
                                    if (!stemAudioUrl.isNullOrEmpty()) {
                                        mClickListener?.onFootResultPlayAudio(stemAudioUrl, this@FatherChildMatchFootQuestionResultViewHolder)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBuffering() {
        // Uses the plain audio ids for the last tapped position only when the plain audio row was
        // tapped; the image and text audio rows keep the views captured on tap. With
        // tempClickAudioPosition at -1 or an off-screen row, getViewByPosition can return null,
        // and the cached views are then null.
        if (tempClickAudioViewId == R.id.ll_father_option_audio) {
            // The safe casts leave the cached views null when the row has no bound view.
            optionAudioImage =
                mAdapter.getViewByPosition(tempClickAudioPosition, R.id.fatherOptionAnswerAudioImage) as? ImageView
            pbOptionAudioLoad =
                mAdapter.getViewByPosition(tempClickAudioPosition, R.id.fatherPbOptionAnswerAudioLoad) as? ProgressBar
            optionAudioAnimation =
                mAdapter.getViewByPosition(tempClickAudioPosition, R.id.fatherOptionAnswerAudioAnimation) as? LottieAnimationView
        }

        // The swap to the spinner is handed to PracticeCommonUtil.delayShowAudioLoad; the block
        // hides the icon and animation and shows the progress bar.
        PracticeCommonUtil.delayShowAudioLoad {
            optionAudioImage?.visibility = View.GONE
            optionAudioAnimation?.visibility = View.GONE
            pbOptionAudioLoad?.visibility = View.VISIBLE
        }
    }

    override fun onComplete() {
        // Back to the idle icon; cancelAnimation resets the Lottie animation instead of keeping
        // its frame.
        optionAudioImage?.visibility = View.VISIBLE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.GONE
        optionAudioAnimation?.cancelAnimation()
    }

    override fun onPause() {
        // Same visibility as onComplete, but pauseAnimation keeps the current frame so onResume
        // can continue from it.
        optionAudioImage?.visibility = View.VISIBLE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.GONE
        optionAudioAnimation?.pauseAnimation()
    }

    override fun onPlay() {
        // While playing only the Lottie animation is visible, started from the beginning.
        optionAudioImage?.visibility = View.GONE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.VISIBLE
        optionAudioAnimation?.playAnimation()
    }

    override fun onResume() {
        // Shows the animation again and continues it from the frame kept by onPause.
        optionAudioImage?.visibility = View.GONE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.VISIBLE
        optionAudioAnimation?.resumeAnimation()
    }

    override fun onStop() {
        // Leaves the row in the same idle state as onComplete.
        optionAudioImage?.visibility = View.VISIBLE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.GONE
        optionAudioAnimation?.cancelAnimation()
    }

    /**
     * 回收
     */
    override fun destroy() {
        // Only the position is reset; tempClickAudioViewId and the cached option views keep their
        // values.
        tempClickAudioPosition = -1
        cancelExpandTimer()
        comboAnimator?.cancel()
        comboAnimator = null
        // After this every binding?.apply in the class does nothing until crateView binds a view
        // again.
        this@FatherChildMatchFootQuestionResultViewHolder.binding = null
    }

    /**
     * 设置答题状态
     */
    fun setQuestionResult(questionResult: QuestionResultBean) {
        // The list is cleared first and refilled only for a wrong answer with a non-empty answer
        // list, so a correct result always binds an empty list.
        answerList.clear()
        if (!questionResult.isCorrect) {
            if (!questionResult?.fatherChildMatchAnswerList.isNullOrEmpty()) {
                answerList.addAll(questionResult.fatherChildMatchAnswerList!!)
            }
        }
        // Stored before bindingView, which reads it to choose between the correct, wrong and
        // hidden branches.
        mQuestionResult = questionResult
        bindingView()
    }

    /**
     * 答案按钮文字
     */
    fun setBtnText(isComplete: Boolean) {
        // The flag is kept even while unbound, so a later submit tap still reads the right value.
        this.isComplete = isComplete
        binding?.apply {
            btnSubmit.text = if (isComplete) {
                ResourceStrings.getString(R.string.practice_question_complete)
            } else {
                ResourceStrings.getString(R.string.practice_question_next)
            }
        }
    }

    /**
     * 设置答题结果状态回调
     */
    fun setFootResultClickListener(mClickListener: IFootResultClickListener?) {
        // A null listener makes the submit and audio taps report nothing.
        this.mClickListener = mClickListener
    }
}
