/*
 * A router interceptor, at priority 4, acts only when the user is logged in and the full URL
 * contains "/app/course/micro/video". Every other navigation continues unchanged. A navigation
 * that already carries a non-blank list_json also continues. One without a course_id is
 * interrupted. Otherwise the course's videos are fetched asynchronously with a loading indicator.
 * On success the original navigation is interrupted and the video route is opened again with a
 * chosen index, video id and the encoded list. A fetch error interrupts the navigation with a
 * message naming the course and lesson.
 */
package com.cyvarix.taoliapp.course.micro.video

import android.content.Context
import com.cyvarix.taoliapp.fx.common.util.logd
import app.config.SingleParamCallbacks
import container.AppContainer
import app.course2.encodeVideoList
import app.course2.hideLoading
import app.course2.showLoading
import bridge.LogTags
import app.net.AppCoroutineScope
import app.net.fetchApi
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.getFullUrl
import app.route.getStringOrNull
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.protocol.IxrotorException

@Interceptor(priority = 4)
class MicroVideoDetailInterceptor : IInterceptor {
    private val tag = "Router#Interceptor#MicroVideoDetail"

    override fun init(context: Context?) {
        "$tag#init: context=$context".logd(show = LogTags.isEnabled())
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // 仅处理“已登录”情况下的视频播放
        if (!UserCenter.isLoggedIn() || postcard == null) {
            callback?.onContinue(postcard)
            return
        }

        val uri = postcard.getFullUrl()
        // A null URL fails the "!= true" test and counts as no match. A null callback also ends
        // here, because the code below calls it without null checks.
        if (uri?.contains("/app/course/micro/video") != true || callback == null) {
            callback?.onContinue(postcard)
            return
        }

        // 日志打印一下视频的播放地址
        "$tag#process: path=${postcard.path}, uri=${postcard.uri}".logd(show = LogTags.isEnabled())

        // "from" defaults to "", while a missing or blank course_id stops the navigation with an
        // error.
        val from = postcard.getStringOrNull("from") ?: ""
        val courseId = postcard.getStringOrNull("course_id")
        if (courseId.isNullOrBlank()) {
            // 1. 课程id不能为空(程序错误)
            callback.onInterrupt(java.lang.Exception("获取微课(课程id为空)的课次列表失败"))
            return
        }

        val lessonId = postcard.getStringOrNull("lesson_id")
        val listJson = postcard.getStringOrNull("list_json")
        "$tag#process: courseId=$courseId, lessonId=$lessonId, listJson=$listJson"
            .logd(show = LogTags.isEnabled())
        // A non-blank list_json means the video list is already supplied, so no fetch is needed.
        if (!listJson.isNullOrBlank()) {
            // listJson存在, 直接放行
            callback.onContinue(postcard)
            return
        }

        "$tag#process: 课程为空".logd(show = LogTags.isEnabled())
        // process returns before the fetch completes; the callback is settled later by one of the
        // handlers set in configureFetch.
        AppCoroutineScope.scope().fetchApi({
            AppContainer.courseRepository.fetchVideos(courseId)
        }) {
            configureFetch(from, courseId, lessonId, callback, this)
        }
    }

    /**
     * Inside each handler lambda, "it" is that lambda's own argument and shadows the parameter. In
     * onSingleFallback it is the fetched list, and in onError it is the exception. Retry is always
     * allowed.
     */
    private fun configureFetch(
        from: String,
        courseId: String,
        lessonId: String?,
        callback: InterceptorCallback,
        it: SingleParamCallbacks<List<VideoEntity>>
    ) {
        it.onStart = {
            showLoading()
        }
        it.onFinish = {
            hideLoading()
        }
        it.onSingleFallback = {
            redirectToVideoDetail(from, courseId, lessonId, it, callback)
        }
        it.canRetry = {
            true
        }
        it.onError = {
            onFetchError(callback, courseId, lessonId, it)
        }
    }

    private fun redirectToVideoDetail(
        from: String,
        courseId: String,
        videoId: String?,
        videos: List<VideoEntity>,
        callback: InterceptorCallback?
    ) {
        // The lesson id is matched against each video's id.
        val videoIndex = videos.indexOfFirst {
            it.getIdCompat() == videoId
        }
        val realIndex: Int
        val realVideoId: String
        // If no video matches, including when the lesson id is null, the first video is chosen at
        // index 0. An empty list gives the id "".
        if (videoIndex == -1) {
            realIndex = 0
            realVideoId = videos.firstOrNull()?.getIdCompat() ?: ""
        } else {
            realIndex = videoIndex
            realVideoId = videoId!!
        }

        "$tag#redirectToVideoDetail: videoIndex=$videoIndex & $realIndex".logd(show = LogTags.isEnabled())

        // 1. 需要主动拦截并重定向
        callback?.onInterrupt(Exception("拦截并重定向到视频详情"))

        // 2. 跳转到视频详情/播放页面
        AppRoutes.CourseRoutes.MicroCourseRoute.MicroVideoRoute.openMicroVideo(
            from, courseId, realVideoId, realIndex, encodeVideoList(videos)
        )
    }

    /**
     * The exception argument is not read. For course "7" with no lesson id, the message contains
     * "(7-null)".
     */
    private fun onFetchError(
        callback: InterceptorCallback?,
        courseId: String,
        lessonId: String?,
        it: IxrotorException
    ) {
        callback?.onInterrupt(
            Exception("获取微课(${courseId}-${lessonId})的课次列表失败")
        )
    }
}
