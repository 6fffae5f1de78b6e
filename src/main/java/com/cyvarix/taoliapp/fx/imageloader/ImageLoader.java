/*
 * Process-wide holder for the active ILoader and for default error and placeholder resource ids.
 * Setup runs in order: get().init(context) stores the application context, then loader(clazz)
 * creates the backend by reflection and passes it that context, and error and placeholder set the
 * defaults. The static with methods start an ImageConfig.Builder that already holds the loader and
 * both defaults. The static cache and memory methods forward to the loader only when one is set.
 */
package com.cyvarix.taoliapp.fx.imageloader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * ImageLoader 用于管理 ILoader
 */
public class ImageLoader {

    private Context context;
    private ILoader loader;
    //error placeholder用于ImageConfig中的建造
    private int error, placeholder;

    /**
     * volatile so the double-checked locking in get hands other threads a fully built instance.
     */
    private static volatile ImageLoader instance;

    private ImageLoader() {
    }

    /**
     * The unlocked check skips the monitor after the instance exists; the second check inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static ImageLoader get() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }


    public ImageLoader init(Context context) {
        // Keeps the application context, so the singleton never holds an Activity passed in here.
        this.context = context.getApplicationContext();
        return ImageLoader.this;
    }

    public ImageLoader loader(Class<? extends ILoader> clazz) {
        try {
            // Needs an accessible no-argument constructor and a prior init, since loader.init
            // receives the stored context. If creation fails the exception is only printed, and
            // the previous loader, or null, stays.
            loader = clazz.newInstance();
            loader.init(context);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return ImageLoader.this;
    }

    public ImageLoader error(int error) {
        this.error = error;
        return ImageLoader.this;
    }

    public ImageLoader placeholder(int placeholder) {
        this.placeholder = placeholder;
        return ImageLoader.this;
    }

    public ILoader getLoader() {
        return loader;
    }

    public int getError() {
        return error;
    }

    public int getPlaceholder() {
        return placeholder;
    }


    public static ImageConfig.Builder with(Context context) {
        // The loader and defaults are read when the builder is created, so changing them later
        // does not affect builders already made.
        return new ImageConfig.Builder(get().getLoader())
                .with(context)
                .error(get().getError())
                .placeholder(get().getPlaceholder());
    }

    public static ImageConfig.Builder with(View view) {
        return new ImageConfig.Builder(get().getLoader())
                .with(view)
                .error(get().getError())
                .placeholder(get().getPlaceholder());
    }

    public static ImageConfig.Builder with(Activity activity) {
        return new ImageConfig.Builder(get().getLoader())
                .with(activity)
                .error(get().getError())
                .placeholder(get().getPlaceholder());
    }

    public static ImageConfig.Builder with(Fragment fragment) {
        return new ImageConfig.Builder(get().getLoader())
                .with(fragment)
                .error(get().getError())
                .placeholder(get().getPlaceholder());
    }

    public static ImageConfig.Builder with(FragmentActivity fragmentActivity) {
        return new ImageConfig.Builder(get().getLoader())
                .with(fragmentActivity)
                .error(get().getError())
                .placeholder(get().getPlaceholder());
    }

    public static void pause() {
        // Until a loader is set, this and the other forwarding methods do nothing.
        if (get().getLoader() != null) {
            get().getLoader().pause();
        }
    }

    public static void resume() {
        if (get().getLoader() != null) {
            get().getLoader().resume();
        }
    }

    public static void clearDiskCache() {
        if (get().getLoader() != null) {
            get().getLoader().clearDiskCache();
        }
    }

    public static void clearMemory(View view) {
        if (get().getLoader() != null) {
            get().getLoader().clearMemory(view);
        }
    }

    public static void clearMemory() {
        if (get().getLoader() != null) {
            get().getLoader().clearMemory();
        }
    }

    public static void onTrimMemory(int level) {
        if (get().getLoader() != null) {
            get().getLoader().onTrimMemory(level);
        }
    }

    public static void onLowMemory() {
        if (get().getLoader() != null) {
            get().getLoader().onLowMemory();
        }
    }

}
