/*
 * Tracks the system locale in a static field and re-applies the app locale when the configuration
 * changes. The field is seeded from the system Resources at class load and refreshed in
 * onConfigurationChanged, which only arrives once registerCallbacks has registered an instance.
 */
package app.locale;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * 系统语言监听
 */

public class SystemLocaleListener implements ComponentCallbacks {
    public final Application application;
    public SystemLocaleListener(Application application){
        this.application = application;
    }

    public static Locale systemLocale;

    static {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            systemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            systemLocale = Resources.getSystem().getConfiguration().locale;
        }
    }

    public static Locale getSystemLocale(){
        return systemLocale;
    }

    public static void registerCallbacks(Application application){
        application.registerComponentCallbacks(new SystemLocaleListener(application));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // On API 24 and above only the first entry of the new locale list is kept.
            systemLocale = newConfig.getLocales().get(0);
        } else {
            systemLocale = newConfig.locale;
        }
        // The returned context is dropped; what counts are the Resources and default Locale
        // changes updateContextLocale makes when a target locale is set and differs.
        LocaleManager.getInstance().wrapContext(application.getApplicationContext());
    }

    @Override
    public void onLowMemory() {

    }
}
