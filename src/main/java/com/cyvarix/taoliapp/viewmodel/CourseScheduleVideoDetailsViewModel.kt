/*
 * Loads a course's video schedule and publishes it to the page through LiveData. Data comes either
 * from a product-based list, or from live playback records that are mapped off the main thread and
 * given saved progress from MMKV. Both paths wrap the schedules in a SkillsCourseDetailsBean and
 * post it to `details` before posting an (index, list) pair to `scheduleList`. When the playback
 * list is empty or fails and video props were given, a one-item schedule built from those props is
 * posted instead. Otherwise the page state is switched through changeStateful.
 */
package com.cyvarix.taoliapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ObjectUtils
import com.cyvarix.taoliapp.bean.CourseSchedule
import com.cyvarix.taoliapp.bean.SkillsCourseDetailsBean
import com.cyvarix.taoliapp.feat.domain.entity.ExamProperties
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.async.Logger2 as Logger
import app.common.MmkvWrapper
import com.teldara.subject.model.SkillsCourseRepository
import ui.model.StateFactory as StatefulStates

class CourseScheduleVideoDetailsViewModel : BaseViewModel() {

    private val repository = SkillsCourseRepository()
    val loadingState = MutableLiveData<Boolean>()
    /**
     * First is the position of the schedule to select, or -1 when there is none; the product-based
     * load always posts -1.
     */
    val scheduleList = MutableLiveData<Pair<Int, ArrayList<CourseSchedule>>>()
    val details = MutableLiveData<SkillsCourseDetailsBean>()

    /**
     * Copies `courses` into a new ArrayList so the bean never shares the caller's list; every
     * other positional field is a fixed constant.
     */
    private fun buildSkillsCourseDetails(
        courseId: String?,
        courses: List<CourseSchedule>
    ): SkillsCourseDetailsBean {
        val list = ArrayList(courses)
        return SkillsCourseDetailsBean(
            null, null, null, null, null, 1,
            courseId,
            list,
            null, null, null, null, null,
            isBuy = 0,
            needChangLang = false
        )
    }

    /**
     * Builds a one-entry schedule from the video props with id null and progress 0; missing
     * videoInfo gives an empty name and null url, duration and picture.
     */
    private fun buildDetailsFromVideo(
        courseId: String?,
        props: ExamProperties
    ): SkillsCourseDetailsBean {
        val list = arrayListOf<CourseSchedule>()
        list.add(
            CourseSchedule(
                courseId = courseId,
                name = props.videoInfo?.title.orEmpty(),
                duration = props.videoInfo?.duration,
                id = null,
                isFree = false,
                picture = props.videoInfo?.picture,
                progress = 0,
                videoUrl = props.videoInfo?.realUrl,
                liveFiles = props.liveFiles
            )
        )
        return buildSkillsCourseDetails(courseId, list)
    }

    companion object {
        const val TAG = "CourseScheduleVideoDetailsViewModel"
    }

    fun reportCourseVideoStudyProgress(
        courseId: String,
        duration: Int,
        timesId: String,
        videoId: String
    ) {
        // Only the result matters here: the value handed to onSingleFallback is written into
        // loadingState, while start and error are ignored.
        requestApi(
            {
                repository.reportCourseVideoStudyProgress(courseId, duration, timesId, videoId)
            }
        ) {
            onStart {
            }
            onSingleFallback {
                loadingState.value = it
            }
            onError {
            }
        }
    }

    fun getCourseScheduleVideoList(
        productId: String,
        showLoading: Boolean = false
    ) {
        requestApi(
            {
                repository.getCourseScheduleVideoList(productId)
            }
        ) {
            onStart {
                if (showLoading) {
                    changeStateful(StatefulStates.loading())
                }
            }
            onSingleAction {
                // An empty response switches the page to the empty state.
                if (ObjectUtils.isEmpty(it)) {
                    changeStateful(StatefulStates.empty())
                }
            }
            onSingleFallback {
                details.value = it
                // The non-null assertion relies on CollectionUtils.isNotEmpty having checked
                // courses; otherwise the page is shown as empty even though details were posted.
                if (CollectionUtils.isNotEmpty(it.courses)) {
                    scheduleList.value = -1 to it.courses!!
                } else {
                    changeStateful(StatefulStates.empty())
                }
            }
            onError {
                // The current connectivity decides between the generic error and the no-network
                // state.
                if (NetworkUtils.isConnected()) {
                    changeStateful(StatefulStates.error())
                } else {
                    changeStateful(StatefulStates.noNetwork())
                }
            }
        }
    }


