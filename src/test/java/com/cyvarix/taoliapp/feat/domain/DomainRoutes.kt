package com.cyvarix.taoliapp.feat.domain

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.manager.SerializationInjector

/**
 * The app's exporters that the domain layer finds through ARouter, registered the way the app's
 * RouterIndex registers its route group (the whole group compiles only with every routed screen).
 */
class DomainRoutes : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["app"] = Group::class.java
    }

    class Group : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            val path = "/app/exporter/serialization"
            atlas[path] = RouteMeta.build(RouteType.PROVIDER, SerializationInjector::class.java, path, "app", null, -1, Int.MIN_VALUE)
        }
    }

    companion object {
        private var done = false

        fun init(app: Application) {
            if (done) return
            // ARouter's own index (its interceptor service) and the app's, as the application registers them
            com.cyvarix.taoliapp.router.RouterIndex.register()
            LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
                .apply { isAccessible = true }
                .invoke(null, DomainRoutes::class.java.name)
            ARouter.init(app)
            done = true
        }
    }
}
