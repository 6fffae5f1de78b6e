/*
 * Banner adapter whose pages are string image sources. Each page inflates one fixed layout, and
 * binding loads the page's string into that layout's image view with a placeholder drawable set.
 */
package com.cyvarix.taoliapp.user.vip.intro.provider;

import android.widget.ImageView;

import com.cyvarix.taoliapp.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import image.ImageLoader;
import org.jetbrains.annotations.Nullable;

public final class VipHeaderBannerAdapter extends BaseBannerAdapter<String> {

    @Override // com.zhpan.bannerview.BaseBannerAdapter
    public int getLayoutId(int viewType) {
        return R.layout.vip_intro_item_header_item_banner;
    }

    @Override // com.zhpan.bannerview.BaseBannerAdapter
    public void bindData(@Nullable BaseViewHolder<String> holder, @Nullable String data, int position, int pageSize) {
        ImageView imageView;
        // A null holder or a layout without the image view skips binding silently, but a null data
        // string is still passed to the loader.
        if (holder != null && (imageView = (ImageView) holder.findViewById(R.id.memberVipHeaderImg)) != null) {
            ImageLoader.with(imageView).load(data).placeholder(R.drawable.vip_member_bg).into(imageView);
        }
    }
}
