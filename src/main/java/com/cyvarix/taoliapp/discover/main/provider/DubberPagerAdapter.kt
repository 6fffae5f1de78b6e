/*
 * Fills each row of the nested video list from a VideoEntity. Rows are inflated through the
 * generated binding class. Each bind loads the cover image and sets the title, the description and
 * a visit count placed into a string resource.
 */
package com.cyvarix.taoliapp.discover.main.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DiscoverItemDubberContentBinding
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class DubberPagerAdapter :
    ViewBindingQuickAdapter<DiscoverItemDubberContentBinding, VideoEntity>() {
    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> DiscoverItemDubberContentBinding {
        // The base adapter calls this reference to inflate the binding for each new row.
        return DiscoverItemDubberContentBinding::inflate
    }

    override fun convert(holder: ViewBindingViewHolder<DiscoverItemDubberContentBinding>, item: VideoEntity) {
        holder.binding.apply {
            ImageLoader.with(context)
                .load(item.getCoverUrl())
                .into(cover)

            title.text = item.getTitleCompat()
            desc.text = item.desc
            // The count string from the entity is placed into the discover_visit_count format, so
            // the resource decides the wording around it.
            visitedCount.text = StringResUtils.getFormattedString(
                R.string.discover_visit_count,
                item.getClickCountStr()
            )
        }
    }
}
