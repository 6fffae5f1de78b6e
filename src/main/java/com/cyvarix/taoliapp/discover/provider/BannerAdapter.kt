/*
 * Fills each banner cell by inflating its view binding through the returned function reference and
 * loading the entity's image URL into the banner image view with ImageLoader, once for every item
 * the base adapter binds.
 */
package com.cyvarix.taoliapp.discover.provider

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyvarix.taoliapp.databinding.DiscoverItemBannerSubBinding
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.util.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.util.ViewBindingViewHolder

class BannerAdapter :
    ViewBindingQuickAdapter<DiscoverItemBannerSubBinding, BannerEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> DiscoverItemBannerSubBinding =
        DiscoverItemBannerSubBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<DiscoverItemBannerSubBinding>,
        item: BannerEntity
    ) {
        ImageLoader.with(context).load(item.imgUrl).into(holder.binding.banner)
    }
}
