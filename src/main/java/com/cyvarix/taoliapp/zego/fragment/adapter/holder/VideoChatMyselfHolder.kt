/*
 * Fills one RecyclerView row with a video chat message from the local user. from inflates the row
 * layout, and bind writes the message text and routes clicks on chatRootCl to the adapter's
 * callback.
 */
package com.cyvarix.taoliapp.zego.fragment.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.databinding.ItemVideoChatMyselfBinding
import com.cyvarix.taoliapp.feat.domain.entity.MessageContent
import view.click.setThrottleClickListener

class VideoChatMyselfHolder(private val binding: ItemVideoChatMyselfBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TAG: String = "VideoChatMyselfHolder"

        fun from(parent: ViewGroup): VideoChatMyselfHolder {
            val inflate = ItemVideoChatMyselfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VideoChatMyselfHolder(inflate)
        }
    }

    fun bind(item: MessageContent, onItemClick: ((Int, Any?) -> Unit)?) {
        binding.chatRootCl.setThrottleClickListener {
            // The listener is set even when onItemClick is null; in that case a click does
            // nothing.
            onItemClick?.let { onItemClick(layoutPosition, item) }
        }
        // A null data or null text gives an empty string, which also clears text left over from
        // the row's previous item.
        binding.chatContentTv.text = item.data?.text ?: ""
    }
}
