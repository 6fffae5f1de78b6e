/*
 * Runs a swipeable word-card study screen for one wordbook. The route extras `bookId` and
 * `studyType` are injected first, then the page is built and a `SelectWordbook` intent asks the
 * view model for data. Batches from the view state are rendered into a
 * `CardStackLayoutManager`-driven adapter. Each swipe, whether dragged or triggered by a button,
 * is mapped to a `WordStudyAction` and sent back with the swiped word's id. A single
 * `AudioPlayerManagers` instance plays both the headword sound and example-sentence audio, while
 * `soundType` and the two sound beans record which one is current. That lets playback changes be
 * broadcast over EventBus to the cards that show a playing state.
 */
package com.cyvarix.taoliapp.wordbook.study

import app.route.AppRoutes
import app.route.RouterExt
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.DefaultItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.dialog.SentenceExplainDialog
import com.cyvarix.taoliapp.databinding.WordbookLayoutTitleBarBinding
import com.cyvarix.taoliapp.databinding.WordbookStudyActivityBinding
import com.cyvarix.taoliapp.databinding.WordbookStudyLayoutMarkBinding
import com.cyvarix.taoliapp.databinding.WordbookStudyLayoutOptionBinding
import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.binding.WrapperDialogFragment
import com.cyvarix.taoliapp.fx.widget.dialog.PortraitConfirmDialog
import com.cyvarix.taoliapp.wordbook.event.TopWordStudyAudioEvent
import com.cyvarix.taoliapp.wordbook.event.WordStudyAudioEvent
import com.cyvarix.taoliapp.wordbook.study.setting.WordStudySettingDialog
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import eh.ExampleSentenceItem
import app.prefs.StudyPrefs
import org.greenrobot.eventbus.EventBus
import rc.ExplainMerger
import app.wordbook.WordbookTracker
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackSettings

