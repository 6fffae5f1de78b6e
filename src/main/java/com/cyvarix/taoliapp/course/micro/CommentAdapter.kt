package com.cyvarix.taoliapp.course.micro

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The micro course detail page's comment rows (MicroCourseDetailActivity): one row layout; a comment carries only its
 * index, so a row shows its layout as it is.
 */
class CommentAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<MicroCommentEntity, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: MicroCommentEntity) = Unit
}
