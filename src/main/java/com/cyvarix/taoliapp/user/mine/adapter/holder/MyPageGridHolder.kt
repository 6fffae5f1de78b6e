/*
 * Binds one toolbar entry to a grid cell, showing its title, its main icon loaded by Glide and an
 * optional small badge icon. It also wires taps on the cell root back to the listener supplied by
 * the adapter.
 */
package com.cyvarix.taoliapp.user.mine.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.databinding.ItemMineMyPageGridBinding
import com.cyvarix.taoliapp.feat.domain.entity.MyPageToolbarItem
import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import com.cyvarix.taoliapp.fx.ux.ImageDefaults

class MyPageGridHolder(
    private val binding: ItemMineMyPageGridBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        const val TAG = "MyPageGridHolder"

        fun create(parent: ViewGroup): MyPageGridHolder {
            val binding = ItemMineMyPageGridBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return MyPageGridHolder(binding)
        }
    }

    fun bind(
        bean: MyPageToolbarItem,
        listener: ((Int, MyPageToolbarItem) -> Unit)?
    ): Unit = binding.run {
        rootCl.onSingleClick {
            // layoutPosition is read when the tap happens, not at bind time, so it is the cell's
            // position within this page's grid.
            listener?.invoke(layoutPosition, bean)
        }
        // A null title shows an empty label instead of text left over from a recycled cell.
        nameTv.text = bean.title ?: ""
        Glide.with(iconIv).load(bean.images)
            .placeholder(ImageDefaults.placeholder())
            .error(ImageDefaults.error())
            .into(iconIv)
        // The badge is shown only when subscriptIcon is non-null and non-empty.
        smallIconIv.isVisible = bean.subscriptIcon.isNullOrEmpty().not()
        Glide.with(smallIconIv).load(bean.subscriptIcon)
            .into(smallIconIv)
    }
}
