/*
 * Wraps the ZIM instant messaging SDK in a process-wide singleton that stores a login token, the
 * robot conversation ID and a list of weakly held listeners. create must run before login, history
 * queries or sends, because those look up ZIM.getInstance() and do nothing when it is null.
 * Sending and querying also do nothing until updateRobotId sets a non-empty ID. Results from the
 * login callback, the per-query callback, the shared send callback and peer-message events are
 * relayed to every listener whose reference is still live; group and room messages are not
 * relayed.
 */
package com.cyvarix.taoliapp.zego.im

import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.zego.ZeGoConstant
import com.cyvarix.taoliapp.zego.im.listener.OnZIMUpdateListener
import im.zego.zim.ZIM
import im.zego.zim.callback.ZIMEventHandler
import im.zego.zim.callback.ZIMMessageQueriedCallback
import im.zego.zim.callback.ZIMMessageSentFullCallback
import im.zego.zim.entity.ZIMAppConfig
import im.zego.zim.entity.ZIMError
import im.zego.zim.entity.ZIMMediaMessage
import im.zego.zim.entity.ZIMMessage
import im.zego.zim.entity.ZIMMessageQueryConfig
import im.zego.zim.entity.ZIMMessageReceivedInfo
import im.zego.zim.entity.ZIMMessageSendConfig
import im.zego.zim.entity.ZIMMultipleMessage
import im.zego.zim.entity.ZIMTextMessage
import im.zego.zim.entity.ZIMUserInfo
import im.zego.zim.enums.ZIMConversationType
import java.lang.ref.WeakReference

object ZIMController {

    const val TAG = "ZIMController"

    // 当前登录的用户令牌
    private var currentToken = ""

    // 当前 Chat 对话机器人 ID
    private var currentRobotId = ""

    /**
     * Weak references mean registration alone does not keep a listener alive. A collected
     * listener's entry stays in the list until removed or cleared, and dispatch skips it through
     * the null-safe call.
     */
    private val updateListenerList: ArrayList<WeakReference<OnZIMUpdateListener>> =
        arrayListOf()

    /**
     * login takes its token as a parameter and does not read this stored value.
     */
    val token: String
        get() = currentToken

    val robotId: String
        get() = currentRobotId

    fun addUpdateListener(listener: OnZIMUpdateListener) {
        // Matches on the referent, so adding the same listener twice keeps a single entry.
        val isExist = updateListenerList.find { it.get() == listener }
        if (isExist == null) {
            updateListenerList.add(WeakReference(listener))
        }
    }

    fun removeUpdateListener(listener: OnZIMUpdateListener) {
        val isExist = updateListenerList.find { it.get() == listener }
        if (isExist != null) {
            updateListenerList.remove(isExist)
            isExist.clear()
        }
    }

    fun clearUpdateListener() {
        updateListenerList.forEach {
            it.clear()
        }
        updateListenerList.clear()
    }

    fun updateToken(token: String) {
        currentToken = token
    }

    fun updateRobotId(robotId: String) {
        currentRobotId = robotId
    }

    fun create() {
        val config = ZIMAppConfig()
        config.appID = ZeGoConstant.appId
        // The handler is attached only when create returns an instance; on null the SDK stays
        // without events.
        val zim = ZIM.create(config, Utils.getApp())
        zim?.setEventHandler(eventHandler)
    }

    fun destroy() {
        ZIM.getInstance()?.destroy()
    }

    fun login(token: String) {
        val user = ZIMUserInfo().apply {
            userID = ZeGoConstant.userId
            userName = ZeGoConstant.userName
        }
        // Each dispatch iterates a toList copy, so a listener that adds or removes itself during
        // the callback does not change the list being walked.
        ZIM.getInstance()?.login(user, token) { errorInfo ->
            updateListenerList.toList().forEach { reference ->
                reference.get()?.onLoggedIn(errorInfo)
            }
        }
    }

    fun logout() {
        ZIM.getInstance()?.logout()
    }

