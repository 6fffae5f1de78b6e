/*
 * Builds the playlist for a course video screen and publishes it through LiveData for the screen
 * to observe. Each load goes through the base class's requestApi with start, data and error
 * callbacks. A course detail request or a live playback request yields a SkillsCourseDetailsBean,
 * which goes to mSkillsCourseDetailsLiveData. Its course list goes to
 * mCourseScheduleVideoListLiveData, paired with the index of the item to select. Page states such
 * as loading, empty, error and network error are set through changeStateful, and live playback
 * entries carry a resume position read from MMKV storage.
 */
package com.teldara.subject.viewmodel

import androidx.lifecycle.MutableLiveData
import app.common.MmkvWrapper
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ObjectUtils
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.bean.CourseSchedule
import com.teldara.subject.bean.SkillsCourseDetailsBean
import com.teldara.subject.model.SkillsCourseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.async.Logger2
import ui.model.StateFactory

/**
 * 本类主要用来： 课程视频播放时通过事件通线程线程通信更新UI
 *
 */
class CourseScheduleVideoDetailsViewModel : BaseViewModel() {
    /**
     * TAG prefixes the error log written when building the playback list fails.
     */
    companion object {
        private const val TAG: String = "CourseScheduleVideoDetailsViewModel"
    }
    /**
     * 课程视频详情数据
     */
    private val mRepository = SkillsCourseRepository()

    /**
     * 上报课程视频学习成功
     */
    val mReportCourseVideoStudyProgressLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 课程视频播放列表数据
     */
    val mCourseScheduleVideoListLiveData: MutableLiveData<Pair<Int, ArrayList<CourseSchedule>>> = MutableLiveData()

    /**
     * 课程详情
     */
    val mSkillsCourseDetailsLiveData: MutableLiveData<SkillsCourseDetailsBean> = MutableLiveData()

    /**
     * Converts live playback units into playlist entries on the IO dispatcher, because each entry
     * needs a storage read. Any exception is logged and becomes an empty list, which
     * getLivePlayBackList then handles like an empty response.
     */
    private suspend fun createCourseScheduleList(
        courseId: String?,
        list: List<Unit>?
    ): List<CourseSchedule> {
        // Returns an empty list for null or empty input. Units without a liveRecord are skipped,
        // so the result can be shorter than the input, and indices refer to the result, not to the
        // units.
        fun handleUnitList(units: List<Unit>?): ArrayList<CourseSchedule> {
            val items = arrayListOf<CourseSchedule>()
            if (!units.isNullOrEmpty()) {
                for (item in units) {
                    val liveRecord = item.liveRecord ?: continue
                    val name: String = liveRecord.videoInfo?.title ?: ""
                    // This realUrl also forms the progress key below. When it or the record id is
                    // null, the string template writes the text null, so a record with no url and
                    // id 7 is stored under "null-7".
                    val videoUrl = liveRecord.videoInfo?.realUrl
                    // 播放进度按 "视频地址-直播记录id" 保存
                    val key = "${liveRecord.videoInfo?.realUrl}-${liveRecord.id}"
                    // The default is 0, so an entry never played starts at the beginning. This
                    // assumes the stored value under this key is an Int.
                    val progress: Int =
                        MmkvWrapper.getValue(key, 0, "COURSE_SCHEDULE_VIDEO_DETAIL_PROGRESS")
                    // Each entry keeps the live record id and the video url, the two values
                    // getLivePlayBackList matches against the selected unit.
                    val schedule = CourseSchedule(
                        courseId,
                        liveRecord.videoInfo?.duration,
                        liveRecord.id,
                        false,
                        name,
                        liveRecord.videoInfo?.picture,
                        progress,
                        videoUrl = videoUrl,
                        liveFiles = liveRecord?.liveFiles
                    )
                    items.add(schedule)
                }
            }
            return items
        }
        // The try also catches failures from the storage reads, so one bad entry empties the whole
        // list instead of failing the request.
        try {
            return withContext(Dispatchers.IO) {
                val courses = handleUnitList(list)
                courses
            }
        } catch (e: Exception) {
            Logger2.error("$TAG Error handling compute next subtitle:", e)
            return ArrayList()
        }
    }

