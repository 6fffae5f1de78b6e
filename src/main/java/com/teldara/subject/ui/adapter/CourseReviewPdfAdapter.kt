/*
 * Feeds a RecyclerView from a list of untyped items and picks each row kind by the item's runtime
 * class. A String becomes an image row bound through CourseReviewPdfHolder, a Long becomes a
 * spacer whose height is that value, and anything else gets an empty holder. update replaces the
 * whole list and redraws every row. Both listeners are read at bind time, so they should be set
 * before update.
 */
package com.teldara.subject.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder
import com.teldara.subject.ui.viewholder.CourseReviewPdfHolder

class CourseReviewPdfAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TAG = "CourseReviewPdfAdapter"

        const val TYPE_ITEM_DEFAULT = 2000
        const val TYPE_ITEM_IMAGE = 2001
        const val TYPE_ITEM_SPACE = 3001
    }

    private val dataList = ArrayList<Any>()

    var onItemClickListener: ((View, Int, Any) -> Unit)? = null
    var onItemImageLoadListener: ((View, Int, Boolean) -> Unit)? = null

    /**
     * Returns null instead of throwing for a position outside the list, such as -1 or
     * dataList.size.
     */
    fun getItem(position: Int): Any? {
        return if (position in 0 until dataList.size) {
            dataList[position]
        } else {
            null
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * The type returned here picks the holder class in onCreateViewHolder and the cast in
     * onBindViewHolder, so the three must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        return when (data) {
            is String -> {
                TYPE_ITEM_IMAGE
            }

            is Long -> {
                TYPE_ITEM_SPACE
            }

            else -> {
                TYPE_ITEM_DEFAULT
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM_IMAGE -> (holder as CourseReviewPdfHolder).bind(
                item = (dataList[position] as String),
                onItemClick = onItemClickListener,
                onItemImageLoadListener = onItemImageLoadListener
            )

            TYPE_ITEM_SPACE -> (holder as NormalSpaceHolder).setSpaceHeight(dataList[position] as Long)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM_IMAGE -> CourseReviewPdfHolder.from(parent)
            TYPE_ITEM_SPACE -> NormalSpaceHolder.create(parent)
            else -> NormalEmptyHolder.create(parent)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<Any>?) {
        dataList.clear()
        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }
}
