/*
 * Drives the discover screen: it loads the section list, turns each tapped item into a one-shot
 * effect or a request, and swaps the contents of the course and dubber rows on demand.
 * fetchContent calls the discover endpoint, or returns mock sections after a delay when a flag is
 * set, and hands the entity to buildSections, which orders the sections and may also emit a
 * Refresh effect. process dispatches every DiscoverItem, usually logging a tracker event before
 * setting effect. The swap methods read the loaded list in lceState, edit matching sections in
 * place, then assign a copied state carrying the next handler and the row index.
 */
package com.cyvarix.taoliapp.discover.main

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.DiscoverEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import app.common.BuildTypeManager
import app.api2.CourseRepository
import app.api2.LiveApi
import app.api2.VideoRepository
import app.config.FetchResult
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import kotlinx.coroutines.delay
import livecard.toLocalEntity
import app.net.CoroutineLauncher.fetchApi
import app.net.CoroutineLauncher.request

/**
 * state holds a DiscoverState, effect takes DiscoverEvent values, process receives DiscoverItem
 * taps and lceState.data holds the DiscoverWrapper sections that the swap methods edit.
 */
class DiscoverViewModel : ListLceMviViewModel<DiscoverWrapper, DiscoverState, DiscoverEvent, DiscoverItem>() {
    /**
     * Passed as the log tag for the unknown-type debug messages in process.
     */
    val tag = "DiscoverViewModel"

    /**
     * Both start from their default constructors before the first event is processed.
     */
    init {
        state = DiscoverState()
        lceState = LceState()
    }

    override fun process(event: DiscoverItem) {
        // The base handling runs first, so whatever it does happens before the per-kind effect
        // below is set.
        super.process(event)

        when (event) {
            is DiscoverItem.BannerItem -> {
                val banner = event.banner
                val id = banner.idCompat
                // Most branches record the tap with DiscoverTracker before acting; the banner only
                // needs its route string, which is passed on unchanged.
                DiscoverTracker.trackBannerClick(id)
                val uriStr = banner.routeUriStr
                effect = DiscoverEvent.UriOpened(uriStr)
            }

            is DiscoverItem.CourseColumnItem -> {
                val courseColumn = event.courseColumn
                val id = courseColumn.id
                DiscoverTracker.trackToolbarClick(id, event.position)

                // Both column-header paths pass 2 as the first argument; this one uses the
                // column's own name and columnId, while the ItemIndex path uses the all-courses
                // title with id 0.
                effect = (
                    DiscoverEvent.ColumnHeader(
                        2,
                        courseColumn.nameCompat,
                        courseColumn.columnId,
                    )
                )
            }

            is DiscoverItem.MicroLessonItem -> {
                DiscoverTracker.trackCourseClick(event.lesson.courseId)
                effect = (
                    DiscoverEvent.CourseVideoOpened(
                        event.lesson.courseId,
                        event.lesson.videoId,
                    )
                )
            }

            is DiscoverItem.VideoItem -> {
                // The dubber's id goes both to the tracker, with false, and into the VideoPlayed
                // effect; the CourseItem branch passes true to the same tracker call.
                DiscoverTracker.trackMaterialClick(event.dubber.getIdCompat(), false)
                effect = (
                    DiscoverEvent.VideoPlayed(
                        event.dubber.getStreamUrlCompat(),
                        event.dubber.getIdCompat(),
                        event.dubber.getCoverUrl(),
                    )
                )
            }

            is DiscoverItem.CourseItem -> {
                DiscoverTracker.trackMaterialClick(event.course.idCompat, true)
                // A course tap is tracked but opens nothing: the user only sees this toast text.
                updateToastEffect("Sorry, unknown error!")
            }

            is DiscoverItem.ItemPosition -> {
                // position picks which row to swap: 3 reloads the landscape course row, 4 the
                // dubber row, and any other value is only logged.
                when (event.position) {
                    3 -> changerLandscapeCourses()
                    4 -> changeDubbers()
                    else -> logDebug("unknown type", tag)
                }
            }

            is DiscoverItem.ItemIndex -> {
                // Only index 5 leads to an action, opening the header for all course columns with
                // column id 0.
                if (event.index == 5) {
                    val event = DiscoverEvent.ColumnHeader(
                        2, R.string.discover_course_all_column_title.getStringResource(), 0
                    )

                    effect = event
                } else {
                    logDebug("unknown type", tag)
                }
            }

            is DiscoverItem.LiveCardItem -> {
                val item = event.item
                // The live chat status request acts as a gate: its data is not used,
                // LiveCardClicked is only emitted from onSuccess, and a failure shows the
                // reserve-failed string instead.
                fetchApi(
                    viewModelScope, { LiveApi.getLiveChatStatus(item.liveId) },
                    {
                        onSuccess {
                            effect = DiscoverEvent.LiveCardClicked(item, event.position)
                        }
                        onError {
                            updateToastEffect(R.string.live_reserve_failed)
                        }
                    }
                )
            }

            is DiscoverItem.LiveCardPositionItem -> {
                val item = event.item
                // liveState chooses the action: 1 fetches the room and opens it, 2 gives
                // EmptyState, 0 and 3 give ScrollToTop, 4 plays the stream, and any other value,
                // for example 5, shows an unknown-state toast.
                when (item.liveState) {
                    1 -> {
                        fetchApi(
                            viewModelScope, { LiveApi.getLiveRoom(item.liveId) },
                            {
                                onSuspendAction {
                                    // The loading dialog is shown from onSuspendAction and hidden
                                    // in onFinish, and LiveRoomOpened carries the fetched room.
                                    showLoadingDialog()
                                }
                                onSingleAction {
                                    effect = DiscoverEvent.LiveRoomOpened(it)
                                }
                                onStart {
                                    true
                                }
                                onFinish {
                                    hideLoadingDialog()
                                }
                            }
                        )
                    }

                    2 -> {
                        effect = DiscoverEvent.EmptyState
                    }

                    0, 3 -> {
                        effect = DiscoverEvent.ScrollToTop
                    }

                    4 -> {
                        val playUrl = item.streamVideoUrl
                        // A null or blank stream URL stops here with a toast, so PlayStream never
                        // carries an empty URL.
                        if (playUrl.isNullOrBlank()) {
                            updateToastEffect("playUrl is null")
                            return
                        } else {
                            effect = DiscoverEvent.PlayStream(playUrl, item.videoId, item.liveCover)
                        }
                    }

                    else -> updateToastEffect("unknown live state")
                }
            }
        }
    }

