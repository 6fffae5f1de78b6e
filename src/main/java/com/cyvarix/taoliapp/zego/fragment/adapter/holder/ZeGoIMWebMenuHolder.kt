/*
 * Fills one menu row from an AiDigitalHumanInfoTool, with its name in studyingTv and its icon
 * loaded by Glide into studyingIv. Clicks on studyingLl call a callback that takes the tool
 * itself, so the caller does not need to cast the item.
 */
package com.cyvarix.taoliapp.zego.fragment.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.databinding.ItemZegoImWebMenuBinding
import com.cyvarix.taoliapp.feat.domain.entity.AiDigitalHumanInfoTool
import view.click.setThrottleClickListener

class ZeGoIMWebMenuHolder(private val binding: ItemZegoImWebMenuBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AiDigitalHumanInfoTool, onItemClick: ((Int, AiDigitalHumanInfoTool) -> Unit)?) {
        binding.studyingLl.setThrottleClickListener {
            onItemClick?.let { onItemClick(layoutPosition, item) }
        }
        // A null name shows as an empty string, which also clears any name left from the row's
        // previous item.
        binding.studyingTv.text = item.name ?: ""

        // Glide.with(view) ties the request to the lifecycle of the view's host, and into() on a
        // recycled ImageView replaces any load still pending from the previous item.
        Glide.with(binding.studyingIv)
            .load(item.icon)
            .into(binding.studyingIv)
    }

    companion object {
        const val TAG = "ZeGoIMWebMenuHolder"

        fun from(parent: ViewGroup): ZeGoIMWebMenuHolder {
            val inflate = ItemZegoImWebMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ZeGoIMWebMenuHolder(inflate)
        }
    }
}
