/*
 * Intercepts navigation to the stroke lesson-detail route for logged-in users and makes sure the
 * route carries a serialized lesson before it goes on. When the stroke_lesson extra is blank, it
 * takes the lesson from StrokeMockData if practice is open, or fetches it by lesson id. It then
 * interrupts the current navigation and reopens the same route with the lesson encoded as JSON.
 * That second pass has a non-blank lesson, so it falls through and continues. A failed fetch
 * interrupts the navigation and shows the lesson appraise screen instead, and any other navigation
 * passes on unchanged.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail

import app.prefs.UserCenter
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity
import com.cyvarix.taoliapp.fx.common.util.logDebug
import container.AppContainer
import bridge.LogTags
import app.net.AppCoroutineScope
import app.net.fetchApi
import app.route.AppRoutes
import app.route.getFullUrl
import app.route.getStringOrEmpty
import stroke.StrokeCourseDirector
import stroke.StrokeMockData
import app.course2.encodeAny
import app.course2.hideLoading
import app.course2.showLoading

// /app/course/stroke/lesson-detail
@Interceptor(priority = 6)
class StrokeLessonDetailInterceptor : IInterceptor {

    private val logTag = "Router#Interceptor#StrokeLessonDetail"

    override fun init(context: Context?) {
        logDebug("$logTag#init: context=$context", tag = LogTags.logTag)
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // All four checks must hold to intercept. A null callback skips interception, and it also
        // skips the continue call below, so such a navigation is never resumed.
        if (UserCenter.isLoggedIn() && postcard != null && postcard.getFullUrl()
                ?.startsWith("/app/course/stroke/lesson-detail") == true && callback != null
        ) {
            logDebug("$logTag#process: path=${postcard.path}, uri=${postcard.uri}", tag = LogTags.logTag)
            val courseId = postcard.getStringOrEmpty("course_id")
            // Blank ids are only logged, not rejected, so a blank lesson id still reaches the
            // fetch or the reopened route.
            if (courseId.isBlank()) {
                logDebug("$logTag#process: 课程Id为空", tag = LogTags.logTag)
            }
            val lessonId = postcard.getStringOrEmpty("lesson_id")
            if (lessonId.isBlank()) {
                logDebug("$logTag#process: 课次Id为空", tag = LogTags.logTag)
            }
            val lessonJson = postcard.getStringOrEmpty("stroke_lesson")
            logDebug(
                "$logTag#process: courseId=${courseId}, lessonId=${lessonId}, lesson=${lessonJson}",
                tag = LogTags.logTag
            )
            // This check also stops a loop: the route reopened by routeWithEncodedEntity carries
            // non-blank JSON, so its second pass skips this block and continues.
            if (lessonJson.isBlank()) {
                // No lesson passed along: take the open practice's lesson, or fetch it
                if (StrokeCourseDirector.practiceOpened) {
                    val lessonEntity = StrokeMockData.INSTANCE.strokeLessonDetail
                    routeWithEntity(courseId, lessonId, lessonEntity, callback)
                    return
                }
                // The fetch runs asynchronously, so process returns below without touching the
                // callback. The callback is settled later by routeWithEntity or by
                // redirectToIntro.
                AppCoroutineScope.get().fetchApi({
                    AppContainer.courseRepository().fetchStrokeLessonDetail(lessonId)
                }) {
                    onStart {
                        showLoading()
                    }
                    onFinish {
                        hideLoading()
                    }
                    onSingleFallback { lessonEntity ->
                        routeWithEntity(courseId, lessonId, lessonEntity, callback)
                    }
                    canRetry {
                        true
                    }
                    onError {
                        redirectToIntro(callback)
                    }
                }
                return
            }
        }
        if (callback != null) {
            callback.onContinue(postcard)
        }
    }

    /**
     * The navigation is interrupted before the appraise screen is shown, so the lesson-detail page
     * is not opened after a failed fetch.
     */
    private fun redirectToIntro(callback: InterceptorCallback) {
        callback.onInterrupt(Exception("获取书写课-课次详情失败, 拦截并重定向到介绍页"))
        StrokeCourseDirector.showLessonAppraise()
    }

    private fun routeWithEntity(
        courseId: String,
        lessonId: String,
        lesson: StrokeLessonDetailEntity,
        callback: InterceptorCallback
    ) {
        val lessonJson = encodeAny(lesson)
        routeWithEncodedEntity(courseId, lessonId, lessonJson, callback)
    }

    private fun routeWithEncodedEntity(
        courseId: String,
        lessonId: String,
        lessonJson: String,
        callback: InterceptorCallback
    ) {
        // The pending navigation is cancelled first, then the same route is opened again with the
        // JSON. The detail page is therefore opened only once, and always with a lesson attached.
        callback.onInterrupt(Exception("拦截并重定向到课次详情"))
        AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonDetailRoute.open(
            courseId,
            lessonId,
            lessonJson
        )
    }
}
