/*
 * Process-wide entry point for image loading: a lazily created singleton keeps a pluggable
 * ImageEngine, the application context, and default placeholder and error drawable ids. setContext
 * must run before setEngine, because setEngine builds the engine by reflection and hands it the
 * stored application context in init. Static cache and lifecycle calls forward to the engine and
 * are skipped while none is set. The with and withNoCache factories open an ImageRequest builder
 * on the current engine, bound to the given host and preloaded with the current default drawables.
 */
package image;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 加载引擎
 */
public class ImageLoader {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed loader
     * to other threads.
     */
    public static volatile ImageLoader instance;

    @DrawableRes
    public int placeholderRes;

    @DrawableRes
    public int errorRes;
    /**
     * Null until setEngine succeeds; every static forwarder checks for that.
     */
    public ImageEngine engine;
    public Context appContext;

    public static void clearCache() {
        if (getInstance().getEngine() != null) {
            getInstance().getEngine().clearCache();
        }
    }

    public static void resume() {
        if (getInstance().getEngine() != null) {
            getInstance().getEngine().resume();
        }
    }

    public static void cancel(View view) {
        if (getInstance().getEngine() != null) {
            getInstance().getEngine().cancel(view);
        }
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            // The second check inside the lock stops two threads that both saw null from each
            // creating a loader; the first check avoids locking once a loader exists.
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public static void onLowMemory2() {
        if (getInstance().getEngine() != null) {
            getInstance().getEngine().onLowMemory();
        }
    }

    public static void onTrimMemory2(int level) {
        if (getInstance().getEngine() != null) {
            getInstance().getEngine().onTrimMemory(level);
        }
    }

    public static void pause4() {
        if (getInstance().getEngine() != null) {
            getInstance().getEngine().pause();
        }
    }

    public static void destroy() {
        if (getInstance().getEngine() != null) {
            getInstance().getEngine().destroy();
        }
    }

    public static ImageRequest.ImageRequestBuilder with(Activity activity) {
        // Each with overload gives the builder the engine as it is now, null if setEngine has not
        // run, and the drawable ids as int copies, so later setters do not change builders already
        // made.
        return new ImageRequest.ImageRequestBuilder(
                getInstance().getEngine()).activity(activity)
                .placeholder(getInstance().getPlaceholder())
                .error(getInstance().getErrorPlaceholder());
    }

    public static ImageRequest.ImageRequestBuilder with(Context context) {
        return new ImageRequest.ImageRequestBuilder(
                getInstance().getEngine()).context(context)
                .placeholder(getInstance().getPlaceholder())
                .error(getInstance().getErrorPlaceholder());
    }

    public static ImageRequest.ImageRequestBuilder with(View view) {
        return new ImageRequest.ImageRequestBuilder(
                getInstance().getEngine()).view(view)
                .placeholder(getInstance().getPlaceholder())
                .error(getInstance().getErrorPlaceholder());
    }

    public static ImageRequest.ImageRequestBuilder with(Fragment fragment) {
        return new ImageRequest.ImageRequestBuilder(
                getInstance().getEngine()).fragment(fragment)
                .placeholder(getInstance().getPlaceholder())
                .error(getInstance().getErrorPlaceholder());
    }

    public static ImageRequest.ImageRequestBuilder with(FragmentActivity fragmentActivity) {
        return new ImageRequest.ImageRequestBuilder(
                getInstance().getEngine()).fragmentActivity(fragmentActivity)
                .placeholder(getInstance().getPlaceholder())
                .error(getInstance().getErrorPlaceholder());
    }

    public static ImageRequest.ImageRequestBuilder withNoCache(Context context) {
        // noCache is set before the context; otherwise this matches with(Context).
        return new ImageRequest.ImageRequestBuilder(
                getInstance().getEngine()).noCache().context(context)
                .placeholder(getInstance().getPlaceholder())
                .error(getInstance().getErrorPlaceholder());
    }

    /**
     * 可以自定义占位图
     */
    public ImageLoader setPlaceholder(@DrawableRes int resourceId) {
        this.placeholderRes = resourceId;
        return this;
    }

    public int getPlaceholder() {
        // 0 until setPlaceholder is called; getErrorPlaceholder behaves the same way with
        // setErrorPlaceholder.
        return placeholderRes;
    }

    public ImageEngine getEngine() {
        return engine;
    }

    public int getErrorPlaceholder() {
        return errorRes;
    }

    public ImageLoader setContext(Context context) {
        // Only the application context is stored, so a passed Activity is not held; a null context
        // throws NullPointerException.
        this.appContext = context.getApplicationContext();
        return this;
    }

    public ImageLoader setEngine(Class<? extends ImageEngine> clz) {
        try {
            // newInstance needs an accessible no-argument constructor; if it fails, the error is
            // printed, engine keeps its earlier value and init is not called.
            engine = clz.newInstance();
            engine.init(appContext);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return this;

    }

    /**
     * 自定义错误图
     */
    public ImageLoader setErrorPlaceholder(@DrawableRes int resourceId) {
        this.errorRes = resourceId;
        return this;
    }

}
