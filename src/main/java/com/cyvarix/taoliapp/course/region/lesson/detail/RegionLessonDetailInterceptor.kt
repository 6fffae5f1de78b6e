/*
 * Stops navigation to the region lesson detail route until the postcard carries an encoded lesson
 * under "oral_lesson", and only for logged-in users. process passes other routes through and
 * interrupts when the course, unit or lesson id is missing. It also passes through postcards that
 * already hold a lesson. Otherwise it starts a repository fetch in the app coroutine scope, and
 * fetchLessonDetail sets up the callbacks: a loading indicator around the request, then either the
 * encoded lesson attached and the route continued, or onDetailError interrupting it.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail

import android.content.Context
import app.config.SingleParamCallbacks
import app.course2.encodeAny
import app.course2.hideLoading
import app.course2.showLoading
import app.net.AppCoroutineScope
import app.net.fetchApi
import app.prefs.UserCenter
import app.route.getFullUrl
import app.route.getStringOrNull
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import container.AppContainer
import bridge.LogTags

@Interceptor(priority = 8)
class RegionLessonDetailInterceptor : IInterceptor {

    @JvmField
    val tag = "Router#Interceptor#RegionLessonDetail"

    override fun init(context: Context?) {
        LogHelper.logDebug("$tag#init: context=$context", isEnableLog = LogTags.isEnabled())
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // Guests and null postcards continue unchanged, with no lookup.
        if (!UserCenter.isLoggedIn() || postcard == null) {
            callback?.onContinue(postcard)
            return
        }
        val url = postcard.getFullUrl()
        // This is a prefix match, so URLs that extend the detail path are handled too; a null URL
        // counts as no match.
        if (url?.startsWith("/app/course/region/lesson/detail") != true || callback == null) {
            callback?.onContinue(postcard)
            return
        }
        postcard.let {
            LogHelper.logDebug(
                "$tag#process: path=${it.path}, uri=${it.uri}",
                isEnableLog = LogTags.isEnabled()
            )
        }
        callback.let { cb ->
            val courseId = postcard.getStringOrNull("course_id")
            val unitId = postcard.getStringOrNull("unit_id")
            val lessonId = postcard.getStringOrNull("lesson_id")
            // The request needs all three ids, and a blank id counts as missing, so the route is
            // interrupted rather than continued.
            if (courseId.isNullOrBlank() || unitId.isNullOrBlank() || lessonId.isNullOrBlank()) {
                callback.onInterrupt(Exception("获取区域课(课程/单元/课次id有为空)的详情失败"))
                return@let
            }
            val lessonDetail = postcard.getStringOrNull("oral_lesson")
            // A lesson already on the postcard means no fetch is needed.
            if (!lessonDetail.isNullOrBlank()) {
                callback.onContinue(postcard)
                return@let
            }

            LogHelper.logDebug("$tag#process: 课次详情为空", isEnableLog = LogTags.isEnabled())
            // No lesson detail in the postcard yet: load it and attach it before continuing
            AppCoroutineScope.get().fetchApi({
                AppContainer.courseRepository().fetchRegionLesson(courseId, unitId, lessonId)
            }) {
                // The route stays pending until one of these handlers calls onContinue or
                // onInterrupt on the saved callback.
                fetchLessonDetail(postcard, cb, courseId, unitId, lessonId, this)
            }
        }

    }

    private fun fetchLessonDetail(
        postcard: Postcard,
        callback: InterceptorCallback,
        courseId: String, unitId: String, lessonId: String,
        callbacks: SingleParamCallbacks<RegionLessonEntity>
    ) {
        callbacks.apply {
            onStart { showLoading() }
            onFinish { hideLoading() }
            onSingleFallback { lesson: RegionLessonEntity ->
                val lessonEncode = encodeAny(lesson)
                // The lesson is attached as an encoded string under the same key that process
                // checks.
                postcard.withString("oral_lesson", lessonEncode)
                callback.onContinue(postcard)
            }
            canRetry { true }
            onError { onDetailError(callback, courseId, unitId, lessonId, it) }
        }
    }

    private fun onDetailError(
        callback: InterceptorCallback,
        courseId: String, unitId: String, lessonId: String,
        e: IxrotorException
    ) {
        // The message joins the ids with hyphens; for example, course 12, unit 3 and lesson 7 give
        // 12-3-7.
        callback.onInterrupt(Exception("获取区域课课次($courseId-$unitId-$lessonId)详情失败"))
    }

}
