/*
 * Renders each stroke lesson card through view binding, showing the cover image loaded from its
 * URL, an optional tag and the lesson name.
 */
package com.cyvarix.taoliapp.home.main.entrance.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.HomeMainEntranceItemStrokeLessonBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.home.main.entrance.EntranceStrokeLessonItem
import image.ImageLoader

class StrokeLessonAdapter :
    ViewBindingQuickAdapter<HomeMainEntranceItemStrokeLessonBinding, EntranceStrokeLessonItem>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> HomeMainEntranceItemStrokeLessonBinding =
        HomeMainEntranceItemStrokeLessonBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<HomeMainEntranceItemStrokeLessonBinding>,
        item: EntranceStrokeLessonItem
    ) {
        // The cover is loaded on every bind, so a recycled card gets the image for its new item.
        ImageLoader.with(context)
            .load(item.coverUrl)
            .into(holder.binding.strokeLessonImg)

        val tag = item.tag
        holder.binding.strokeLessonTag.setText(tag)
        // A blank tag, spaces included, becomes INVISIBLE rather than GONE, so it keeps its space
        // and the cards stay aligned. Its text is still set, which clears any recycled value.
        holder.binding.strokeLessonTag.visibility = if (tag.isBlank()) View.INVISIBLE else View.VISIBLE
        holder.binding.strokeLessonName.setText(item.name)
    }
}
