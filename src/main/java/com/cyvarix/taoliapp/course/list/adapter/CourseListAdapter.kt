/*
 * Binds CourseItemEntity rows to one of three layouts chosen by typeId: 0 is the placeholder, 1 a
 * micro course and 2 a live course. The delegate set up in init picks the layout for each
 * position, and convert dispatches on the same typeId, so the two mappings must stay in step. Type
 * 0 inflates the placeholder but convert only logs it. convertNormal shows or hides the tag,
 * price, VIP and purchase views from labels, payment type and purchase state, while convertLive
 * only fills text.
 */
package com.cyvarix.taoliapp.course.list.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.common.util.logi
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader

class CourseListAdapter : BaseDelegateMultiAdapter<CourseItemEntity, BaseViewHolder>() {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<CourseItemEntity>() {

            override fun getItemType(data: List<CourseItemEntity>, position: Int): Int {
                // An out-of-range position or a null typeId yields 0, which selects the
                // placeholder layout.
                return data.getOrNull(position)?.typeId ?: 0
            }
        })

        getMultiTypeDelegate()
            ?.addItemType(0, R.layout.layout_course_place_holder)

            ?.addItemType(1, R.layout.layout_course_item_micro)

            ?.addItemType(2, R.layout.layout_course_item_live)

    }

    override fun convert(holder: BaseViewHolder, item: CourseItemEntity) {
        // Ids 0 and any unknown id fall to the else branch, which binds nothing and only logs the
        // view type.
        when (item.typeId) {
            1 -> convertNormal(holder, item)

            2 -> convertLive(holder, item)

            else -> "convert: 未知类型=${holder.itemViewType}".logi()
        }
    }

    private fun convertNormal(holder: BaseViewHolder, item: CourseItemEntity) {
        ImageLoader.with(holder.getView<View>(R.id.ivLogo))
            .load(item.frontCoverUrl)
            .into(holder.getView<ImageView>(R.id.ivLogo))

        holder.setText(R.id.tvName, item.name)

        // The first label fills tvTag1 and the second fills tvTag2. A missing label hides its
        // view, so a recycled holder never keeps stale tag text.
        val tag1 = item.labelList?.getOrNull(0)
        if (tag1 != null) {
            holder.setGone(R.id.tvTag1, false)
            if (holder.setText(R.id.tvTag1, tag1) == null) {
                holder.setGone(R.id.tvTag1, true)
            }
        } else {
            holder.setGone(R.id.tvTag1, true)
        }

        val tag2 = item.labelList?.getOrNull(1)
        if (tag2 != null) {
            holder.setText(R.id.tvTag2, tag2)
            if (holder.setGone(R.id.tvTag2, false) == null) {
                holder.setGone(R.id.tvTag2, true)
            }
        } else {
            holder.setGone(R.id.tvTag2, true)
        }

        val paymentTypeParam = item.paymentType
        // For example, paymentType 1 shows the free string and hides the VIP badge. A value of 2
        // hides the price and shows the VIP badge. Any other value, null included, shows "$ 9.9"
        // for a price of 9.9, unless the course is purchased.
        when (paymentTypeParam) {
            1 -> {
                // 免费课程
                holder.setText(R.id.tvPrice, getResStr(R.string.free))
                holder.setGone(R.id.tvPrice, false)
                holder.setGone(R.id.vipBenefit, true)
            }

            2 -> {
                // VIP会员价
                holder.setGone(R.id.tvPrice, true)
                holder.setGone(R.id.vipBenefit, false)
            }

            else -> {
                // 需购买字样的正常课程
                holder.setText(R.id.tvPrice, "$ ${item.price}")
                holder.setGone(R.id.tvPrice, item.isPurchased())
                holder.setGone(R.id.vipBenefit, true)
            }
        }

        // The buy-status view shows only for purchased items, the reverse of the price in the else
        // branch.
        holder.setGone(R.id.tvBuyStatus, !item.isPurchased())
        // A null free value counts as true. setVisible leaves the view's space reserved, unlike
        // setGone.
        holder.setVisible(R.id.tvFlag, item.free ?: true)
    }

    /**
     * Live rows always show the price text and click count, with no payment-type or purchase
     * handling.
     */
    private fun convertLive(holder: BaseViewHolder, item: CourseItemEntity) {
        ImageLoader.with(holder.getView<View>(R.id.ivLogo))
            .load(item.frontCoverUrl)
            .into(holder.getView<ImageView>(R.id.ivLogo))

        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvDesc, item.describes)

        holder.setText(R.id.tvPrice, "$ ${item.price}")
        holder.setText(R.id.tvCount, item.clickAmount)
    }
}
