/*
 * Fills one RecyclerView row with an AI-side voice chat message. The flow is the same as the other
 * chat holders: from creates the holder, and bind sets the text and the click callback.
 */
package com.cyvarix.taoliapp.zego.fragment.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.databinding.ItemVoiceChatAiBinding
import com.cyvarix.taoliapp.feat.domain.entity.MessageContent
import view.click.setThrottleClickListener

class VoiceChatAIHolder(private val binding: ItemVoiceChatAiBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TAG: String = "VoiceChatAIHolder"

        fun from(parent: ViewGroup): VoiceChatAIHolder {
            // The parent is passed only so the layout params match the RecyclerView. The row is
            // not attached here.
            val inflate = ItemVoiceChatAiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VoiceChatAIHolder(inflate)
        }

    }

    fun bind(item: MessageContent, onItemClick: ((Int, Any?) -> Unit)?) {
        binding.chatRootCl.setThrottleClickListener {
            onItemClick?.let { onItemClick(layoutPosition, item) }
        }
        // The row shows only the text. If data or text is missing, the row is blank rather than
        // keeping the old text.
        binding.chatContentTv.text = item.data?.text ?: ""
    }
}