    fun queryHistoryMessage(
        key: String,
        type: ZIMConversationType = ZIMConversationType.PEER,
        config: ZIMMessageQueryConfig
    ) {
        // Returns with no callback at all, so listeners receive nothing for this request when the
        // robot ID is unset or the SDK is missing.
        if (currentRobotId.isEmpty() || ZIM.getInstance() == null) return

        // A new callback object is built per call. Two overlapping queries with keys "a" and "b"
        // therefore each report their own key when their results arrive.
        val messageQueriedCallback = object : ZIMMessageQueriedCallback {

            var key = ""

            override fun onMessageQueried(
                conversationID: String?,
                conversationType: ZIMConversationType?,
                messageList: ArrayList<ZIMMessage>?,
                errorInfo: ZIMError?
            ) {
                // Passes the key given to queryHistoryMessage back to the listeners
                updateListenerList.toList().forEach {
                    it.get()?.onMessageQueried(conversationID, conversationType, messageList, errorInfo, key)
                }
            }

        }
        messageQueriedCallback.key = key

        // The conversation is always the current robot ID; callers choose only the type and the
        // query config.
        ZIM.getInstance()?.queryHistoryMessage(
            currentRobotId,
            type,
            config,
            messageQueriedCallback
        )
    }

    fun sendTextMessage(
        message: String,
        type: ZIMConversationType = ZIMConversationType.PEER,
        config: ZIMMessageSendConfig? = ZIMMessageSendConfig()
    ) {
        // Same guards as the history query: an empty robot ID or a missing SDK instance drops the
        // message silently.
        if (currentRobotId.isEmpty()) return
        if (ZIM.getInstance() == null) return

        val msg = ZIMTextMessage()
        msg.message = message

        // Every send shares one callback object, so listeners can link a result to its send only
        // through the message object passed back.
        ZIM.getInstance()?.sendMessage(msg, currentRobotId, type, config, messageSentFullCallback)
    }

    private val eventHandler = object : ZIMEventHandler() {

        // Group messages reach only the base handler and are not relayed to listeners.
        override fun onGroupMessageReceived(
            zim: ZIM?,
            messageList: ArrayList<ZIMMessage>?,
            fromGroupInfo: ZIMMessageReceivedInfo?,
            fromGroupID: String?
        ) {
            super.onGroupMessageReceived(zim, messageList, fromGroupInfo, fromGroupID)

        }

        override fun onPeerMessageReceived(
            zim: ZIM?,
            messageList: ArrayList<ZIMMessage?>?,
            info: ZIMMessageReceivedInfo?,
            fromUserID: String?
        ) {
            super.onPeerMessageReceived(zim, messageList, info, fromUserID)
            // The SDK's message list and sender ID are forwarded unchanged, nullable elements
            // included.
            updateListenerList.toList().forEach {
                it.get()?.onPeerMessageReceived(zim, messageList, info, fromUserID)
            }
        }

        // Room messages, like group messages, are not relayed.
        override fun onRoomMessageReceived(
            zim: ZIM?,
            messageList: ArrayList<ZIMMessage>?,
            fromRoomInfo: ZIMMessageReceivedInfo?,
            fromRoomID: String?
        ) {
            super.onRoomMessageReceived(zim, messageList, fromRoomInfo, fromRoomID)
        }

    }

    /**
     * One instance serves all sends and relays each stage (attach, upload progress, final result)
     * as it arrives.
     */
    private val messageSentFullCallback = object : ZIMMessageSentFullCallback() {

        override fun onMediaUploadingProgress(
            zimMediaMessage: ZIMMediaMessage?,
            current: Long,
            total: Long
        ) {
            updateListenerList.toList().forEach {
                it.get()?.onMediaUploadingProgress(zimMediaMessage, current, total)
            }
        }

        override fun onMessageAttached(zimMessage: ZIMMessage?) {
            updateListenerList.toList().forEach {
                it.get()?.onMessageAttached(zimMessage)
            }
        }

        override fun onMessageSent(message: ZIMMessage?, errorInfo: ZIMError?) {
            updateListenerList.toList().forEach {
                it.get()?.onMessageSent(message, errorInfo)
            }
        }

        // Carries both overall byte counts and the index and byte counts of the file currently
        // uploading within a multi-part message.
        override fun onMultipleMediaUploadingProgress(
            zimMultipleMessage: ZIMMultipleMessage?,
            totalCurrentSize: Long,
            totalSize: Long,
            currentIndex: Int,
            currentCurrentSize: Long,
            currentTotalSize: Long
        ) {
            updateListenerList.toList().forEach {
                it.get()?.onMultipleMediaUploadingProgress(
                    zimMultipleMessage,
                    totalCurrentSize,
                    totalSize,
                    currentIndex,
                    currentCurrentSize,
                    currentTotalSize,
                )
            }
        }

    }

}
