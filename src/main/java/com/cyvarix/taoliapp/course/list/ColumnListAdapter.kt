/*
 * Binds each CourseMetaEntity row to one of three layouts chosen by catTypeNullable: 1 gets the
 * micro layout, 2 the live layout, and anything else a placeholder. The delegate picks the layout
 * for each position, and convert then switches on the same field to call bindMicro or bindLive,
 * which load the cover through ImageLoader and fill in text, tags and price. The public mode field
 * only affects micro rows with payment type 2. Assigning it does not rebind rows that are already
 * shown.
 */
package com.cyvarix.taoliapp.course.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.common.util.logMessage
import image.ImageLoader

class ColumnListAdapter : BaseDelegateMultiAdapter<CourseMetaEntity, BaseViewHolder>() {

    /**
     * Read only in bindMicro, so rows keep their old VIP state until they are bound again.
     */
    var mode = 0

    class ItemTypeDelegate : BaseMultiTypeDelegate<CourseMetaEntity>() {

        override fun getItemType(data: List<CourseMetaEntity>, position: Int): Int {
            // An out-of-range position, a null or an unregistered catTypeNullable maps to 0, the
            // placeholder layout, so every row gets a registered type.
            return data.getOrNull(position)?.catTypeNullable?.takeIf { it == 1 || it == 2 } ?: 0
        }

    }

    init {
        // The ids registered here are exactly the values getItemType can return: 0, 1 and 2.
        setMultiTypeDelegate(ItemTypeDelegate().apply {
            addItemType(0, R.layout.course_main_item_placeholder)
            addItemType(1, R.layout.course_main_item_micro)
            addItemType(2, R.layout.course_main_item_live)
        })
    }

    override fun convert(holder: BaseViewHolder, item: CourseMetaEntity) {
        // This switches on the same field as getItemType, so bindMicro and bindLive only run on
        // their matching layouts. Placeholder rows are only logged.
        when (item.catTypeNullable) {
            1 -> {
                bindMicro(holder, item)
            }

            2 -> {
                bindLive(holder, item)
            }

            else -> {
                logInfo("convert: 未知类型=${holder.itemViewType}")
            }
        }
    }

    fun bindLive(holder: BaseViewHolder, entity: CourseMetaEntity) {
        // getView is non-null here, so the live layout must contain every id used below, unlike
        // bindMicro's optional cover.
        val cover = holder.getView<ImageView>(R.id.teachCover)
        ImageLoader.with(cover.context)
            .load(entity.portraitCoverUrl)
            .into(cover)
        holder.setText(R.id.tvName, entity.nameCompat)
        holder.setText(R.id.tvDesc, entity.desc)
        // For example, a priceNum of 99 shows as "$ 99".
        holder.setText(R.id.tvPrice, "$ " + entity.priceNum)
        holder.setText(R.id.tvCount, entity.clickCount)
    }

    fun bindMicro(holder: BaseViewHolder, entity: CourseMetaEntity) {
        holder.getViewOrNull<ImageView>(R.id.microCover)?.let { imageView ->
            ImageLoader.with(imageView.context)
                .load(entity.portraitCoverUrl)
                .into(imageView)
        }
        // If setting the name throws, the error is logged and binding goes on with the tags and
        // price.
        try {
            holder.setText(R.id.tvName, entity.nameCompat)
        } catch (e: Exception) {
            logMessage(e.message)
        }
        val tvTag1 = holder.getView<TextView>(R.id.tvTag1)
        // Only the first two labels are shown. A missing label hides its tag view.
        bindTagView(tvTag1, entity.labels.getOrNull(0))
        val tvTag2 = holder.getView<TextView>(R.id.tvTag2)
        bindTagView(tvTag2, entity.labels.getOrNull(1))

        // Type 1 shows the free string and hides VIP. Type 2 shows an empty price and shows VIP
        // unless mode is 2. Any other type shows "$ " plus priceNum and hides it once purchased.
        when (entity.paymentTypeCompat) {
            1 -> {
                holder.setText(R.id.tvPrice, R.string.free.getStringResource())
                holder.setGone(R.id.tvPrice, false)
                // 隐藏 VIP 权益按钮
                holder.setGone(R.id.vipBenefit, true)
            }

            2 -> {
                holder.setText(R.id.tvPrice, "")
                holder.setGone(R.id.tvPrice, false)
                // mode 为 2 时隐藏 VIP 权益按钮
                holder.setGone(R.id.vipBenefit, mode == 2)
            }

            else -> {
                holder.setText(R.id.tvPrice, "$ " + entity.priceNum)
                holder.setGone(R.id.tvPrice, entity.isPurchasedState)
                // 隐藏 VIP 权益按钮
                holder.setGone(R.id.vipBenefit, true)
            }
        }
        // The buy status is shown only for purchased courses, so in the else branch it and the
        // price never show together.
        holder.setGone(R.id.tvBuyStatus, !entity.isPurchasedState)
        // setVisible keeps the flag's space when it is hidden, unlike the setGone calls above.
        holder.setVisible(R.id.tvFlag, entity.isFreeV1)
    }

    fun bindTagView(
        tv: TextView,
        text: String?,
    ) {
        // Null, empty and whitespace-only text all hide the view. Both branches set visibility
        // because holders are reused across rows.
        if (text.isNullOrBlank()) {
            tv.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
            tv.text = text
        }
    }
}