    /**
     * Wraps a playlist in a bean with fixed defaults: no description, isBuy 0 and needChangLang
     * false. The list is copied into a new ArrayList, so later changes to the caller's list do not
     * reach the bean.
     */
    private fun createSkillsCourseDetailsBean(
        productId: String?,
        courses: List<CourseSchedule>
    ): SkillsCourseDetailsBean {
        return SkillsCourseDetailsBean(
            productId = productId,
            courses = ArrayList(courses),// 课程列表
            description = null,
            isBuy = 0,
            needChangLang = false,
        )
    }

    /**
     * Builds a one-entry playlist from the unit the caller selected, used when the playback list
     * is empty or fails. Unlike createCourseScheduleList, it sets id to null and progress to 0
     * without reading storage. That entry therefore starts from the beginning, and its id never
     * equals a live record id.
     */
    private fun handleUnit(liveId: String?, unit: Unit): SkillsCourseDetailsBean {
        val allCourses = arrayListOf<CourseSchedule>().also { list ->
            val name: String = unit.liveRecord?.videoInfo?.title ?: ""
            val liveFiles = unit.liveRecord?.liveFiles
            list.add(
                CourseSchedule(
                    courseId = liveId,
                    duration = unit.liveRecord?.videoInfo?.duration,
                    id = null,
                    false,
                    name = name,
                    picture = unit.liveRecord?.videoInfo?.picture,
                    progress = 0,
                    videoUrl = unit.liveRecord?.videoInfo?.realUrl,
                    liveFiles = liveFiles
                )
            )
        }
        return createSkillsCourseDetailsBean(liveId, courses = allCourses)
    }

