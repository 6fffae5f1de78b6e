/*
 * Holds one immutable set of image-load options and builds it step by step. Builder collects a
 * with-object and its kind, a source and its kind, an optional product type and many optional
 * display and cache settings; each one stays null when unset, so the loader can skip it. into is
 * the final call: it records the target ImageView, copies the builder into an ImageConfig and
 * hands that to the loader given to the Builder constructor, so nothing loads until into runs. A
 * later with, load or as call replaces the earlier one rather than combining with it.
 */
package com.cyvarix.taoliapp.fx.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.net.URI;

/**
 * 图片加载配置
 */
public class ImageConfig {
    //上下文
    private final Object withObj;
    //上下文类型
    private final WithObjType contextType;
    //资源
    private final Object source;
    //资源类型
    private final SourceType sourceType;
    //生成类型
    private final ProductType productType;
    //宽
    private final Integer width;
    //高
    private final Integer height;
    //占位图
    private final Integer placeholder;
    //加载错误占位图
    private final Integer error;
    //缩略图
    private final Float thumbnail;
    //缩放类型
    private final ScaleType scaleType;
    //优先级
    private final Priority priority;
    //圆角半径
    private final Integer radius;
    //过渡动画
    private final Boolean startAnimation;
    //是否模糊
    private final Boolean isBlur;
    //模糊半径
    private final Integer blurRadius;
    //模糊采样率
    private final Integer sampling;
    //跳过内存缓存
    private final Boolean skipMemoryCache;
    //指定缓存策略
    private final DiskCacheStrategy diskCacheStrategy;
    //要设置的控件
    private final Object target;

    public Object getWithObj() {
        return withObj;
    }

    public WithObjType getContextType() {
        return contextType;
    }

