/*
 * Turns the discover page's main-course response into an ordered list of section wrappers and
 * turns UI events into navigation effects. fetchContent builds that list. The two change handlers
 * look up the course section (itemType 3) or video section (itemType 4) in lceState.data and
 * replace that section's content on the wrapper itself. They then copy state with a notify handler
 * and the section's index, so the view can redraw just that row. The change handlers do nothing
 * useful until lceState.data holds the sections.
 */
package com.cyvarix.taoliapp.discover

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.discover.DiscoverEffect.NavToColumn
import com.cyvarix.taoliapp.discover.DiscoverEffect.NavToLiveCourse
import com.cyvarix.taoliapp.discover.DiscoverEffect.NavToMicroCourse
import com.cyvarix.taoliapp.discover.DiscoverEffect.NavToVideoDetail
import com.cyvarix.taoliapp.discover.DiscoverEffect.Route
import com.cyvarix.taoliapp.discover.DiscoverEvent.Active
import com.cyvarix.taoliapp.discover.DiscoverEvent.BannerItemClicked
import com.cyvarix.taoliapp.discover.DiscoverEvent.ChangeClicked
import com.cyvarix.taoliapp.discover.DiscoverEvent.CourseColumnItemClicked
import com.cyvarix.taoliapp.discover.DiscoverEvent.CourseItemClicked
import com.cyvarix.taoliapp.discover.DiscoverEvent.DubberItemClicked
import com.cyvarix.taoliapp.discover.DiscoverEvent.Inactive
import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseMainEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.user.isVip
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.feat.domain.remote.fetchResult
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult

class DiscoverViewModel : ListLceMviViewModel<DiscoverWrapper, DiscoverState, DiscoverEffect, DiscoverEvent>() {

    init {
        // Both state holders are set here, before process or any change handler reads state or
        // lceState.
        state = DiscoverState()
        lceState = LceState()
    }

    /**
     * The base class handles the event first. After that, each event leads to at most one effect
     * or to reloading one section. Active and Inactive need nothing more here.
     */
    override fun process(event: DiscoverEvent) {
        super.process(event)
        when (event) {
            Active, Inactive -> {
            }

            is BannerItemClicked -> {
                setEffect(Route(event.banner.routeUri))
            }

            is CourseColumnItemClicked -> {
                // The click is recorded with the column's id and list position before the
                // navigation effect is emitted.
                DiscoverStat.courseColumnClick(event.courseColumn.id, event.position)
                with(event.courseColumn) {
                    setEffect(NavToColumn(nameCompat, sortCompat))
                }
            }

            is CourseItemClicked -> {
                DiscoverStat.itemClick(event.course.id, true)
                // Course type 3 opens the live-course screen and every other type opens the
                // micro-course screen. Both get the free flag from isFreeCompat, judged on VIP
                // state. With no user entity, memberVipState falls back to 0, and isVip() decides
                // what 0 means.
                setEffect(if (event.course.type == 3) {
                    NavToLiveCourse(
                        event.course.id,
                        event.course.isFreeCompat((UserCenter.userEntity?.memberVipState ?: 0).isVip())
                    )
                } else {
                    NavToMicroCourse(
                        event.course.id,
                        event.course.isFreeCompat((UserCenter.userEntity?.memberVipState ?: 0).isVip())
                    )
                })
            }

            is DubberItemClicked -> {
                // Dubber clicks use the same stat call as courses but pass false where courses
                // pass true.
                DiscoverStat.itemClick(event.dubber.getIdCompat(), false)
                setEffect(NavToVideoDetail(event.dubber.getStreamUrlCompat(), event.dubber.getIdCompat()))
            }

            is ChangeClicked -> {
                // The event's type values 3 and 4 are the same itemType codes that the change
                // handlers search for in the section list.
                when (event.type) {
                    3 -> changerCourses()

                    4 -> changeDubbers()

                    else -> logd("unknown type")
                }
            }

            else -> {}
        }
    }

    /**
     * A successful response that converts to no sections becomes Empty, so an empty page is
     * handled the same way as an Empty response. An error is rebuilt with its code and message
     * unchanged.
     */
    override suspend fun fetchContent(): IxrotorResult<List<DiscoverWrapper>> {
        val result = fetchResult({ RepoModule.provideCourse().getMainCourses() })
        return when (result) {
            is IxrotorResult.Success -> {
                val list = convertToDiscovers(result.data)
                if (list.isNotEmpty()) IxrotorResult.Success(list) else IxrotorResult.Empty
            }
            is IxrotorResult.Empty -> IxrotorResult.Empty
            is IxrotorResult.Error -> IxrotorResult.Error(result.code, result.message)
        }
    }

    /**
     * Sections are added in a fixed order: banners, course columns, recommended courses,
     * recommended videos. Banners and columns are skipped when their list is null or empty,
     * because ifEmpty turns an empty list into null. The two recommended groups are added whenever
     * the group object exists, even if its list is null, in which case the list is empty. Example:
     * empty banners, two columns and no groups give a one-element list.
     */
    private fun convertToDiscovers(mainCourse: CourseMainEntity): MutableList<DiscoverWrapper> {
        return mutableListOf<DiscoverWrapper>().apply {
            mainCourse.banners?.ifEmpty { null }?.let { add(DiscoverBanners(it)) }
            mainCourse.courseColumns?.ifEmpty { null }?.let { add(DiscoverCourseColumns(it)) }
            mainCourse.rcmdCourseGroup?.run {
                add(WrapDiscoverCourses(nameCompat, courses?.map { it.toCourseItem() } ?: emptyList()))
            }
            mainCourse.rcmdVideoGroup?.run {
                add(WrapDiscoverDubbers(nameCompat, videos ?: emptyList()))
            }
        }
    }

