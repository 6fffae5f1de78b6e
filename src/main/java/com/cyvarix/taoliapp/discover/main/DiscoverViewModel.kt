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
import data.Repositories
import app.config.FetchResult
import kotlinx.coroutines.delay
import livecard.toLocalEntity
import request.awaitApi
import app.net.fetchApi

class DiscoverViewModel : ListLceMviViewModel<DiscoverItem, DiscoverWrapper, DiscoverEvent, Any?>() {
    val tag = "DiscoverViewModel"

    init {
        setState(DiscoverState())
        setState2(LceState())
    }

    override fun process(event: DiscoverItem) {
        super.process(event)

        when (event) {
            is DiscoverItem.BannerItem -> {
                val banner = event.banner
                val id = banner.idCompat
                DiscoverTracker.trackBannerClick(id)
                val uriStr = banner.routeUriStr
                setEffect(DiscoverEvent.OpenUri(uriStr))
            }

            is DiscoverItem.CourseColumnItem -> {
                val courseColumn = event.courseColumn
                val id = courseColumn.id
                DiscoverTracker.trackToolbarClick(id, event.position)

                // The first argument 2 is passed unchanged to OpenColumnHeader. The index 5 branch
                // below uses the same value.
                setEffect(
                    DiscoverEvent.OpenColumnHeader(
                        2,
                        courseColumn.nameCompat,
                        courseColumn.columnId,
                    )
                )
            }

            is DiscoverItem.MicroLessonItem -> {
                DiscoverTracker.trackCourseClick(event.lesson.courseId)
                setEffect(
                    DiscoverEvent.OpenCourseVideo(
                        event.lesson.courseId,
                        event.lesson.videoId,
                    )
                )
            }

            is DiscoverItem.VideoItem -> {
                DiscoverTracker.trackMaterialClick(event.video.idCompat, false)
                setEffect(
                    DiscoverEvent.OpenVideo(
                        event.video.streamUrlCompat,
                        event.video.idCompat,
                        event.video.coverUrl,
                    )
                )
            }

            is DiscoverItem.CourseItem -> {
                DiscoverTracker.trackMaterialClick(event.course.idCompat, true)
                // Clicking a course item is tracked but always ends in an error toast. No
                // navigation takes place.
                updateToastEffect("Sorry, unknown error!")
            }

            is DiscoverItem.ItemPosition -> {
                // Position 3 swaps in another batch of landscape courses and position 4 another
                // batch of dubbers. Any other value is only logged.
                when (event.position) {
                    3 -> changerLandscapeCourses()
                    4 -> changeDubbers()
                    else -> logDebug("unknown type", tag)
                }
            }

            is DiscoverItem.ItemIndex -> {
                // Only index 5 opens the full column list, using column id 0 and the "all columns"
                // title.
                if (event.index == 5) {
                    val event = DiscoverEvent.OpenColumnHeader(
                        2, getStringResource(R.string.discover_course_all_column_title), 0
                    )

                    setEffect(event)
                } else {
                    logDebug("unknown type", tag)
                }
            }

            is DiscoverItem.LiveCardItem -> {
                val item = event.item
                // The live card effect is emitted only after reserveLive succeeds. If the
                // reservation fails, only a toast is shown.
                fetchApi(
                    viewModelScope, { Repositories.liveRepository.reserveLive(item.liveId) },
                    {
                        onSuccess {
                            setEffect(DiscoverEvent.LiveCardClicked(item, event.position))
                        }
                        onError {
                            updateToastEffect(R.string.live_reserve_failed)
                        }
                    }
                )
            }

            is DiscoverItem.LiveCardPositionItem -> {
                val item = event.item
                // Live states 0 and 3 both scroll to top, 2 shows the empty state, and 4 plays the
                // recording. State 1 first has to fetch the room before it can be opened.
                when (item.liveState) {
                    1 -> {
                        fetchApi(
                            viewModelScope, { Repositories.liveRepository.getLiveRoom(item.liveId) },
                            {
                                // The loading dialog shown here is hidden in onFinish, so it is
                                // dismissed after both success and error.
                                onSuspendAction {
                                    showLoadingDialog()
                                }
                                onSuccess {
                                    setEffect(DiscoverEvent.LiveRoomOpened(it))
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
                        setEffect(DiscoverEvent.EmptyState)
                    }

                    0, 3 -> {
                        setEffect(DiscoverEvent.ScrollToTop)
                    }

                    4 -> {
                        val playUrl = item.streamVideoUrl
                        // A null or blank stream URL gives a toast instead of a PlayUri effect.
                        // The return exits process, which is the last action in it anyway.
                        if (playUrl.isNullOrBlank()) {
                            updateToastEffect("playUrl is null")
                            return
                        } else {
                            setEffect(DiscoverEvent.PlayUri(playUrl, item.videoId, item.liveCover))
                        }
                    }

                    else -> updateToastEffect("unknown live state")
                }
            }
        }
    }

    /**
     * When DiscoverFlags.isAlpha() is true, no network call is made: after a fixed 2000 ms delay
     * the mock sections are returned. A successful fetch whose sections all come out empty is
     * reported as Empty rather than as a Success with an empty list.
     */
    override suspend fun fetchContent(): FetchResult<List<DiscoverWrapper>> {
        // isAlpha 时延迟后返回本地假数据
        return if (!DiscoverFlags.isAlpha()) {
            val res = awaitApi { Repositories.discoverRepository.fetchDiscover() }

            when (res) {
                is FetchResult.Success -> {
                    // The cast assumes discoverRepository always yields a DiscoverEntity on
                    // success; any other type throws ClassCastException inside fetchContent.
                    val dataKt = res.data as DiscoverEntity
                    val sections = buildSections(dataKt)

                    if (sections.isEmpty()) FetchResult.Empty
                    else FetchResult.Success(sections)
                }

                is FetchResult.Empty -> FetchResult.Empty
                is FetchResult.Error -> FetchResult.Error(res.code, res.msg)
            }
        } else {
            delay(2000)
            FetchResult.Success(DiscoverMocks.sections())
        }
    }

    fun buildSections(data: DiscoverEntity): List<DiscoverWrapper> = mutableListOf<DiscoverWrapper>().apply {
        var banners = data.banners
        // An empty banner list is turned into null, so no banner section is added for either a
        // null or an empty list.
        banners = banners?.ifEmpty { null }
        if (banners != null) {
            // In runtime debug builds a single banner is padded to three. The two copies reuse the
            // last banner and change only routeUri, so each copy opens a different route.
            if (BuildTypeManager.isRuntimeDebug() && banners.size == 1) {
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

        // The course column and recommended course sections are built only in runtime debug
        // builds. Outside them, those fields of DiscoverEntity are ignored.
        if (BuildTypeManager.isRuntimeDebug()) {
            data.courseColumns?.let {
                val list = it.ifEmpty { null }
                if (list != null) {
                    add(courseColumnSection(list))
                }
            }

            // A group with null courses still adds a section, holding an empty course list.
            data.rcmdCourseGroup?.let {
                add(
                    courseSection(
                        it.nameCompat,
                        it.courses ?: emptyList(),
                    )
                )
            }
        }

        // Micro lessons are added whenever the field is non-null, even if the list is empty.
        data.microLessons?.let { lessons ->
            add(
                microLessonSection(
                    getStringResource(R.string.discover_course_all_title),
                    lessons,
                )
            )
        }

        if (BuildTypeManager.isRuntimeDebug()) {
            data.rcmdVideoGroup?.let {
                add(
                    dubberSection(
                        it.nameCompat,
                        it.videos ?: emptyList(),
                    )
                )
            }
        }

        // The live card always gets item type 6. Any live state other than 1 emits a Refresh
        // effect while the section list is still being built, before fetchContent returns it.
        data.liveCardEntity?.let { entity ->
            val live = entity.toLocalEntity()
            add(DiscoverWrapper(itemTypeValue = 6, liveWrapper = live))

            val state = live.liveState
            if (state != 1) {
                setEffect(DiscoverEvent.Refresh)
            }
        }
    }

    /**
     * This reads the sections currently held in state2, not the ones being fetched. It returns the
     * first section of the given type, or null when there is no data yet.
     */
    fun findSectionByType(type: Int): DiscoverWrapper? = state2.data?.firstOrNull {
        it.itemTypeValue == type
    }

    /**
     * When DiscoverFlags.isGamma() is true, the server is skipped and mock dubbers fill the type 4
     * section.
     */
    fun changeDubbers() {
        if (DiscoverFlags.isGamma()) {
            fillMockDubbers()
            return
        }

        fetchApi(
            viewModelScope, {
                // The ids of the dubbers already shown are sent so the server can return a
                // different batch. If no type 4 section exists, an empty id list is sent.
                val positionIds = findSectionByType(4)?.dubbersSection?.dubberItems?.map {
                    it.idCompat
                }.orEmpty()

                Repositories.videoRepository.changeVideos(positionIds)
            },
            {
                onSuccess { videos ->
                    var targetIndex = -1
                    val sections = state2.data
                    // Sections are updated in place and the list is not replaced. Every type 4
                    // section gets the new videos, and targetIndex ends up at the last match. Its
                    // title is taken from landscapeSection.
                    if (sections != null) for ((index, item) in sections.withIndex()) {
                        if (item.itemTypeValue == 4) {
                            item.dubbersWrapper = DiscoverDubbersWrapper(
                                title = item.landscapeSection.title, data = videos,
                            )
                            targetIndex = index
                        }
                    }

                    // The state changes only if a type 4 section was found. Swapping in
                    // nextDubbersHandler together with the position tells the view which row to
                    // redraw.
                    if (targetIndex != -1) {
                        val value = state as DiscoverState
                        val handler = value.nextDubbersHandler
                        setState(value.copy(
                            dubbersHandler = handler,
                            dubbersPosition = targetIndex,
                        ))
                    }
                }
            }
        )
    }

    /**
     * This mirrors changeDubbers for type 3. DiscoverFlags.isBeta() switches it to mock courses.
     */
    fun changerLandscapeCourses() {
        if (DiscoverFlags.isBeta()) {
            fillMockCourses()
            return
        }

        fetchApi(
            viewModelScope,
            {
                // The ids of the courses currently shown are sent. If there is no type 3 section,
                // the list is empty.
                val positionIds =
                    findSectionByType(3)?.landscapeSection?.courses?.map { it.idCompat }
                        .orEmpty()

                Repositories.discoverRepository.changeCourses(positionIds)
            },
            {
                onSuccess { courses ->
                    var targetIndex = -1
                    val sections = state2.data
                    // Every type 3 section gets the new courses in place, and the last matching
                    // index is kept for the state update.
                    if (sections != null) for ((index, item) in sections.withIndex()) {
                        if (item.itemTypeValue == 3) {
                            item.landscapeCoursesWrapper = DiscoverCoursesWrapper(
                                title = item.landscapeSection.title, data = courses,
                            )
                            targetIndex = index
                        }
                    }

                    // With no type 3 section present, the state is left unchanged and nothing is
                    // redrawn.
                    if (targetIndex != -1) {
                        val value = state as DiscoverState
                        val handler = value.nextCoursesHandler
                        setState(value.copy(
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
        run {
            val mocksListKt = listOf(
                CourseMetaEntity(nameCompat = "换一换${"123456789012345678901234567890"}"),
                CourseMetaEntity(nameCompat = "换一换${"123456789012345678901234567890"}"),
                CourseMetaEntity(nameCompat = "换一换${"123456789012345678901234567890"}"),
                CourseMetaEntity(nameCompat = "换一换${"123456789012345678901234567890"}"),
                CourseMetaEntity(nameCompat = "换一换${"123456789012345678901234567890"}"),
            )

            // Five identical mock courses stand in for the server's reply. They are applied the
            // same way as in changerLandscapeCourses.
            mocksListKt
                .let { DiscoverCoursesWrapper(title = "换一换课程", it) }
        }.also { data ->
            var targetIndex = -1
            state2.data?.let { sections ->
                for ((index, item) in sections.withIndex()) {
                    if (item.itemTypeValue == 3) {
                        item.landscapeCoursesWrapper = data
                        targetIndex = index
                    }
                }
            }

            if (targetIndex != -1) {
                val value = state as DiscoverState
                val handler = value.nextCoursesHandler
                setState(value.copy(
                    coursesHandler = handler,
                    coursesPosition = targetIndex,
                ))
            }
        }
    }

    fun fillMockDubbers() {
        run {
            val mocksListKt = listOf(
                VideoEntity(nameCompat = "换一换-1${"-123456789012345678901234567890"}"),
                VideoEntity(nameCompat = "换一换-2${"-123456789012345678901234567890"}"),
                VideoEntity(nameCompat = "换一换-3${"-123456789012345678901234567890"}"),
                VideoEntity(nameCompat = "换一换-4${"-123456789012345678901234567890"}"),
                VideoEntity(nameCompat = "换一换-5${"-123456789012345678901234567890"}"),
                VideoEntity(nameCompat = "换一换-6${"-123456789012345678901234567890"}"),
            )

            // Six mock videos are applied to every type 4 section, just as a server response would
            // be.
            mocksListKt
                .let { DiscoverDubbersWrapper(title = "换一换配音", it) }
        }.also { dubbersWrapper ->
            var targetIndex = -1
            state2.data?.let { sections ->
                for ((index, item) in sections.withIndex()) {
                    if (item.itemTypeValue == 4) {
                        item.dubbersWrapper = dubbersWrapper
                        targetIndex = index
                    }
                }
            }

            if (targetIndex != -1) {
                val value = state as DiscoverState
                val handler = value.nextDubbersHandler
                setState(value.copy(
                    dubbersHandler = handler,
                    dubbersPosition = targetIndex,
                ))
            }
        }
    }
}
