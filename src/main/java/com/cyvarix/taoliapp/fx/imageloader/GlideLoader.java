/*
 * Implements ILoader on top of Glide by turning an ImageConfig into a Glide request and starting
 * it. load gets a builder from getRequestBuilder, which picks a RequestManager by the kind of
 * with-object, optionally narrows it with as to GIF, file, drawable or bitmap, and then gives it
 * the source cast by its SourceType. load then applies the thumbnail, size, placeholders,
 * priority, transformations, transition and cache settings, and finally sends the request into the
 * target ImageView. The pause, resume, cache and memory methods act on the context passed to init,
 * so init must run before any of them.
 */
package com.cyvarix.taoliapp.fx.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideLoader implements ILoader {
    /**
     * Set by init and read only by the pause, resume, cache and memory methods, not by load.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void load(ImageConfig config) {
        // Null when the config has no with-object kind or no source kind; then nothing is loaded
        // and the target is left unchanged.
        RequestBuilder requestBuilder = getRequestBuilder(config);
        if (requestBuilder == null) {
            return;
        }

        // The thumbnail value is a size factor; thumbnail builds and sizes a second, smaller
        // request.
        if (config.getThumbnail() != null) {
            thumbnail(requestBuilder, config);
        }
        // Size is applied only when both width and height are set.
        if (config.getWidth() != null && config.getHeight() != null) {
            requestBuilder.override(config.getWidth(), config.getHeight());
        }
        if (config.getPlaceholder() != null) {
            requestBuilder.placeholder(config.getPlaceholder());
        }
        if (config.getError() != null) {
            requestBuilder.error(config.getError());
        }

        if (config.getPriority() != null) {
            switch (config.getPriority()) {
                case IMMEDIATE:
                    requestBuilder.priority(com.bumptech.glide.Priority.IMMEDIATE);
                    break;
                case HIGH:
                    requestBuilder.priority(com.bumptech.glide.Priority.HIGH);
                    break;
                case NORMAL:
                    requestBuilder.priority(com.bumptech.glide.Priority.NORMAL);
                    break;
                case LOW:
                    requestBuilder.priority(com.bumptech.glide.Priority.LOW);
                    break;
            }
        }

        // Runs on every load, even when no scale type, radius or blur is set.
        transform(requestBuilder, config);

        if (config.getStartAnimation() != null && config.getStartAnimation()) {
            // Fades the new image in over 3000 ms; with cross-fading turned off on the factory,
            // the previous drawable is not faded out at the same time.
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(3000).setCrossFadeEnabled(false).build()));
        }

        // Only a true value reaches Glide; false leaves Glide's default memory caching.
        if (config.getSkipMemoryCache() != null && config.getSkipMemoryCache()) {
            requestBuilder.skipMemoryCache(config.getSkipMemoryCache());
        }

        if (config.getDiskCacheStrategy() != null) {
            switch (config.getDiskCacheStrategy()) {
                case NONE:
                    requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                    break;
                // RESULT maps to RESOURCE and SOURCE maps to DATA, so choosing SOURCE caches the
                // original data.
                case RESULT:
                    requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
                    break;
                case SOURCE:
                    requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
                    break;
                case ALL:
                    requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                    break;
            }
        }
        // Only the FILE product needs a custom target; the other product types go straight into
        // the ImageView.
        if (config.getProductType() == ProductType.FILE) {
            // Glide has no ImageView target for a File, so the fetched file is shown through its uri.
            requestBuilder.into(new ImageViewTarget<File>((ImageView) config.getTarget()) {
                @Override
                protected void setResource(File resource) {
                    // A null resource clears the image.
                    view.setImageURI(resource == null ? null : Uri.fromFile(resource));
                }
            });
        } else {
            // ImageConfig.Builder.into only accepts an ImageView, so for configs built there this
            // cast holds.
            requestBuilder.into((ImageView) config.getTarget());
        }
    }

    /**
     * With a product type the request is built in two steps, as and then load on the typed
     * builder; without one it loads straight from the manager, which gives Glide's default
     * drawable request.
     */
    private RequestBuilder getRequestBuilder(ImageConfig config) {
        RequestManager requestManager = with(config);
        if (requestManager == null) {
            return null;
        }

        RequestBuilder requestBuilder;

        if (config.getProductType() != null) {
            requestBuilder = as(requestManager, config);
            requestBuilder = load(requestBuilder, config);
        } else {
            requestBuilder = load(requestManager, config);
        }
        return requestBuilder;
    }

    /**
     * Collects transformations in a fixed order, scale type first, then rounded corners, then
     * blur. For example, CENTER_CROP with radius 16 crops the image before rounding its corners,
     * and any blur comes last.
     */
    private void transform(RequestBuilder<?> requestBuilder, ImageConfig config) {
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (config.getScaleType() != null) {
            switch (config.getScaleType()) {
                case CENTER_CROP:
                    transformations.add(new CenterCrop());
                    break;
                case CENTER_INSIDE:
                    transformations.add(new CenterInside());
                    break;
                case CENTER:
                // CENTER and FIT_CENTER both use FitCenter.
                case FIT_CENTER:
                    transformations.add(new FitCenter());
                    break;
                case CIRCLE_CROP:
                    transformations.add(new CircleCrop());
                    break;
            }
        }
        if (config.getRadius() != null) {
            transformations.add(new RoundedCorners(config.getRadius()));
        }
        // Sampling is used only when a blur radius is also set; blur(int) leaves sampling null, so
        // the one-argument BlurTransformation is chosen.
        if (config.getBlur() != null) {
            if (config.getBlurRadius() != null && config.getSampling() != null) {
                transformations.add(new BlurTransformation(config.getBlurRadius(), config.getSampling()));
            } else if (config.getBlurRadius() != null) {
                transformations.add(new BlurTransformation(config.getBlurRadius()));
            } else {
                transformations.add(new BlurTransformation());
            }
        }

        requestBuilder.transform(transformations.toArray(new Transformation[transformations.size()]));
    }

    /**
     * Builds a second request from the same config, so the thumbnail shares the source,
     * with-object and product type, and sizes it at a fraction of the full size. For example, an
     * override of 400x300 with factor 0.25 gives a 100x75 thumbnail; the int cast truncates, so a
     * width of 301 also gives 75.
     */
    private void thumbnail(RequestBuilder requestBuilder, ImageConfig config) {
        // A fresh builder, so none of the options that load applies afterwards to the main request
        // reach the thumbnail.
        RequestBuilder thumbnailRequest = getRequestBuilder(config);
        if (thumbnailRequest == null) {
            return;
        }

        int width, height;
        if (config.getWidth() != null && config.getHeight() != null) {
            width = (int) (config.getWidth() * config.getThumbnail());
            height = (int) (config.getHeight() * config.getThumbnail());
        } else {
            // Without an override the target view's current size is used, and a view reports 0x0
            // before it has been laid out.
            View view = (View) config.getTarget();
            width = (int) (view.getWidth() * config.getThumbnail());
            height = (int) (view.getHeight() * config.getThumbnail());
        }
        thumbnailRequest.override(width, height);

        requestBuilder.thumbnail(thumbnailRequest);
    }

    /**
     * Casts the source back by its recorded kind; the builder's load methods always set source and
     * kind together, so the cast matches for configs built there. Returns null when no source was
     * set.
     */
    private RequestBuilder load(RequestBuilder<?> requestBuilder, ImageConfig config) {
        if (requestBuilder == null) {
            return null;
        }
        Object source = config.getSource();
        SourceType sourceType = config.getSourceType();
        if (sourceType != null) {
            switch (sourceType) {
                case FILE:
                    return requestBuilder.load((File) source);
                case URI:
                    return requestBuilder.load((URI) source);
                case BITMAP:
                    return requestBuilder.load((Bitmap) source);
                case BYTE_ARRAY:
                    return requestBuilder.load((byte[]) source);
                case RES_ID:
                    return requestBuilder.load((Integer) source);
                case DRAWABLE:
                    return requestBuilder.load((Drawable) source);
                case STRING:
                    return requestBuilder.load((String) source);
            }
        }
        return null;
    }

    /**
     * The same dispatch as the method above, but on the manager, which gives Glide's default
     * drawable request.
     */
    private RequestBuilder load(RequestManager requestManager, ImageConfig config) {
        if (requestManager == null) {
            return null;
        }
        Object source = config.getSource();
        SourceType sourceType = config.getSourceType();
        if (sourceType != null) {
            switch (sourceType) {
                case FILE:
                    return requestManager.load((File) source);
                case URI:
                    return requestManager.load((URI) source);
                case BITMAP:
                    return requestManager.load((Bitmap) source);
                case BYTE_ARRAY:
                    return requestManager.load((byte[]) source);
                case RES_ID:
                    return requestManager.load((Integer) source);
                case DRAWABLE:
                    return requestManager.load((Drawable) source);
                case STRING:
                    return requestManager.load((String) source);
            }
        }
        return null;
    }

    /**
     * Picks the Glide.with overload that matches the stored object, so Glide ties the requests to
     * that activity, fragment or view's lifecycle; returns null when no with-object kind was set.
     */
    private RequestManager with(ImageConfig config) {
        RequestManager requestManager = null;
        if (config.getContextType() == WithObjType.CONTEXT) {
            requestManager = Glide.with((Context) config.getWithObj());
        } else if (config.getContextType() == WithObjType.FRAGMENT_ACTIVITY) {
            requestManager = Glide.with((FragmentActivity) config.getWithObj());
        } else if (config.getContextType() == WithObjType.ACTIVITY) {
            requestManager = Glide.with((Activity) config.getWithObj());
        } else if (config.getContextType() == WithObjType.FRAGMENT) {
            requestManager = Glide.with((Fragment) config.getWithObj());
        } else if (config.getContextType() == WithObjType.VIEW) {
            requestManager = Glide.with((View) config.getWithObj());
        }
        return requestManager;
    }

    /**
     * Called only when a product type is set; each of the four ProductType values has its own
     * case.
     */
    private RequestBuilder<?> as(RequestManager requestManager, ImageConfig config) {
        switch (config.getProductType()) {
            case GIF:
                return requestManager.asGif();
            case FILE:
                return requestManager.asFile();
            case DRAWABLE:
                return requestManager.asDrawable();
            case BITMAP:
                return requestManager.asBitmap();
            default:
                return null;
        }
    }

    @Override
    public void pause() {
        // Pauses the requests of the manager for the init context and of its child managers.
        Glide.with(context).pauseAllRequestsRecursive();
    }

    @Override
    public void resume() {
        Glide.with(context).resumeRequestsRecursive();
    }

    @Override
    public void clearDiskCache() {
        // Glide requires this call to run off the main thread.
        Glide.get(context).clearDiskCache();
    }

    @Override
    public void clearMemory(View view) {
        // Cancels any pending load into the view and lets Glide release what it held for it.
        Glide.with(context).clear(view);
    }

    @Override
    public void clearMemory() {
        // Glide requires this call to run on the main thread.
        Glide.get(context).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        Glide.get(context).onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        Glide.get(context).onLowMemory();
    }
}
