/*
 * Shows the wordbook home screen: studied days, today's counts, a progress card, study and review
 * buttons, and a Lottie animation picked by study state. Intent arguments are injected into from,
 * bookId and wordbookEntity, then sent to the view model as an OpenWordbook action on create, on a
 * new intent and on a 7001 result. Clicks, focus gains and animation ends become actions for the
 * view model. Three observers, each mapping one property of viewState, redraw the counts, the card
 * colors and the animation separately. One-shot WordbookSyncState effects either open another
 * route or show a dialog whose buttons send further actions. restDays is stored while rendering
 * and read later when the tip texts are built.
 */
package com.cyvarix.taoliapp.wordbook.main

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookLayoutStudyProgressBinding
import com.cyvarix.taoliapp.databinding.WordbookMainActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookMainEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.loge
import com.cyvarix.taoliapp.fx.common.util.scaleIntValue
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setRoundCorners
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.widget.binding.WrapperDialogFragment
import app.course2.Debouncer
import image.loadActivityImage
import app.mapper.toMainEntity
import app.route.AppRoutes
import app.route.injectActivity
import wordbook.StudyAnimationConfig
import app.wordbook.WordbookTracker
import kotlin.math.roundToInt
import kotlin.random.Random

@Route(path = "/app/brash-words/index", extras = 0x1)
class WordbookMainActivity :
    MviActivity2<WordbookMainActivityBinding, WordbookMainState, WordbookSyncState, WordbookMainAction, WordbookMainViewModel>() {

    /**
     * Filled from the "word_entity" extra and set to null when it is missing; its mapped form
     * seeds OpenWordbook in requestWordbookMain.
     */
    @Autowired(name = "word_entity")
    @JvmField
    var wordbookEntity: WordbookEntity? = null

    /**
     * from and bookId keep their previous value when their key is absent; bookId is also the
     * wordbook id sent with button tracking.
     */
    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    @Autowired(name = "book_id")
    @JvmField
    var bookId: String = ""

    override val viewModel: WordbookMainViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> WordbookMainActivityBinding
        get() = WordbookMainActivityBinding::inflate

    // study card color
    private val wordbookList: List<StudyCardColorStyle> by lazy { defaultStyles() }

    /**
     * Holds the rest-day count from the most recent render; states 0x04 and 0x05 format it into
     * the lazy tip.
     */
    private var restDays = 1
    /**
     * Index of the last random tip shown; -1 means none yet, so the first draw may pick any index.
     */
    private var lastTipIndex = -1

    // ── Setup ─────────────────────────────────────────────────────────────────

    private fun bindClicks() {
        // Each of these views only sends an action; what Refresh, Confirm and Close do is decided
        // in the view model.
        binding.changeWordbook.setDebouncingClick { viewModel.process(WordbookMainAction.Refresh) }
        binding.wbMainProgress.tvWordList.setDebouncingClick {
            viewModel.process(WordbookMainAction.Confirm)
        }
        binding.wbMainAnimBg.setDebouncingClick { viewModel.process(WordbookMainAction.Close) }
        binding.wbMainStudy.also {
            // The drawable switches on isSelected, which renderWordbookMain sets from the word
            // total.
            ViewCompat.setBackground(it, createStudyBackground())
            it.setDebouncingClick {
                // 埋点：按钮点击
                WordbookTracker.clickWordbookBottomButton(
                    wordbookId = bookId,
                    btn = "1"
                )
                // Tracking fires before the action, with btn "1" for the study button and "2" for
                // the review button.
                viewModel.process(WordbookMainAction.Reset)
            }
        }
        binding.wbMainReview.also {
            // Stroke colors are given for the selected and unselected states, so the border
            // follows isSelected, which is set from dayReviewWordsCourse.
            it.background = DrawableCreator.Builder()
                .setCornersRadius(dpToPxFloat(16))
                .setSelectedStrokeColor("#FC5F5F".toColorInt(), "#FECDD1".toColorInt())
                .setStrokeWidth(dpToPxFloat(1))
                .build()
            it.setDebouncingClick {
                // 埋点：按钮点击
                WordbookTracker.clickWordbookBottomButton(
                    wordbookId = bookId,
                    btn = "2"
                )
                viewModel.process(WordbookMainAction.Search)
            }
        }
        binding.wbCalendar.setDebouncingClick {
            // Opens the calendar directly, without going through the view model.
            WordbookTaskCalendarActivity.start(this)
        }
    }

    /**
     * Builds a two-state drawable: a 16dp rounded red gradient when selected and a solid pale fill
     * when not. Enabling the look therefore only needs isSelected to change.
     */
    fun createStudyBackground(): Drawable = DrawableCreator.Builder()
        .setSelectedDrawable(
            DrawableCreator.Builder()
                .setGradientColor(
                    "#FF6B7C".toColorInt(),
                    "#FF4257".toColorInt()
                )
                .setCornersRadius(dpToPxFloat(16))
                .build()
        )
        .setUnSelectedDrawable(
            DrawableCreator.Builder()
                .setSolidColor("#FECDD1".toColorInt())
                .setCornersRadius(dpToPxFloat(16))
                .build()
        )
        .build()

    private fun setupViews() {
        enableFullScreen()
        hideTitleBar()
        binding.wbMainBack.showView()
        // Back closes the screen directly, without sending any action to the view model.
        binding.wbMainBack.setDebouncingClick { finish() }
        loadActivityImage(R.drawable.bg_full, binding.wbMainBg)
    }

    // ── Rendering ─────────────────────────────────────────────────────────────

    private fun renderWordbookMain(entity: WordbookMainEntity?) {
        // A null entity changes nothing, so values from the previous render stay on screen.
        if (entity == null) return
        // Singular for 0 or 1: studyDays 1 gives "1Day", 0 gives "0Day", and 3 gives "3Days".
        val dayStr = if (entity.studyDays > 1) "Days" else "Day"

        // Stored so that tips built later in updateTips can show it.
        restDays = entity.restDays

        // 已学天数
        SpanUtils.with(binding.studiedDays)
            .append(entity.studyDays.toString())
            .setFontSize(60, true)
            .append(dayStr)
            .setFontSize(12, true)
            .setForegroundColor(Color.parseColor("#91A0B6"))
            .create()

        // 今日已学单词
        binding.studiedToday.text = getFormattedString(
            R.string.wordbook_studied_words_today, entity.todayStudiedWordCount
        )

        binding.studying.text = getFormattedString(R.string.state_learning)
        binding.changeWordbook.text = getFormattedString(R.string.wordbook_change_book)

        // render progress
        renderProgress(entity)
        // render study button
        binding.wbMainStudy.also {
            // Selected whenever the book has any words, even when all of them are already studied.
            it.isSelected = entity.totalWordCount > 0
            // This also holds for an empty book (0 >= 0), so an empty book shows the study-again
            // text too.
            if (entity.studiedWordCount >= entity.totalWordCount) {
                it.text = R.string.action_again_study.getStringResource()
            } else {
                it.text = R.string.wordbook_study_new_words.getStringResource()
            }
        }
        binding.wbMainReview.also {
            // The review button is highlighted only when the day has review courses.
            it.isSelected = entity.dayReviewWordsCourse > 0
        }

        // setup label
        binding.wbToBeLearnLabel.setLabelText(
            R.string.wordbook_tobeLearn.getStringResource() + ": ",
            "${entity.todayStudiedWordCount}/${entity.dayLearWordsGoals}"
        )
        // Each label reads, for example, "prefix: 12/20", with the prefix and the counts colored
        // separately by setLabelText.
        binding.wbToBeReviewLabel.setLabelText(
            R.string.wordbook_tobeReview.getStringResource() + ": ",
            "${entity.dayReview}/${entity.dayReviewWordsGoals}"
        )
    }

    private fun renderProgress(entity: WordbookMainEntity) {
        binding.wbMainProgress.also { progress ->
            progress.clRootProgress.setRoundCorners(16.dpToPx())

            progress.tvBookName.text = entity.studyingWordbook

            progress.tvPercent.text = R.string.wordbook_study_progress.getStringResource() + ": ${
                entity.studiedWordCount
            }/${entity.totalWordCount}"

            progress.tvWordList.text = R.string.wordbook_words_list.getStringResource()

            // The check avoids dividing by zero; otherwise the percentage is rounded, e.g. 7 of 30
            // words gives 23.33, shown as 23.
            progress.lpiProgress.progress = if (entity.totalWordCount == 0) 0 else
                ((entity.studiedWordCount * 100f / entity.totalWordCount)).roundToInt()
        }
    }

    /**
     * Splits the text at prefix.length: the prefix gets the color_6C727F span and the rest gets
     * color_1A1A32, both resolved through scaleIntValue.
     */
    private fun TextView.setLabelText(prefix: String, suffix: String) {
        text = SpannableString(prefix + suffix).apply {
            setSpan(
                ForegroundColorSpan(scaleIntValue(R.color.color_6C727F)),
                0,
                prefix.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(scaleIntValue(R.color.color_1A1A32)),
                prefix.length,
                (prefix + suffix).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * -1 leaves the card's current colors in place. An index beyond wordbookList falls back to the
     * first style.
     */
    private fun WordbookLayoutStudyProgressBinding.renderProgressState(index: Int) {
        if (index == -1) return
        val style = wordbookList.getOrNull(index) ?: wordbookList.first()
        clRootProgress.setBackgroundColor(style.bgColor)
        tvPercent.setTextColor(style.txtColor)
        tvBookName.setTextColor(style.txtColor)
        tvWordList.setTextColor(style.txtColor)
        lpiProgress.setIndicatorColor(style.indicatorColor)
        lpiProgress.trackColor = style.trackColor
        // A mutated copy is requested, so the tint is applied to this arrow's own drawable state
        // only.
        AppCompatResources.getDrawable(this@WordbookMainActivity, R.drawable.ic_right_arrow_2f3543_20x20)?.mutate()?.let { drawable ->
            DrawableCompat.setTint(drawable, style.txtColor)
            ivArrow.setImageDrawable(drawable)
        }
    }

    /**
     * Restarts the Lottie view for a new study state. Old listeners are removed before the cancel,
     * so the previous state's listener cannot run its end action after the switch.
     */
    private fun WordbookMainActivityBinding.renderAnimator(studyState: Int) {
        "renderAnimator: studyState=$studyState".loge()
        val animListener = StateAnimatorListener(studyState)
        wbMainAnimBg.run {
            removeAllAnimatorListeners()
            cancelAnimation()
            setImageAssetsFolder(StudyAnimationConfig.imageFolder(studyState))
            setAnimation(StudyAnimationConfig.animationFile(studyState))
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            repeatMode = LottieDrawable.RESTART
            // The end callback, and with it the follow-up action, comes only after the final
            // repeat.
            repeatCount = StudyAnimationConfig.repeatCount(studyState)
            addAnimatorListener(animListener)
            playAnimation()
        }
    }

    /**
     * Captures the state the animation was started for; tips are set when it starts and hidden
     * when it ends.
     */
    inner class StateAnimatorListener(val studyState: Int) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.updateTips(studyState)
        }

        override fun onAnimationEnd(animation: Animator) {
            // States 0x02 and 0x03 send SelectCardColor(1) and 0x05 sends SelectCardColor(4).
            // renderProgressState then draws whatever cardColorIndex the state holds.
            when (studyState) {
                0x02 -> viewModel.process(WordbookMainAction.SelectCardColor(1))

                0x03 -> viewModel.process(WordbookMainAction.SelectCardColor(1))

                0x05 -> viewModel.process(WordbookMainAction.SelectCardColor(4))
            }
            // Runs for every state, so tips shown for 0x02 or 0x05 disappear once the animation
            // ends.
            binding.setTipsVisible(false)
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    /**
     * 0x02 shows a random tip in the bubble, and 0x05 shows the rest-day tip there. 0x04 hides the
     * bubble but fills the separate lazy text, which the final statement makes visible only for
     * 0x04.
     */
    private fun WordbookMainActivityBinding.updateTips(studyState: Int) {
        when (studyState) {
            0x02 -> {
                setTipsVisible(true)
                wbMainTips.text = pickRandomTip()
            }

            0x05 -> {
                setTipsVisible(true)
                wbMainTips.text = getFormattedString(R.string.wordbook_main_ip_tips_lazy, restDays)
            }

            0x04 -> {
                setTipsVisible(false)
                wbMainLazyTips.text =
                    getFormattedString(R.string.wordbook_main_ip_tips_lazy, restDays)
            }

            else -> setTipsVisible(false)
        }
        wbMainLazyTips.isVisible = studyState == 0x04
    }

    /**
     * The tip bubble and its arrow are always toggled together.
     */
    private fun WordbookMainActivityBinding.setTipsVisible(show: Boolean) {
        wbMainTips.isVisible = show
        wbMainArrow.isVisible = show
    }

    /**
     * Draws again while the index equals lastTipIndex, so consecutive tips differ; this needs at
     * least two tip ids to return.
     */
    private fun pickRandomTip(): String {
        val idx = Random.nextInt(StudyAnimationConfig.tipResIds().size)
        if (idx == lastTipIndex) return pickRandomTip()  // 避免连续相同
        lastTipIndex = idx
        // Only the last tip id takes a format argument, a random entry from tipArgs; the others
        // are plain strings.
        if (idx == StudyAnimationConfig.tipResIds().lastIndex) {
            return getFormattedString(
                StudyAnimationConfig.tipResIds()[idx], StudyAnimationConfig.tipArgs().random()
            )
        } else {
            return StudyAnimationConfig.tipResIds()[idx].getStringResource()
        }
    }


    // ── Observe ───────────────────────────────────────────────────────────────

    private fun observeWordbookMain() =
        viewModel.viewState
            .observeMapped1(
                lifecycleOwner = this,
                prop = WordbookMainState::wordbookMain
            ) {
                renderWordbookMain(it)
            }

    /**
     * The card color is observed apart from the text, so SelectCardColor results recolor the card
     * without a full re-render.
     */
    private fun observeProgressState() = viewModel.viewState
        .observeMapped1(
            lifecycleOwner = this,
            prop = WordbookMainState::cardColorIndex
        ) { cardColorIndex ->
            binding.wbMainProgress.renderProgressState(cardColorIndex)
        }

    private fun observeStudyState() = viewModel.viewState
        .observeMapped1(
            lifecycleOwner = this,
            prop = WordbookMainState::studyState
        ) { studyState ->
            binding.renderAnimator(studyState)
        }

    /**
     * Registers the three independent observers; each one redraws only its own part of the screen.
     */
    override fun observeViewStateCustom() {
        observeWordbookMain()
        observeProgressState()
        observeStudyState()
    }

    // ── OnActivityResult ──────────────────────────────────────────────────────

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 7001 reloads. Any extra missing from the returned intent keeps the
        // current value, so word_entity is not cleared here as it is by injection.
        if (resultCode == 7001) {
            val intent = data ?: return
            from = intent.getStringExtra("from") ?: from
            bookId = intent.getStringExtra("book_id") ?: bookId
            // API 33 and above use the typed getter, while older versions use the deprecated one;
            // both fall back to the current entity.
            wordbookEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("word_entity", WordbookEntity::class.java)
                    ?: wordbookEntity
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<WordbookEntity>("word_entity") ?: wordbookEntity
            }
            requestWordbookMain()
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before requestWordbookMain, which reads from, bookId and
        // wordbookEntity.
        injectActivity()
        requestWordbookMain()
        setupViews()
        bindClicks()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent is replaced first so that injectActivity reads the new extras rather than the
        // original ones.
        setIntent(intent)
        injectActivity()
        requestWordbookMain()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Each time the window regains focus, for example after a dialog or another screen
            // closes, Retry is sent through Debouncer with a 200 ms delay.
            Debouncer.debounce(200L) {
                viewModel.process(WordbookMainAction.Retry)
            }
        }
    }


    /**
     * Progress, Failed and Paused navigate away. Idle, WordbookItem and Done show dialogs whose
     * buttons call the companion helpers below.
     */
    override fun renderViewEffect(effect: WordbookSyncState) {
        when (effect) {
            is WordbookSyncState.Progress -> AppRoutes.BrashWordsRoute.BrashWordsStudyRoute.open(
                effect.wordbookId, effect.type
            )

            is WordbookSyncState.Failed -> AppRoutes.BrashWordsRoute.WordTableRoute.open(effect.wordbookId)

            is WordbookSyncState.Paused -> AppRoutes.BrashWordsRoute.MyBookRoute.open(this)

            is WordbookSyncState.Idle -> {
                // Confirming the reset dialog sends Back.
                WordbookDialogs
                    .newResetConfirmDialog { onStudyDialogConfirm() }
                    .show(this)
            }

            is WordbookSyncState.WordbookItem -> {
                // Confirm either sends Dismiss or opens study, depending on updateProgress, while
                // cancel sends Search.
                WordbookDialogs
                    .newReviewPromptDialog(
                        effect.dayReviewWordsCourse,
                        { onFirstDialogConfirm(effect) },
                        { onFirstDialogCancel() }
                    ).show(this)
            }

            is WordbookSyncState.Done -> {
                // Confirming the no-review dialog sends Reset, the same action as the study
                // button.
                WordbookDialogs
                    .newNoReviewDialog { onSecondDialogConfirm() }
                    .show(this)
            }
        }
    }

    companion object {
        const val WORDBOOK_DAYREVIEWWORDSCOURSE = "WORDBOOK_DAYREVIEWWORDSCOURSE"
        const val WORDBOOK_DAYNEWLEARNCOMPLETE = "WORDBOOK_DAYNEWLEARNCOMPLETE"
        const val WORD_BOOK_MAIN = "WORD_BOOK_MAIN"

        /**
         * When updateProgress is set, the view model handles it through Dismiss. Otherwise the
         * study route opens directly with type 0 for that wordbook.
         */
        private fun WordbookMainActivity.onFirstDialogConfirm(effect: WordbookSyncState.WordbookItem) {
            if (effect.updateProgress) {
                viewModel.process(WordbookMainAction.Dismiss)
            } else {
                AppRoutes.BrashWordsRoute.BrashWordsStudyRoute.open(
                    bookId = effect.wordbookId,
                    type = 0
                )
            }
        }

        private fun WordbookMainActivity.onFirstDialogCancel() =
            viewModel.process(WordbookMainAction.Search)

        private fun WordbookMainActivity.onSecondDialogConfirm() =
            viewModel.process(WordbookMainAction.Reset)

        private fun WordbookMainActivity.onStudyDialogConfirm() =
            viewModel.process(WordbookMainAction.Back)

        /**
         * Reads the fields at call time, so it sends what onCreate, onNewIntent or
         * onActivityResult last stored; a null entity sends a null wordbookMain.
         */
        private fun WordbookMainActivity.requestWordbookMain() =
            viewModel.process(
                WordbookMainAction.OpenWordbook(
                    from = from, wordbookId = bookId, wordbookMain = wordbookEntity?.toMainEntity()
                )
            )
    }
}
