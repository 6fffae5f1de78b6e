/*
 * Backs a chat RecyclerView with one mixed list holding message decorators, a Long spacer height
 * and a String loading marker. getItemViewType sorts each entry by its runtime type, and sorts
 * messages by whether the sender is the user set through updateZIMUserInfo. onCreateViewHolder and
 * onBindViewHolder rely on that same mapping for their casts. The add methods replace entries with
 * the same message, keep the spacer last and redraw the whole list.
 */
package com.cyvarix.taoliapp.zego.fragment.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.zego.bean.ZIMMessageDecorator
import com.cyvarix.taoliapp.zego.fragment.adapter.holder.ZeGoIMLoadCircleHolder
import com.cyvarix.taoliapp.zego.fragment.adapter.holder.ZeGoIMReceiveHolder
import com.cyvarix.taoliapp.zego.fragment.adapter.holder.ZeGoIMSendHolder
import im.zego.zim.entity.ZIMTextMessage
import im.zego.zim.entity.ZIMUserInfo
import io.noties.markwon.Markwon

class ZeGoIMAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "ZeGoIMAdapter"

        const val TYPE_RECEIVE = 2001

        const val TYPE_SEND = 2002

        const val TYPE_SPACE = 2003

        const val TYPE_EMPTY = 2004

        const val TYPE_LOAD_CIRCLE = 2005

        const val VALUE_LOAD_CIRCLE = "VALUE_LOAD_CIRCLE"
    }

    /**
     * Messages whose senderUserID equals this user's userID show as sent; changing it does not
     * refresh rows already bound.
     */
    private var self: ZIMUserInfo? = null

    private var robot: ZIMUserInfo? = null

    private var markwon: Markwon? = null


    /**
     * Besides ZIMMessageDecorator it holds Long and String entries, so code reading it must check
     * types as getItemViewType does.
     */
    val dataList = ArrayList<Any>()

    /** 列表最底部的大小位置 */
    private val bottomSpace = DensityUtil.dp(32).toLong()

    /**
     * Handed to the send and receive holders on every bind, so a listener set later reaches a row
     * only when it is bound again.
     */
    var onItemClickListener: ((Int, Any?) -> Unit)? = null

    /**
     * Matches by both messageID and senderUserID, so a repeated message replaces its earlier copy;
     * returns null when dec or its zimMessage is null.
     */
    private fun findMessage(dec: ZIMMessageDecorator?): ZIMMessageDecorator? {
        val msg = dec?.zimMessage ?: return null

        return dataList.find {
            it is ZIMMessageDecorator
                    && it.zimMessage?.messageID == msg.messageID
                    && it.zimMessage?.senderUserID == msg.senderUserID
        } as? ZIMMessageDecorator
    }

    /**
     * 最后一条消息由自己发送，且与 child 的文本内容相同时返回 true
     */
    private fun isTheSamePhrase(child: ZIMMessageDecorator): Boolean {
        // Takes the last message entry, skipping any trailing spacer or loading entry.
        val before = dataList.findLast { it is ZIMMessageDecorator }
        if (before is ZIMMessageDecorator
            && self?.userID == before.zimMessage?.senderUserID // 发送方都是同一个人
        ) {
            val content = child.zimMessage
            val beforeContent = before.zimMessage
            if (content is ZIMTextMessage && beforeContent is ZIMTextMessage) {
                return content.message == beforeContent.message // 信息都是同一个
            }
        }
        return false
    }

    /**
     * Appends the messages in order, then one spacer; unlike addReceive and addSend it removes no
     * existing spacer or loading entry first.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addFirst(list: List<ZIMMessageDecorator>?) {
        if (!list.isNullOrEmpty()) {
            for (child in list) {
                val msg = findMessage(child)
                if (msg != null) {
                    dataList.remove(msg)
                }
                dataList.add(child)
            }
            dataList.add(bottomSpace)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addReceive(list: List<ZIMMessageDecorator>?) {
        if (list.isNullOrEmpty()) return
        // Removing the spacer and loading entry first lets new messages follow the last message
        // before the spacer is re-added; remove drops only the first equal entry.
        dataList.remove(bottomSpace)
        dataList.remove(VALUE_LOAD_CIRCLE)

        for (child in list) {
            val msg = findMessage(child)
            if (msg != null) {
                dataList.remove(msg)
            }
            dataList.add(child)

            val senderUserID = child.zimMessage?.senderUserID
        }
        dataList.add(bottomSpace)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addSend(list: List<ZIMMessageDecorator>?) {
        if (list.isNullOrEmpty()) return
        dataList.remove(bottomSpace)
        dataList.remove(VALUE_LOAD_CIRCLE)
        for (child in list) {
            val msg = findMessage(child)
            if (msg != null) {
                dataList.remove(msg)
            }
            dataList.add(child)
        }
        // 添加小球效果
        dataList.add(VALUE_LOAD_CIRCLE)

        // After a send the tail is messages, then the loading row, then the spacer; the loading
        // row stays until the next addReceive or addSend removes it.
        dataList.add(bottomSpace)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearChat() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        return if (item is ZIMMessageDecorator) {
            // With self unset, self?.userID is null, so only a message with a null senderUserID
            // counts as sent.
            if (self?.userID == item.zimMessage?.senderUserID) {
                TYPE_SEND
            } else {
                TYPE_RECEIVE
            }
        } else if (item is Long) {
            TYPE_SPACE
        } else if (item is String && item == VALUE_LOAD_CIRCLE) {
            TYPE_LOAD_CIRCLE
        } else {
            TYPE_EMPTY
        }
    }

    /**
     * Inserting each message at index 0 reverses the given order: [m1, m2, m3] leaves m3 at the
     * top, then m2, then m1. The spacer and loading entries stay where they are.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadMoreTop(list: List<ZIMMessageDecorator>?) {
        if (!list.isNullOrEmpty()) {
            for (child in list) {
                val msg = findMessage(child)
                if (msg != null) {
                    dataList.remove(msg)
                }
                dataList.add(0, child)
            }
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold only while onCreateViewHolder maps each type to the matching holder
        // class.
        val itemViewType = getItemViewType(position)

        when (itemViewType) {
            TYPE_SPACE -> (holder as NormalSpaceHolder).setSpaceHeight(dataList[position] as Long)

            // Only received messages get the Markwon instance, which is null until setMarkWon is
            // called.
            TYPE_RECEIVE -> (holder as ZeGoIMReceiveHolder).bind(
                dataList[position] as ZIMMessageDecorator,
                markwon,
                onItemClickListener
            )

            TYPE_SEND -> (holder as ZeGoIMSendHolder).bind(
                dataList[position] as ZIMMessageDecorator,
                onItemClickListener
            )

            TYPE_LOAD_CIRCLE -> {
                (holder as ZeGoIMLoadCircleHolder).bind()
            }

            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_RECEIVE -> ZeGoIMReceiveHolder.from(parent)
            TYPE_SEND -> ZeGoIMSendHolder.from(parent)
            TYPE_SPACE -> NormalSpaceHolder.create(parent)
            TYPE_LOAD_CIRCLE -> ZeGoIMLoadCircleHolder.from(parent)
            else -> NormalEmptyHolder.create(parent)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Calls unbind on the loading holder each time it leaves the window, pairing with the
        // bind() in onBindViewHolder.
        if (holder is ZeGoIMLoadCircleHolder) {
            holder.unbind()
        }
    }

    fun setMarkWon(markwon: Markwon?) {
        this.markwon = markwon
    }

    /**
     * Stores both users without redrawing, so rows already on screen keep their send or receive
     * type until rebound.
     */
    fun updateZIMUserInfo(self: ZIMUserInfo?, robot: ZIMUserInfo?) {
        this.self = self
        this.robot = robot
    }

}
