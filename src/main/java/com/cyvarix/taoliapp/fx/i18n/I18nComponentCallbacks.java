/*
 * Keeps a static cache of the system's primary locale and refreshes it whenever the application's
 * configuration changes, then asks I18n to attach again to the application context. The cache is
 * first filled when the class loads, from the system Resources configuration. register must be
 * called with the Application so that an instance receives configuration changes. On Android N and
 * later the first entry of the locale list is used; older versions read the single locale field.
 */
package com.cyvarix.taoliapp.fx.i18n;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * 用于监听系统语言变化
 * <p>
 * Android N 支持多语言切换，系统提供了 {@link android.os.LocaleList}，用于保存多个语言区域特征
 * <p>
 * 以下代码用于兼容所有 Android 版本，用于获取系统当前使用的语言区域特征
 *
 * @see android.os.Build.VERSION_CODES#N 7.0 开始支持
 */
class I18nComponentCallbacks implements ComponentCallbacks {

    /**
     * 当前系统语言特征
     */
    private static Locale mSystemLocale;

    /**
     * Kept so that a configuration change can reach the application context when it asks I18n to
     * reload.
     */
    private Application application;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resources.getSystem() reads the device configuration rather than this app's
            // resources, so the cache starts as the system's choice even if the app shows another
            // language.
            mSystemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            mSystemLocale = Resources.getSystem().getConfiguration().locale;
        }
    }

    private I18nComponentCallbacks(Application application) {
        this.application = application;
    }

    /**
     * 注册 ComponentCallbacks
     *
     * @param application
     */
    static void register(Application application) {
        // Each call creates and registers a new instance, so calling it twice means two reloads on
        // every change.
        application.registerComponentCallbacks(new I18nComponentCallbacks(application));
    }

    /**
     * @return 系统语言特征缓存
     */
    static Locale getSystemLocale() {
        return mSystemLocale;
    }

    /**
     * 当配置改变时，回调当前方法
     *
     * @param newConfig 配置更新后
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 当系统语言改变时，更新缓存的当前系统语言特征
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Index 0 is the highest-priority entry in the user's locale list.
            mSystemLocale = newConfig.getLocales().get(0);
        } else {
            mSystemLocale = newConfig.locale;
        }

        // 通知组件重新加载配置
        I18n.getDefault().attach(application.getApplicationContext());
    }

    @Override
    public void onLowMemory() {
        // do nothing
    }
}
