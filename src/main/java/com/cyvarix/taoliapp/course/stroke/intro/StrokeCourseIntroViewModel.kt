/*
 * Drives the stroke course intro screen: it loads the course meta, then the lesson list of the
 * selected category, and publishes results as immutable state copies and one-shot effects. Both
 * loads show cached data first and then refresh from the network, unless a mock flag in
 * StrokeMockConfig swaps in StrokeMockData. Remote lesson loads pass through a 350 ms debounce on
 * the main looper, so fast category switches fetch only the last category. The floating
 * third-party entry is shared with ThirdPartFloatEntryRender.promptState, which this class both
 * reads and mutates.
 */
package com.cyvarix.taoliapp.course.stroke.intro

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseSectionEntity
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.isInit
import com.cyvarix.taoliapp.fx.mvi.lce.toLoadingState
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.protocol.IxrotorDataNullException
import app.common2.fromJson
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import thirdpart.ThirdPartFloatEntryRender
import container.AppContainer
import app.net.fetchApi
import app.course2.deserializeGzip
import app.course2.serializeGzip
import app.course2.toLceError
import stroke.StrokeMockData
import stroke.StrokeCourseStat
import stroke.StrokeMockConfig
import app.prefs.StrokeCourseConfig
import app.operate.ad.AdRender
import stat.PipelineStat

class StrokeCourseIntroViewModel : MviViewModel<StrokeCourseIntroState, StrokeCourseIntroAction, StrokeCourseIntroEvent>() {

    init {
        // State must be set before loadCourseMeta, because every path it starts reads and copies
        // state.
        state = StrokeCourseIntroState()
        loadCourseMeta()
    }

    // ==================== 1. 类级属性 ====================

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One reusable Runnable, so removeCallbacks can cancel the pending load; its fields are
     * overwritten on each schedule and read only when it runs.
     */
    private val lessonRequest = LessonCollapseRunnable()

    // ==================== 3. LCE 状态辅助 ====================

    private fun handleFetchError(e: IxrotorException = IxrotorDataNullException()) {
        // The default exception is used when a request succeeds but returns no data.
        state = state.copy(fetchState = e.toLceError())
    }

    // ==================== 4. 课程数据 ====================

    private fun fetchCourseMetaOfRemote(isInit: Boolean) {
        // isInit is true when cached meta was already applied. The refresh then runs silently and
        // only replaces content or reports an error.
        viewModelScope.fetchApi({ AppContainer.courseRepository.fetchStrokeCourseMeta() }) {
            onStart { showLoadingIfNotSilent(isInit) }
            onSingleAction { meta ->
                meta?.also {
                    cacheCourseMeta(it)
                    applyCourseMeta(it)
                } ?: handleFetchError()
            }
            onError { handleFetchError(it) }
        }
    }

    private fun showLoadingIfNotSilent(isInit: Boolean) {
        // A cache miss passes false, so the screen shows the empty-load state; a cache hit passes
        // true and keeps the cached content visible.
        if (!isInit) state = state.copy(fetchState = toLoadingState(LceEvent.emptyLoad))
    }

    private suspend fun fetchCourseMetaOfMock() {
        // 模拟首次加载失败
        val isInit =
            state.fetchState.isInit() && StrokeMockConfig.isMockCourseMetaError()
        state = state.copy(fetchState = toLoadingState(LceEvent.emptyLoad))
        if (StrokeMockConfig.isMockCourseMetaError()) {
            // The 2 s delay applies to both the failing and the retrying call whenever the error
            // mock is on, so the loading state stays visible.
            delay(2000)
        }

        if (isInit)
            handleFetchError()
        else
            applyCourseMeta(StrokeMockData.INSTANCE.strokeCourseMeta)
    }

    private fun cacheCourseMeta(meta: StrokeCourseMetaEntity) {
        viewModelScope.launch {
            serializeGzip(meta) { StrokeCourseConfig.setStrokeCourse(it) }
        }
    }

    private fun applyCourseMeta(meta: StrokeCourseMetaEntity) {
        // Content(1L, true) replaces any loading or error state, and banners take each banner's
        // imgUrlCompat2.
        state = state.copy(
                course = meta,
                fetchState = LceFetchState.Content(1L, true),
                banners = meta.banners.map { it.imgUrlCompat2 }
            )

        // A cat of 0 means no category is chosen yet. The first category's value is taken, and it
        // stays 0 when cats is empty. For example, cats with values 3 and 5 select 3.
        if (state.cat == 0)
            state = state.copy(cat = meta.cats.firstOrNull()?.value ?: 0)

        // Runs on both the cached and the fresh meta; the debounce in runDelayedLessonLoad merges
        // the two lesson loads when they come within 350 ms.
        if (state.cat != 0)
            loadLessons(state.cat)
    }

