/*
 * Intercepts routes to the pinyin lesson-detail URL for logged-in users and sends them to the
 * video-detail page instead. The course, lesson and video ids are read from the postcard. The
 * course comes from an encoded pinyin_course parameter when present, or is fetched through the
 * course repository on a coroutine. Both sources end in redirectToVideoDetail, while a failed
 * decode or fetch goes to the lesson list. Every redirect calls onInterrupt on the callback before
 * opening the new route.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.detail

import android.content.Context
import app.common2.Formatter
import app.course2.decodePinyinCourse
import app.course2.encodePinyinCourse
import app.mapper.toVideoEntity
import app.net.AppCoroutineScope
import app.net.CoroutineLauncher
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.RouterExt
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import container.AppContainer
import bridge.LogTags

@Interceptor(priority = 5)
class PinyinLessonDetailInterceptor : IInterceptor {
    private val tag: String = "Router#Interceptor#PinyinLessonDetail"

    override fun init(context: Context?) {
        LogHelper.logDebug("$tag#init: context=$context", isEnableLog = LogTags.isEnabled())
    }

    override fun process(
        postcard: Postcard?,
        callback: InterceptorCallback?
    ) {
        // 判断是否登录, 若没有登录的话, 直接返回
        if (!UserCenter.isLoggedIn() || postcard == null) {
            // Guests and null postcards pass through unchanged, so normal routing goes on.
            callback?.onContinue(postcard)
            return
        }
        // 判断路由目标页面是否是拼音课详情页面
        // 如果是直接处理, 处理完成后, onInterrupt 否则 onContinue
        val uri = RouterExt.getFullUrl(postcard)
        // The match is a substring test on the full URL. With a null callback the route cannot be
        // interrupted, so it is left alone.
        if (uri?.contains("/app/course/pinyin/lesson-detail") != true || callback == null) {
            callback?.onContinue(postcard)
            return
        }

        LogHelper.logDebug("$tag#process: path=${postcard.path}, uri=${postcard.uri}", isEnableLog = LogTags.isEnabled())

        // 获取课程Id
        var courseId: String = RouterExt.getStringOrNull(postcard, "course_id").orEmpty()
        // A blank or missing course_id falls back to the configured default pinyin course.
        if (courseId.isBlank()) {
            courseId = IxrotorConfig.pinyinCourseId
            LogHelper.logDebug("$tag#process: 课程Id为空", isEnableLog = LogTags.isEnabled())
        }

        // 获取课时Id
        val lessonId = RouterExt.getStringOrNull(postcard, "lesson_id") ?: ""

        // 获取视频Id
        val videoId = RouterExt.getStringOrNull(postcard, "video_id") ?: ""

        // 获取课程详情
        val pinyinCourse = RouterExt.getStringOrNull(postcard, "pinyin_course")
        LogHelper.logDebug("$tag#process: courseId=$courseId, lessonId=$lessonId, videoId:videoId, pinyinCourse=$pinyinCourse", isEnableLog = LogTags.isEnabled())
        // A non-blank encoded course is decoded on the spot, with no network call.
        if (!pinyinCourse.isNullOrBlank()) {
            redirectByCourseJson(courseId, lessonId, videoId, pinyinCourse, callback)
            return
        }

        LogHelper.logDebug("$tag#process: 课程为空", isEnableLog = LogTags.isEnabled())
        // 若课程为空, 则再次走接口获取课程详情
        CoroutineLauncher.launch(
            AppCoroutineScope.scope(),
            {
                // The fetch runs asynchronously, so the route stays pending until one of the
                // handlers below calls the callback.
                AppContainer.courseRepository().fetchPinyinCourse(courseId)
            },
            {
                onSingleFallback { courseEntity ->
                    redirectToVideoDetail(courseEntity, lessonId, videoId, callback)
                }

                onError {
                    redirectToCourseList(courseId, callback)
                }
            }
        )
    }

    private fun redirectToCourseList(
        courseId: String,
        callback: InterceptorCallback?
    ) {
        // The original navigation is cancelled before the lesson list for the same course is
        // opened.
        callback?.onInterrupt(Exception("获取拼音课详情失败, 拦截并重定向到课程列表页"))
        AppRoutes.CourseRoutes.PinyinRoutes.PinyinCourseRoutes.PinyinLessonListRoutes.open(courseId)
    }

    private fun redirectToVideoDetail(
        courseEntity: PinyinCourseEntity,
        lessonId: String?,
        videoId: String?,
        callback: InterceptorCallback?
    ) {
        val lessons = courseEntity.lessons
        // Lessons are converted in order, so each video's index equals its lesson's index and
        // lessonIndex can be used as the player position.
        val videoList = ArrayList<Any>(lessons.size)
        for (lesson in lessons) {
            videoList.add(lesson.toVideoEntity())
        }

        val videoListJson = Formatter.jsonHelper.encode(videoList)
        // 有视频Id时按视频Id匹配, 否则按课时Id匹配
        val lessonIndex = lessons.indexOfFirst {
            // A non-empty videoId takes precedence over lessonId. For example, with videoId empty
            // and lessonId "L2" matching lessons[1], lessonIndex is 1.
            if (videoId.isNullOrEmpty()) it.id == lessonId else it.videoId == videoId
        }
        val (videoIndex, targetLessonId) =
            if (lessonIndex == -1) {
                // If nothing matches, playback starts at index 0 with the first lesson. An empty
                // lesson list gives an empty lesson id.
                0 to (lessons.firstOrNull()?.id ?: "")
            } else {
                lessonIndex to lessons[lessonIndex].id
            }
        LogHelper.logDebug("$tag#redirectToVideoDetail: videoIndex=$lessonIndex & $videoIndex", isEnableLog = LogTags.isEnabled())
        callback?.onInterrupt(Exception("拦截并重定向到视频详情"))
        AppRoutes.StudyRoutes.VideoRoutes.VideoDetailRoute.openVideoDetail(
            index = videoIndex,
            listJson = videoListJson,
            from = "pinyin-course",
            courseId = courseEntity.id,
            lessonId = targetLessonId,
            pinyinCourse = encodePinyinCourse(courseEntity)
        )
    }

    private fun redirectByCourseJson(
        courseId: String,
        lessonId: String?,
        videoId: String?,
        courseJson: String,
        callback: InterceptorCallback?
    ) {
        // A string that does not decode yields null and falls through to the course list.
        decodePinyinCourse(courseJson)?.let {
            redirectToVideoDetail(it, lessonId, videoId, callback)
            return
        }

        redirectToCourseList(courseId, callback)
    }

}
