/*
 * Shows a loading row with no data. bind starts the loadCircleLav animation and unbind cancels it,
 * so the caller has to pair the two calls over the row's time on screen.
 */
package com.cyvarix.taoliapp.zego.fragment.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.databinding.ItemZegoImLoadCircleBinding

class ZeGoIMLoadCircleHolder(private val binding: ItemZegoImLoadCircleBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TAG: String = "ZeGoIMLoadCircleHolder"

        fun from(parent: ViewGroup): ZeGoIMLoadCircleHolder {
            val inflate = ItemZegoImLoadCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ZeGoIMLoadCircleHolder(inflate)
        }
    }

    /**
     * This takes no item, because every loading row looks the same. Each bind restarts the
     * animation on the reused view.
     */
    fun bind() {
        binding.loadCircleLav.playAnimation()
    }

    /**
     * Stops the animation that bind started.
     */
    fun unbind() {
        binding.loadCircleLav.cancelAnimation()
    }
}
