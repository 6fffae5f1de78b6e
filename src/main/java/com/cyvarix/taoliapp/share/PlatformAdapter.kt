/*
 * Shows each share platform as a list row. The icon is loaded through ImageLoader and the name is
 * set as text. A selection marker appears only for entries that are both selectable and selected.
 */
package com.cyvarix.taoliapp.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.ShareItemPlatformBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader
import app.share2.PlatformEntity

class PlatformAdapter : ViewBindingQuickAdapter<ShareItemPlatformBinding, PlatformEntity>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ShareItemPlatformBinding =
        ShareItemPlatformBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<ShareItemPlatformBinding>, item: PlatformEntity) {
        holder.binding.platformIcon.apply {
            ImageLoader.with(this).load(item.icon).into(this)
        }

        holder.binding.platformText.setText(item.name)

        // INVISIBLE rather than GONE keeps the marker's space in the layout, so rows stay aligned
        // whether or not they are selected.
        holder.binding.platformSelect.visibility =
            if (item.selectable && item.isSelect) View.VISIBLE else View.INVISIBLE
    }
}