    public Object getSource() {
        return source;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public ProductType getProductType() {
        return productType;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getPlaceholder() {
        return placeholder;
    }

    public Integer getError() {
        return error;
    }

    /**
     * Factor of the full size, for example 0.5 for half; null when no thumbnail was asked for.
     */
    public Float getThumbnail() {
        return thumbnail;
    }

    public Integer getRadius() {
        return radius;
    }

    /**
     * Null unless a blur method was called; those methods only ever set true.
     */
    public Boolean getBlur() {
        return isBlur;
    }

    public Integer getBlurRadius() {
        return blurRadius;
    }

    public Integer getSampling() {
        return sampling;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public Priority getPriority() {
        return priority;
    }

    public Boolean getStartAnimation() {
        return startAnimation;
    }

    public Boolean getSkipMemoryCache() {
        return skipMemoryCache;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public Object getTarget() {
        return target;
    }

    /**
     * Copies every builder field once into final fields, so later calls on the builder do not
     * change this config.
     */
    private ImageConfig(Builder builder) {
        withObj = builder.withObj;
        contextType = builder.contextType;
        source = builder.source;
        sourceType = builder.sourceType;
        thumbnail = builder.thumbnail;
        width = builder.width;
        height = builder.height;
        placeholder = builder.placeholder;
        error = builder.error;
        radius = builder.radius;
        productType = builder.productType;
        startAnimation = builder.startAnimation;
        this.isBlur = builder.isBlur;
        blurRadius = builder.blurRadius;
        sampling = builder.sampling;
        scaleType = builder.scaleType;
        priority = builder.priority;
        skipMemoryCache = builder.skipMemoryCache;
        diskCacheStrategy = builder.diskCacheStrategy;
        target = builder.target;
    }

    /**
     * Each setter returns this same builder so calls can chain; ImageConfig.Builder.this is the
     * same object as this.
     */
    public static class Builder {
        private Object withObj;
        private WithObjType contextType;
        private Object source;
        private SourceType sourceType;
        private ProductType productType;
        private Object target;
        private Integer width;
        private Integer height;
        private Integer placeholder;
        private Integer error;
        private Float thumbnail;
        private Integer radius;
        private Boolean startAnimation;
        private Boolean isBlur;
        private Integer blurRadius;
        private Integer sampling;
        private ScaleType scaleType;
        private Priority priority;
        private Boolean skipMemoryCache;
        private DiskCacheStrategy diskCacheStrategy;
        //传入的ILoader执行最后的load
        private final ILoader loader;

        /**
         * into calls this loader directly, so it must be non-null by the time into runs.
         */
        public Builder(ILoader loader) {
            this.loader = loader;
        }

        /**
         * Each with overload records the object and its kind together, and GlideLoader switches on
         * that kind; another with call replaces both.
         */
        public Builder with(Context context) {
            withObj = context;
            contextType = WithObjType.CONTEXT;
            return this;
        }

        public Builder with(View view) {
            withObj = view;
            contextType = WithObjType.VIEW;
            return this;
        }

        public Builder with(Activity activity) {
            withObj = activity;
            contextType = WithObjType.ACTIVITY;
            return this;
        }

        public Builder with(Fragment fragment) {
            withObj = fragment;
            contextType = WithObjType.FRAGMENT;
            return this;
        }

        public Builder with(FragmentActivity fragmentActivity) {
            withObj = fragmentActivity;
            contextType = WithObjType.FRAGMENT_ACTIVITY;
            return this;
        }

        /**
         * Each load overload pairs the source with its SourceType so the loader can cast it back;
         * a later load replaces the earlier source.
         */
        public Builder load(URI uri) {
            source = uri;
            sourceType = SourceType.URI;
            return this;
        }

        public Builder load(File file) {
            source = file;
            sourceType = SourceType.FILE;
            return this;
        }

        public Builder load(String string) {
            source = string;
            sourceType = SourceType.STRING;
            return this;
        }

        public Builder load(Drawable drawable) {
            source = drawable;
            sourceType = SourceType.DRAWABLE;
            return this;
        }

        public Builder load(int resId) {
            // The int is boxed to Integer, which the loader casts back for the resource-id path.
            source = resId;
            sourceType = SourceType.RES_ID;
            return this;
        }

        public Builder load(Bitmap bitmap) {
            source = bitmap;
            sourceType = SourceType.BITMAP;
            return this;
        }

        public Builder load(byte[] data) {
            source = data;
            sourceType = SourceType.BYTE_ARRAY;
            return this;
        }

        //缩略图倍率
        public Builder thumbnail(float thumbnail) {
            // The loader multiplies the width and height by this factor to size the thumbnail
            // request.
            this.thumbnail = thumbnail;
            return this;
        }

        //宽高相同
        public Builder override(int size) {
            // For example, override(200) stores 200x200.
            return override(size, size);
        }

        public Builder override(int width, int height) {
            this.height = height;
            this.width = width;
            return this;
        }

        //占位图
        public Builder placeholder(int placeholderResId) {
            // Resource id; ImageLoader.with fills this with the global default first, and calling
            // it again replaces that value.
            placeholder = placeholderResId;
            return this;
        }

        //错误占位图
        public Builder error(int errorResId) {
            error = errorResId;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        /**
         * The as methods choose what the request decodes to; only the last call counts, and
         * leaving all of them uncalled gives the loader's default request.
         */
        public Builder asGif() {
            productType = ProductType.GIF;
            return this;
        }

        public Builder asBitmap() {
            productType = ProductType.BITMAP;
            return this;
        }

        public Builder asFile() {
            productType = ProductType.FILE;
            return this;
        }

        public Builder asDrawable() {
            productType = ProductType.DRAWABLE;
            return this;
        }

        public Builder startAnimation() {
            startAnimation = true;
            return this;
        }

        /**
         * Only sets the flag, so any radius or sampling from an earlier blur call is kept.
         */
        public Builder blur() {
            isBlur = true;
            return this;
        }

        /**
         * Leaves sampling unchanged: after blur(5, 4), a call to blur(10) gives radius 10 with
         * sampling 4, and the loader uses the two-argument blur.
         */
        public Builder blur(int blurRadius) {
            isBlur = true;
            this.blurRadius = blurRadius;
            return this;
        }

        public Builder blur(int blurRadius, int sampling) {
            isBlur = true;
            this.blurRadius = blurRadius;
            this.sampling = sampling;
            return ImageConfig.Builder.this;
        }

        public Builder scaleType(com.cyvarix.taoliapp.fx.imageloader.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder priority(Priority priority) {
            this.priority = priority;
            return ImageConfig.Builder.this;
        }

        public Builder skipMemoryCache(boolean skipMemoryCache) {
            // A false value is stored, but the loader only acts on true.
            this.skipMemoryCache = skipMemoryCache;
            return ImageConfig.Builder.this;
        }

        public Builder diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
            this.diskCacheStrategy = cacheStrategy;
            return ImageConfig.Builder.this;
        }

        /**
         * Stores the target and starts the load at once through the loader.
         */
        public void into(ImageView target) {
            this.target = target;
            loader.load(new ImageConfig(this));
        }
    }
}
