/*
 * Shows one course card in a sideways row. It inflates the card through view binding and sizes its
 * container so that two cards and three 16dp gaps fill the screen width. It then loads the cover
 * image and sets the title.
 */
package com.cyvarix.taoliapp.discover.main.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DiscoverItemCourseLandscapeContentBinding
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class DiscoverCourseLandscapeAdapter :
    ViewBindingQuickAdapter<DiscoverItemCourseLandscapeContentBinding, CourseMetaEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> DiscoverItemCourseLandscapeContentBinding =
        DiscoverItemCourseLandscapeContentBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<DiscoverItemCourseLandscapeContentBinding>,
        item: CourseMetaEntity
    ) {
        // The width comes from the screen width. For example, a 1080px screen with 16dp equal to
        // 48px gives (1080 - 3 * 48) / 2 = 468px, and toInt drops any fraction.
        val courseContainerWidth = ((ScreenUtils.getScreenWidth() - 3f * dpToPx(16)) / 2f).toInt()
        val courseContainer = holder.getView<ConstraintLayout>(R.id.courseContainer)
        // The width is written only when it differs, so rebinding a card that already has the
        // right width leaves its layout params alone.
        if (courseContainer.layoutParams.width != courseContainerWidth) {
            courseContainer.layoutParams.width = courseContainerWidth
        }

        holder.binding.apply {
            ImageLoader.with(context).load(item.coverUrl).into(cover)
            title.text = item.nameCompat
        }
    }
}
