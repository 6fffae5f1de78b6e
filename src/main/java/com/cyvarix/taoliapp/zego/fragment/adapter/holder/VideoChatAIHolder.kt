/*
 * Fills one RecyclerView row with an AI-side video chat message. The adapter creates the holder
 * through from, then calls bind for each position, which sets the text and sends row clicks back
 * through the callback.
 */
package com.cyvarix.taoliapp.zego.fragment.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.databinding.ItemVideoChatAiBinding
import com.cyvarix.taoliapp.feat.domain.entity.MessageContent
import view.click.setThrottleClickListener

class VideoChatAIHolder(private val binding: ItemVideoChatAiBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TAG: String = "VideoChatAIHolder"

        fun from(parent: ViewGroup): VideoChatAIHolder {
            // Inflated with attachToParent set to false, because RecyclerView adds the row to the
            // parent itself.
            val inflate = ItemVideoChatAiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VideoChatAIHolder(inflate)
        }
    }

    fun bind(item: MessageContent, onItemClick: ((Int, Any?) -> Unit)?) {
        binding.chatRootCl.setThrottleClickListener {
            // layoutPosition is read when the click happens, not when bind runs, so the callback
            // gets the row's current position.
            onItemClick?.let { onItemClick(layoutPosition, item) }
        }
        binding.chatContentTv.text = item.data?.text ?: ""
    }
}
