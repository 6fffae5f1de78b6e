/*
 * Lists more skills courses, with each row showing the course name, a formatted learner count and
 * a cover image. convert fills in the text fields and then calls loadImage, which uses the app's
 * image loader with the default placeholder and error drawables.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemMoreSkillsCourseBinding
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

import app.strings.StringResources

import com.teldara.subject.bean.SkillsCourseMoreBean

import image.ImageLoader

class SkillsCourseMoreAdapter : ViewBindingQuickAdapter<ItemMoreSkillsCourseBinding, SkillsCourseMoreBean>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemMoreSkillsCourseBinding =
        ItemMoreSkillsCourseBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<ItemMoreSkillsCourseBinding>, item: SkillsCourseMoreBean) {
        holder.binding.apply {
            tvCourseTitle.text = item.name.toString()
            // studyNum is converted to text and passed as the format argument of
            // course_skills_course_person_tips.
            tvMorePersonNum.text = StringResources.getString(
                R.string.course_skills_course_person_tips,
                item.studyNum.toString()
            )
            loadImage(item.coverImg, ivCoursePic)
        }
    }

    /**
     * The placeholder is shown while loading and the error drawable when loading fails.
     * Center-crop fills the image view without distorting the picture.
     */
    private fun loadImage(url: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(ImageDefaults.placeholderRes)
            .error(ImageDefaults.errorRes)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(imageView)
    }
}
