/*
 * Binds each banner page to a fixed item layout and loads the entry's image URL into that layout's
 * shaped image view.
 */
package com.cyvarix.taoliapp.discover.main.provider;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import image.ImageLoader;

import org.jetbrains.annotations.Nullable;

public final class DiscoverBannerContentAdapter extends BaseBannerAdapter<BannerEntity> {
    @Override
    public void bindData(@Nullable BaseViewHolder<BannerEntity> holder, @Nullable BannerEntity data, int position, int pageSize) {
        // A null holder or entry skips binding for that page rather than throwing.
        if (data == null || holder == null) {
            return;
        }

        // If the layout holds no view with this id, no image is loaded.
        ShapeableImageView bannerView = holder.findViewById(R.id.banner);
        if (bannerView != null) {
            ImageLoader.with(bannerView.getContext())
                    .load(data.getImgUrlCompat())
                    .into(bannerView);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.discover_item_banner_content;
    }
}
