/*
 * Gates ARouter navigation to the micro course intro page. When the postcard carries an intercept
 * flag, it fetches the course by id. If the user already bought it, it interrupts routing and
 * opens the detail page instead. Otherwise routing continues.
 */
package com.cyvarix.taoliapp.course.micro

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.remote.IxrotorCoroutineScope
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.router.RouterComponentConfig

class MicroCourseIntroInterceptor : IInterceptor {
    override fun init(context: Context?) {
        "Router#Interceptor#MicroCourseIntro#init: context=$context".logd(show = RouterComponentConfig.loggable)
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // Only a Boolean true counts. A missing key, a null postcard or any other value passes
        // through untouched.
        val intercept = postcard?.extras?.get("intercept") == true
        if (intercept && callback != null) {
            "Router#Interceptor#MicroCourseIntro#process: path=${postcard?.path}, uri=${postcard?.uri}"
                .logd(show = RouterComponentConfig.loggable)
            val courseId = postcard?.extras?.get("id") as? String
            // A null or blank id interrupts the route, so the intro page is not opened without a
            // course.
            if (courseId.isNullOrBlank()) {
                callback.onInterrupt(Exception("课程Id为空"))
                return
            }
            IxrotorCoroutineScope.coroutineScope.fetchApi({
                RepoModule.provideCourse().getMicroCourseById(courseId)
            }) {
                onFetched {
                    // A null result is handled like an unbought course and continues to the intro
                    // page.
                    if (it != null && it.isBuyThis) {
                        // 已经购买，进入详情页
                        callback.onInterrupt(Exception("课程已购买"))
                        Router.Course.Micro.Detail.nav(courseId, true)
                    } else {
                        callback.onContinue(postcard)
                    }
                }

                // A fetch failure does not block navigation, so the intro page still opens.
                onFailed {
                    callback.onContinue(postcard)
                }
            }
        } else {
            callback?.onContinue(postcard)
        }
    }
}
