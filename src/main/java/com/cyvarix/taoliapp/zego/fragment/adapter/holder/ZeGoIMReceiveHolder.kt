/*
 * Fills one row with a received ZIM message. bind picks the text by message type: a text message
 * shows its raw string, and a custom message shows Markdown that was already parsed in the
 * decorator when there is some, or else its raw string. from inflates the row.
 */
package com.cyvarix.taoliapp.zego.fragment.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.databinding.ItemZegoImReceiveBinding
import view.click.setThrottleClickListener
import com.cyvarix.taoliapp.zego.bean.ZIMMessageDecorator
import im.zego.zim.entity.ZIMCustomMessage
import im.zego.zim.entity.ZIMTextMessage
import io.noties.markwon.Markwon
import movement.ClickableMovementMethod

class ZeGoIMReceiveHolder(private val binding: ItemZegoImReceiveBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: ZIMMessageDecorator,
        markwon: Markwon?,
        onItemClick: ((Int, Any?) -> Unit)?
    ) {
        binding.receiveFl.setThrottleClickListener {
            onItemClick?.let { onItemClick(layoutPosition, item) }
        }
        // This is assigned on every bind, before the text is set, so every recycled row carries
        // the same movement method.
        binding.receiveTv.movementMethod = ClickableMovementMethod.Companion.getInstance()

        val zimMessage = item.zimMessage
        // A text message is shown as plain text, with no Markdown step.
        if (zimMessage is ZIMTextMessage) {
            binding.receiveTv.text = zimMessage.message
        } else if (zimMessage is ZIMCustomMessage) {
            // The spanned value is parsed ahead of time in the decorator, so bind only applies it.
            // The !! depends on this null check.
            if (item.spanned != null) {
                markwon?.setParsedMarkdown(binding.receiveTv, item.spanned!!)
            } else {
                // A custom message that has no parsed spanned falls back to its raw message
                // string.
                binding.receiveTv.text = zimMessage.message
            }
        }
    }


    companion object {
        const val TAG: String = "ZeGoIMReceiveHolder"

        fun from(parent: ViewGroup): ZeGoIMReceiveHolder {
            val inflate = ItemZegoImReceiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ZeGoIMReceiveHolder(inflate)
        }
    }

}
