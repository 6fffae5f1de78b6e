/*
 * Shows a short preview of books: up to MAX_SHOW default cells, plus one "more" cell when the list
 * is longer. The item count is capped by getDefItemCount, and the delegate assigns the view type
 * by position. Both cell types load the book cover through ImageLoader.
 */
package com.teldara.practise.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.practise.R
import com.teldara.practise.bean.Books
import image.ImageLoader

class VocabularyAdapter :
    BaseDelegateMultiAdapter<Books, BaseViewHolder>() {
    private val TYPE_DEFAULT = 1
    private val TYPE_MORE = 999
    private val MAX_SHOW = 3

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Books>() {
            override fun getItemType(data: List<Books>, position: Int): Int {
                // Positions 0 to 2 use TYPE_DEFAULT, and position 3 uses TYPE_MORE.
                return if (position <= MAX_SHOW - 1) TYPE_DEFAULT
                else TYPE_MORE
            }
        })

        getMultiTypeDelegate()?.apply {
            addItemType(TYPE_DEFAULT, R.layout.item_vocabulary_not_learned)
            addItemType(TYPE_MORE, R.layout.item_vocabulary_not_learned_more)
        }

    }

    /**
     * Shows the loading placeholder while fetching and the error drawable on failure, with the
     * image center-cropped.
     */
    private fun loadImage(url: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.ixrotorErrorImageDrawable)
            .url(url)
            .scalePolicy(ScaleType.CENTER_CROP)
            .into(imageView)
    }

    override fun getDefItemCount(): Int {
        // For example, 5 books give 4 cells, the last bound to data[3]; 2 books give 2 cells and
        // no "more" cell.
        return if (data.size > MAX_SHOW) MAX_SHOW + 1 else data.size
    }

    override fun convert(holder: BaseViewHolder, item: Books) {
        // Both layouts must contain R.id.iv_pic, because both branches bind the cover into that
        // view.
        if (holder.itemViewType == TYPE_MORE) {
            loadImage(item.coverImg, holder.getView(R.id.iv_pic))
        } else {
            loadImage(item.coverImg, holder.getView(R.id.iv_pic))
        }
    }
}
