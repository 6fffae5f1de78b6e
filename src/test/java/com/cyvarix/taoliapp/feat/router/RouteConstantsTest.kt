package com.cyvarix.taoliapp.feat.router

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.cyvarix.taoliapp.router.RouterIndex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * The route constants of feat.router and the ARouter groups the app registers (RouterIndex) agree: each path constant
 * is a route of a group, the group path that routes sit under, or a page that RouterMapper hands to Flutter; the
 * rest are the constants that no code navigates by.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouteConstantsTest {

    private fun constants(type: Class<*>, name: String): Map<String, String> =
        type.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == String::class.java }
            .associate { field -> "$name.${field.name}" to field.apply { isAccessible = true }.get(null) as String } +
            type.declaredClasses.flatMap { constants(it, "$name.${it.simpleName}").toList() }

    @Test
    fun everyRouteTheCodeNamesIsInTheGroups() {
        val groups = HashMap<String, Class<out IRouteGroup>>().also { RouterIndex.Root().loadInto(it) }
        val atlas = HashMap<String, RouteMeta>().also { atlas -> groups.values.forEach { it.newInstance().loadInto(atlas) } }

        val unrouted = constants(Router::class.java, "Router")
            .filterValues { it.startsWith("/") && it.length > 1 }
            .filterValues { value ->
                val path = value.substringBefore('?')
                path !in atlas && atlas.keys.none { it.startsWith("$path/") } && RouterMapper.convert(path) == path
            }
        assertEquals(setOf(
            // share scenes and the browser: names the web pages get, no app routes
            "Router.OuterH5.SCENE_MICRO", "Router.OuterH5.SCENE_VIDEO", "Router.Browser.INDEX",
            // the domain's exporter paths (its providers are routed under /featdomain)
            "Router.Domain.GROUP", "Router.Domain.OK_HTTP_INTERCEPTOR_EXPORTER", "Router.Exporter.OK_HTTP_INTERCEPTOR",
            "Router.Exporter.STAT_COMMON", "Router.Flutter.GROUP", "Router.FlutterRouter.INDEX",
            // screens of other versions that nothing opens
            "Router.Study.Video.Player.INDEX", "Router.Study.Collect.INDEX", "Router.Study.Collect.LEVEL",
            "Router.Study.Collect.GOAL", "Router.Study.Collect.Duration.INDEX", "Router.Study.Collect.TargetLevel.INDEX",
            "Router.Course.Live.INDEX", "Router.Course.Live.Intro.INDEX", "Router.Course.Oral.SPLASH",
            "Router.Message.LIST", "Router.Message.LIKE", "Router.Message.REPLY", "Router.Message.LIKE_DETAIL",
            "Router.Message.REPLY_DETAIL", "Router.Message.NOTIFICATION_DETAIL", "Router.Pay.STRIPE",
        ), unrouted.keys)
    }
}