    /** A recommended course of the main page as the course row's item (the row and "change" list show CourseItemEntity). */
    private fun CourseMetaEntity.toCourseItem() = CourseItemEntity(
        id = idCompat, name = nameCompat, describes = desc, type = catType, clickAmount = clickCount,
        followCountStr = followCountFormatted, labelList = labels, frontCoverUrl = coverUrl, free = isFreeV1,
        price = priceNum, purchaseStatus = purchaseState, paymentType = paymentTypeCompat,
    )

    /**
     * The request sends the ids of the courses shown now, or an empty list if there is no course
     * section. On success, every itemType 3 entry gets a new wrapper that keeps its old title and
     * holds the returned courses. courseIndex ends as the last matching index. The list in
     * lceState is not replaced, so the view learns of the change only through the state copy.
     */
    private fun changerCourses() {
        viewModelScope.fetchApi({
            // The section is looked up when the request runs, not when the click happened.
            val disCourses = findItemWrapper(3)
            RepoModule.provideCourse().randomCourses(disCourses?.coursesWrapper?.courses?.map { it.id }
                ?: emptyList())
        }) {
            onSuccess {
                var courseIndex = -1
                lceState.data?.forEachIndexed { index, discover ->
                    if (discover.itemType == 3) {
                        courseIndex = index
                        discover.coursesWrapper =
                            DiscoverCoursesWrapper(discover.coursesWrapper.title, it)
                    }
                }
                // State is left unchanged when no course section exists, so no row refresh is
                // triggered.
                if (courseIndex != -1) state =
                    state.copy(coursesHandler = state.coursesNotify, coursesPosition = courseIndex)
            }
        }
    }

    /**
     * Returns the first section with the given itemType. It returns null when there is no loaded
     * data or no such section.
     */
    private fun findItemWrapper(itemType: Int): DiscoverWrapper? {
        return lceState.data?.find { it.itemType == itemType }
    }

    /**
     * This mirrors changerCourses for the video section. It uses getIdCompat for the current ids
     * and swaps in the returned videos under the same title.
     */
    private fun changeDubbers() {
        viewModelScope.fetchApi({
            val disVideo = findItemWrapper(4)
            RepoModule.provideVideo().randomVideos(disVideo?.dubbersWrapper?.dubbers?.map { it.getIdCompat() } ?: emptyList())
        }) {
            onSuccess {
                var videoIndex = -1
                lceState.data?.forEachIndexed { index, discover ->
                    if (discover.itemType == 4) {
                        videoIndex = index
                        discover.dubbersWrapper =
                            DiscoverDubbersWrapper(discover.dubbersWrapper.title, it)
                    }
                }
                // State changes only when an itemType 4 entry was found. videoIndex then holds the
                // last matching position.
                if (videoIndex != -1) {
                    state = state.copy(dubbersHandler = state.dubbersNotify, dubbersPosition = videoIndex)
                }
            }
        }
    }

    private fun simulateChangeCourses() {
        var coursesPosition = -1
        val coursesWrapper = DiscoverCoursesWrapper(
            "换一换课程", listOf<CourseItemEntity>(
                CourseItemEntity(
                    name = "换一换123456789012345678901234567890",
                ),
                CourseItemEntity(
                    name = "换一换123456789012345678901234567890",
                ),
                CourseItemEntity(
                    name = "换一换123456789012345678901234567890",
                ),
                CourseItemEntity(
                    name = "换一换123456789012345678901234567890",
                ),
                CourseItemEntity(
                    name = "换一换123456789012345678901234567890",
                ),
            )
        )
        lceState.data?.forEachIndexed { index, discover ->
            if (discover.itemType == 3) {
                discover.coursesWrapper = coursesWrapper
                coursesPosition = index
            }
        }
        if (coursesPosition != -1) state =
            state.copy(coursesHandler = state.coursesNotify, coursesPosition = coursesPosition)
    }

    private fun simulateChangeDubbers() {
        var dubbersPosition = -1
        val dubbersWrapper = DiscoverDubbersWrapper(
            "换一换配音", listOf<VideoEntity>(
                VideoEntity(_title = "换一换-1-123456789012345678901234567890"),
                VideoEntity(_title = "换一换-2-123456789012345678901234567890"),
                VideoEntity(_title = "换一换-3-123456789012345678901234567890"),
                VideoEntity(_title = "换一换-4-123456789012345678901234567890"),
                VideoEntity(_title = "换一换-5-123456789012345678901234567890"),
                VideoEntity(_title = "换一换-6-123456789012345678901234567890"),
            )
        )
        lceState.data?.forEachIndexed { index, discover ->
            if (discover.itemType == 4) {
                discover.dubbersWrapper = dubbersWrapper
                dubbersPosition = index
            }
        }
        if (dubbersPosition != -1) state =
            state.copy(dubbersHandler = state.dubbersNotify, dubbersPosition = dubbersPosition)
    }


}
