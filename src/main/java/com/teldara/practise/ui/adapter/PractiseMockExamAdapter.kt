/*
 * Lists mock exams in at most MAX_SHOW regular cells, plus one trailing "more" cell when more
 * exams exist. The delegate assigns the view type by position alone, and getDefItemCount caps the
 * row count, so exams past the fourth never get their own rows.
 */
package com.teldara.practise.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.practise.R
import com.teldara.practise.bean.Exams
import image.UxImageLoader

class PractiseMockExamAdapter: BaseDelegateMultiAdapter<Exams, BaseViewHolder>() {

    private val TYPE_DEFAULT = 1
    private val TYPE_MORE = 999
    private val MAX_SHOW = 3

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Exams>() {
            override fun getItemType(data: List<Exams>, position: Int): Int {
                // Positions 0 to 2 are regular cells. Only position 3 can be the "more" cell,
                // since the row count stops there.
                return if (position <= getMaxShow() - 1) {
                    TYPE_DEFAULT
                } else {
                    TYPE_MORE
                }
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(TYPE_DEFAULT, R.layout.item_mock_exam)
            addItemType(TYPE_MORE, R.layout.item_mock_exam_more)
        }
    }

    override fun getDefItemCount(): Int {
        // Example: 5 exams give 4 rows, and the fourth row is bound to data[3] as the "more" cell.
        // Exactly 3 exams give 3 rows and no "more" cell.
        return if (data.size > MAX_SHOW) MAX_SHOW + 1 else data.size
    }

    override fun convert(holder: BaseViewHolder, item: Exams) {
        // Both layouts load the item's cover into iv_pic, so the "more" cell shows the fourth
        // exam's cover.
        if (holder.itemViewType == TYPE_MORE) {
            loadImage(
                item.coverImage,
                holder.getView(R.id.iv_pic)
            )
        } else {
            loadImage(
                item.coverImage,
                holder.getView(R.id.iv_pic)
            )
        }
    }

    private fun loadImage(path: String?, imageView: ImageView) {
        UxImageLoader.with(imageView.context)
            .setLoadingDrawable(UxResources.loadingPlaceholderDrawable)
            .setLoadFailedDrawable(UxResources.ixrotorErrorImageDrawable)
            .setLoadPath(path)
            .setScaleType(ScaleType.CENTER_CROP)
            .load(imageView)
    }

    public fun getMaxShow():Int{
        return MAX_SHOW
    }

}