    private suspend fun createCourseScheduleList(
        courseId: String?,
        task: List<Unit>?
    ): List<CourseSchedule> {
        // Any exception while mapping, including a stored progress value that is not a Number, is
        // logged and yields an empty list instead of failing the request.
        return try {
            withContext(Dispatchers.IO) {
                val returnedList = ArrayList<CourseSchedule>()
                // A null or empty task list gives an empty result, and units without a liveRecord
                // are skipped, so result positions need not match positions in `task`.
                task?.takeIf { it.isNotEmpty() }?.forEach { t ->
                    val liveRecord = t.liveRecord ?: return@forEach
                    // Saved playback progress is keyed by video url and record id
                    val progressUuid = liveRecord.videoInfo?.realUrl + "-" + liveRecord.id
                    // Falls back to 0 when nothing is saved; casting to Number before toInt
                    // accepts a stored Int or Long alike.
                    val defaultProgress = (
                            MmkvWrapper.getValue(
                                key = progressUuid,
                                defaultValue = 0,
                                mmkvId = "COURSE_SCHEDULE_VIDEO_DETAIL_PROGRESS"
                            ) as Number
                            ).toInt()
                    returnedList.add(
                        CourseSchedule(
                            courseId = courseId,
                            duration = liveRecord.videoInfo?.duration,
                            id = liveRecord.id,
                            isFree = false,
                            name = liveRecord.videoInfo?.title.orEmpty(),
                            picture = liveRecord.videoInfo?.picture,
                            videoUrl = liveRecord.videoInfo?.realUrl,
                            liveFiles = liveRecord.liveFiles,
                            progress = defaultProgress
                        )
                    )
                }
                returnedList
            }
        } catch (e: Exception) {
            Logger.error("CourseScheduleVideoDetailsViewModel Error handling compute next subtitle:", e)
            ArrayList()
        }
    }

    fun getLivePlayBackList(
        courseId: String?,
        lessonId: String?,
        props: ExamProperties?,
        showLoading: Boolean = false
    ) {
        // Position of the schedule matching the given video, -1 if none
        var videoIndex = -1
        requestApi(
            {
                val repResp = repository.getLivePlayBackList(courseId.orEmpty())!!
                // Keeps the server's code, msg and total but carries details with no courses, so
                // onSingleFallback takes the props fallback path.
                val emptyResp = IxrotorResp(
                    code = repResp.code,
                    msg = repResp.msg,
                    total = repResp.total,
                    _data = buildSkillsCourseDetails(courseId, arrayListOf())
                )
                // A null or empty content returns early, before any matching, so videoIndex
                // remains -1 on this path.
                if (repResp.getContent().isNullOrEmpty()) return@requestApi emptyResp
                val scheduleList = createCourseScheduleList(courseId, repResp.getData())
                val details = buildSkillsCourseDetails(courseId, scheduleList)
                val resp = IxrotorResp(
                    code = repResp.code,
                    msg = repResp.msg,
                    total = repResp.total,
                    _data = details,
                )
                // A schedule matches only when both its id and its video url equal those of
                // `props`; for example, props id "7" with url "b" selects the record with id 7 and
                // url b, and if it is third in the list the index is 2.
                val scheduleIndex = scheduleList.firstOrNull {
                    it.id == props?.id && it.videoUrl == props?.videoInfo?.realUrl
                }
                if (scheduleIndex != null) {
                    videoIndex = scheduleList.indexOf(scheduleIndex)
                }
                resp
            }
        ) {
            onStart {
                if (showLoading) {
                    changeStateful(StatefulStates.loading())
                }
            }
            onSingleAction {
                if (ObjectUtils.isEmpty(it)) {
                    changeStateful(StatefulStates.empty())
                }
            }
            // The server details are posted first, even with no courses, and are replaced below
            // when a props fallback is used.
            onSingleFallback { details ->
                this@CourseScheduleVideoDetailsViewModel.details.value = details
                val courses = details.courses
                // With no courses and no props the page is shown as empty; with props, one entry
                // is posted with videoIndex, which is still -1 here because the early return
                // skipped matching.
                if (courses.isNullOrEmpty()) {
                    if (props == null) {
                        changeStateful(StatefulStates.empty())
                        return@onSingleFallback
                    }
                    val detailsFromVideo = buildDetailsFromVideo(courseId, props)
                    this@CourseScheduleVideoDetailsViewModel.details.value = detailsFromVideo

                    val courses = detailsFromVideo.courses
                    if (!courses.isNullOrEmpty()) {
                        val fromVideo =
                            ArrayList(courses)
                        scheduleList.value = videoIndex to fromVideo
                    }
                    return@onSingleFallback
                }
                // The list is copied so the posted ArrayList is separate from the bean's own
                // courses.
                scheduleList.value = videoIndex to ArrayList(courses)
            }
            onError {
                // With props, a failed request shows the one-entry fallback and no error state.
                // videoIndex is assigned only just before the block returns, so a failure inside
                // the block leaves it at -1.
                if (props != null) {
                    val detailsFromVideo = buildDetailsFromVideo(courseId, props)
                    details.value = detailsFromVideo
                    val courses = detailsFromVideo.courses
                    if (!courses.isNullOrEmpty()) {
                        val fromVideo =
                            ArrayList(courses)
                        scheduleList.value = videoIndex to fromVideo
                    }
                } else if (NetworkUtils.isConnected()) {
                    changeStateful(StatefulStates.error())
                } else {
                    changeStateful(StatefulStates.noNetwork())
                }
            }
        }
    }
}
