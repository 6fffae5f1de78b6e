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

/**
 * The app's ARouter index: the generated route groups (ARouter$$Group$$<group>), the providers
 * they hold, keyed by their service interfaces, and the @Interceptor classes by priority. ARouter's
 * compiler and its register plugin would write and load these at build time; here no plugin runs
 * and there is no dex to scan, so the application registers them before ARouter.init. They are
 * named, not linked, so that a group whose screens are not all in the build yet is left out.
 */
object RouterIndex {

    private const val ROUTES = "com.alibaba.android.arouter.routes.ARouter\$\$"
    private val GROUPS = listOf("app", "bizzalo", "featdomain", "newPractise", "startHome", "subject", "web", "web2")
    private val INTERCEPTORS = mapOf(
        1 to "com.cyvarix.taoliapp.router.LoginInterceptor",
        2 to "com.cyvarix.taoliapp.router.WebLanguageInterceptor",
        4 to "com.cyvarix.taoliapp.course.micro.video.MicroVideoDetailInterceptor",
        5 to "com.cyvarix.taoliapp.course.pinyin.lesson.detail.PinyinLessonDetailInterceptor",
        6 to "com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonDetailInterceptor",
        7 to "com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonDetailInterceptor",
        8 to "com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonDetailInterceptor",
        9 to "com.cyvarix.taoliapp.wordbook.list.WordbookInterceptor",
        10 to "com.cyvarix.taoliapp.router.LiveRoomInterceptor",
    )

    @Suppress("UNCHECKED_CAST")
    private fun <T> classOf(name: String): Class<out T>? =
        runCatching { Class.forName(name) as Class<out T> }.getOrNull()

    class Root : IRouteRoot {
        override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
            GROUPS.forEach { group -> classOf<IRouteGroup>(ROUTES + "Group\$\$" + group)?.let { routes[group] = it } }
        }
    }

    class Providers : IProviderGroup {
        override fun loadInto(providers: MutableMap<String, RouteMeta>) {
            val atlas = HashMap<String, RouteMeta>()
            GROUPS.forEach { classOf<IRouteGroup>(ROUTES + "Group\$\$" + it)?.newInstance()?.loadInto(atlas) }
            atlas.values.filter { it.type == RouteType.PROVIDER }.forEach { meta ->
                meta.destination.interfaces.filter { IProvider::class.java.isAssignableFrom(it) }.forEach {
                    providers[if (it == IProvider::class.java) meta.destination.name else it.name] = meta
                }
            }
        }
    }

    class Interceptors : IInterceptorGroup {
        override fun loadInto(interceptors: MutableMap<Int, Class<out IInterceptor>>) {
            INTERCEPTORS.forEach { (priority, name) -> classOf<IInterceptor>(name)?.let { interceptors[priority] = it } }
        }
    }

    /** What ARouter's register plugin adds to LogisticsCenter: ARouter's own index, then the app's. */
    fun register() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi").map { ROUTES + it }
            .plus(listOf(Root::class.java, Providers::class.java, Interceptors::class.java).map { it.name })
            .forEach { register.invoke(null, it) }
    }
}
