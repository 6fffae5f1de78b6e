package com.cyvarix.taoliapp.router

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.facade.template.IInterceptorGroup
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app`
import com.cyvarix.taoliapp.course.micro.video.MicroVideoDetailInterceptor
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonDetailInterceptor
import com.cyvarix.taoliapp.course.pinyin.lesson.detail.PinyinLessonDetailInterceptor
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonDetailInterceptor
import com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonDetailInterceptor
import com.cyvarix.taoliapp.wordbook.list.WordbookInterceptor

/**
 * The app's ARouter index: the route group "app" (the generated ARouter$$Group$$app), the providers
 * it holds, keyed by their service interfaces, and the @Interceptor classes by priority. ARouter's
 * compiler and its register plugin would write and load these at build time; here no plugin runs
 * and there is no dex to scan, so the application registers them before ARouter.init.
 */
object RouterIndex {

    class Root : IRouteRoot {
        override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
            routes["app"] = `ARouter$$Group$$app`::class.java
        }
    }

    class Providers : IProviderGroup {
        override fun loadInto(providers: MutableMap<String, RouteMeta>) {
            HashMap<String, RouteMeta>().also { `ARouter$$Group$$app`().loadInto(it) }.values
                .filter { it.type == RouteType.PROVIDER }
                .forEach { meta ->
                    meta.destination.interfaces.filter { IProvider::class.java.isAssignableFrom(it) }.forEach {
                        providers[if (it == IProvider::class.java) meta.destination.name else it.name] = meta
                    }
                }
        }
    }

    class Interceptors : IInterceptorGroup {
        override fun loadInto(interceptors: MutableMap<Int, Class<out IInterceptor>>) {
            interceptors[1] = LoginInterceptor::class.java
            interceptors[2] = WebLanguageInterceptor::class.java
            interceptors[4] = MicroVideoDetailInterceptor::class.java
            interceptors[5] = PinyinLessonDetailInterceptor::class.java
            interceptors[6] = StrokeLessonDetailInterceptor::class.java
            interceptors[7] = OralLessonDetailInterceptor::class.java
            interceptors[8] = RegionLessonDetailInterceptor::class.java
            interceptors[9] = WordbookInterceptor::class.java
            interceptors[10] = LiveRoomInterceptor::class.java
        }
    }

    /** What ARouter's register plugin adds to LogisticsCenter: ARouter's own index, then the app's. */
    fun register() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi").map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }
            .plus(listOf(Root::class.java, Providers::class.java, Interceptors::class.java).map { it.name })
            .forEach { register.invoke(null, it) }
    }
}
