/*
 * Fills one RecyclerView row with a voice chat message from the local user. It inflates its own
 * layout in from, and bind sets the text and forwards clicks with the row position and the
 * MessageContent item.
 */
package com.cyvarix.taoliapp.zego.fragment.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.databinding.ItemVoiceChatMyselfBinding
import com.cyvarix.taoliapp.feat.domain.entity.MessageContent
import view.click.setThrottleClickListener

class VoiceChatMyselfHolder(private val binding: ItemVoiceChatMyselfBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TAG: String = "VoiceChatMyselfHolder"

        fun from(parent: ViewGroup): VoiceChatMyselfHolder {
            val inflate = ItemVoiceChatMyselfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VoiceChatMyselfHolder(inflate)
        }
    }

    fun bind(item: MessageContent, onItemClick: ((Int, Any?) -> Unit)?) {
        // This is set again on every bind, so a recycled row's listener always captures the item
        // it currently shows.
        binding.chatRootCl.setThrottleClickListener {
            // Calling onItemClick inside let works because the parameter is a val, so it cannot
            // become null after the check.
            onItemClick?.let { onItemClick(layoutPosition, item) }
        }
        binding.chatContentTv.text = item.data?.text ?: ""
    }
}