    // ==================== 5. 课程指南链接 ====================

    private fun fetchGuideUrl() {
        viewModelScope.fetchApi({ AppContainer.operationRepository.getWebUrl("writing_class_guide") }) {
            onStart { showLoadingDialog() }
            onSingleAction {
                // The guide URL reaches the UI as an effect carrying a meta entity with only
                // guideUrl set, not through state.
                effect = StrokeCourseIntroAction.CourseLoaded(StrokeCourseMetaEntity(guideUrl = it.pageUrl))
            }
            onFinish { hideLoadingDialog() }
        }
    }

    // ==================== 6. 课时数据 ====================

    private fun showLessonLoading(isInit: Boolean, index: Int) {
        // Same silent rule as the meta load, but it only writes the fetch state of this one
        // category.
        if (!isInit) index.updateLessonsFetchState(toLoadingState(LceEvent.emptyLoad))
    }

    private fun handleLessonFetchError(index: Int, e: IxrotorException = IxrotorDataNullException()) {
        index.updateLessonsFetchState(e.toLceError())
    }

    private fun Int.isLessonEmpty(): Boolean {
        // True when the category has no entry in lessonsMap or an empty list.
        return state.lessonsMap[this].isNullOrEmpty()
    }

    private fun loadCourseMeta() {
        viewModelScope.launch {
            if (StrokeMockConfig.isMockCourseMeta())
                // The mock path returns early, so the cache is neither read nor written.
                return@launch fetchCourseMetaOfMock()

            val meta = getCachedCourseMeta()
            meta?.also { applyCourseMeta(it) }
            // meta != null tells the remote fetch to skip the loading state, because cached
            // content is already showing.
            fetchCourseMetaOfRemote(meta != null)
        }
    }

    private suspend fun getCachedCourseMeta(): StrokeCourseMetaEntity? {
        return withContext(Dispatchers.IO) {
            val cache = StrokeCourseConfig.getStrokeCourse()
            // Reading and decoding run on the IO dispatcher, so the caller's main-thread coroutine
            // only suspends.
            val meta = deserializeGzip(cache) { it.fromJson<StrokeCourseMetaEntity>() }
            meta
        }
    }

    private fun loadLessons(cat: Int) {
        viewModelScope.launch {
            if (StrokeMockConfig.isMockLessons()) {
                fetchLessonsOfMock(cat)
                return@launch
            }

            val lesson = getCachedLessons(cat)
            lesson?.also { applyLessons(cat, it) }
            // The cache is applied at once, but the network request waits for the debounce; a
            // cache hit makes that request silent.
            runDelayedLessonLoad(cat, lesson != null)
        }
    }

    private suspend fun getCachedLessons(cat: Int): List<StrokeCourseSectionEntity>? {
        return withContext(Dispatchers.IO) {
            val cache = StrokeCourseConfig.getStrokeSections(cat)
            val sections = deserializeGzip(cache) { it.fromJson<List<StrokeCourseSectionEntity>>() }
            sections
        }
    }

    private fun cacheLessons(cat: Int, list: List<StrokeCourseSectionEntity>) {
        viewModelScope.launch {
            serializeGzip(list) { StrokeCourseConfig.setStrokeSections(cat, it) }
        }
    }

    private fun toLessonWrappers(list: List<StrokeCourseSectionEntity>?): List<StrokeCourseIntroWrapper> {
        // Flattens sections into one list: each section wrapper is followed by its matt wrappers.
        // Sections with 2 and 0 matts give [S1, M1a, M1b, S2]. A null list gives an empty list.
        val ret = mutableListOf<StrokeCourseIntroWrapper>()
        list?.forEach { sec ->
            ret += createSectionWrapper(sec)
            sec.mattList.forEach { m ->
                ret += createMattWrapper(m)
            }
        }
        return ret
    }

