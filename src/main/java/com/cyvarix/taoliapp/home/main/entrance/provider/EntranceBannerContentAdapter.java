/*
 * Binds banner entities into the pages of a banner view. Every page uses one fixed layout, loads
 * the entity's image into its image view, and reports an exposure event.
 */
package com.cyvarix.taoliapp.home.main.entrance.provider;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import image.ImageLoader;

import stat.PipelineStat;

import org.jetbrains.annotations.Nullable;

public final class EntranceBannerContentAdapter extends BaseBannerAdapter<BannerEntity> {
    @Override
    public int getLayoutId(int position) {
        return R.layout.home_main_entrance_item_banner_content;
    }

    @Override
    protected void bindData(@Nullable BaseViewHolder<BannerEntity> holder, @Nullable BannerEntity data, int position, int pageSize) {
        // Either argument may be null, and then nothing is loaded or reported.
        if (data == null || holder == null) {
            return;
        }
        ShapeableImageView imageView = holder.findViewById(R.id.banner);
        // A layout without this id gives null, and the page is left empty without an event.
        if (imageView == null) {
            return;
        }
        ImageLoader.with(imageView.getContext()).load(data.getImgUrlCompat()).into(imageView);
        // Runs on every bind that passes the checks, so a page bound again is reported again. The
        // sort value is sent one-based, so a sort of 0 is reported as 1.
        PipelineStat.INSTANCE.trackBannerExposure("\u9996\u9875\u9876\u90e8banner", data.getIdCompat(), data.getName(), data.getSort() + 1);
    }
}
