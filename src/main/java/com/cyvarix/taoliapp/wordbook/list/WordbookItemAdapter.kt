/*
 * RecyclerView adapter that binds each WordbookEntity to a view-binding row. It shows the name, a
 * formatted word count and a remote cover image, plus a "learning" label and an optional hot or
 * new tag icon. Every visibility is set on each bind because rows are reused.
 */
package com.cyvarix.taoliapp.wordbook.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookItemSubBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class WordbookItemAdapter :
    ViewBindingQuickAdapter<WordbookItemSubBinding, WordbookEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> WordbookItemSubBinding {
        return WordbookItemSubBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<WordbookItemSubBinding>,
        item: WordbookEntity
    ) {

        holder.binding.tvName.text = item.bookName

        // The word count goes into the wordbook_count_words format resource.
        holder.binding.tvCount.text =
            getFormattedString(R.string.wordbook_count_words, item.wordCount)

        // The same local cover drawable is used while the image loads and if picUrl fails, so the
        // image slot is never empty.
        ImageLoader.with(context)
                .load(item.picUrl)
                .placeholder(R.drawable.wordbook_ic_book_cover)
                .error(R.drawable.wordbook_ic_book_cover)
                .into(holder.binding.sivPic)

        val tvLearning = holder.binding.tvLearning
        tvLearning.visibility = if (item.isStudying()) View.VISIBLE else View.GONE

        //设置新书标签
        val ivTag = holder.binding.ivTag
        // Hot takes precedence over new, and studying hides both tags. A book that is hot and new
        // shows the hot icon. A book that is studying shows tvLearning and hides ivTag.
        if (item.isHot() && !item.isStudying()) {
            loadTagIcon(R.drawable.ic_book_tag_hot, ivTag)
        } else if (item.isNew() && !item.isStudying()) {
            loadTagIcon(R.drawable.ic_book_tag_new, ivTag)
        } else {
            // The view is hidden explicitly because a recycled row may still show a previous
            // book's tag.
            ivTag.visibility = View.GONE
        }
    }

    private fun loadTagIcon(@DrawableRes resId: Int, tag: ImageView) {
        ImageLoader.with(context).load(resId).into(tag)
        // The view is made visible again because a recycled row may have been set to GONE earlier.
        tag.visibility = View.VISIBLE
    }
}