    /**
     * When DiscoverFlags.flagAlpha is true, no network call is made: after a fixed 2000 ms delay
     * the mock sections are returned. A successful fetch whose sections all come out empty is
     * reported as Empty rather than as a Success with an empty list.
     */
    override suspend fun fetchContent(): IxrotorResult<List<DiscoverWrapper>> {
        // isAlpha 时延迟后返回本地假数据
        return if (!DiscoverFlags.flagAlpha) {
            // The !! makes a null repository result throw inside the block handed to request.
            val res = request({ CourseRepository.fetchDiscover()!! })

            when (res) {
                is FetchResult.Success -> {
                    // This assumes discoverRepository always yields a DiscoverEntity on
                    // success; any other type throws ClassCastException inside fetchContent.
                    val dataKt = res.data
                    // buildSections may also set effect to Refresh, so a successful load with a
                    // live card can emit that effect before this result is returned.
                    val sections = buildSections(dataKt)

                    // For example, an entity whose lists and groups are all null and which has no
                    // live card yields no sections and ends as Empty.
                    if (sections.isEmpty()) IxrotorResult.Empty
                    else IxrotorResult.Success(sections)
                }

                is FetchResult.Empty -> IxrotorResult.Empty
                is FetchResult.Error -> IxrotorResult.Error(res.code, res.message)
            }
        } else {
            delay(2000)
            IxrotorResult.Success(DiscoverMocks.sections())
        }
    }

