/*
 * Drives a pinyin alphabet screen by turning incoming AlphabetState events from process into new
 * AlphabetState2 snapshots and one-off AlphabetEvent effects. The course loads when the model is
 * built and again on reload, through fetchCourse, from PinyinCourseCache in mock mode or from
 * courseRepository otherwise. Audio plays through AudioPlayerManager with one lazily built
 * PlaybackListener, whose onStop calls stopAudio to clear the isAudioPlaying flags across
 * alphabetMap. The floating third-party entry lives in ThirdPartFloatEntryRender.noticeState,
 * which several handlers change before copying it into state. onCleared stops audio and releases
 * the player.
 */
package com.cyvarix.taoliapp.course.pinyin.alphabet

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import app.pinyin.analytics.PinyinTrack
import container.AppContainer
import app.audio.AudioPlayerListener
import app.device.I18nExporter
import app.course2.CourseAnalytics
import app.net.fetchApi
import app.prefs.PinyinCourseConfig
import app.prefs.IxrotorConfig
import app.share.ShareProxy
import mobtech.ErrorMapper
import stat.PipelineStat
import thirdpart.ThirdPartFloatEntryRender
import pinyin.PinyinCourseCache
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlphabetViewModel : MviViewModel<AlphabetState2, AlphabetEvent, AlphabetState>() {

    /**
     * Lazy, so every playEntry call reuses one listener, and that listener holds a reference back
     * to this model.
     */
    private val playbackListener by lazy { PlaybackListener(this) }

    /**
     * State is set before anything else because the effect and fetchCourse, through setCourse's
     * state.copy, both depend on it. The guide flag is written right after the Dismissed effect,
     * so the effect is emitted only while the flag is still false.
     */
    init {
        state = AlphabetState2()

        if (!PinyinCourseConfig.isAlphabetGuided) {
            effect = AlphabetEvent.Dismissed
            PinyinCourseConfig.isAlphabetGuided = true
        }

        // The default isLoading of false means this first load shows no dialog, emits no effect
        // and offers no retry.
        fetchCourse()
    }

    override fun process(event: AlphabetState) {
        super.process(event)
        when (event) {
            AlphabetState.EmptyState -> {
                CourseAnalytics.trackCourseClick(5, state.courseId, "", "")
                effect = AlphabetEvent.Back
            }

            AlphabetState.DismissState -> {
                ThirdPartFloatEntryRender.noticeState?.isCollapsed = true
                effect = AlphabetEvent.UrlOpened(
                        ThirdPartFloatEntryRender.resolveLinkUrl(state.pinyinThirdPartFloatEntryUiState)
                    )
            }

            is AlphabetState.ProgressChanged -> {
                // Playback stops only when the progress differs from the current pinyinCat.
                // Re-selecting the same value keeps audio running. The value is also saved to
                // config.
                if (event.progress != state.pinyinCat) {
                    stopAudio()
                }
                PinyinCourseConfig.lastPinyinCat = event.progress
                state = state.copy(pinyinCat = event.progress)
            }

            AlphabetState.IdleState -> {
                PinyinTrack.trackGuideButtonClick()
                effect = AlphabetEvent.Dismissed
            }

            is AlphabetState.PinyinSelected -> playEntry(event.pinyin)

            is AlphabetState.LessonSelected -> {
                // Lesson selection is ignored until a course has loaded.
                val tCourse = state.course ?: return
                PipelineStat.trackStartExercise("\u62fc\u97f3\u8bfe", "\u62fc\u97f3", event.lesson.id, isFree = true,
                    questionIds = emptyList(), questionTypes = emptyList())
                // The counter goes up on each selection, for example from 0 to 1, so the new state
                // differs from the old one even when course and lesson are the same.
                state = state.copy(courseHandler = state.courseHandler + 1)
                effect = AlphabetEvent.LessonSelected(tCourse, event.lesson.id)
            }

            is AlphabetState.IndexChanged -> {
                // The index is passed on as the share platform.
                share(event.index)
            }

            is AlphabetState.EnabledState -> {
                // Either branch then copies the shared notice into state without refetching,
                // because isActivity is false.
                if (event.enabled) {
                    ThirdPartFloatEntryRender.hideAll()
                } else {
                    ThirdPartFloatEntryRender.noticeState?.isCollapsed = true
                }
                updateFloatEntry(false)
            }

            AlphabetState.RetryState -> {
                ThirdPartFloatEntryRender.noticeState?.isCollapsed = false
                updateFloatEntry(false)
            }

            AlphabetState.RefreshState -> {
                PinyinTrack.trackPageView()
                // With a loaded course, CourseSelected is emitted at once. Without one, a loading
                // fetch runs and emits CourseSelected on success or on failure.
                state.course
                    ?.let {
                        effect = AlphabetEvent.CourseSelected(it)
                    }
                    ?: fetchCourse(true)
            }
        }

    }

    override fun active(isActivity: Boolean?, reload: Boolean?) {
        super.active(isActivity, reload)
        ThirdPartFloatEntryRender.noticeState?.isCollapsed = true
        updateFloatEntry(true)

        PipelineStat.trackStartCourseStudy("\u62fc\u97f3\u8bfe", "\u62fc\u97f3")
        // Only an explicit true reloads; null and false both skip the fetch.
        if (true == reload) fetchCourse()
    }

    /**
     * A false argument only mirrors the shared notice into state, while true also fetches a fresh
     * entry.
     */
    private fun updateFloatEntry(isActivity: Boolean) {
        state = state.copy(pinyinThirdPartFloatEntryUiState = ThirdPartFloatEntryRender.noticeState)
        if (!isActivity) return
        fetchThirdPartFloatEntry()
    }

    private fun fetchThirdPartFloatEntry() {
        viewModelScope.fetchApi({
            AppContainer.operationRepository.getThirdPartEntries(355)
        }) {
            onSingleAction { response ->
                val entry = ThirdPartFloatEntryRender.pickTeacherEntry(response)
                val uiState = ThirdPartFloatEntryUiState(entry = entry)
                // The render's noticeState is shared beyond this screen. An existing object is
                // updated in place so other holders see the new entry, and it is created only when
                // absent.
                if (ThirdPartFloatEntryRender.noticeState == null) {
                    ThirdPartFloatEntryRender.noticeState = uiState
                } else {
                    ThirdPartFloatEntryRender.noticeState?.entry = entry
                }
                // The screen's own float state keeps its other fields and takes the new entry;
                // when it is null, the freshly built uiState is used.
                val entryUiState = (state.pinyinThirdPartFloatEntryUiState?.copy(entry = entry) ?: uiState)
                state = state.copy(pinyinThirdPartFloatEntryUiState = entryUiState)
            }
        }
    }

    /**
     * isLoading switches the dialog, the CourseSelected effects and retry on or off together.
     */
    private fun fetchCourse(isLoading: Boolean = false) {
        // Mock mode sets the course synchronously and never touches the network.
        if (PinyinCourseCache.isMockMode) {
            setCourse(PinyinCourseCache.cachedCourse())
            return
        }

        viewModelScope.fetchApi({
            AppContainer.courseRepository.fetchPinyinCourse(IxrotorConfig.pinyinCourseId)
        }) {
            onStart {
                if (isLoading) showLoadingDialog()
            }
            onSingleAction {
                setCourse(it)

                if (isLoading) effect = AlphabetEvent.CourseSelected(it)
            }
            onError {
                if (isLoading) {
                    // On failure the effect still carries a course entity, built only from the
                    // configured id.
                    effect = AlphabetEvent.CourseSelected(PinyinCourseEntity(IxrotorConfig.pinyinCourseId))
                }
            }
            // Retry is offered only on the loading path.
            canRetry { isLoading }
            onFinish {
                if (isLoading) hideLoadingDialog()
            }
        }
    }

    fun setCourse(course: PinyinCourseEntity) {
        state = state.copy(courseId = course.id, course = course)
    }

    fun playEntry(entity: PinyinEntity) {
        // Placeholder entries produce no sound and no flag change.
        if (entity.isPlaceholder()) return

        AudioPlayerManager.playRawResource(entity.audioRawId, playbackListener)
        updateAudioPlaying(entity, true)
    }

    private fun updateAudioPlaying(item: PinyinEntity?, isPlaying: Boolean) {
        // Entries are matched by text, so every list entry with the played text is flagged.
        // Passing null with false clears every flag.
        state.alphabetMap.forEach { (_, list) ->
            list.forEach {
                it.isAudioPlaying = it.text == item?.text && isPlaying
            }
        }
        // The flags were changed in place on the existing lists, so advancing alphabetHandler is
        // what makes this state copy differ from the last one.
        state = state.copy( alphabetHandler = state.nextAlphabetHandler())
    }

    /**
     * Only onCleared passes true. The playback listener's onStop clears flags but keeps the
     * player.
     */
    fun stopAudio(isRelease: Boolean = false) {
        updateAudioPlaying(null, false)
        if (isRelease) {
            AudioPlayerManager.release()
        }
    }

    /**
     * Error and cancel toasts are posted from viewModelScope after a 200 ms delay, while success
     * is only logged.
     */
    private fun share(platform: Int) {
        ShareProxy(platform).shareUrl(
            buildShareUrl(platform),
            StringResUtils.getStringResource(R.string.pinyin_alphabet_share_title),
            StringResUtils.getStringResource(R.string.pinyin_alphabet_share_desc),
            "https://static.app.example/share/h5/pinyin-course.png"
        ) {
            onComplete = { _, _, _ ->
                LogHelper.logInfo("share: success")
            }
            onError = { _, _, e ->
                viewModelScope.launch {
                    delay(200L)
                    updateToastEffect(ErrorMapper.getShareErrorMessage(platform, e))
                }
            }
            onCancel = { _, _ ->
                viewModelScope.launch {
                    delay(200L)
                    updateToastEffect(R.string.share_cancel)
                }
            }
        }
    }

    /**
     * Joins the configured domain, the "pinyin" path, the current language, the course id and the
     * platform into one query string. For platform 2 the string ends with "&platform=2".
     */
    fun buildShareUrl(platform: Int): String {
        val base = run {
            val mSource = IxrotorConfig.domain
            val path = "pinyin"
            val format = "language"
            val language = I18nExporter.getCurrentLanguage()
            val s = "&id"
            val pinyinCourseId2 = IxrotorConfig.pinyinCourseId
            val s1 = "&platform"
            "$mSource$path?$format=$language$s=${pinyinCourseId2}$s1=$platform"
        }
        return base
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the player here so audio does not outlive the model.
        stopAudio(true)
    }

    class PlaybackListener(
        private val model: AlphabetViewModel
    ) : AudioPlayerListener {
        override fun onStop() {
            model.stopAudio()
        }
    }


}