@Route(path = "/app/brash-words/study")
class WordStudyActivity :
    MviActivity2<WordbookStudyActivityBinding, StudyWordBatch, StudyUiState, StudyIntent, WordStudyViewModel>() {

    companion object {
        const val TAG = "WordStudyActivity"
    }

    override val viewModel: WordStudyViewModel by viewModels()

    /**
     * Stays empty until injection; it is passed to every `WordbookTracker` call, to the settings
     * dialog and to both outgoing routes.
     */
    @Autowired(name = "book_id")
    @JvmField
    var bookId: String = ""

    /**
     * Value 0 selects new-word mode and 2 selects review mode. Any other value gets the
     * three-direction swipe list and the non-review title, but no button bar.
     */
    @Autowired(name = "type")
    @JvmField
    var studyType: Int = 0

    /**
     * Touched only from lifecycle callbacks, LiveData observers and card listener callbacks, so
     * the lazy holder is created without synchronization.
     */
    private val audioPlayerManagers by lazy(LazyThreadSafetyMode.NONE) {
        AudioPlayerManagers()
    }

    /**
     * A single runnable instance is reused, so `removeCallbacks` in the observer and in
     * `onDestroy` can cancel a pending post by identity.
     */
    private val loadAudioRunnable: LoadAudioRunnable by lazy {
        LoadAudioRunnable()
    }

    /**
     * Card stack callbacks tie gestures to the view model: dragging updates the hint buttons, and
     * a finished swipe reports the card and restores the default swipe animation. When a new card
     * reaches the top, it refreshes the title icons, tracking and auto-play.
     */
    private val cardLayoutManager by lazy {
        CardStackLayoutManager(this, object : CardStackListener {
            override fun onCardDragging(direction: Direction, ratio: Float) {
                updateSwipeHints(direction, ratio)
            }

            // The swipe animation has finished by now, so `topPosition` already points past the
            // swiped card; `processCardSwiped` depends on that.
            override fun onCardSwiped(direction: Direction) {
                LogHelper.logInfo("onCardSwiped-> ", "Wordbook")
                processCardSwiped(direction)
                // `swipeCard` overwrites the animation setting with the button's direction, so it
                // is reset to `Top` for any later `swipe()` call that sets none.
                resetCardPosition()
            }

            override fun onCardRewound() {
                resetCardPosition()
            }

            override fun onCardCanceled() {
            }

            override fun onCardAppeared(view: View, position: Int) {
                LogHelper.logInfo("onCardAppeared-> $position", "Wordbook")
                // Stops any audio still running for the previous card before the new top card can
                // start its own.
                audioPlayerManagers.pause()

                updateCollectPassState(position)
                resetCardPosition()
                playWordSoundIfEnabled(position)

                notifyItemShown(position)
            }

            override fun onCardDisappeared(view: View, position: Int) {
                LogHelper.logInfo("onCardDisappeared-> $position", "Wordbook")
                viewModel.process(StudyIntent.Exit)
            }
        })
    }

    /**
     * Built on first access inside `initCardStack`, after injection, so `isNewWordMode` already
     * reads the real `studyType`.
     */
    private val cardAdapter: WordStudyCardAdapter by lazy { WordStudyCardAdapter(isNewWordMode()) }
    private val mainHandler: Handler by lazy {
        createMainHandler()
    }

    override val bindingInflater: (LayoutInflater) -> WordbookStudyActivityBinding
        get() = WordbookStudyActivityBinding::inflate

    /**
     * Click listeners are attached the first time this binding is read. Left, Bottom and Right
     * here match `STRANGE`, `BLUR` and `KNOW` in `mapSwipeAction`, and the 500 ms debounce keeps a
     * double tap from swiping two cards.
     */
    private val reviewMarkBinding: WordbookStudyLayoutMarkBinding by lazy {
        binding.layoutReviewMark.apply {
            cardStrange.setDebouncingClick(500L) {
                swipeCard(Direction.Left)
            }

            cardBlur.setDebouncingClick(500L) {
                swipeCard(Direction.Bottom)
            }

            cardKnow.setDebouncingClick(500L) {
                swipeCard(Direction.Right)
            }
        }
    }

    /**
     * Read only in new-word mode, where just the left and right swipes are enabled.
     */
    private val studyOptionBinding: WordbookStudyLayoutOptionBinding by lazy {
        binding.layoutStudyWordMark.apply {
            cardRight.setDebouncingClick(500L) {
                swipeCard(Direction.Right)
            }
            cardLeft.setDebouncingClick(500L) {
                swipeCard(Direction.Left)
            }
        }
    }

    private fun isNewWordMode(): Boolean {
        return studyType == 0
    }

    /**
     * Mirrors the player's `isPlayingLiveData`; `stopCurrentAudioState` uses it to decide whether
     * a stop event is needed.
     */
    private var isPlaying = false
    /**
     * Records which source started the current playback, so player state changes go to the
     * matching EventBus event.
     */
    private var soundType: WordsSoundType? = null
    private var wordsSoundBean: WordsSoundBean? = null
    private var topWordsSoundBean: TopWordsSoundBean? = null

    private lateinit var titleBinding: WordbookLayoutTitleBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before `initPage`, because the adapter, the swipe directions and the mode
        // checks all read `studyType`.
        RouterExt.injectActivity(this)

        setBackPressedType(0)

        initPage()

        loadStudyData()
    }

    private fun loadStudyData() {
        viewModel.process(StudyIntent.SelectWordbook(bookId, studyType))
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun observeViewStateCustom() {
        // The three mapped values arrive as `items`, `changedPosition` and `replaceAll`. The third
        // one decides between a full refresh and rebinding only the top card.
        viewModel.viewState.observeMapped3(
            this,
            StudyWordBatch::words,
            StudyWordBatch::pages,
            StudyWordBatch::showHint,
        ) { items, changedPosition, replaceAll ->
            if (items.isEmpty()) return@observeMapped3

            // Cleans the example sentences in place on the same item objects before they go to the
            // adapter.
            val filterExampleSentences = items.filterExampleSentences()
            cardAdapter.setDiffNewData(filterExampleSentences.toMutableList())
            // The notify call and the icon refresh run in a later main-thread message, after the
            // current observer call has returned.
            com.blankj.utilcode.util.ThreadUtils.getMainHandler().post {
                if (replaceAll) {
                    cardAdapter.notifyDataSetChanged()
                } else {
                    cardAdapter.notifyItemChanged(cardLayoutManager.topPosition)
                }
                updateCollectPassState(cardLayoutManager.topPosition)
            }
        }

        // The title shows how many words remain, computed as `limit - offset`. For example,
        // `offset` 5 and `limit` 20 give the review or waiting label followed by " 15".
        viewModel.viewState.observeMapped2(
            this,
            StudyWordBatch::offset,
            StudyWordBatch::limit,
        ) { studied, total ->
            val title = if (isReviewMode()) {
                R.string.wordbook_tobeReview.getStringResource() + " ${total - studied}"
            } else {
                R.string.wordbook_waiting_study.getStringResource() + " ${total - studied}"
            }
            titleBinding.tvTitle.setText(title)
        }
    }

    override fun renderViewEffect(viewEffect: StudyUiState) {
        // Idle swipes the top card upward, which `mapSwipeAction` reports as `PASS`. For Loaded, a
        // positive code opens the report and any other code just finishes. Indexed asks before
        // leaving.
        when (viewEffect) {
            is StudyUiState.Idle -> swipeCard(Direction.Top)
            is StudyUiState.Loaded -> {
                if (viewEffect.code > 0) {
                    reportStudyFinish(viewEffect.requestId, viewEffect.timestamp)
                } else {
                    finish()
                }
            }

            is StudyUiState.Failed -> openStudyDetail(viewEffect.code, viewEffect.requestId)
            is StudyUiState.Toggled -> {
                // A true flag shows the empty layout and stops. Otherwise the button bar is styled
                // and card 0 is set up here: icons, the shown notification, and sound with no
                // delay.
                binding.statefulLayoutEmpty.root.visibility =
                    if (viewEffect.enabled) View.VISIBLE else View.GONE

                if (viewEffect.enabled) return

                applyCardBackgrounds()

                updateCollectPassState(0)
                notifyItemShown(0)
                playWordSoundIfEnabled(0, 0L)
            }

            is StudyUiState.Indexed -> showExitConfirm(viewEffect.index)
        }
    }

    /**
     * The plural string is used only for `index` above 1; 1, 0 and negative counts use the
     * singular form. The tracker call runs after the dialog is shown and is skipped when there is
     * no top card.
     */
    private fun showExitConfirm(index: Int) {
        val number = if (index > 1) {
            getFormattedString(R.string.wordbook_left_words, index)
        } else {
            getFormattedString(R.string.wordbook_left_word_one, index)
        }
        WrapperDialogFragment.show(
            PortraitConfirmDialog(
                iconResId = com.cyvarix.taoliapp.fx.widget.R.drawable.confirm_img_exit,
                title = """
            $number
            ${R.string.wordbook_never_give_up.getStringResource()}
            """.trimIndent(),
                positiveText = R.string.confirm_dialog_action_keep_learning.getStringResource(),
                onPositiveClick = { emptyActionOne() },
                negativeText = R.string.confirm_dialog_action_exit.getStringResource(),
                negativeTextColor = UxResources.textColorTitle,
                onNegativeClick = { onExitConfirmed() }
            ),
            this
        )

        val itemOrNull = cardAdapter.getItemOrNull(cardLayoutManager.topPosition) ?: return

        WordbookTracker.clickDismissPopupEnd(bookId, itemOrNull.wordId)
    }

    private fun emptyActionOne() {
    }

    private fun onExitConfirmed() {
        viewModel.process(StudyIntent.Retry)
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        // Binds the title bar views straight from the activity root. `initTitle`, the title
        // observer and `updateCollectPassState` all need this `lateinit` field to be set before
        // they run.
        titleBinding = WordbookLayoutTitleBarBinding.bind(binding.root)
    }

    private fun isReviewMode(): Boolean {
        return studyType == 2
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused whenever the screen leaves the foreground.
        audioPlayerManagers.pause()
    }

    private fun initPage() {
        initTitle()
        initCardStack()
    }

    private fun initTitle() {
        enableFullScreen()
        hideTitleBar()

        showViews(titleBinding.ivBack)
        titleBinding.ivBack.setImageResource(UxResources.closeDrawable)

        titleBinding.ivBack.setDebouncingClick {
            viewModel.process(StudyIntent.Dismiss)
        }

        // Sends `SeekTo` with the top card's position, then tracks the click only if that card
        // exists.
        titleBinding.ivCollect.setDebouncingClick {
            viewModel.process(StudyIntent.SeekTo(cardLayoutManager.topPosition))

            val itemOrNull = cardAdapter.getItemOrNull(cardLayoutManager.topPosition) ?: return@setDebouncingClick

            WordbookTracker.clickLearnCollect(bookId, itemOrNull.wordId)
        }

        // Asks for confirmation unless the user has already chosen not to be reminded; see
        // `requestPassConfirmation`.
        titleBinding.ivPass.setDebouncingClick {
            requestPassConfirmation()

            val itemOrNull = cardAdapter.getItemOrNull(cardLayoutManager.topPosition) ?: return@setDebouncingClick

            WordbookTracker.clickLearnPass(bookId, itemOrNull.wordId)
        }

        titleBinding.ivMore.setDebouncingClick {
            WrapperDialogFragment.show(WordStudySettingDialog(bookId), this)
        }
    }

    private fun initCardStack() {
        cardLayoutManager.setStackFrom(StackFrom.Top)
        // Three cards are visible, each one below the top is offset by 8 and scaled by 0.95, and a
        // drag past 0.3 counts as a swipe.
        cardLayoutManager.setVisibleCount(3)
        cardLayoutManager.setTranslationInterval(8.0F)
        cardLayoutManager.setScaleInterval(0.95F)
        cardLayoutManager.setSwipeThreshold(0.3F)
        cardLayoutManager.setMaxDegree(20f)
        cardLayoutManager.setDirections(getSwipeDirections())
        cardLayoutManager.setCanScrollHorizontal(true)
        cardLayoutManager.setCanScrollVertical(true)
        // Allows both finger drags and the programmatic `swipe()` calls used by the buttons and
        // the Idle effect.
        cardLayoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        cardLayoutManager.setOverlayInterpolator(LinearInterpolator())

        binding.cardStackView.layoutManager = cardLayoutManager
        binding.cardStackView.adapter = cardAdapter

        cardAdapter.setDiffCallback(StudyWordItemDiffCb())

        (binding.cardStackView.itemAnimator as? DefaultItemAnimator)?.apply {
            // With change animations off, `notifyItemChanged` on the top card rebinds it in place
            // instead of cross-fading.
            supportsChangeAnimations = false
        }

        cardAdapter.onTranslateClick = { _, index ->
            requestWordMark(index)
        }
        cardAdapter.onAudioClick = { _, index ->
            requestWordSound(index)
        }

        // Each option button sends its own option number and tracker type: pronounce sends 0 and
        // "1", write sends 1 and "2".
        cardAdapter.onPronounceClick = { view, position ->
            recordOptionChoice(0, "1")
        }

        cardAdapter.onWriteClick = { view, position ->
            recordOptionChoice(1, "2")
        }

        cardAdapter.onExplainClick = { view, position, subIndex, correctIndice, wordExplain ->
            showSentenceExplain(wordExplain)
        }

        cardAdapter.onExampleAudioClick = { view, position, index, sentenceItem ->
            playExampleSentence(position, index, sentenceItem)
        }

        viewModel.topWordsSoundLiveData.observe(this) {
            handleTopWordsSound(it)
        }

        viewModel.wordsSoundLiveData.observe(this) {
            handleWordsSound(it)
        }

        audioPlayerManagers.isPlayingLiveData.observe(this) {
            handleIsPlaying(it)
        }

        // Debounces load requests. Every new event replaces the pending one and restarts a 500 ms
        // delay, so only the last event in a quick burst reaches EventBus.
        viewModel.loadAudioEventLiveData.observe(this) {
            it?.let {
                loadAudioRunnable.audioEvent = it
                mainHandler.removeCallbacks(loadAudioRunnable)
                mainHandler.postDelayed(loadAudioRunnable, 500)
            }
        }
    }

    /**
     * Forwards each play or stop change to the cards as the event that matches `soundType`,
     * carrying the stored bean's index (and id for the headword sound).
     */
    private fun handleIsPlaying(isPlaying: Boolean) {
        this@WordStudyActivity.isPlaying = isPlaying

        when (soundType) {
            WordsSoundType.TOP_WORDS_SOUND -> {
                topWordsSoundBean?.let {
                    EventBus.getDefault()
                        .post(TopWordStudyAudioEvent(it.id, isPlaying, it.index))
                }
            }

            WordsSoundType.EXAMPLE_WORDS_SOUND -> {
                wordsSoundBean?.let {
                    EventBus.getDefault().post(WordStudyAudioEvent(isPlaying, it.index))
                }
            }

            else -> {
            }
        }
    }

    /**
     * The bean is stored even when it is null or has an empty URL. Playback starts only for a
     * non-empty URL, after the previous source's cards have been told it stopped.
     */
    private fun handleTopWordsSound(item: TopWordsSoundBean?) {
        this@WordStudyActivity.topWordsSoundBean = item

        item?.let {
            val audioUrl = it.audioUrl
            if (audioUrl.isNotEmpty()) {
                stopCurrentAudioState()
                soundType = WordsSoundType.TOP_WORDS_SOUND
                audioPlayerManagers.playUrl(audioUrl, true, true)
            }
        }
    }

    /**
     * A generated file plays only if it still exists and belongs to the current top card. A result
     * that arrives after the user has swiped on is stored but not played.
     */
    private fun handleWordsSound(item: WordsSoundBean?) {
        stopCurrentAudioState()
        wordsSoundBean = item
        item?.let {
            val audioFile = it.file
            if (cardAdapter.getItemOrNull(cardLayoutManager.topPosition)?.wordId == it.wordId && audioFile != null && audioFile.exists()) {
                soundType = WordsSoundType.EXAMPLE_WORDS_SOUND
                audioPlayerManagers.playUrl(audioFile.absolutePath, true, true)
            }
        }
    }

    /**
     * Sound is requested only when auto-play is on. Card changes wait 400 ms by default, while the
     * first card after loading passes 0.
     */
    private fun playWordSoundIfEnabled(position: Int, delayInMillis: Long = 400L) {
        if (StudyPrefs.isAutoPlayAtStudyWord) {
            requestWordSound(position, delayInMillis)
        }
    }

    private fun updateSwipeHints(direction: Direction, ratio: Float) {
        // Uses the same 0.3 value as the swipe threshold, so a hint lights up only once releasing
        // the card would swipe it. For example, dragging left at ratio 0.5 presses the left label
        // and button, and dragging back to 0.2 releases them.
        val visible = ratio > 0.3F
        if (isNewWordMode()) {
            studyOptionBinding.apply {
                tvLeft.isPressed = direction == Direction.Left && visible
                // Like the other hints, the right label lights up only past the threshold.
                tvRight.isPressed = direction == Direction.Right && visible
                cardLeft.isPressed = direction == Direction.Left && visible
                cardRight.isPressed = direction == Direction.Right && visible
            }
        } else if (isReviewMode()) {
            reviewMarkBinding.apply {
                tvStrange.isPressed = direction == Direction.Left && visible
                tvBlur.isPressed = direction == Direction.Bottom && visible
                tvKnow.isPressed = direction == Direction.Right && visible

                cardStrange.isPressed = direction == Direction.Left && visible
                cardBlur.isPressed = direction == Direction.Bottom && visible
                cardKnow.isPressed = direction == Direction.Right && visible
            }
        }
    }

    private fun processCardSwiped(direction: Direction) {
        // Steps back one from the already advanced top position. Swiping card 0 leaves
        // `topPosition` at 1, so index 0 is reported.
        val index = cardLayoutManager.topPosition - 1
        if (index in 0..cardAdapter.data.lastIndex) {
            LogHelper.logInfo("item = ${cardAdapter.data[index].toString()}direction =$direction")
            val item = cardAdapter.data[index]
            viewModel.process(
                StudyIntent.Swipe(
                    direction, mapSwipeAction(direction), item.wordId
                )
            )
        } else {
            LogHelper.logInfo("processCardSwiped: index=$index out of bounds")
        }
    }

    /**
     * `Bottom` becomes `BLUR` only in review mode. `Top`, and `Bottom` outside review mode, fall
     * through to `PASS`.
     */
    private fun mapSwipeAction(direction: Direction): WordStudyAction {
        return when {
            direction == Direction.Left -> WordStudyAction.STRANGE
            direction == Direction.Right -> WordStudyAction.KNOW
            direction == Direction.Bottom && isReviewMode() -> WordStudyAction.BLUR
            else -> WordStudyAction.PASS
        }
    }

    private fun openStudyDetail(errorCode: Int, taskId: String) {
        // Uses `getItem` rather than `getItemOrNull`, so the top position has to be inside the
        // adapter data here.
        val item = cardAdapter.getItem(cardLayoutManager.topPosition)

        AppRoutes.BrashWordsRoute.WriterAudioRoute.instance.open(
            errorCode,
            item,
            bookId,
            taskId,
            R.anim.slide_top_in,
            R.anim.bottom_silent,
            this@WordStudyActivity
        )
    }

    /**
     * New-word mode swipes only left and right; every other mode adds bottom. `Top` is never in
     * the list and happens only through `swipeCard`.
     */
    private fun getSwipeDirections(): List<Direction?> {
        return if (isNewWordMode()) {
            listOf(Direction.Left, Direction.Right)
        } else {
            listOf(Direction.Left, Direction.Right, Direction.Bottom)
        }
    }

    private fun List<StudyWordItem>.filterExampleSentences(): List<StudyWordItem> {
        // Items with a null or empty sentence list are left alone. Other items keep only sentences
        // that have text or an explanation, each explanation is merged with the sentence's pinyin
        // and text, and the same list object is returned.
        for (item in this) {
            if (item.exampleSentences.isNullOrEmpty()) continue

            // Filter valid sentences first
            val valid = item.exampleSentences!!.filter { s ->
                !s.sentence.isNullOrEmpty() || !s.wordExplain.isNullOrEmpty()
            }

            // Process each valid sentence
            valid.forEach { sentence ->
                val py = sentence.pinyin ?: ""
                val text = sentence.sentence ?: ""

                sentence.wordExplain = ExplainMerger.merge(
                    sentence.wordExplain,
                    py,
                    text
                )
            }

            item.exampleSentences = valid.toMutableList()
        }
        return this
    }

    private fun resetCardPosition() {
        // Sets `Top` with normal duration and accelerating motion as the default swipe animation.
        val settings = CardStackSettings.Builder().setDirection(Direction.Top)
            .setDuration(Duration.Normal.duration).setInterpolator(AccelerateInterpolator())
            .build()
        cardLayoutManager.setSwipeAnimationSetting(settings)
    }

    /**
     * The animation setting must be in place before `swipe()`, which reads it to choose the swipe
     * direction and timing.
     */
    private fun swipeCard(direction: Direction) {
        val settings = CardStackSettings.Builder().setDirection(direction)
            .setDuration(Duration.Normal.duration).setInterpolator(AccelerateInterpolator())
            .build()
        cardLayoutManager.setSwipeAnimationSetting(settings)

        binding.cardStackView.swipe()
    }

    private fun joinLines(firstResId: Int, secondResId: Int): String {
        return firstResId.getStringResource() + "\n" + secondResId.getStringResource()
    }

    /**
     * Sends the answer first, then tracks it only when there is a top card.
     */
    fun recordOptionChoice(option: Int, type: String) {
        viewModel.process(StudyIntent.Answer(option))

        val item = cardAdapter.getItemOrNull(cardLayoutManager.topPosition) ?: return

        WordbookTracker.clickLearnMiddleButton(bookId, item.wordId, type)
    }

    private fun notifyItemShown(position: Int) {
        // Sends the word's `Play` intent and a view-tracking event for the card at `position`, as
        // long as that position is below the data size.
        if (cardAdapter.data.isNotEmpty() && position < cardAdapter.data.size) {
            val item = cardAdapter.getItem(position)
            viewModel.process(StudyIntent.Play(item.wordId))
            WordbookTracker.viewLearn(bookId, item.wordId)
        }
    }

    /**
     * The range check uses `position`, but the word id sent is the top card's; `position` and the
     * delay are passed through unchanged.
     */
    private fun requestWordSound(position: Int, delayInMillis: Long = 0L) {
        if (cardAdapter.data.isNotEmpty() && position < cardAdapter.data.size) {
            val wordId = cardAdapter.data[cardLayoutManager.topPosition].wordId
            viewModel.process(StudyIntent.Delay(position, delayInMillis, wordId))
        }
    }

    /**
     * Follows the same pattern as `requestWordSound`: `position` is forwarded and the word id
     * comes from the top card.
     */
    private fun requestWordMark(position: Int) {
        if (cardAdapter.data.isNotEmpty() && position < cardAdapter.data.size) {
            val wordId = cardAdapter.data[cardLayoutManager.topPosition].wordId
            viewModel.process(StudyIntent.Mark(position, wordId))
        }
    }

    private fun playExampleSentence(
        position: Int,
        subIndex: Int,
        item: ExampleSentenceItem?,
    ) {
        // A null item does nothing. A remote sound URL plays at once. Otherwise non-empty text is
        // sent to `processWordSound`, whose result comes back through `wordsSoundLiveData` to
        // `handleWordsSound`; when both are empty, nothing happens.
        item?.let { sentenceItem ->
            val sentence = sentenceItem.exampleSentence
            val soundUrl = sentence?.soundUrl
            val index = sentenceItem.index

            val text = sentence?.sentence ?: ""
            // When a sentence has no id, the fallback key is built from the sub-index, the
            // position and the text, e.g. "WordStudyActivity-1-3-Hello" for sub-index 1 at
            // position 3.
            val key = sentence?.id ?: "WordStudyActivity-$subIndex-$position-$text"

            val wordId = cardAdapter.data[cardLayoutManager.topPosition].wordId
            if (!soundUrl.isNullOrEmpty()) {
                playExampleAudio(
                    key,
                    position,
                    subIndex,
                    index,
                    wordId,
                    soundUrl,
                )
            } else if (text.isNotEmpty()) {
                viewModel.processWordSound(
                    key,
                    text,
                    position,
                    subIndex,
                    index,
                    wordId,
                )
            }
        }
    }

    private fun playExampleAudio(
        id: String,
        position: Int,
        subIndex: Int,
        index: Int,
        wordId: String,
        soundUrl: String,
    ) {
        // Marks the previous source as stopped before the bean is replaced, so the stop event
        // carries the old index.
        stopCurrentAudioState()
        if (soundUrl.isNotEmpty()) {
            wordsSoundBean = WordsSoundBean(
                id,
                null,
                position,
                subIndex,
                index,
                0,
                wordId,
            )
            // Setting `EXAMPLE_WORDS_SOUND` makes later player state changes go out as
            // `WordStudyAudioEvent` with this bean's index.
            soundType = WordsSoundType.EXAMPLE_WORDS_SOUND
            audioPlayerManagers.playUrl(
                soundUrl, true, true
            )
        }
    }

    private fun showSentenceExplain(explains: WordExplain?) {
        // The dialog opens only for an explanation with a non-empty word; null inputs return
        // silently.
        if (explains == null) return
        val word = explains.word ?: return
        if (word.isEmpty()) return

        SentenceExplainDialog(word) {
        }.show(supportFragmentManager, "WordStudyActivity SentenceExplainDialog")
    }

    /**
     * Does not touch the player itself; `playUrl` switches the audio. It only tells the cards of
     * the current source that they are no longer playing, and does nothing while `isPlaying` is
     * false.
     */
    private fun stopCurrentAudioState() {
        if (isPlaying) {
            when (soundType) {
                WordsSoundType.TOP_WORDS_SOUND -> {
                    topWordsSoundBean?.let {
                        EventBus.getDefault()
                            .post(TopWordStudyAudioEvent(it.id, false, it.index))
                    }
                }

                WordsSoundType.EXAMPLE_WORDS_SOUND -> {
                    wordsSoundBean?.let {
                        EventBus.getDefault().post(WordStudyAudioEvent(false, it.index))
                    }
                }

                else -> {
                }
            }
        }
    }

    override fun onDestroy() {
        cardAdapter.close()
        // Releases the player and cancels any pending load post, so no `LoadAudioEvent` is sent
        // after the activity is gone.
        audioPlayerManagers.release()
        mainHandler.removeCallbacks(loadAudioRunnable)
        super.onDestroy()

    }

    /**
     * Opens the report with the Loaded effect's request id and timestamp, then closes this screen.
     */
    fun reportStudyFinish(taskId: String, nextCount: Long) {
        AppRoutes.BrashWordsRoute.BrashWordsReportRoute.instance.openReport(
            bookId,
            studyType,
            taskId,
            nextCount
        )

        finish()
    }

    private fun requestPassConfirmation() {
        // Once the reminder box has been chosen, passing skips the dialog and sends `Skip` with
        // the top position directly.
        if (StudyPrefs.isRemindPassSelected) {
            viewModel.process(StudyIntent.Skip(cardLayoutManager.topPosition))
            return
        }

        // Always false here, because the true case returned above.
        val initialChecked = StudyPrefs.isRemindPassSelected

        val config = createNoteDialog {
            // `Skip` is sent from the dialog's check-change callback, which also stores the choice
            // in `StudyPrefs` for later passes.
            onCheckChanged = { checked ->
                StudyPrefs.isRemindPassSelected = checked
                viewModel.process(StudyIntent.Skip(cardLayoutManager.topPosition))
            }
        }

        val dialog = TipsRemindDialog(initialChecked, config)

        WrapperDialogFragment.show(dialog, this)
    }

    /**
     * Shows the button bar for the current mode. Because this is the first read of the lazy
     * binding, it also attaches the click listeners. The pressed state that `updateSwipeHints`
     * sets switches each button to its colored drawable.
     */
    private fun applyCardBackgrounds() {
        if (isNewWordMode()) {
            with(studyOptionBinding) {
                root.visibility = View.VISIBLE
                cardLeft.background = createLeftCardBackground()
                cardRight.background = createRightCardBackground()
            }
        } else if (isReviewMode()) {
            with(reviewMarkBinding) {
                root.visibility = View.VISIBLE
                cardStrange.background = createLeftCardBackground()
                cardBlur.background = createBlurCardBackground()
                cardKnow.background = createRightCardBackground()
            }
        }
    }

    /**
     * Each state drawable has 12 dp corners, so pressed and unpressed buttons keep the same shape.
     */
    private fun createNormalCardBackground(): Drawable? {
        return DrawableCreator.Builder().setSolidColor(UxResources.textColorWhite)
            .setCornersRadius(dpToPxFloat(12)).build()
    }

    private fun createRightCardBackground(): Drawable? {
        return DrawableCreator.Builder().setPressedDrawable(createGreenDrawable())
            .setUnPressedDrawable(createNormalCardBackground()).build()
    }

    private fun createBlurCardBackground(): Drawable? {
        return DrawableCreator.Builder().setPressedDrawable(createOrangeDrawable())
            .setUnPressedDrawable(createNormalCardBackground()).build()
    }

    private fun createLeftCardBackground(): Drawable? {
        return DrawableCreator.Builder().setPressedDrawable(createRedDrawable())
            .setUnPressedDrawable(createNormalCardBackground()).build()
    }

    private fun createRedDrawable(): Drawable? {
        return DrawableCreator.Builder().setSolidColor("#FC5F5F".toColorInt())
            .setCornersRadius(dpToPxFloat(12)).build()
    }

    private fun createOrangeDrawable(): Drawable? {
        return DrawableCreator.Builder().setSolidColor("#FFB433".toColorInt())
            .setCornersRadius(dpToPxFloat(12)).build()
    }

    private fun createGreenDrawable(): Drawable? {
        return DrawableCreator.Builder().setSolidColor("#19BE9D".toColorInt())
            .setCornersRadius(dpToPxFloat(12)).build()
    }

    /**
     * Holds only the most recent event. Running it posts that event to the default EventBus, and a
     * null event posts nothing.
     */
    inner class LoadAudioRunnable : Runnable {
        var audioEvent: LoadAudioEvent? = null

        override fun run() {
            audioEvent?.let { EventBus.getDefault().post(it) }
        }
    }

    private fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    private fun updateCollectPassState(position: Int) {
        // Out-of-range positions leave the collect and pass icons as they were; errors while
        // setting them are logged rather than thrown.
        if (cardAdapter.data.isNotEmpty() && position < cardAdapter.data.size) {
            try {
                // The selected state of each icon mirrors the card's collected and passed flags.
                titleBinding.ivCollect.isSelected = cardAdapter.data[position].isCollected
                titleBinding.ivPass.isSelected = cardAdapter.data[position].isPassed
            } catch (ex: Exception) {
                LogHelper.logMessage(ex.message)
            }
        }
    }
}