    /**
     * Sections are added in a fixed order: banners, then in debug runtime the course columns and
     * the recommended course group, then micro lessons, then in debug runtime the recommended
     * video group, and last the live card. Only banners and course columns are dropped when empty;
     * micro lessons and the two groups are added even with no entries, a null group list becoming
     * an empty one.
     */
    fun buildSections(data: DiscoverEntity): List<DiscoverWrapper> = mutableListOf<DiscoverWrapper>().apply {
        var banners = data.banners
        // ifEmpty turns an empty banner list into null, so no empty banner section is built.
        banners = banners?.ifEmpty { null }
        if (banners != null) {
            // In debug runtime a single banner is padded to three: the original plus two copies of
            // it with routeUri replaced, so one server banner gives a three-slide section.
            if (BuildTypeManager.isRuntimeDebug && banners.size == 1) {
                val list = mutableListOf<BannerEntity>().also {
                    it.addAll(banners)
                    it.add(
                        banners.last().copy(
                            routeUri = "/app/settings"
                        )
                    )
                    it.add(
                        banners.last().copy(
                            routeUri = "/app/user/pkg"
                        )
                    )
                }
                add(bannerSection(list))
            } else {
                add(bannerSection(banners))
            }
        }

        if (BuildTypeManager.isRuntimeDebug) {
            data.courseColumns?.let {
                val list = it.ifEmpty { null }
                if (list != null) {
                    add(courseColumnSection(list))
                }
            }

            data.rcmdCourseGroup?.let {
                add(
                    courseSection(
                        it.nameCompat,
                        it.courses ?: emptyList(),
                    )
                )
            }
        }

        data.microLessons?.let { lessons ->
            add(
                microLessonSection(
                    R.string.discover_course_all_title.getStringResource(),
                    lessons,
                )
            )
        }

        if (BuildTypeManager.isRuntimeDebug) {
            data.rcmdVideoGroup?.let {
                add(
                    dubberSection(
                        it.nameCompat,
                        it.videos ?: emptyList(),
                    )
                )
            }
        }

        data.liveCardEntity?.let { entity ->
            val live = entity.toLocalEntity()
            // Whenever the entity has a live card, it is converted to its local form and always
            // becomes a TYPE_EXTRA section.
            add(DiscoverWrapper(itemType = TYPE_EXTRA, liveWrapper = live))

            val state = live.liveState
            // Any liveState other than 1, for example 0 or 4, also sets a Refresh effect while the
            // sections are being built.
            if (state != 1) {
                effect = DiscoverEvent.Refresh
            }
        }
    }

    /**
     * Reads the currently loaded list, so it returns null both when nothing is loaded and when no
     * section has that itemType; the first match wins.
     */
    fun findSectionByType(type: Int): DiscoverWrapper? = lceState.data?.firstOrNull {
        it.itemType == type
    }

    /**
     * When DiscoverFlags.flagGamma is true, the server is skipped and mock dubbers fill the type 4
     * section.
     */
    fun changeDubbers() {
        if (DiscoverFlags.flagGamma) {
            fillMockDubbers()
            return
        }

        fetchApi(
            viewModelScope, {
                // The ids currently shown in the type 4 section are sent to the server; with no
                // such section the request still goes out with an empty id list.
                val positionIds = findSectionByType(4)?.dubbersWrapper?.getDubberItems()?.map {
                    it.getIdCompat()
                }.orEmpty()

                VideoRepository.getVideosByIds(positionIds)
            },
            {
                // Every TYPE_DUBBER section gets a new wrapper that keeps its old title and holds
                // the fetched videos; the sections are changed in place, and targetIndex ends as
                // the last matching index.
                onSingleAction { videos ->
                    var targetIndex = -1
                    val sections = lceState.data
                    if (sections != null) for ((index, item) in sections.withIndex()) {
                        if (item.itemType == TYPE_DUBBER) {
                            item.dubbersWrapper = DiscoverDubbersWrapper(
                                item.dubbersWrapper.getTitleText(), videos,
                            )
                            targetIndex = index
                        }
                    }

                    // The row's data changed inside the same list, so a copied state with the next
                    // dubbers handler and the row index is assigned; with no loaded list or no
                    // matching section the state is left as it was.
                    if (targetIndex != -1) {
                        val value = state
                        val handler = value.getNextDubbersHandler()
                        state = (value.copy(
                            dubbersHandler = handler,
                            dubbersPosition = targetIndex,
                        ))
                    }
                }
            }
        )
    }

