/*
 * Sets up process-wide services when the application starts: key-value storage, routing,
 * build-type resolution, utility and resource contexts, image loading and refresh-layout defaults.
 */
package com.teldara.subject;

import app.route.RouterInitializer;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.cyvarix.taoliapp.fx.ux.UxResources;
import com.tencent.mmkv.MMKV;

import app.common.BuildTypeManager;

import util.StringUtils;

import app.prefs.AppConfig;

import image.EntranceEntry;
import image.ImageLoader;

import refresh.RefreshLayoutConfig;

public final class SubjectApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        // The router's debug flag is read before setBuildType runs on the next line, so it
        // reflects the state BuildTypeManager held beforehand.
        RouterInitializer.INSTANCE.init(this, BuildTypeManager.INSTANCE.isDebug());
        BuildTypeManager.INSTANCE.setBuildType("release");
        String staticBuildType = AppConfig.INSTANCE.getStaticBuildType();
        // A saved static build type wins, and a blank one falls back to BuildConfig.BUILD_TYPE.
        BuildTypeManager.INSTANCE.setRuntimeBuildType(
                StringUtils.isBlank(staticBuildType)
                        ? BuildConfig.BUILD_TYPE
                        : staticBuildType
        );
        // The dynamic build type uses the same fallback, resolved separately from the static one.
        String dynamicBuildType = AppConfig.INSTANCE.getDynamicBuildType();
        BuildTypeManager.INSTANCE.setDynamicBuildType(
                StringUtils.isBlank(dynamicBuildType)
                        ? BuildConfig.BUILD_TYPE
                        : dynamicBuildType
        );
        Utils.init(this);
        // Must come before the image loader setup, which reads its error and placeholder drawables
        // from UxResources.
        UxResources.INSTANCE.setAppContext(this);
        ImageLoader.getInstance()
                .init(this)
                .setEngine(EntranceEntry.class)
                .setErrorDrawable(UxResources.INSTANCE.getErrorImageDrawable())
                .setPlaceholderDrawable(UxResources.INSTANCE.getPlaceholderImageDrawable());
        RefreshLayoutConfig.INSTANCE.installDefaultCreators();
    }
}
