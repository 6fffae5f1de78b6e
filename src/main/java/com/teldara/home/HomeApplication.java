/*
 * Sets up app-wide singletons when the process's Application is created: routing, build-type
 * values read from stored config, a utility library, a resource holder, and the image loader's
 * engine and fallback images. Everything runs in a fixed order inside onCreate. That order matters
 * because the resource holder is initialised before its drawables are handed to the image loader
 * chain. The router receives the debug flag as it reads before setBuildType runs.
 */
package com.teldara.home;

import app.route.RouterInitializer;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.cyvarix.taoliapp.fx.ux.UxResources;

import app.common.BuildTypeManager;

import kotlin.text.StringsKt;

import app.prefs.AppConfig;

import image.DefaultImageEngine;
import image.ImageLoader;

public final class HomeApplication  extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        //初始化 路由
        RouterInitializer.INSTANCE.init(this, BuildTypeManager.INSTANCE.isDebug());

        //设置构建类型
        BuildTypeManager.INSTANCE.setBuildType("release");

        //设置静态构建类型
        String staticBuildType = AppConfig.INSTANCE.getStaticBuildType();
        // A blank stored value is treated as absent and becomes "release"; a non-blank value
        // passes through unchanged.
        String staticBuildType3 = StringsKt.isBlank(staticBuildType) ? null : staticBuildType;
        if (staticBuildType3 == null) {
            staticBuildType3 = "release";
        }
        // The static and dynamic build types are stored separately, and each gets its own
        // fallback.
        BuildTypeManager.INSTANCE.setRuntimeBuildType(staticBuildType3);

        //设置动态构建类型
        String dynamicBuildType = AppConfig.INSTANCE.getDynamicBuildType();
        // Same blank-to-"release" fallback as the static type above.
        String dynamicBuildType3 = StringsKt.isBlank(dynamicBuildType) ? null : dynamicBuildType;
        if (dynamicBuildType3 == null) {
            dynamicBuildType3 = "release";
        }
        BuildTypeManager.INSTANCE.setDynamicBuildType(dynamicBuildType3);

        //初始化工具库
        Utils.init(this);

        //设置appContext
        UxResources.INSTANCE.init(this);
        //配置error 错误资源
        ImageLoader.getInstance()
                .setContext(this)
                .setEngine(DefaultImageEngine.class)
                .setErrorPlaceholder(UxResources.INSTANCE.getIxrotorErrorImageDrawable())
        //配置placeholder 默认资源
                .setPlaceholder(UxResources.INSTANCE.getPlaceholderImageDrawable());

    }
}