    /**
     * This mirrors changeDubbers for type 3. DiscoverFlags.flagBeta switches it to mock courses.
     */
    fun changerLandscapeCourses() {
        if (DiscoverFlags.flagBeta) {
            fillMockCourses()
            return
        }

        fetchApi(
            viewModelScope,
            {
                // Same id gathering as changeDubbers, here from the course items of the type 3
                // section.
                val positionIds =
                    findSectionByType(3)?.landscapeCoursesWrapper?.getCourseItems()?.map { it.idCompat }
                        .orEmpty()

                CourseRepository.fetchCourseMetasByIds(positionIds)
            },
            {
                onSingleAction { courses ->
                    var targetIndex = -1
                    val sections = lceState.data
                    if (sections != null) for ((index, item) in sections.withIndex()) {
                        // As with dubbers, each matching section keeps its title and only its
                        // course list is replaced.
                        if (item.itemType == TYPE_COURSE) {
                            item.landscapeCoursesWrapper = DiscoverCoursesWrapper(
                                item.landscapeCoursesWrapper.getTitleText(), courses,
                            )
                            targetIndex = index
                        }
                    }

                    if (targetIndex != -1) {
                        val value = state
                        val handler = value.getNextCoursesHandler()
                        state = (value.copy(
                            coursesHandler = handler,
                            coursesPosition = targetIndex,
                        ))
                    }
                }
            },
        )
    }

    //
    // 假数据
    // -----------------------------------------
    fun fillMockCourses() {
        // run builds one wrapper of five identical mock courses and also applies it, so every
        // TYPE_COURSE section shares that same wrapper instance.
        run {
            val mocksListKt = listOf(
                CourseMetaEntity(_name = "换一换${"123456789012345678901234567890"}"),
                CourseMetaEntity(_name = "换一换${"123456789012345678901234567890"}"),
                CourseMetaEntity(_name = "换一换${"123456789012345678901234567890"}"),
                CourseMetaEntity(_name = "换一换${"123456789012345678901234567890"}"),
                CourseMetaEntity(_name = "换一换${"123456789012345678901234567890"}"),
            )

            mocksListKt
                .let { DiscoverCoursesWrapper(title = "换一换课程", it) }
        }.also { data ->
            var targetIndex = -1
            lceState.data?.let { sections ->
                for ((index, item) in sections.withIndex()) {
                    if (item.itemType == TYPE_COURSE) {
                        item.landscapeCoursesWrapper = data
                        targetIndex = index
                    }
                }
            }

            // State changes only when at least one course section was found, matching the network
            // path.
            if (targetIndex != -1) {
                val value = state
                val handler = value.getNextCoursesHandler()
                state = (value.copy(
                    coursesHandler = handler,
                    coursesPosition = targetIndex,
                ))
            }
        }
    }

    fun fillMockDubbers() {
        // Six mock videos numbered 1 to 6 go into one shared wrapper, applied to every TYPE_DUBBER
        // section just as fillMockCourses does for courses.
        run {
            val mocksListKt = listOf(
                VideoEntity(_title = "换一换-1${"-123456789012345678901234567890"}"),
                VideoEntity(_title = "换一换-2${"-123456789012345678901234567890"}"),
                VideoEntity(_title = "换一换-3${"-123456789012345678901234567890"}"),
                VideoEntity(_title = "换一换-4${"-123456789012345678901234567890"}"),
                VideoEntity(_title = "换一换-5${"-123456789012345678901234567890"}"),
                VideoEntity(_title = "换一换-6${"-123456789012345678901234567890"}"),
            )

            mocksListKt
                .let { DiscoverDubbersWrapper(title = "换一换配音", it) }
        }.also { dubbersWrapper ->
            var targetIndex = -1
            lceState.data?.let { sections ->
                for ((index, item) in sections.withIndex()) {
                    if (item.itemType == TYPE_DUBBER) {
                        item.dubbersWrapper = dubbersWrapper
                        targetIndex = index
                    }
                }
            }

            // The dubbers handler, not the courses one, is advanced here, together with the last
            // dubber row index.
            if (targetIndex != -1) {
                val value = state
                val handler = value.getNextDubbersHandler()
                state = (value.copy(
                    dubbersHandler = handler,
                    dubbersPosition = targetIndex,
                ))
            }
        }
    }
}