    private fun fetchLessonsOfMock(index: Int) {
        viewModelScope.launch {
            // 模拟首次加载失败
            val isInit = (state.lessonsFetchStateMap[index] ?: LceFetchState.Init).isInit() &&
                StrokeMockConfig.isMockLessonsError()
            val isEmpty = index.isLessonEmpty()
            // The loading state is shown only when the category has no lessons yet, so existing
            // lessons stay visible.
            if (isEmpty) index.updateLessonsFetchState(toLoadingState(LceEvent.emptyLoad))
            if (StrokeMockConfig.isMockLessonsError()) delay(2000)

            if (isInit) {
                handleLessonFetchError(index)
            } else {
                applyLessons(index, StrokeMockData.INSTANCE.getStrokeCourseSections(index))
            }
        }
    }

    // 防抖：延迟拉取远端课时
    private fun runDelayedLessonLoad(cat: Int, ignore: Boolean) {
        lessonRequest.index = cat
        lessonRequest.ignore = ignore
        // Drops a pending request, so within 350 ms only the last call runs. Selecting cat 3 and
        // then cat 5 after 200 ms fetches only 5, with the ignore flag of the last call.
        mainHandler.removeCallbacks(lessonRequest)
        mainHandler.postDelayed(lessonRequest, 350)
    }

    private fun applyLessons(index: Int, list: List<StrokeCourseSectionEntity>) {
        // Stores the wrappers and the Content state in one update, so a single state copy emits
        // both.
        index.updateLessonsFetchState(LceFetchState.Content(1L, true)) {
            (lessonsMap as MutableMap)[index] = toLessonWrappers(list)
        }
    }

    private fun innerFetchLessonsOfRemote(cat: Int, isInit: Boolean) {
        viewModelScope.fetchApi({ AppContainer.courseRepository.fetchStrokeCourses(cat) }) {
            onStart { showLessonLoading(isInit, cat) }
            onSingleAction { list ->
                list?.also {
                    cacheLessons(cat, it)
                    applyLessons(cat, it)
                } ?: handleLessonFetchError(cat)
            }
            onError { handleLessonFetchError(cat, it) }
        }
    }

    private fun feedbackLesson(event: StrokeCourseIntroEvent.SubmitAnswer) {
        // No callbacks are given, so the result is not reflected in state. feedbackCourseId comes
        // from an earlier SubmitFeedback event, which must come first.
        viewModelScope.fetchApi({
            if (event.correct)
                AppContainer.courseRepository.submitOralRating(
                    state.feedbackCourseId,
                    event.inputItems,
                    event.score.toInt(),
                    event.feedback
                )
            else
                AppContainer.courseRepository.submitOralSignOutByCourse(state.feedbackCourseId, event.options)
        })
    }

    private fun fetchThirdPartFloatEntry() {
        viewModelScope.fetchApi({ AppContainer.operationRepository.getThirdPartEntries(366) }) {
            onSingleAction { list ->
                val entry = ThirdPartFloatEntryRender.pickTeacherEntry(list)
                val newState = ThirdPartFloatEntryUiState(entry = entry)

                // The shared prompt is created once and later only has its entry replaced. This
                // keeps flags like isCollapsed that other events set.
                if (ThirdPartFloatEntryRender.promptState == null) {
                    ThirdPartFloatEntryRender.promptState = newState
                } else {
                    ThirdPartFloatEntryRender.promptState?.entry = entry
                }

                // Keeps the screen's existing float state and only swaps the entry; without one,
                // it uses the same object just stored in promptState.
                val st = state.strokeThirdPartFloatEntryUiState?.copy(entry = entry) ?: newState
                state = state.copy(strokeThirdPartFloatEntryUiState = st)
            }
        }
    }

    private fun refreshThirdPartFloat(reload: Boolean) {
        // Copies the shared prompt into state so the UI sees changes made directly on promptState.
        state = state.copy(strokeThirdPartFloatEntryUiState = ThirdPartFloatEntryRender.promptState)
        if (reload) fetchThirdPartFloatEntry()
    }

    private fun Int.updateLessonsFetchState(
        fetchState: LceFetchState<Long>,
        lessonsMap: (StrokeCourseIntroState.() -> Unit)? = null
    ) {
        // The maps are changed in place on the current state. The copy below bumps catHandler, so
        // the observers of the (same) maps see a changed value and the change is emitted.
        (state.lessonsFetchStateMap as MutableMap)[this] = fetchState
        if (lessonsMap != null)
            lessonsMap(state)
        // This step bumps catHandler even when no lessons are written, so a state change alone
        // also reaches observers. It relies on both maps being mutable at runtime, because of the
        // casts.
        state = state.copy(catHandler = state.nextCatHandler)
    }

