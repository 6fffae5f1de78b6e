/*
 * Fills each more-courses row with the course name, a study-count caption and a cover image.
 * convert sets the two text fields, then hands the cover URL to the private loadImage extension on
 * the row's image view.
 */
package com.teldara.subject.ui.adapter

import android.view.ViewGroup

import android.view.LayoutInflater

import android.widget.ImageView

import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.teldara.subject.bean.SkillsCourseMoreBean
import com.cyvarix.taoliapp.databinding.ItemMoreSkillsCourseBinding

import image.ImageLoader

import app.strings.ResourceStrings

class SkillsCourseMoreAdapter: ViewBindingQuickAdapter<ItemMoreSkillsCourseBinding, SkillsCourseMoreBean>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemMoreSkillsCourseBinding = ItemMoreSkillsCourseBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemMoreSkillsCourseBinding>,
        item: SkillsCourseMoreBean,
    ) {
        holder.binding.tvCourseTitle.text = item.name.toString()
        // studyNum is turned into a string and inserted into the course_skills_course_person_tips
        // format resource.
        holder.binding.tvMorePersonNum.text = ResourceStrings.getString(R.string.course_skills_course_person_tips, item.studyNum.toString())
        val imageUrl = item.coverImg
        holder.binding.ivCoursePic.loadImage(imageUrl)
    }

    /**
     * Builds an ImageLoader request for this view's context with the loading placeholder, the
     * error drawable and center-crop scaling, then loads the possibly null url into this view.
     */
    private fun ImageView.loadImage(url: String?) {
        ImageLoader.with(context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(this)
    }
}
