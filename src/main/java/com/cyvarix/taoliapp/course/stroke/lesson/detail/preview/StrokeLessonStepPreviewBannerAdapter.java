/*
 * Shows a carousel of lesson step preview images from URL strings. Each page inflates one fixed
 * layout regardless of view type. bindData hands the string to ImageLoader, which loads it into
 * the page's banner view.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.preview;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import image.ImageLoader;

import org.jetbrains.annotations.Nullable;

public final class StrokeLessonStepPreviewBannerAdapter extends BaseBannerAdapter<String> {
    @Override
    public void bindData(@Nullable BaseViewHolder<String> holder, @Nullable String data, int position, int pageSize) {
        ShapeableImageView banner;
        // Loading is skipped if the holder is null or no banner view is found in the page. A null
        // data string is still passed to load().
        if (holder != null && (banner = holder.findViewById(R.id.banner)) != null) {
            ImageLoader.with(banner.getContext())
                    .load(data)
                    .into(banner);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.course_stroke_lesson_step_preview_item_banner;
    }
}