    /**
     * Loads the course details for productId. The loading page is shown only when isShowLoading is
     * true, so a silent refresh keeps the current page visible.
     */
    fun getCourseScheduleVideoList(productId: String, isShowLoading: Boolean = false) {
        requestApi({
            this@CourseScheduleVideoDetailsViewModel.mRepository.getSkillsCourseDetails(productId)
        }){
            onStart {
                if (isShowLoading) {
                    changeStateful(StateFactory.loading())
                }
            }
            onSingleAction { mData: SkillsCourseDetailsBean? ->
                // 如果数据为空，则显示空页面
                if (ObjectUtils.isEmpty(mData)) {
                    changeStateful(StateFactory.empty())
                }
            }
            // The details bean is published before the course list is checked, so observers get it
            // even when the page then switches to empty.
            onSingleFallback { angularData: SkillsCourseDetailsBean ->
                this@CourseScheduleVideoDetailsViewModel.mSkillsCourseDetailsLiveData.value = angularData
                // The index in the pair is -1 because this path selects no item, the same value
                // getLivePlayBackList uses when nothing matches.
                if (CollectionUtils.isNotEmpty(angularData.courses)) {
                    // 如果视频播放列表不为空，则通知主线程更新视频列表数据
                    this@CourseScheduleVideoDetailsViewModel.mCourseScheduleVideoListLiveData.value = Pair(
                        -1, angularData.courses!!)
                } else {
                    // 如果视频播放列表为空，则显示空页面
                    changeStateful(StateFactory.empty())
                }
            }
            // NetworkUtils.isConnected() picks between a generic error page and a network error
            // page; the generic page is shown when it returns true.
            onError {
                // 获取视频播放列表数据失败，则显示错误页面
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.networkError())
                }
            }
        }

    }

    // 获取直播视频列表
    fun getLivePlayBackList(courseId: String?, selectUnit: Unit?, isShowLoading: Boolean = false) {
        //设置选中播放项
        var selectPosition = -1
        // The request block writes selectPosition and the callbacks read it, so they see -1 unless
        // the block has already reached the match below.
        requestApi({
            val requestApi = this@CourseScheduleVideoDetailsViewModel.mRepository.getLivePlayBackList(courseId ?: "")!!
            val content = requestApi.getContent()
            // A null or empty content still returns a response, keeping code, msg and total with
            // an empty course list. It therefore reaches the data callbacks and their empty-list
            // branch instead of onError.
            if (content == null || content.isEmpty()) {
                return@requestApi IxrotorResp(
                    requestApi.code,
                    requestApi.msg,
                    requestApi.total,
                    createSkillsCourseDetailsBean(courseId, ArrayList())
                )
            } else {
                val createCourseScheduleList = createCourseScheduleList(courseId, list = requestApi.getData())
                val createSkillsCourseDetailsBean = createSkillsCourseDetailsBean(courseId, courses = createCourseScheduleList)
                // Both the id and the url must match. With entries whose ids are a, b and c, a
                // selected unit whose record is b with the same url gives 1. A different url gives
                // -1, and a null selectUnit matches only an entry whose id and url are both null.
                selectPosition = createCourseScheduleList.indexOfFirst {
                    it.id == selectUnit?.liveRecord?.id && it.videoUrl == selectUnit?.liveRecord?.videoInfo?.realUrl
                }
                IxrotorResp(
                    requestApi.code,
                    requestApi.msg,
                    requestApi.total,
                    createSkillsCourseDetailsBean
                )
            }
        }){
            onStart {
                if (isShowLoading) {
                    changeStateful(StateFactory.loading())
                }
            }
            onSingleAction { mData: SkillsCourseDetailsBean? ->
                // 如果数据为空，则显示空页面
                if (ObjectUtils.isEmpty(mData)) {
                    changeStateful(StateFactory.empty())
                }
            }
            onSingleFallback { responseData: SkillsCourseDetailsBean ->
                mSkillsCourseDetailsLiveData.value = responseData
                val courses = responseData.courses
                // The list is copied into a new ArrayList, so the pair does not share the bean's
                // list.
                if (!courses.isNullOrEmpty()) {
                    mCourseScheduleVideoListLiveData.value =
                        Pair(
                            selectPosition,
                            ArrayList(courses)
                        )
                } else {
                    // With an empty list and a selected unit, the user still gets that one unit to
                    // play instead of an empty page. In this case selectPosition is -1, because
                    // indexOfFirst on an empty list returns -1.
                    if (selectUnit != null) {
                        val data = handleUnit(courseId, selectUnit)
                        mSkillsCourseDetailsLiveData.value = data
                        // The details LiveData is set twice on this path: first with the empty
                        // response, then with the one-entry bean.
                        val allCourses = data?.courses
                        if (!allCourses.isNullOrEmpty()) {
                            mCourseScheduleVideoListLiveData.value =
                                Pair(
                                    selectPosition,
                                    ArrayList(allCourses)
                                )
                        }
                    } else {
                        changeStateful(StateFactory.empty())
                    }
                }
            }
            // A failed request mirrors the empty-list fallback. With a selected unit, no error
            // page is shown. Only without one does the network check choose between the error page
            // and the network error page.
            onError {
                if (selectUnit != null) {
                    val data = handleUnit(courseId, selectUnit)
                    mSkillsCourseDetailsLiveData.value = data
                    val allCourses = data?.courses
                    if (!allCourses.isNullOrEmpty()) {
                        mCourseScheduleVideoListLiveData.value =
                                Pair(
                                selectPosition,
                                    ArrayList(allCourses)
                        )
                    }
                } else {
                    // 获取直播视频列表失败，则显示错误页面
                    if (NetworkUtils.isConnected()) {
                        changeStateful(StateFactory.error())
                    } else {
                        changeStateful(StateFactory.networkError())
                    }
                }
            }
        }

    }

    /**
     * 上报课程视频学习进度
     * @param courseId 课程id
     * @param progress 学习进度
     * @param videoId 视频id
     */
    fun reportCourseVideoStudyProgress(
        courseId: String,
        progress: Int,
        timesId: String,
        videoId: String
    ) {
        // The Boolean result is published to mReportCourseVideoStudyProgressLiveData. The start
        // and error handlers are empty, so a report never changes the page state, and a failed
        // report publishes nothing.
        requestApi({
            this@CourseScheduleVideoDetailsViewModel.mRepository.reportCourseVideoStudyProgress(
                courseId,
                progress,
                timesId,
                videoId
            )
        }){
            onStart {  }
            onSingleFallback {
                mReportCourseVideoStudyProgressLiveData.value = it
            }
            onError {  }
        }

    }
}
