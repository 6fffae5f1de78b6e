/*
 * Binds purchased-course records into list rows: convert loads each cover image and fills the
 * title, price, order number and payment time. A diff callback set in init decides which rows
 * change when the list is replaced, and LoadMoreModule adds the adapter's paging footer.
 */
package com.cyvarix.taoliapp.course.purchased

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.recyclerview.widget.DiffUtil
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.PurchasedCourseEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import image.ImageLoader

class RecordAdapter : BaseQuickAdapter<PurchasedCourseEntity, BaseViewHolder>(R.layout.course_purchase_list_item_record), LoadMoreModule {
    init {
        setDiffCallback(object : DiffUtil.ItemCallback<PurchasedCourseEntity>() {
            override fun areItemsTheSame(oldItem: PurchasedCourseEntity, newItem: PurchasedCourseEntity): Boolean {
                // Row identity is the order number, so two records with the same orderNo are
                // treated as one row whose content may have changed.
                return oldItem.orderNo == newItem.orderNo
            }

            override fun areContentsTheSame(oldItem: PurchasedCourseEntity, newItem: PurchasedCourseEntity): Boolean {
                // Compares exactly the fields that convert displays, so a change in any of them
                // rebinds the row and a change in any other field does not.
                return oldItem.frontCoverUrl == newItem.frontCoverUrl
                        && oldItem.proTitle == newItem.proTitle
                        && oldItem.payAmount == newItem.payAmount
                        && oldItem.orderNo == newItem.orderNo
                        && oldItem.completeTime == newItem.completeTime
            }

        })

    }

    override fun convert(
        holder: BaseViewHolder,
        item: PurchasedCourseEntity,
    ) {
        // The cover is center-cropped to 80x100 dp with 8 dp corners, each converted to pixels for
        // the current screen density.
        ImageLoader.with(context)
            .load(item.frontCoverUrl)
            .scaleType(ScaleType.CENTER_CROP)
            .size(dpToPx(80), dpToPx(100))
            .radius(dpToPx(8))
            .into(holder.getView<ImageView>(R.id.cover))

        holder.setText(R.id.title, item.proTitle)
        // The amount is shown with toString, with no currency symbol or rounding added.
        holder.setText(R.id.price, item.payAmount.toString())
        holder.setText(
            R.id.orderNumber, getFormattedString(R.string.order_number_prefix, item.orderNo))
        holder.setText(
            R.id.timePayment, getFormattedString(R.string.time_payment_prefix, item.completeTime))
    }
}
