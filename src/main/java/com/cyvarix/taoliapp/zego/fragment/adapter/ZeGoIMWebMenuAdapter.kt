/*
 * Shows a list of AiDigitalHumanInfoTool entries with a single holder type; update swaps in a
 * whole new list and redraws every row.
 */
package com.cyvarix.taoliapp.zego.fragment.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.domain.entity.AiDigitalHumanInfoTool
import com.cyvarix.taoliapp.zego.fragment.adapter.holder.ZeGoIMWebMenuHolder

class ZeGoIMWebMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "ZeGoIMWebMenuAdapter"
    }

    private val dataList = ArrayList<Any>()

    /**
     * Forwarded to each holder when it is bound, so a listener set later reaches only rows bound
     * afterwards.
     */
    var onItemClickListener: ((Int, AiDigitalHumanInfoTool) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ZeGoIMWebMenuHolder).bind(
            dataList[position] as AiDigitalHumanInfoTool,
            onItemClickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ZeGoIMWebMenuHolder.from(parent)

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<AiDigitalHumanInfoTool>) {
        // Clearing first makes the menu mirror exactly the given list; an empty list empties the
        // menu.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