    override fun active(first: Boolean?, fromResume: Boolean?) {
        super.active(first, fromResume)
        StrokeCourseStat.trackHomeView()
        // Collapses the prompt before copying it into state, and then reloads the entry on each
        // activation.
        ThirdPartFloatEntryRender.promptState?.isCollapsed = true
        refreshThirdPartFloat(true)
        PipelineStat.trackStartCourseStudy(
            "书写课",
            "书写课"
        )
    }

    override fun inactive(fromPause: Boolean?) {
        super.inactive(fromPause)
        StrokeCourseStat.trackHomeLeave()
    }

    // ==================== 8. 事件处理 ====================

    override fun process(event: StrokeCourseIntroEvent) {
        super.process(event)

        when (event) {
            StrokeCourseIntroEvent.Dismiss -> {
                // Dismiss retries the meta load with the loading state shown, using the mock or
                // the remote path by the same flag as the first load.
                if (StrokeMockConfig.isMockCourseMeta())
                    viewModelScope.launch { fetchCourseMetaOfMock() }
                else
                    fetchCourseMetaOfRemote(false)
            }

            StrokeCourseIntroEvent.Start -> {
                if (StrokeMockConfig.isMockLessons())
                    // Start retries the lessons of the current category; the remote retry still
                    // waits for the debounce but shows loading.
                    viewModelScope.launch { fetchLessonsOfMock(state.cat) }
                else
                    runDelayedLessonLoad(state.cat, false)
            }

            StrokeCourseIntroEvent.Refresh -> {
                StrokeCourseStat.trackHomeGuideClick()
                fetchGuideUrl()
            }

            is StrokeCourseIntroEvent.SelectCat -> {
                // The chosen category is persisted before state changes, and then its lessons
                // load: cache first, then the debounced remote fetch.
                StrokeCourseConfig.lastStrokeCat = event.index
                state = state.copy(cat = event.index)
                loadLessons(event.index)
            }

            is StrokeCourseIntroEvent.MattClicked -> {
                effect = StrokeCourseIntroAction.LessonOpened(event.matt.lessonId, event.matt.lessonId)
            }

            is StrokeCourseIntroEvent.SubmitFeedback -> {
                // These ids are kept for the later SubmitAnswer request.
                state = state.copy(
                    feedbackCourseId = event.courseId,
                    feedbackLessonId = event.lessonId
                )
                // A non-anonymous submission is marked done per course and lesson; an anonymous
                // one fetches an ad instead. Both emit FlagChanged with the anonymous flag.
                if (!event.anonymous)
                    StrokeCourseConfig.markFeedbackDone(event.courseId, event.lessonId)
                else AdRender.fetchLessonAd(viewModelScope, 323)
                effect = StrokeCourseIntroAction.FlagChanged(event.anonymous)
            }

            is StrokeCourseIntroEvent.SubmitAnswer -> {
                feedbackLesson(event)
            }

            is StrokeCourseIntroEvent.SetFlag -> {
                // Enabled hides every float entry, and disabled only collapses the prompt. Neither
                // reloads the entry.
                if (event.enabled) {
                    ThirdPartFloatEntryRender.hideAll()
                } else {
                    ThirdPartFloatEntryRender.promptState?.isCollapsed = true
                }

                refreshThirdPartFloat(false)
            }

            StrokeCourseIntroEvent.Resume -> {
                // Resume expands the shared prompt, and Pause collapses it and emits the link that
                // is resolved from the screen's float state.
                ThirdPartFloatEntryRender.promptState?.isCollapsed = false
                refreshThirdPartFloat(false)
            }

            is StrokeCourseIntroEvent.Pause -> {
                ThirdPartFloatEntryRender.promptState?.isCollapsed = true
                effect = StrokeCourseIntroAction.UrlOpened(
                        ThirdPartFloatEntryRender.resolveLinkUrl(state.strokeThirdPartFloatEntryUiState)
                    )
            }
        }
    }

    /**
     * An inner class, so run can call the ViewModel's remote lesson fetch with the index and
     * ignore values written last by runDelayedLessonLoad.
     */
    private inner class LessonCollapseRunnable : Runnable {
        var index: Int = 0
        var ignore: Boolean = false

        override fun run() {
            innerFetchLessonsOfRemote(index, ignore)
        }
    }
}
