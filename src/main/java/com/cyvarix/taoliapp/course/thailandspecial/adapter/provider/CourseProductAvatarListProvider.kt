/*
 * Shows how many people are studying the course, plus up to three learner avatars. convert writes
 * the formatted count, hides all three avatar slots, then makes one slot visible per URL, in list
 * order, and loads it through loadImage. Hiding the slots first matters because a recycled holder
 * may still show avatars from an earlier item.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.provider

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductAvatarListModel
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.ixrotor.library.mvvm.ktx.setVisible
import image.ImageLoader
import com.cyvarix.taoliapp.fx.common.util.getFormattedString

class CourseProductAvatarListProvider : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 1007

    override val layoutId: Int
        get() = R.layout.item_course_product_avatar_list

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items of any other type return early, so the recycled row keeps its old content.
        if (item !is CourseProductAvatarListModel) return
        // A null study count is shown as 0.
        val courseNumber = item.studyNum ?: 0
        helper.setText(R.id.courseNumberTv, getFormattedString(R.string.count_on_studying, courseNumber.toString()))
        val avatarList = item.avatarList
        helper.setGone(R.id.courseAvatar1Iv, true)
        helper.setGone(R.id.courseAvatar2Iv, true)
        helper.setGone(R.id.courseAvatar3Iv, true)
        if (!avatarList.isNullOrEmpty()) {
            // With five URLs, showCount is 3 and the rest are dropped; with two, only the first
            // two slots become visible and the third stays gone.
            val showCount = MAX_AVATAR_COUNT.coerceAtMost(avatarList.size)
            for (index in 0 until showCount) {
                when (index) {
                    0 -> loadImage(avatarList[index], helper.getView(R.id.courseAvatar1Iv))
                    1 -> loadImage(avatarList[index], helper.getView(R.id.courseAvatar2Iv))
                    2 -> loadImage(avatarList[index], helper.getView(R.id.courseAvatar3Iv))
                }
            }
        }
    }

    /**
     * The default avatar is shown while the image loads and stays if loading fails.
     */
    private fun loadImage(avatarUrl: String, imageView: ImageView) {
        imageView.setVisible()
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.defaultAvatarDrawable)
            .error(UxResources.defaultAvatarDrawable)
            .url(avatarUrl)
            .scaleType(ScaleType.CENTER_CROP)
            .into(imageView)
    }

    companion object {
        private const val MAX_AVATAR_COUNT = 3
    }
}
