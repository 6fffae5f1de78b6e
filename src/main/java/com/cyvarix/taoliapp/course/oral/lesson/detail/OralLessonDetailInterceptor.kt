/*
 * Routes bound for the oral lesson detail page get the lesson's data filled in before the route
 * continues. For logged-in users whose full route URL starts with the lesson detail path, it first
 * requires non-blank course, unit and lesson ids, and interrupts the route if any is missing. If
 * the postcard already carries a non-blank encoded lesson, the route continues unchanged.
 * Otherwise a coroutine fetches the lesson and shows a loading prompt while it runs. On success
 * the lesson is encoded into the postcard and the route continues; on failure the route is
 * interrupted.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail

import android.content.Context
import app.course2.encodeOralLesson
import app.course2.hideLoading
import app.course2.showLoading
import app.net.AppCoroutineScope
import app.net.CoroutineLauncher
import app.prefs.UserCenter
import app.config.SingleParamCallbacks
import app.route.RouterExt
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import container.AppContainer
import bridge.LogTags

/**
 * 口语课详情拦截器
 *
 * 跳转口语课课次详情页时，若未携带课次详情数据，则先请求详情并写入路由参数后再继续跳转
 */
@Interceptor(priority = 7)
class OralLessonDetailInterceptor: IInterceptor {

    /**
     * Prefix shared by every debug log line of this interceptor, so its messages can be told
     * apart.
     */
    private val tag: String = "Router#Interceptor#OralLessonDetail"

    override fun init(context: Context?) {
        LogHelper.logDebug(
            "$tag#init: context=$context",
            isEnableLog = LogTags.isEnabled(),
        )
    }

    override fun process(
        postcard: Postcard?,
        callback: InterceptorCallback?
    ) {
        // 判断，是否已登录用户
        if (!UserCenter.isLoggedIn()) {
            // Users who are not logged in pass through untouched, so the lesson is only fetched
            // for logged-in users.
            callback?.onContinue(postcard)
            return
        }

        // 如果目标路由为口语课课次详情，则获取口语课的详情数据
        if (postcard == null) {
            callback?.onContinue(postcard)
            return
        }
        val url: String? = RouterExt.getFullUrl(postcard)
        // The check uses startsWith on the full URL, so any URL beginning with the detail path is
        // handled. A null callback falls through here too, and the safe call then does nothing.
        if (callback == null || url == null || !url.startsWith("/app/course/ai/lesson/detail")) {
            callback?.onContinue(postcard)
            return
        }

        LogHelper.logDebug(
            "$tag#process: path=${postcard.path}, uri=${postcard.uri}",
            isEnableLog = LogTags.isEnabled(),
        )

        // 读取课程、单元、课次id
        val courseId: String? = RouterExt.getStringOrNull(postcard, "course_id")
        val unitId: String? = RouterExt.getStringOrNull(postcard, "unit_id")
        val lessonId: String? = RouterExt.getStringOrNull(postcard, "lesson_id")
        // isNullOrEmpty covers null, and isBlank also rejects whitespace-only ids such as "  ".
        // Passing this check smart-casts all three ids to non-null String for the fetch below.
        if (courseId.isNullOrEmpty() || courseId.isBlank()
            || unitId.isNullOrEmpty() || unitId.isBlank()
            || lessonId.isNullOrEmpty() || lessonId.isBlank()
        ) {
            callback.onInterrupt(Exception("获取口语课(课程/单元/课次id有为空)的详情失败"))
            return
        }

        // 看口语课的详情数据。有数据直接传递，没有数据去请求数据
        val lessonEncode: String? = RouterExt.getStringOrNull(postcard, "oral_lesson")
        // An encoded lesson already set by the caller makes the network request unnecessary.
        if (!lessonEncode.isNullOrEmpty() && !lessonEncode.isBlank()) {
            callback.onContinue(postcard)
            return
        }

        // 请求口语课详情页数据，并自动执行
        LogHelper.logDebug(
            "$tag#process: 课次详情为空",
            isEnableLog = LogTags.isEnabled(),
        )
        // The first lambda performs the request, and the trailing lambda receives the callback
        // holder as this, which fetchLessonDetail then configures.
        CoroutineLauncher.launch(
            AppCoroutineScope.scope(),
            { AppContainer.getCourseApi().fetchOralLesson(courseId, unitId, lessonId) },
        ) {
            fetchLessonDetail(
                postcard, callback, courseId, unitId, lessonId, this
            )
        }
    }

    private fun fetchLessonDetail(
        postcard: Postcard,
        callback: InterceptorCallback,
        courseId: String,
        unitId: String,
        lessonId: String,
        fetchApi: SingleParamCallbacks<OralLessonEntity>
    ) {
        // Handlers are registered on the holder passed in. The loading prompt opens in onStart and
        // closes in onFinish.
        fetchApi.apply {
            onStart {
                // 加载"加载中"提示框
                this@OralLessonDetailInterceptor.onStartLoading()
            }
            onFinish {
                // 关闭提示框
                this@OralLessonDetailInterceptor.onFinishLoading()
            }
            onSingleFallback {
                val lesson: OralLessonEntity = it
                // 编码
                val lessonEncode = encodeOralLesson(lesson)
                // 返回
                postcard.withString("oral_lesson", lessonEncode)
                callback.onContinue(postcard)
            }
            canRetry {
                // 可重试
                canRetryLesson()
            }
            // 自定义的异常处理
            onError {
                // 中断路由
                onLessonDetailError(callback, courseId, unitId, lessonId, it)
            }
        }
    }

    /**
     * 异常处理
     */
    private fun onLessonDetailError(
        callback: InterceptorCallback,
        courseId: String,
        unitId: String,
        lessonId: String,
        error: IxrotorException
    ) {
        // Every request failure ends the route with an exception naming the three ids; the
        // IxrotorException itself is not passed on.
        callback.onInterrupt(
            Exception(
                "获取口语课课次(${courseId}-${unitId}-${lessonId})详情失败"
            )
        )
    }

    /**
     * 加载提示
     */
    private fun onStartLoading() {
        showLoading()
    }

    /**
     * 是否可重试
     */
    private fun canRetryLesson(): Boolean {
        // Because this always returns true, every failed request is reported to the launcher as
        // retryable.
        return true
    }

    /**
     * 关闭加载提示框
     */
    private fun onFinishLoading() {
        hideLoading()
    }
}
