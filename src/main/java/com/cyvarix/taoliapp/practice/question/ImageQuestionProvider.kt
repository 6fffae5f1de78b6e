/*
 * Binds image questions (PRACTICE_QUESTION_IMAGE). Shared audio binding runs first. The question
 * image is then loaded by URL into the imageQuestion view, using the Ux loading and error
 * placeholders.
 */
package com.cyvarix.taoliapp.practice.question

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getDp
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.Ux

/**
 * 图文题目展示Provider
 */
class ImageQuestionProvider : QuestionProvider() {
    override val layoutId: Int = R.layout.practice_item_question_image
    override val itemViewType: Int = PRACTICE_QUESTION_IMAGE

    override fun convert(helper: BaseViewHolder, item: PracticeQuestionWrapper) {
        // The third bindAudio parameter is left at its default value.
        bindAudio(helper, item)

        // The lookup is nullable, so a layout without imageQuestion does not throw here. Both the
        // clearing step and the loader only receive whatever this lookup returns.
        val imageView: ImageView? = helper.getViewOrNull(R.id.imageQuestion)
        // Empty or whitespace-only URLs skip the loader and clear the view; only a non-blank URL is
        // loaded, center-cropped with 12dp corners.
        if (item.imageUrl.isBlank()) imageView?.setImageDrawable(null)
        item.imageUrl.takeIf { it.isNotBlank() }?.let { url ->
            ImageLoader
                .with(context)
                .placeholder(Ux.loadImgPlaceholderLoading)
                .error(Ux.loadImgErrorIxrotor)
                .load(url)
                .scaleType(ScaleType.CENTER_CROP)
                .radius(getDp(12))
                .into(imageView)
        }
    }
}
