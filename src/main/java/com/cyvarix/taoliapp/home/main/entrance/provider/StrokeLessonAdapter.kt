package com.cyvarix.taoliapp.home.main.entrance.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.HomeMainEntranceItemStrokeLessonBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.home.main.entrance.EntranceStrokeLessonItem
import image.f_2

/**
 * Binds one stroke lesson card: cover image, optional tag and name.
 */
class StrokeLessonAdapter :
    ViewBindingQuickAdapter<HomeMainEntranceItemStrokeLessonBinding, EntranceStrokeLessonItem>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HomeMainEntranceItemStrokeLessonBinding
        get() = HomeMainEntranceItemStrokeLessonBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<HomeMainEntranceItemStrokeLessonBinding>,
        item: EntranceStrokeLessonItem
    ) {
        f_2.q(context)
            .J(item.peekCoverUrl())
            .D(holder.binding.strokeLessonImg)

        val tag = item.peekTag()
        holder.binding.strokeLessonTag.setText(tag)
        // INVISIBLE rather than GONE keeps the tag's space, so names line up whether or not a tag
        // is present.
        holder.binding.strokeLessonTag.visibility = if (tag.isBlank()) View.INVISIBLE else View.VISIBLE
        holder.binding.strokeLessonName.setText(item.peekName())
    }
}
