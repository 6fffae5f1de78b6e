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
import com.cyvarix.taoliapp.course.region.lesson.detail.splash.RankCard
import api.HanziWebBridge
import app.audio.AudioPlayerListener
import app.device.I18nExporter
import app.course2.CourseAnalytics
import counter.increment
import app.net.fetchApi
import app.prefs.PinyinCourseConfig
import app.prefs.IxrotorConfig
import app.share.ShareProxy
import dorvotia.ErrorMapper
import stat.PipelineStat
import thirdpart.FloatEntryManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlphabetViewModel : MviViewModel<AlphabetUiState, AlphabetEffect, AlphabetEvent>() {

    private val playbackListener by lazy { PlaybackListener(this) }

    init {
        state = AlphabetUiState()

        // The Dismissed effect fires only the first time this screen is created. The flag is then
        // saved so later creations skip it.
        if (!PinyinCourseConfig.isAlphabetGuided) {
            effect = AlphabetEffect.Dismissed
            PinyinCourseConfig.isAlphabetGuided = true
        }

        fetchCourse()
    }

    override fun process(event: AlphabetEvent) {
        super.process(event)
        when (event) {
            is AlphabetEvent.EnabledState -> {
                CourseAnalytics.trackCourseClick(5, state.courseId, "", "")
                effect = AlphabetEffect.UrlOpened
            }

            is AlphabetEvent.ProgressChanged -> {
                FloatEntryManager.uiState?.isCollapsed = true
                effect = AlphabetEffect.ThirdPartEntryClicked(
                        FloatEntryManager.targetOf(state.thirdPartFloatEntryUiState)
                    )
            }

            is AlphabetEvent.IndexChanged -> {
                // Audio is stopped only when the category actually changes. Reselecting the
                // current index leaves playback running.
                if (event.index != state.pinyinCat) {
                    stopAudio()
                }
                PinyinCourseConfig.lastPinyinCat = event.index
                state = state.copy(pinyinCat = event.index)
            }

            is AlphabetEvent.Back -> {
                PinyinTrack.trackGuideButtonClick()
                effect = AlphabetEffect.Dismissed
            }

            is AlphabetEvent.PinyinSelected -> playEntry(event.pinyin)

            is AlphabetEvent.LessonSelected -> {
                // With no course loaded yet, the lesson event is ignored and no stat is sent.
                val tCourse = state.course ?: return
                PipelineStat.trackStartExercise("\u62fc\u97f3\u8bfe", "\u62fc\u97f3", event.lesson.id, true)
                // Bumping lessonVersion gives a new state even when the same lesson is opened
                // twice in a row.
                state = state.copy(lessonVersion = increment(state.lessonVersion))
                effect = AlphabetEffect.LessonOpened(tCourse, event.lesson.id)
            }

            is AlphabetEvent.ShareRequested -> {
                share(event.platform)
            }

            is AlphabetEvent.RetryState -> {
                if (event.isClosed) {
                    FloatEntryManager.close()
                } else {
                    FloatEntryManager.uiState?.isCollapsed = true
                }
                updateFloatEntry(false)
            }

            is AlphabetEvent.DismissState -> {
                FloatEntryManager.uiState?.isCollapsed = false
                updateFloatEntry(false)
            }

            AlphabetEvent.RefreshState2 -> {
                PinyinTrack.trackPageView()
                state.course
                    ?.let {
                        effect = AlphabetEffect.CourseSelected(it)
                    }
                    ?: fetchCourse(true)
            }
        }

    }

    override fun active(isActivity: Boolean?, reload: Boolean?) {
        super.active(isActivity, reload)
        FloatEntryManager.uiState?.isCollapsed = true
        updateFloatEntry(true)

        PipelineStat.trackVideoEndPlay("\u62fc\u97f3\u8bfe", "\u62fc\u97f3", upload = true)
        // reload is nullable, so only an explicit true triggers a reload.
        if (true == reload) fetchCourse()
    }

    private fun updateFloatEntry(isActivity: Boolean) {
        state = state.copy(thirdPartFloatEntryUiState = FloatEntryManager.uiState)
        // Passing false copies the manager's current float-entry state without a network fetch.
        // Only activation refetches entries.
        if (!isActivity) return
        fetchThirdPartFloatEntry()
    }

    private fun fetchThirdPartFloatEntry() {
        viewModelScope.fetchApi({
            HanziWebBridge.operationApi().getThirdPartEntries(355)
        }) {
            onResult { response ->
                val entry = FloatEntryManager.pickTeacherEntry(response)
                val uiState = ThirdPartFloatEntryUiState(entry = entry)
                // FloatEntryManager.uiState is shared beyond this screen. An existing object is
                // updated in place so other holders see the new entry, and it is created only when
                // absent.
                if (FloatEntryManager.uiState == null) {
                    FloatEntryManager.uiState = uiState
                } else {
                    FloatEntryManager.uiState?.entry = entry
                }
                // Keeps the collapsed or closed flags already in the UI state and only swaps the
                // entry. A fresh state is used only when none exists yet.
                val s = (state.thirdPartFloatEntryUiState?.copy(entry = entry) ?: uiState)
                state = state.copy(thirdPartFloatEntryUiState = s)
            }
        }
    }

    private fun fetchCourse(isLoading: Boolean = false) {
        // A cached course skips the network, so the loading dialog, error toast and CourseSelected
        // effect of the isLoading path never happen here.
        if (RankCard.isCached()) {
            setCourse(RankCard.cachedCourse())
            return
        }

        viewModelScope.fetchApi({
            HanziWebBridge.courseApi().fetchPinyinCourse(IxrotorConfig.pinyinCourseId)
        }) {
            onStart {
                if (isLoading) showLoadingDialog()
            }
            onSuccess {
                setCourse(it)

                if (isLoading) effect = AlphabetEffect.CourseSelected(it)
            }
            onError {
                if (isLoading) {
                    effect = AlphabetEffect.CourseSelected(PinyinCourseEntity(IxrotorConfig.pinyinCourseId))
                }
            }
            showErrorToast { isLoading }
            onFinish {
                if (isLoading) hideLoadingDialog()
            }
        }
    }

    fun setCourse(course: PinyinCourseEntity) {
        state = state.copy(courseId = course.id, course = course)
    }

    fun playEntry(entity: PinyinEntity) {
        // Placeholder entries have no audio, so they are neither played nor marked as playing.
        if (entity.isPlaceholder) return

        AudioPlayerManager.playRawResource(entity.audioRawId, playbackListener)
        updateAudioPlaying(entity, true)
    }

    private fun updateAudioPlaying(item: PinyinEntity?, isPlaying: Boolean) {
        state.alphabetMapEntries.forEach { (_, list) ->
            list.forEach {
                // At most one entry is marked playing: the one whose text matches the item. A null
                // item or isPlaying false clears every entry.
                it.isAudioPlaying = it.text == item?.text && isPlaying
            }
        }
        // Each list entry's isAudioPlaying is changed in place, so the state would otherwise
        // compare equal. Swapping in nextAlphabetHandler gives a new state value that forces
        // observers to redraw the flags.
        state = state.copy( alphabetHandler = state.nextAlphabetHandler)
    }

    fun stopAudio(isRelease: Boolean = false) {
        updateAudioPlaying(null, false)
        if (isRelease) {
            AudioPlayerManager.release()
        }
    }

    private fun share(platform: Int) {
        ShareProxy(platform).shareUrl(
            buildShareUrl(platform),
            title = StringResUtils.getStringResource(R.string.pinyin_alphabet_share_title),
            desc = StringResUtils.getStringResource(R.string.pinyin_alphabet_share_desc),
            imageUrl = "https://static.app.example/share/h5/pinyin-course.png"
        ) {
            onComplete = { _, _, _ ->
                LogHelper.logInfo("share: success")
            }
            onError = { _, _, e ->
                viewModelScope.launch {
                    // The short delay lets the share UI close before the toast is shown.
                    delay(200L)
                    updateToastEffect(ErrorMapper.message(platform, e))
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

    fun buildShareUrl(platform: Int): String {
        val base = run {
            val mSource = IxrotorConfig.domain
            val path = "pinyin"
            val format = "language"
            val language = I18nExporter.getLanguage()
            val s = "&id"
            val pinyinCourseId2 = IxrotorConfig.pinyinCourseId
            val s1 = "&platform"
            "$mSource$path?$format=$language$s=${pinyinCourseId2}$s1=$platform"
        }
        return base
    }

    override fun onCleared() {
        super.onCleared()
        // Passing true also releases the shared AudioPlayerManager, which holds this listener.
        stopAudio(true)
    }

    class PlaybackListener(
        private val model: AlphabetViewModel
    ) : AudioPlayerListener {
        override fun onStop() {
            // When playback stops, all playing flags are cleared while the player is kept.
            model.stopAudio()
        }
    }


}
