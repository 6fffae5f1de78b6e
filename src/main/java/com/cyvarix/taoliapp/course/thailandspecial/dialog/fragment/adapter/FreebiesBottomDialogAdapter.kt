/*
 * Binds each GoodsGift to one inflated row. Every row loads the same two drawables, sets the
 * title, and shows the original price after its currency symbol. The click handler is attached
 * once per view holder when the holder is created, while convert refills the content each time a
 * row is bound or reused. Clicks are debounced and passed to an optional callback along with the
 * row's position.
 */
package com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.GoodsGift
import com.cyvarix.taoliapp.databinding.ItemFreebiesDescPdfBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

import app.vip.VipProviderRender

import image.ImageLoader

/**
 * Binds each GoodsGift to one item row; all rows use the same two icons, so only title and
 * price vary per item.
 */
class FreebiesBottomDialogAdapter : ViewBindingQuickAdapter<ItemFreebiesDescPdfBinding, GoodsGift>() {

    /**
     * Null means row clicks do nothing; it is read when each click fires, so it can be set after
     * holders already exist.
     */
    var onItemClickListener: ((View, position: Int) -> Unit)? = null

    override fun getBindingInflater(): (
            LayoutInflater, ViewGroup, Boolean
    ) -> ItemFreebiesDescPdfBinding = ItemFreebiesDescPdfBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemFreebiesDescPdfBinding>, item: GoodsGift
    ) {
        loadResImage(
            R.drawable.ic_freebies_pdf, holder.binding.itemFreebiesDescPdfIv
        )
        loadResImage(
            R.drawable.ic_circle_enter, holder.binding.itemFreebiesEnterIv
        )

        // A null currency becomes a dollar sign and a null price becomes 0.0, so an item with
        // neither shows a dollar sign before the locale-formatted zero.
        val symbol = item.currency ?: "\$"
        val cost = item.oriPrice ?: 0.0

        holder.binding.itemFreebiesTitleIv.text = item.title ?: ""
        holder.binding.itemFreebiesPriceIv.text = VipProviderRender.formatPriceByLocale(cost).let {
            "$symbol$it"
        }
    }

    override fun onItemViewHolderCreated(
        viewHolder: ViewBindingViewHolder<ItemFreebiesDescPdfBinding>, position: Int
    ) {
        super.onItemViewHolderCreated(viewHolder, position)

        viewHolder.itemView.setDebouncingClicks {
            // layoutPosition is read when the click fires, so it gives the row's current place in
            // the list.
            onItemClickListener?.invoke(viewHolder.itemView, viewHolder.layoutPosition)
        }
    }

    private fun loadResImage(@DrawableRes resId: Int, view: ImageView) {
        ImageLoader.with(view.context).load(
            ContextCompat.getDrawable(view.context, resId)
        ).scaleType(ScaleType.CENTER_CROP).into(view)
    }
}
