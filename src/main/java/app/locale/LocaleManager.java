/*
 * Holds the app's locale mode as one shared instance: either follow the system locale, or apply a
 * target locale kept by LocaleSettings. init, called with the Application, applies the saved
 * choice; setLocale and applyDefaultLocale switch modes, persist them and update contexts through
 * LocaleUtils, and SystemLocaleListener calls wrapContext again after system configuration
 * changes.
 */
package app.locale;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ProcessUtils;

import java.util.Locale;

/**
 * 语言管理器
 */
public class LocaleManager {
    public static LocaleManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * True means follow the system, and wrapContext then leaves contexts as they are; volatile so
     * a write on one thread is seen by others.
     */
    public volatile boolean enabled;

    public static class InstanceHolder {
        public static final LocaleManager INSTANCE = new LocaleManager();
        public static LocaleManager get(){
            return INSTANCE;
        }
    }

    public void init(Application application) {
        // An exception skips every later step and is only printed, leaving enabled at false.
        try{
            preloadWebView(application);
            //监听系统语言改变
            SystemLocaleListener.registerCallbacks(application);
            AppLocaleHook.install(application);
            //存储路径
            I18nPrefs prefs = new I18nPrefs(application);
            LocaleSettings.migrateLegacyPrefs(application, prefs.prefsName);
            // Read before wrapContext, which branches on this flag.
            enabled = LocaleSettings.isFollowSystem();
            wrapContext(application);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void preloadWebView(Application application) {
        try{
            // Only the main process builds and destroys a WebView.
            boolean shouldPreload = ProcessUtils.isMainProcess();
            if (shouldPreload) {
                WebView webView = new WebView(application);
                webView.destroy();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public Context wrapContext(Context base) {
        if (enabled) {
            return base;
        } else {
            Locale locale = LocaleSettings.targetLocale();
            // Example: target th_TH on a context showing en_US yields a new th_TH context; a
            // context already on th_TH is returned unchanged.
            if (locale != null) {// 只有在语言不同时才应用
                if (!LocaleUtils.isLocaleApplied(base, locale)) {
                    return LocaleUtils.updateContextLocale(base, locale);
                }
            }
        }
        return base;
    }

    public boolean applyDefaultLocale(Context context) {
        enabled = true;
        //使用默认配置本地
        LocaleSettings.setFollowSystem(true);
        LocaleSettings.clearTarget();
        //判断当前是否已经应用本地
        boolean applied = LocaleUtils.isLocaleApplied(context, SystemLocaleListener.getSystemLocale());
        if (!applied) {
            //更新本地上下文
            LocaleUtils.updateContextLocale(context, SystemLocaleListener.getSystemLocale());
            // Avoids updating the Application twice when it is the context passed in.
            if(context != context.getApplicationContext()){
                //同时更新Application上下文
                LocaleUtils.updateContextLocale(context.getApplicationContext(), SystemLocaleListener.getSystemLocale());
            }
        }
        return !applied;
    }

    @Nullable
    public Locale getLocale() {
        return LocaleSettings.targetLocale();
    }

    public Locale getDefaultLocale() {
        return SystemLocaleListener.getSystemLocale();
    }

    /**
     * 判断该语言是否同当前语言
     *
     * @param locale 语言
     * @return true 同当前语言，否则，false
     */
    public boolean isSameAsCurrent(Locale locale) {
        Locale loc = getLocale();
        if (loc == null) {
            loc = getDefaultLocale();
        }
        // Compares languages only: with zh_CN stored, zh_TW counts as current.
        return LocaleUtils.isSameLanguage(loc, locale);
    }

    /**
     * 设置使用这个语言
     *
     * @param context    上下文（Application,Service,Activity）
     * @param targetLocale 语言（例如：Locale.US）
     */
    public boolean setLocale(Context context, Locale targetLocale) {
        //禁用默认语言覆盖
        enabled = false;
        //禁用跟随系统语言
        LocaleSettings.setFollowSystem(false);
        LocaleSettings.setTargetLocale(targetLocale);

        // Only the passed context is compared; on a difference both it and the Application context
        // are updated, with no identity check between them.
        if(!LocaleUtils.isLocaleApplied(context, targetLocale)){
            LocaleUtils.updateContextLocale(context, targetLocale);
            LocaleUtils.updateContextLocale(context.getApplicationContext(), targetLocale);
            return true;
        } else {
            return false;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }
}
