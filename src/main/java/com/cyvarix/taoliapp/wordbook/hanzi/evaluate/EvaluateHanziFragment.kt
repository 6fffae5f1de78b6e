/*
 * Hosts the screen where the learner records a reading of one Hanzi word and then sees how it was
 * scored. Route arguments are injected in onCreate. If a word with strokes is present,
 * onViewCreated sends Start to the view model and wires each clickable view to one event.
 * Observers then push selected slices of the view model's state into the view binding. The
 * evaluate status decides which recording, submit, result and last-score views show, and
 * renderResult fills in and animates the result card. Visibility callbacks send tracking data,
 * replay the pinyin row, and trigger one automatic click.
 */
package com.cyvarix.taoliapp.wordbook.hanzi.evaluate

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookHanziEvaluateFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logW
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.github.florent37.viewanimator.ViewAnimator
import com.cyvarix.taoliapp.wordbook.hanzi.WordbookHanziState
import com.cyvarix.taoliapp.wordbook.hanzi.WordbookHanziViewModel
import image.ImageLoader
import app.course2.SubmitTipsFormatter
import app.route.injectFragment
import app.wordbook.WordbookTracker
import widget.hanzi.createPinyinTextBlock
import widget.hanzi.createScoreBackground

@Route(path = "/app/brash-words/writer-audio/evaluate")
class EvaluateHanziFragment :
    MviFragment2<WordbookHanziEvaluateFragmentBinding, EvaluateHanziState, EvaluateHanziAction, EvaluateHanziEvent, EvaluateHanziViewModel>() {

    val TAG: String = "EvaluateHanziFragment"
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> WordbookHanziEvaluateFragmentBinding =
        WordbookHanziEvaluateFragmentBinding::inflate
    override val viewModel: EvaluateHanziViewModel by viewModels()
    /**
     * Shared with the hosting activity, so back presses handled there reach this fragment through
     * isBackClicked.
     */
    val wordbookViewModel by activityViewModels<WordbookHanziViewModel>()

    /**
     * Lets visibleIfNeed simulate the voice-background tap only once per fragment instance. The
     * flag is cleared only after that click actually fires.
     */
    private var autoClickPending = true
    /**
     * Kept so the endless rotation on the result card can be cancelled before it restarts, when
     * the result is hidden, and in onDestroyView.
     */
    private var shimmerAnimator: ViewAnimator? = null

    /**
     * The three route arguments are filled by injectFragment() in onCreate. They keep these
     * defaults when the route omits them, and every use checks for null or blank first.
     */
    @Autowired(name = "request_id") @JvmField var _requestId: String = ""


    @Autowired(name = "item_word") @JvmField var _word: StudyWordItem? = null
    @Autowired(name = "book_id") @JvmField var _bookId: String = ""

    /**
     * Decides whether to show the previous attempt's score. This needs a non-blank last sound URL
     * and a status of 0 or 4, and the label text appears only at 0. Example: status 4 with a URL
     * shows the score icons and arrow but hides the label. Status 3 without a URL takes the else
     * branch and shows only the score icons.
     */
    private fun bindEvaluateData(audioState: EvaluateHanziData, lastSoundUrl: String?, lastScore: Int) {
        updateAudioViews(audioState)

        val hideVoiceBg = audioState.evaluateStatus == 0
        val hideResult = audioState.evaluateStatus == 4
        if (lastSoundUrl != null && !lastSoundUrl.isBlank() && (hideVoiceBg || hideResult)) {
            binding.ivScoreBg.visibility = View.VISIBLE
            binding.ivScore.visibility = View.VISIBLE
            binding.tvLastScore.text =
                getFormattedString(R.string.wordbook_last_score, lastScore.toString())
            binding.tvLastScore.isVisible = hideVoiceBg
            binding.ivScoreArrow.visibility = View.VISIBLE
        } else {
            binding.tvLastScore.visibility = View.GONE
            binding.ivScoreArrow.visibility = View.GONE
            binding.ivScore.visibility =
                if (audioState.evaluateStatus == 3) View.VISIBLE else View.GONE
            binding.ivScoreBg.visibility =
                if (audioState.evaluateStatus == 3) View.VISIBLE else View.GONE
        }
    }

    /**
     * Tapping the record button both sends Complete and reports a recording click for analytics.
     */
    private fun onRecordClick(view: View) {
        viewModel.process(EvaluateHanziEvent.Complete)
        trackWordAction()
    }

    private fun onSubmitClick(view: View) {
        viewModel.process(EvaluateHanziEvent.Retry)
    }

    private fun onVoiceClick(view: View) {
        viewModel.process(EvaluateHanziEvent.Cancel)
    }

    private fun onVoiceBgClick(view: View) {
        viewModel.process(EvaluateHanziEvent.Cancel)
    }

    private fun onScoreClick(view: View) {
        viewModel.process(EvaluateHanziEvent.Exit)
    }

    private fun onScoreBgClick(view: View) {
        viewModel.process(EvaluateHanziEvent.Exit)
    }

    /**
     * Sends nothing unless a word was passed and the book id is non-blank, so a screen opened
     * without route data reports no recording clicks.
     */
    fun trackWordAction() {
        val (word, bookId) = Pair(_word, _bookId)
        if (null != word && !bookId.isBlank()) {
            WordbookTracker.clickRecording(bookId, word.wordId)
        }
    }

    /**
     * A cached copy of the last bound pinyin items, so visibleIfNeed can rebuild the flexbox when
     * the tab returns without waiting for a new state emission.
     */
    private val pinyinTexts = mutableListOf<PinyinText>()
    private fun bindPinyinTexts(items: List<PinyinText>, pinyinHandler: Int) {
        // A handler value of -1 means the list is ignored, leaving both the cache and the flexbox
        // unchanged.
        if (pinyinHandler != -1) {
            pinyinTexts.clear()
            pinyinTexts.addAll(items)
            bindPinyinFlexbox(items)
        }
    }

    /**
     * The recording animation is cancelled and reset to progress 0, so it restarts from its first
     * frame. The score animation is only paused. While the score animation plays, the static score
     * icon is made transparent so the two don't overlap.
     */
    private fun bindAnimationEffects(playingRecording: Boolean, playingSound: Boolean) {
        if (playingRecording) {
            binding.lavAudio.playAnimation()
        } else {
            binding.lavAudio.cancelAnimation()
            binding.lavAudio.progress = 0f
        }
        if (playingSound) {
            binding.lavScore.playAnimation()
            binding.ivScore.alpha = 0f
        } else {
            binding.lavScore.pauseAnimation()
            binding.ivScore.alpha = 1f
        }
        binding.lavScore.isVisible = playingSound
    }

    /**
     * Only a true back flag becomes a Fail event; false emissions are ignored.
     */
    private fun handleBackPress(enabled: Boolean) {
        if (enabled) {
            viewModel.process(EvaluateHanziEvent.Fail)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFragment()
    }

    /**
     * Registers every state observer. Each maps a few properties of the view state to one bind
     * method.
     */
    override fun observeViewStateCustom() {
        observeBackClicked()
        renderHanzi()
        observeScoreAnimation()
        observeRecordAmplitude()
        observeAudioState()
    }

    /**
     * On becoming visible, a view of the practice is tracked and the voice background is clicked
     * once through its own listener, which sends Cancel. Both steps require a word and a non-blank
     * book id. Separately, when the tab is visible, the cached pinyin row is redrawn.
     */
    override fun visibleIfNeed(visible: Boolean, tabVisible: Boolean) {
        super.visibleIfNeed(visible, tabVisible)
        val (word, bookId) = Pair(_word, _bookId)
        if (null != word && !bookId.isBlank()) {
            WordbookTracker.viewPractice(
                bookId,
                word.wordId,
                "1"
            )
            if (autoClickPending) {
                binding.ivVoiceBg.performClick()
                autoClickPending = false
            }
        }

        if (tabVisible) {
            if (pinyinTexts.isNotEmpty()) {
                bindPinyinFlexbox(pinyinTexts)
            }
        }
    }

    /**
     * Stay duration is recorded only under the same word and book-id check as the view tracking.
     */
    override fun invisibleIfNeed(invisible: Boolean) {
        super.invisibleIfNeed(invisible)
        val (word, bookId) = Pair(_word, _bookId)
        if (null != word && !bookId.isBlank()) {
            WordbookTracker.recordLearnStayDuration(
                bookId,
                word.wordId,
                "1"
            )
        }
    }

    /**
     * The only effect handled plays the raw audio resource carried by a ScoreAction.
     */
    override fun renderViewEffect(effect: EvaluateHanziAction) {
        when (effect) {
            is EvaluateHanziAction.ScoreAction -> AudioPlayerManager.playRawResource(
                effect.score
            )

        }
    }

    /**
     * Each visibility follows the level checks on evaluateStatus. At level 1 the record button,
     * voice background and recording animation hide and the submit group shows. The tips show only
     * when the status is at neither level 1 nor level 2. The result layout shows only at status 3.
     */
    fun updateAudioViews(data: EvaluateHanziData) {
        binding.apply {
            audioClickTips?.visibility =
                if (!HanziEvaluateLevel.levelChecks.isLevel1(data.evaluateStatus) && !HanziEvaluateLevel.levelChecks.isLevel2(data.evaluateStatus)) View.VISIBLE else View.INVISIBLE
            record?.visibility = if (!HanziEvaluateLevel.levelChecks.isLevel1(data.evaluateStatus)) View.VISIBLE else View.INVISIBLE
            lavAudio.isVisible = !HanziEvaluateLevel.levelChecks.isLevel1(data.evaluateStatus)
            ivVoiceBg.isVisible = !HanziEvaluateLevel.levelChecks.isLevel1(data.evaluateStatus)
            audioSubmitGroup.isVisible = HanziEvaluateLevel.levelChecks.isLevel1(data.evaluateStatus)
            layoutResult.root.isVisible = data.evaluateStatus == 3

            SubmitTipsFormatter.setSubmitTips(
                audioSubmitTips,
                R.string.practice_record_submit_tips,
                HanziEvaluateLevel.levelChecks.isLevel1(data.evaluateStatus),
                data.recordCountDown
            )

            // At level 2 the record button shows the blurred loading animation over a rounded
            // (32dp) primary-gradient background. Otherwise it shows the plain record icon and its
            // background is cleared to null.
            val recordBackground: Drawable? = if (HanziEvaluateLevel.levelChecks.isLevel2(data.evaluateStatus)) {
                ImageLoader.with(record.context).load(R.drawable.anim_loading_blur).into(record)
                DrawableCreator.Builder()
                    .setCornersRadius(dpToPxFloat(32))
                    .setGradientColor(UxResources.colorPrimaryStart, UxResources.colorPrimaryEnd)
                    .build()
            } else {
                ImageLoader.with(record.context).load(R.drawable.ic_record).into(record)
                null
            }
            record.background = recordBackground

            renderResult(data)
        }
    }

    fun observeAudioState() {
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            EvaluateHanziState::evaluateHanziData,
            EvaluateHanziState::lastSoundUrl,
            EvaluateHanziState::lastScore
        ) { data, lastSoundUrl, lastScore ->
            bindEvaluateData(data, lastSoundUrl, lastScore)
        }
    }

    /**
     * Feeds each amplitude sample from state to the submit view's level meter while recording.
     */
    private fun bindAudioMaxAmplitude(value: Double) {
        binding.audioSubmit.setLevelFromSample(value)
    }


    private fun observeRecordAmplitude() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, EvaluateHanziState::recordMaxAmplitude) { amplitude ->
            bindAudioMaxAmplitude(amplitude)
        }
    }

    /**
     * If the word is missing or has no strokes, no Start event is sent and no click listeners are
     * attached, so the screen stays inert apart from the warning log.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val (word, bookId) = Pair(_word, _bookId)
        if (null != word && word.wordStrokes.isNotEmpty()) {
            viewModel.process(EvaluateHanziEvent.Start(bookId, _requestId, word))
            binding.apply {
                record.setDebouncingClick { onRecordClick(it) }
                audioSubmit.setDebouncingClick { onSubmitClick(it) }
                ivVoice.setDebouncingClick { onVoiceClick(it) }
                ivVoiceBg.setDebouncingClick { onVoiceBgClick(it) }
                ivScore.setDebouncingClick { onScoreClick(it) }
                ivScoreBg.setDebouncingClick { onScoreBgClick(it) }
                tvLastScore.background = createScoreBackground()
            }
        } else {
            "onViewCreated: word is null".logW(TAG)
        }
    }

    /**
     * Listens to the activity-wide view model rather than this fragment's own.
     */
    fun observeBackClicked() {
        wordbookViewModel.viewState.observeMapped1(viewLifecycleOwner, WordbookHanziState::isBackClicked) {
            handleBackPress(it)
        }
    }

    /**
     * Rebuilds the row from scratch: all previous blocks are removed, then one block is added per
     * item, built from its pinyin, its word and its score level.
     */
    private fun bindPinyinFlexbox(items: List<PinyinText>) {
        binding.flexbox.apply {
            removeAllViews()
            items.forEach { item ->
                addView(createPinyinTextBlock(context, item.pinyin, item.word, item.getScoreLevel()))
            }
        }
    }

    private fun renderHanzi() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            EvaluateHanziState::pinyinTextList,
            EvaluateHanziState::pinyinHandler,
            false
        ) { pinyinTextList, pinyinHandler ->
            bindPinyinTexts(pinyinTextList, pinyinHandler)
        }
    }

    fun observeScoreAnimation() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            EvaluateHanziState::isPlayingAudio,
            EvaluateHanziState::isPlayingSound,
            false
        ) { playRecord, playScore ->
            bindAnimationEffects(playRecord, playScore)
        }
    }

    /**
     * Only the level-3 check fills the result card. A null result returns early, leaving earlier
     * texts and any running shimmer as they were.
     */
    @SuppressLint("SetTextI18n")
    private fun renderResult(data: EvaluateHanziData) {
        if (HanziEvaluateLevel.levelChecks.isLevel3(data.evaluateStatus)) {
            val result = data.result ?: return
            binding.layoutResult.apply {
                tvExceed.text =
                    getFormattedString(R.string.wordbook_higher_learners, result.exceed)
                tvLevel.text = result.level
                tvScore.text = "${result.score}"

                val fluency = R.string.wordbook_fluency.getStringResource()
                val accuracy = R.string.wordbook_accuracy.getStringResource()
                val completed = R.string.wordbook_completion.getStringResource()
                // Each metric shows its value, a line break, then its label. For example, a
                // fluency of 85 shows 85 on the first line and the fluency label on the second.
                tvFluency.text = "${result.fluency}\n$fluency"
                tvAccuracy.text = "${result.accuracy}\n$accuracy"
                tvCompleted.text = "${result.complete}\n$completed"

                // 开始闪动动画
                shimmerAnimator?.cancel()
                // Turns the shimmer image through just under a full circle every 5000 ms at
                // constant speed, and a repeat count of -1 keeps it going until it is cancelled.
                shimmerAnimator = ViewAnimator.animate(ivBgShimmer)
                    .duration(5000)
                    .rotation(359.9f)
                    .interpolator(LinearInterpolator())
                    .repeatCount(-1)
                    .start()
            }
        } else {
            shimmerAnimator?.cancel()
        }
    }

    /**
     * Stops the endless shimmer and both animations before the base class tears the view down, so
     * none keeps running on views that are going away.
     */
    override fun onDestroyView() {
        shimmerAnimator?.cancel()
        binding.lavAudio.cancelAnimation()
        binding.lavScore.cancelAnimation()
        super.onDestroyView()
    }
}
