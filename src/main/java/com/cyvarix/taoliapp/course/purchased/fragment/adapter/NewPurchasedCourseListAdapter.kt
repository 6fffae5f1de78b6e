/*
 * Binds each purchase order entry into a list row showing its cover image, name, amount, shortened
 * creation time, and a status label whose text and color depend on the numeric status. A tap on a
 * row's details area goes through clickDispatcher to the optional itemClickListener, together with
 * the row's current position. updateList keeps a private backing list that it either replaces or
 * extends before passing it to setList.
 */
package com.cyvarix.taoliapp.course.purchased.fragment.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemNewPurchasedCourseListBinding
import com.cyvarix.taoliapp.feat.domain.entity.PurchaseOrderEntry
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.getResStr
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
class NewPurchasedCourseListAdapter :
    ViewBindingQuickAdapter<ItemNewPurchasedCourseListBinding, PurchaseOrderEntry>() {

    /**
     * Both formats are created once and reused on every bind. Parsing expects the full yyyy-MM-dd
     * HH:mm:ss form.
     */
    private val parseFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val displayFormat = SimpleDateFormat("MM-dd HH:mm")

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemNewPurchasedCourseListBinding {
        return ItemNewPurchasedCourseListBinding::inflate
    }

    /**
     * Backing list for updateList. It builds up across appends and is passed to setList each time.
     */
    private val items = ArrayList<PurchaseOrderEntry>()

    override fun convert(
        holder: ViewBindingViewHolder<ItemNewPurchasedCourseListBinding>,
        item: PurchaseOrderEntry
    ) {
        val context = holder.itemView.context
        val imageUrl = item.coverImg

        holder.binding.apply {
            loadImage(imageUrl, courseIv)
            courseTitleTv.text = item.name.orEmpty()
            // 没有币种时默认显示 "$"
            val currency = item.currency ?: "\$"
            val amount = item.amount ?: 0.0
            val createTime = item.createTime.orEmpty()
            val status = item.status
            // The amount prints through Double's toString, so currency USD with amount 12.5 shows
            // as USD 12.5, and a missing amount shows 0.0.
            amountTv.text = "$currency $amount"
            coursePayTimeTv.text =
                R.string.buy_course_order_buy_time.getResStr(formatCreateTime(createTime))
            coursePayStateTv.text = getStatusText(status)
            coursePayStateTv.setTextColor(getStatusColor(status))
        }
    }

    /**
     * Shortens a full timestamp to month, day, hour and minute. Text that fails to parse is logged
     * and returned unchanged.
     */
    private fun formatCreateTime(original: String): String {
        return try {
            val parsedDate = parseFormat.parse(original) ?: Date()
            displayFormat.format(parsedDate)
        } catch (e: Exception) {
            "getCreateTime Exception: $e".logd()
            original
        }
    }

    /**
     * Codes 1 to 6 each have their own label. Null or any other code falls back to the closed
     * label.
     */
    private fun getStatusText(status: Int?): String = when (status) {
        1 -> R.string.buy_course_order_pending.getResStr()!!
        2 -> R.string.buy_course_order_purchased.getResStr()!!
        3 -> R.string.buy_course_order_closed.getResStr()!!
        4 -> R.string.buy_course_order_refund.getResStr()!!
        5 -> R.string.buy_course_order_confirm.getResStr()!!
        6 -> R.string.buy_course_order_fail.getResStr()!!
        else -> R.string.buy_course_order_closed.getResStr()!!
    }

    /**
     * Codes 1, 4, 5 and 6 use the secondary color. Codes 2 and 3, null, and any unknown code use
     * the muted caption color.
     */
    private fun getStatusColor(status: Int?): Int = when (status) {
        1 -> UxResources.colorSecondary
        2 -> UxResources.textColorCaptionMid
        3 -> UxResources.textColorCaptionMid
        4 -> UxResources.colorSecondary
        5 -> UxResources.colorSecondary
        6 -> UxResources.colorSecondary
        else -> UxResources.textColorCaptionMid
    }

    private fun loadImage(url: String?, view: ImageView) {
        ImageLoader.with(view.context)
            .placeholder(0)
            .error(0)
            .load(url)
            .into(view)
    }

    var itemClickListener: ((View, Int) -> Unit)? = null
    override fun onItemViewHolderCreated(
        viewHolder: ViewBindingViewHolder<ItemNewPurchasedCourseListBinding>,
        position: Int
    ) {
        super.onItemViewHolderCreated(viewHolder, position)
        // The listener is attached once per holder. layoutPosition is read at click time, so a
        // recycled holder reports the row it currently shows.
        viewHolder.binding.coursePayDetailsFl.setDebouncingClick { view ->
            clickDispatcher(view, viewHolder.layoutPosition)
        }
    }

    /**
     * Does nothing while itemClickListener is null.
     */
    private val clickDispatcher: (View, Int) -> Unit = { view, position ->
        itemClickListener?.invoke(view, position)
    }

    // isRefresh 为 true 时替换整个列表，否则追加到末尾
    fun updateList(newItems: List<PurchaseOrderEntry>?, isRefresh: Boolean = false) {
        if (isRefresh) {
            // A null or empty refresh shows an empty list.
            if (newItems.isNullOrEmpty()) {
                setList(mutableListOf())
            } else {
                items.clear()
                items.addAll(newItems)
                setList(items)
            }
        } else {
            // Appending null or empty input leaves the list as it is.
            if (!newItems.isNullOrEmpty()) {
                items.addAll(newItems)
                setList(items)
            }
        }
    }
}
