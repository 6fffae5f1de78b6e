/*
 * Drives a RecyclerView chat list whose items are MessageContent messages plus one Long spacer
 * height at the end. getItemViewType maps cmd 3 to the user's row, cmd 4 to the AI row, a Long to
 * a spacer row and anything else to an empty holder. onCreateViewHolder and onBindViewHolder rely
 * on that same mapping, because they build and cast holders by type id. update is the only public
 * way to change the list: it replaces a message that has the same messageId, joins streamed AI
 * text onto the text already shown, and keeps the spacer last.
 */
package com.cyvarix.taoliapp.zego.fragment.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.domain.entity.MessageContent
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.zego.fragment.adapter.holder.VideoChatAIHolder
import com.cyvarix.taoliapp.zego.fragment.adapter.holder.VideoChatMyselfHolder

class VideoChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG: String = "VideoChatListAdapter"
        /**
         * View type ids run from 3000 to 3003, and TYPE_DEFAULT is also the fallback for unknown
         * cmd values and for entries that are not messages.
         */
        const val TYPE_DEFAULT: Int = 3000
        const val TYPE_MYSELF: Int = TYPE_DEFAULT + 1
        const val TYPE_AI: Int = TYPE_DEFAULT + 2
        const val TYPE_SPACE: Int = TYPE_DEFAULT + 3
    }

    /**
     * Spacer height in pixels for 20 dp, stored as a Long so getItemViewType can tell it apart
     * from messages.
     */
    private val bottomSpace: Long by lazy {
        DensityUtil.dp2px(20).toLong()
    }
    private val dataList: MutableList<Any> = mutableListOf()

    var onItemClickListener: ((action: Int, data: Any?) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val entity = dataList[position]
        if (entity is MessageContent) {
            // Only cmd 3 and cmd 4 get a chat row; any other cmd falls to TYPE_DEFAULT, which
            // onBindViewHolder leaves unbound.
            return when (entity.cmd) {
                3 -> {
                    TYPE_MYSELF
                }

                4 -> {
                    TYPE_AI
                }

                else -> {
                    TYPE_DEFAULT
                }
            }
        } else if (entity is Long) {
            return TYPE_SPACE
        }
        return TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_MYSELF -> {
                // These casts hold only because onCreateViewHolder built the holder class from the
                // same type id.
                val myHolder = holder as VideoChatMyselfHolder
                val entity = dataList[position]
                myHolder.bind(entity as MessageContent, onItemClickListener)
            }

            TYPE_AI -> {
                val aiHolder = holder as VideoChatAIHolder
                val entity = dataList[position]
                aiHolder.bind(entity as MessageContent, onItemClickListener)
            }

            TYPE_SPACE -> {
                val spaceHolder = holder as NormalSpaceHolder
                val entity = dataList[position]
                spaceHolder.setSpaceHeight(entity as Long)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_MYSELF -> {
                VideoChatMyselfHolder.from(parent)
            }

            TYPE_AI -> {
                VideoChatAIHolder.from(parent)
            }

            TYPE_SPACE -> {
                NormalSpaceHolder.create(parent)
            }

            else -> {
                NormalEmptyHolder.create(parent)
            }
        }
    }

    private fun findMessageContent(entity: MessageContent): MessageContent? {
        // A null or blank messageId never matches an existing row, so such a message is always
        // appended as a new row.
        val messageId: String? = entity.data?.messageId
        return if (!messageId.isNullOrBlank()) {
            dataList.find {
                it is MessageContent && it.data?.messageId == messageId
            } as? MessageContent
        } else {
            null
        }
    }

    private fun isTheSamePhrase(source: MessageContent): Boolean {
        val entityString: String? = source.data?.text

        // Only the most recent message counts, and only if it was sent by the user
        val lastData: MessageContent? = dataList.findLast {
            it is MessageContent
        } as? MessageContent

        // A null text counts as equal to a null text in the last user message.
        return lastData?.cmd == 3 && entityString == lastData?.data?.text
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(entity: MessageContent) {
        // An existing row with the same messageId is removed, so the updated message is added
        // again at the end rather than edited in place.
        findMessageContent(entity)?.let {
            val soruceText = it.data?.text
            val entityText: String = entity.data?.text ?: ""

            // 内容不一致，且为AI回复
            if (entity.cmd == 4) {
                // For example, shown text "Hel" and incoming "lo" give "Hello". An incoming text
                // equal to the shown text is kept as it is, so a repeated full text is not
                // doubled.
                if (!soruceText.isNullOrEmpty() && entityText != soruceText) {
                    val text = soruceText + entityText
                    entity.data?.text = text
                }
            }

            dataList.remove(it)
        }

        // Taking the spacer out before appending the message and adding it back afterwards keeps a
        // single spacer as the last item.
        dataList.remove(bottomSpace)
        dataList.add(entity)
        dataList.add(bottomSpace)
        // The whole list is refreshed because one removal and two additions shift the item
        // positions.
        notifyDataSetChanged()
    }
}
