/*
 * Drives the result panel shown under a match question once an answer is judged. It colours the
 * panel green or red and loads a result GIF; for a wrong answer it also lists the match answer
 * rows in a collapsible RecyclerView. setQuestionResult stores the result and rows and rebinds,
 * and crateView binds the layout and rebinds from the stored result, so the two can arrive in
 * either order. Row clicks mark one left or right option selected and, for option type 3, hand an
 * audio URL and this holder to the listener. The playback overrides then switch that row's icon,
 * progress bar and Lottie animation.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.match

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.florent37.viewanimator.ViewAnimator
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeMatchOptionBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeMatchQuestionResultBinding
import com.teldara.practise.inter.IFootResultClickListener
import com.teldara.practise.ui.adapter.basicsquestion.match.MatchFootQuestionResultAdapter
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import app.net.AppCoroutineScope
import image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.strings.ResourceStrings
import kotlinx.coroutines.Dispatchers

class MatchFootQuestionResultViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {
    /**
     * Null before crateView and after destroy; each method that reads it checks for null first,
     * mostly by copying it to a local and returning early.
     */
    private var binding: IncludeMatchQuestionResultBinding? = null
    /**
     * Set only by setBtnText; decides whether a submit click reports finish or next question.
     */
    private var isComplete = false
    /**
     * One adapter instance is reused by every rebind, so the item-child listener set in
     * initListener stays attached across setQuestionResult calls.
     */
    private val mAdapter by lazy { MatchFootQuestionResultAdapter() }
    /**
     * Cleared on each setQuestionResult and filled only for a wrong answer, so a correct result
     * always leaves it empty.
     */
    private var answerList = mutableListOf<PracticeMatchOptionBean>()
    /**
     * 320dp converted to pixels once, on first use, and applied as a fixed list height when there
     * are three or more answer rows.
     */
    private val maxHeight by lazy { SizeUtils.dp2px(320f) }
    private var mQuestionResult: QuestionResultBean? = null
    /**
     * Holds only the most recently launched expand job, which is the one cancelExpandTimer
     * cancels.
     */
    private var expandCountdownJob: Job? = null
    private var mClickListener: IFootResultClickListener? = null
    /**
     * Kept so that a new tip animation, and destroy, can cancel the one still running.
     */
    private var comboAnimator: ViewAnimator? = null

    //延时后根据箭头当前状态切换答案列表的展开/收起
    private fun startExpandTimer() {
        // The arrow state is read inside async after delay(0), awaited, and its negation is passed
        // on: with the arrow not selected, needExpand is true and the list is shown; if an earlier
        // bind left it selected, the list collapses instead.
        val currentBinding = binding ?: return
        // Launched in AppCoroutineScope rather than tied to this holder, so destroy and arrow
        // clicks stop it through expandCountdownJob.
        expandCountdownJob = AppCoroutineScope.scope().launch {
            val expandCountdownDeferred = async(Dispatchers.IO) {
                delay(0)
                !currentBinding.ivArrow.isSelected
            }
            val needExpand = expandCountdownDeferred.await()
            setExpandOrCollapse(needExpand)
        }
    }

    private fun cancelExpandTimer() {
        // Does nothing when no timer was started or it has already finished.
        expandCountdownJob?.cancel()
    }

    /**
     * A streak tip appears only from the second consecutive result on: consecutiveCorrect 3
     * formats the correct tip with 3 in green, while a count of 1 leaves tips empty, so nothing is
     * shown or animated.
     */
    private fun setConsecutiveTips(isCorrect: Boolean) {
        val currentBinding = binding ?: return
        var tips = ""
        val tipColor = if (isCorrect) {
            val consecutiveCorrect = PracticeDataCollectionUtil.instance.consecutiveCorrect
            if (consecutiveCorrect >= 2) {
                tips = ResourceStrings.formatString(
                    R.string.practice_question_consecutive_correct_tip,
                    consecutiveCorrect
                )!!
            }
            ColorUtils.getColor(R.color.color_19BE9D)
        } else {
            val consecutiveWrong = PracticeDataCollectionUtil.instance.consecutiveWrong
            if (consecutiveWrong >= 2) {
                tips = ResourceStrings.getString(R.string.practice_question_consecutive_wrong_tip)!!
            }
            ColorUtils.getColor(R.color.color_FC5F5F)
        }
        if (!StringUtils.isEmpty(tips)) {
            currentBinding.tvConsecutiveTip.text = tips
            currentBinding.tvConsecutiveTip.setTextColor(tipColor)
            // Cancelling first keeps two tip animations from running on the same view.
            comboAnimator?.cancel()
            // Over 1000 ms the tip fades from 0 to full alpha and rises from 40dp below into
            // place, holding still for the last stretch; when the animation stops the text is
            // cleared so the tip disappears.
            comboAnimator = ViewAnimator.animate(currentBinding.tvConsecutiveTip)
                .duration(1000)
                .alpha(0f, 0.5f, 1f, 1f)
                .translationY(dpToPxFloat(40f), dpToPxFloat(0f), 0f, 0f)
                .interpolator(AccelerateDecelerateInterpolator())
                .onStop {
                    currentBinding.tvConsecutiveTip.text = ""
                }
                .start()
        }
    }

    /**
     * Keeps the arrow's selected state and the list's visibility in step; that selected state is
     * what startExpandTimer and the arrow click read to decide the next toggle.
     */
    private fun setExpandOrCollapse(isExpand: Boolean) {
        val currentBinding = binding ?: return
        currentBinding.ivArrow.isSelected = isExpand
        currentBinding.rvAnswer.visibility = if (isExpand) View.VISIBLE else View.GONE
    }

    /**
     * Listeners are attached after the first bind; a result stored earlier by setQuestionResult is
     * shown here.
     */
    override fun crateView(view: View) {
        binding = IncludeMatchQuestionResultBinding.bind(view)
        bindingView()
        initListener()
    }

    /**
     * Clears the remembered row and cancels pending work before dropping the binding, so later
     * calls that need the binding return early.
     */
    override fun destroy() {
        tempClickAudioPosition = -1
        cancelExpandTimer()
        comboAnimator?.cancel()
        comboAnimator = null
        binding = null
    }

    override fun bindingView() {
        val currentBinding = binding ?: return
        // Runs on every bind, so each new result sets up the list again with a new
        // LinearLayoutManager.
        currentBinding.rvAnswer.setupRecyclerView(
            LinearLayoutManager(currentBinding.rvAnswer.context),
            mAdapter
        )
        val questionResult = mQuestionResult

        // No result yet: hide the panel and skip the rest; a later setQuestionResult shows it.
        if (questionResult == null) {
            currentBinding.flQuestionResult.isVisible = false
            return
        }

        currentBinding.flQuestionResult.isVisible = true
        if (questionResult.isCorrect) {//答对了
            currentBinding.llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_green_round_10)
            ImageLoader.with(currentBinding.ivEncouragePicture.context)
                .load(R.drawable.practice_result_anim_correct)
                .asGif()
                .into(currentBinding.ivEncouragePicture)

            val tipColor = ColorUtils.getColor(R.color.color_19BE9D)
            currentBinding.btnSubmit.setTextColor(tipColor)
            currentBinding.tvResultTip.text = ResourceStrings.getString(R.string.practice_question_result_correct_tip)
            // A correct answer has no answer rows to reveal, so the arrow is hidden.
            currentBinding.flArrow.isVisible = false
        } else {//答错了
            currentBinding.llQuestionResultDisplay.setBackgroundResource(R.drawable.bg_question_result_gradient_red_round_10)
            ImageLoader.with(currentBinding.ivEncouragePicture.context)
                .load(R.drawable.practice_result_anim_incorrect)
                .asGif()
                .into(currentBinding.ivEncouragePicture)

            currentBinding.tvResultTip.text =
                ResourceStrings.getString(R.string.practice_question_result_incorrect_tip)

            val tipColor = ColorUtils.getColor(R.color.color_FC5F5F)
            currentBinding.btnSubmit.setTextColor(tipColor)
            // The arrow, height rule and list apply only to a wrong answer that came with answer
            // rows.
            if (!answerList.isNullOrEmpty()) {
                currentBinding.flArrow.isVisible = true
                // Example: with 3 rows the list gets the fixed 320dp height; with 2 the height
                // from the layout is left unchanged.
                if (answerList.size >= 3) {
                    val rvLayoutParams = currentBinding.rvAnswer.layoutParams
                    rvLayoutParams.height = maxHeight
                    currentBinding.rvAnswer.requestLayout()
                }
                mAdapter.setList(answerList)
                // Toggles the list once the arrow state is read, which expands it when the arrow
                // is still unselected.
                startExpandTimer()
            }
        }
    }

    override fun initListener() {
        val currentBinding = binding
        if (currentBinding != null) {
            // A manual toggle cancels the pending timer first, so the timer cannot flip the list
            // back after the user's choice.
            currentBinding.flArrow.setDebouncingClick {
                cancelExpandTimer()
                setExpandOrCollapse(!currentBinding.ivArrow.isSelected)
            }
            currentBinding.btnSubmit.setDebouncingClick {
                //开始动画消失选项信息
                currentBinding.flQuestionResult.animate().alpha(0f).start()
                if (isComplete) {
                    mClickListener?.onQuestionFinish()
                } else {
                    mClickListener?.onNextQuestion()
                }
            }
        }
        // Each child click records the row before anything else, and each branch sets the side,
        // because onBuffering later uses both to find that row's audio views.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            this@MatchFootQuestionResultViewHolder.tempClickAudioPosition = position
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.ll_option_left -> {
                    //点击了左边
                    isClickAudioLeft = true
                    // Every row's left and right audio views go back to the idle icon, but only
                    // the left selections are cleared; right-side selections are kept.
                    for ((i, bean) in mAdapter.data.withIndex()) {
                        adapter.getViewByPosition(i, R.id.iv_option_left_audio)?.visibility =
                            View.VISIBLE
                        adapter.getViewByPosition(i, R.id.lav_option_left_audio)?.visibility =
                            View.GONE
                        adapter.getViewByPosition(i, R.id.pbOptionLeftAudioLoad)?.visibility =
                            View.GONE
                        adapter.getViewByPosition(i, R.id.iv_option_right_audio)?.visibility =
                            View.VISIBLE
                        adapter.getViewByPosition(i, R.id.lav_option_right_audio)?.visibility =
                            View.GONE
                        adapter.getViewByPosition(i, R.id.pbOptionRightAudioLoad)?.visibility =
                            View.GONE
                        bean.leftOption?.isSelect = false
                    }

                    item.leftOption?.isSelect = true
                    // A full refresh redraws the new left selection on every row.
                    mAdapter.notifyDataSetChanged()

                    // The !! here requires the clicked row to have a left option.
                    val optType = item.leftOption!!.leftOptType
                    if (optType == 3) {//点击了音频选项,播放音频
                        val audioOptionUrl = PracticeCommonUtil.getOptionAudioUrl(
                            item.leftOption!!.audioUrl,
                            item.leftOption!!.contentText,
                            item.leftOption!!.content
                        )
                        // Without a playable URL the listener is not called, so the icons stay
                        // idle.
                        if (audioOptionUrl.isNullOrEmpty()) return@setOnItemChildClickListener
                        // Passes this holder along with the URL; its onBuffering, onPlay and
                        // related overrides switch the clicked row's views.
                        mClickListener?.onFootResultPlayAudio(audioOptionUrl, this@MatchFootQuestionResultViewHolder)
                    }
                }

                R.id.ll_option_right -> {
                    //点击了右边
                    isClickAudioLeft = false
                    // Mirrors the left branch: all audio views are reset and only right selections
                    // are cleared, then the clicked right option is selected and, for type 3, its
                    // audio URL is sent.
                    for ((i, bean) in mAdapter.data.withIndex()) {
                        adapter.getViewByPosition(i, R.id.iv_option_left_audio)?.visibility =
                            View.VISIBLE
                        adapter.getViewByPosition(i, R.id.lav_option_left_audio)?.visibility =
                            View.GONE
                        adapter.getViewByPosition(i, R.id.pbOptionLeftAudioLoad)?.visibility =
                            View.GONE
                        adapter.getViewByPosition(i, R.id.iv_option_right_audio)?.visibility =
                            View.VISIBLE
                        adapter.getViewByPosition(i, R.id.lav_option_right_audio)?.visibility =
                            View.GONE
                        adapter.getViewByPosition(i, R.id.pbOptionRightAudioLoad)?.visibility =
                            View.GONE
                        bean.rightOption?.isSelect = false
                    }

                    item.rightOption?.isSelect = true
                    mAdapter.notifyDataSetChanged()

                    // The !! here requires the clicked row to have a right option.
                    val optType = item.rightOption!!.rightOptType
                    if (optType == 3) {//点击了音频选项,播放音频
                        val audioOptionUrl = PracticeCommonUtil.getOptionAudioUrl(
                            item.rightOption!!.audioUrl,
                            item.rightOption!!.contentText,
                            item.rightOption!!.content
                        )
                        if (audioOptionUrl.isNullOrEmpty()) return@setOnItemChildClickListener
                        mClickListener?.onFootResultPlayAudio(audioOptionUrl, this@MatchFootQuestionResultViewHolder)
                    }
                }
            }
        }
    }

    /**
     * The flag is stored even before crateView, but the button text is set only while a binding
     * exists.
     */
    fun setBtnText(isComplete: Boolean) {
        this.isComplete = isComplete
        binding?.btnSubmit?.text = if (isComplete) ResourceStrings.getString(R.string.practice_question_complete)
        else ResourceStrings.getString(R.string.practice_question_next)
    }

    /**
     * Answer rows come only from a wrong result with a non-empty matchAnswerList; a correct result
     * with three entries still leaves answerList empty.
     */
    fun setQuestionResult(questionResult: QuestionResultBean) {
        answerList.clear()
        if (!questionResult.isCorrect) {
            if (!questionResult.matchAnswerList.isNullOrEmpty()) {
                answerList.addAll(questionResult.matchAnswerList!!)
            }
        }
        mQuestionResult = questionResult

        // Rebinds at once; before crateView the binding is null, so bindingView returns and
        // crateView repeats the bind later.
        bindingView()
    }

    fun setFootResultClickListener(mClickListener: IFootResultClickListener?) {
        this.mClickListener = mClickListener
    }

    /**
     * These three views are assigned only in onBuffering, from the remembered row and side; until
     * then the state callbacks change nothing through them.
     */
    private var optionAudioImage: ImageView? = null

    private var pbOptionAudioLoad: ProgressBar? = null

    private var optionAudioAnimation: LottieAnimationView? = null

    //是否点击左边音频图标
    private var isClickAudioLeft = false

    //临时缓存点击音频的位置信息
    private var tempClickAudioPosition: Int = -1
    /**
     * Stop and complete both restore the idle icon and cancel the animation.
     */
    override fun onStop() {
        optionAudioImage?.visibility = View.VISIBLE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.GONE
        optionAudioAnimation?.cancelAnimation()
    }

    /**
     * Pauses rather than cancels, so onResume can continue the same animation.
     */
    override fun onPause() {
        optionAudioImage?.visibility = View.VISIBLE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.GONE
        optionAudioAnimation?.pauseAnimation()
    }

    override fun onResume() {
        optionAudioImage?.visibility = View.GONE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.VISIBLE
        optionAudioAnimation?.resumeAnimation()
    }

    /**
     * Playing shows the Lottie animation and starts it with playAnimation, while onResume
     * continues a paused one with resumeAnimation.
     */
    override fun onPlay() {
        optionAudioImage?.visibility = View.GONE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.VISIBLE
        optionAudioAnimation?.playAnimation()
    }

    override fun onComplete() {
        optionAudioImage?.visibility = View.VISIBLE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.GONE
        optionAudioAnimation?.cancelAnimation()
    }

    /**
     * Looks up the clicked row's views from tempClickAudioPosition and the side; when a lookup
     * returns null or a view of another type, as? yields null and the later callbacks skip it
     * through ?.
     */
    override fun onBuffering() {
        if (isClickAudioLeft) {
            optionAudioImage =
                mAdapter.getViewByPosition(
                    tempClickAudioPosition, R.id.iv_option_left_audio
                ) as? ImageView
            pbOptionAudioLoad =
                mAdapter.getViewByPosition(
                    tempClickAudioPosition, R.id.pbOptionLeftAudioLoad
                ) as? ProgressBar
            optionAudioAnimation =
                mAdapter.getViewByPosition(
                    tempClickAudioPosition, R.id.lav_option_left_audio
                ) as? LottieAnimationView
        } else {
            optionAudioImage =
                mAdapter.getViewByPosition(
                    tempClickAudioPosition, R.id.iv_option_right_audio
                ) as? ImageView
            pbOptionAudioLoad =
                mAdapter.getViewByPosition(
                    tempClickAudioPosition, R.id.pbOptionRightAudioLoad
                ) as? ProgressBar
            optionAudioAnimation =
                mAdapter.getViewByPosition(
                    tempClickAudioPosition, R.id.lav_option_right_audio
                ) as? LottieAnimationView
        }
        // The block handed to delayShowAudioLoad swaps the icon and animation for the progress
        // bar; when it runs is decided by that helper.
        PracticeCommonUtil.delayShowAudioLoad {
            optionAudioImage?.visibility = View.GONE
            optionAudioAnimation?.visibility = View.GONE
            pbOptionAudioLoad?.visibility = View.VISIBLE
        }
    }

}
