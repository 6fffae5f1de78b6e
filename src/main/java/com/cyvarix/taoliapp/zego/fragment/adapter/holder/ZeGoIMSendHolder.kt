/*
 * Fills one row with a ZIM message the local user sent. bind writes the text and forwards clicks
 * on sendFl with the row position and the decorator. from inflates the layout without attaching
 * it.
 */
package com.cyvarix.taoliapp.zego.fragment.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.databinding.ItemZegoImSendBinding
import view.click.setThrottleClickListener
import com.cyvarix.taoliapp.zego.bean.ZIMMessageDecorator
import im.zego.zim.entity.ZIMTextMessage

class ZeGoIMSendHolder(private val binding: ItemZegoImSendBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ZIMMessageDecorator, onItemClick: ((Int, Any?) -> Unit)?) {
        binding.sendFl.setThrottleClickListener {
            // The callback gets the whole ZIMMessageDecorator, not just the text, so the adapter
            // can act on the full message.
            onItemClick?.let { onItemClick(layoutPosition, item) }
        }
        val zimMessage = item.zimMessage
        // Only ZIMTextMessage sets sendTv here. For any other message type, the text is not
        // written.
        if (zimMessage is ZIMTextMessage) {
            binding.sendTv.text = zimMessage.message
        }
    }

    companion object {
        const val TAG: String = "ZeGoIMSendHolder"

        fun from(parent: ViewGroup): ZeGoIMSendHolder {
            val inflate = ItemZegoImSendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ZeGoIMSendHolder(inflate)
        }
    }

}
