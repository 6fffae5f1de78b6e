/*
 * Starts the practise module as its own Android application. onCreate sets things up in a fixed
 * order: MMKV storage, the router, the build-type values, utility and UX resources, the image
 * loader, and refresh-layout defaults.
 */
package com.teldara.practise;

import app.route.RouterInitializer;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.cyvarix.taoliapp.fx.ux.UxResources;
import com.tencent.mmkv.MMKV;

import app.common.BuildTypeManager;

import kotlin.text.StringsKt;

import app.prefs.AppConfig;

import image.DefaultImageEngine;
import image.ImageLoader;

import refresh.RefreshLayoutConfig;

public final class PractiseApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    MMKV.initialize(this);
    // Router debug mode comes from BuildTypeManager.isDebug, which is read here before
    // setBuildType runs below.
    RouterInitializer.INSTANCE.init(
        this,
        BuildTypeManager.INSTANCE.isDebug()
    );
    // The compiled build type, "release" in BuildConfig, is the base value. Stored static and
    // dynamic types may then override the runtime and dynamic values.
    BuildTypeManager.INSTANCE.setBuildType(BuildConfig.BUILD_TYPE);
    // Blank stored values fall back to the build type
    String staticBuildType = AppConfig.INSTANCE.getStaticBuildType();
    BuildTypeManager.INSTANCE.setRuntimeBuildType(
        StringsKt.isBlank(staticBuildType) ? BuildConfig.BUILD_TYPE : staticBuildType);
    String dynamicBuildType = AppConfig.INSTANCE.getDynamicBuildType();
    // A blank stored dynamic type such as "  " gives "release"; any non-blank string is used as it
    // is.
    BuildTypeManager.INSTANCE.setDynamicBuildType(
        StringsKt.isBlank(dynamicBuildType) ? BuildConfig.BUILD_TYPE : dynamicBuildType);
    Utils.init(this);
    // Runs before the image-loader setup, which reads its error and placeholder drawables.
    UxResources.INSTANCE.init(this);

    ImageLoader.getInstance()
        .setContext(this)
        .setEngine(DefaultImageEngine.class)
        .setErrorPlaceholder(UxResources.INSTANCE.getIxrotorErrorImageDrawable()) //图片加载错误站位图
        .setPlaceholder(UxResources.INSTANCE.getPlaceholderImageDrawable());

    RefreshLayoutConfig.INSTANCE.installDefaultCreators();
  }
}
