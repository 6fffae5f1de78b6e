/*
 * Binds teacher cards with an avatar image, a nickname and an intro text.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductTeacher
import com.cyvarix.taoliapp.databinding.ItemCourseProductTeacherChildBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class CourseProductTeacherAdapter : ViewBindingQuickAdapter<ItemCourseProductTeacherChildBinding, CourseProductTeacher>() {
    /**
     * Shows the loading placeholder while the image loads and the error drawable if loading fails.
     * The image is center-cropped with 12dp rounded corners.
     */
    private fun loadImage(url: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.ixrotorErrorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .roundedCorners(12.dpToPx())
            .into(imageView)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemCourseProductTeacherChildBinding {
        return ItemCourseProductTeacherChildBinding::inflate
    }

    override fun convert(holder: ViewBindingViewHolder<ItemCourseProductTeacherChildBinding>, item: CourseProductTeacher) {
        // Each bind starts a new load into the row's image view, so a recycled row asks for the
        // current item's avatar.
        loadImage(item.avatarUrl, holder.binding.ivTeacherPic)
        holder.binding.tvTeacherName.text = item.nickname.toString()
        holder.binding.tvTeacherDesc.text = item.intro.toString()
    }
}
