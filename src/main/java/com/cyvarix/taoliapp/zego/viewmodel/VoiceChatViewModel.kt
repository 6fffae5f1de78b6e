/*
 * Drives a voice chat session by starting and stopping an AI agent, refreshing the token, sending
 * agent TTS requests, and parsing room channel messages, with results published through LiveData.
 * The isDestroyAiSDK flag is shared state that decides whether a start reply is cached in
 * ZeGoStateManager or stopped at once. aiAgentStop clears that cache when it succeeds. Callers
 * should set isDestroyAiSDK before releasing the SDK, so that a start reply arriving later is
 * stopped rather than cached.
 */
package com.cyvarix.taoliapp.zego.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.domain.entity.AiAgentStartBean
import com.cyvarix.taoliapp.feat.domain.entity.MessageContent
import com.cyvarix.taoliapp.feat.domain.entity.RoomChannelMessage
import com.cyvarix.taoliapp.zego.ZeGoConstant
import com.cyvarix.taoliapp.zego.bean.ZeGoTokenBean
import com.cyvarix.taoliapp.zego.manager.ZeGoStateManager
import com.cyvarix.taoliapp.zego.repository.ZeGoRepository
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.net.AppCoroutineScope
import unnamed.HandlerProvider

class VoiceChatViewModel : BaseViewModel() {

    /**
     * Every argument may be null and is passed unchanged to the repository, so any checks on them
     * happen there.
     */
    fun aiAgentStart(
        agentId: String? = null,
        digitalHumanId: String? = null,
        digitalConfigId: String? = null,
        userId: String? = null,
        roomId: String? = null,
        userStreamId: String? = null
    ) {
        // Start and stop run in AppCoroutineScope.scope. They do not use viewModelScope, whose
        // jobs are cancelled when this ViewModel is cleared.
        AppCoroutineScope.scope.fetchApi(
            apiFn = {
                ZeGoRepository.aiAgentStart(
                    agentId, digitalHumanId, digitalConfigId,
                    userId, roomId, userStreamId
                )
            },
            callbackFn = {
                onStart { }
                onSuccess { aiAgentStartBean ->
                    /**
                     * 先判断是不不是先自动关闭了 ai sdk，如果自动关闭了 就是被 stop 止掉了
                     */
                    val agentInstanceId = aiAgentStartBean.agentInstanceId
                    // A start reply that arrives after the SDK was released would leave a running
                    // agent nobody owns, so it is stopped here instead of being cached.
                    if (isDestroyAiSDK) {
                        // 如果 aiAgentStopLiveData 为空，应该在此请求时把请求的 instance_id 停掉
                        if (!agentInstanceId.isNullOrEmpty()) {
                            // This stop is a separate request. If it succeeds, it clears the
                            // cached id, even though this reply's id was never cached.
                            aiAgentStop(agentInstanceId)
                        }
                    } else {
                        // 缓存
                        ZeGoStateManager.INSTANCE.updateLastAgentInstanceId(agentInstanceId)
                    }
                    // The bean is published in both branches, so observers still get a start
                    // result for an agent that was just stopped.
                    aiAgentStartLiveData.value = aiAgentStartBean
                }
                onFailed { exception ->
                    exception.printStackTrace()
                    // The exception is exposed for observers. onFailToast returning true lets
                    // fetchApi show its own failure toast.
                    aiAgentStartFailLiveData.value = exception
                }
                onFailToast { true }
            }
        )
    }

    /**
     * 停止AI 服务
     */
    fun aiAgentStop(agentInstanceId: String) {
        // A failed stop only logs. The cached instance id is kept, so it can be used for another
        // stop.
        AppCoroutineScope.scope.fetchApi(
            apiFn = { ZeGoRepository.aiAgentStop(agentInstanceId) },
            callbackFn = {
                onStart { }
                onSuccess {
                    // 删除缓存
                    ZeGoStateManager.INSTANCE.clearLastAgentInstanceId()
                    // Later start replies are still stopped rather than cached when isDestroyAiSDK
                    // is true.
                    aiAgentStopLiveData.value = it
                }
                onFailed { exception -> exception.printStackTrace() }
            }
        )
    }

    /**
     * 处理房间消息的 Handler
     */
    private val wordHandler by lazy { HandlerProvider.obtainHandler() }

    /**
     * Parsing happens in two stages on the handler: first the outer envelope, then its msgContent
     * string is parsed again as JSON.
     */
    fun handleExperimentalAPI(content: String) {
        wordHandler.post {
            val roomChannelMessage = handleRoomChannelMessage(content)
            val method = roomChannelMessage.method
            val data = roomChannelMessage.params
            // Messages with any other method, or with no params, are dropped without notice.
            if (method == ROOM_CHANNEL_MESSAGE && data != null) {
                // 如果 data 不能为空，否则直接跳过处理
                val msgContentJson = data.msgContent
                if (!msgContentJson.isNullOrEmpty()) {
                    val messageContent = handleMessageContent(msgContentJson)
                    // postValue can be called from the handler's thread. Several posts made before
                    // the main thread runs may merge, so observers then see only the latest
                    // content.
                    messageContentLiveData.postValue(messageContent)
                }
            }
        }
    }

    /**
     * A parse exception is logged, and a default MessageContent is returned instead of being
     * thrown.
     */
    private fun handleMessageContent(json: String): MessageContent {
        var messageContent = MessageContent()
        try {
            messageContent = GsonUtils.fromJson(json, MessageContent::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return messageContent
    }

    // 解析 json 字符串，构建 RoomChannelMessage 对象
    private fun handleRoomChannelMessage(json: String): RoomChannelMessage {
        var roomChannelMessage = RoomChannelMessage()
        try {
            roomChannelMessage = GsonUtils.fromJson(json, RoomChannelMessage::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return roomChannelMessage
    }

    /**
     * 刷新 token
     */
    fun refreshZeGoToken() {
        // Unlike start and stop, this runs in viewModelScope, so a refresh still pending when the
        // ViewModel is cleared is cancelled.
        viewModelScope.fetchApi(
            apiFn = { ZeGoRepository.refreshZeGoToken(ZeGoConstant.userId) },
            callbackFn = {
                onStart { }
                onSuccess { tokenBean -> zeGoTokenLiveData.value = tokenBean }
                onFailed { e -> e.printStackTrace() }
                onFailToast { true }
            }
        )
    }

    /**
     * 发送 agent 实例 TTS
     */
    fun sendAgentInstanceTTS(
        agentInstanceId: String,
        systemPromptType: String,
        agentId: String
    ) {
        // The reply is ignored, and no LiveData reports either success or failure.
        viewModelScope.fetchApi(
            apiFn = {
                ZeGoRepository.sendAgentInstanceTTS(
                    agentInstanceId,
                    systemPromptType,
                    agentId
                )
            },
            callbackFn = {
                onStart { }
                onSuccess { }
                onFailed { e -> e.printStackTrace() }
            }
        )
    }

    // 定义 LiveData 类型数据
    val aiAgentStartLiveData = MutableLiveData<AiAgentStartBean>()
    val aiAgentStartFailLiveData = MutableLiveData<Throwable>()
    val aiAgentStopLiveData = MutableLiveData<Any>()
    val zeGoTokenLiveData = MutableLiveData<ZeGoTokenBean>()
    val messageContentLiveData = MutableLiveData<MessageContent>()

    /**
     * 是否释放了 ai sdk 等服务
     */
    var isDestroyAiSDK = false

    companion object {
        const val TAG = "VoiceChatViewModel"
        /**
         * This is compared exactly with the envelope's method field, so the string must match what
         * the sender emits, including its spelling.
         */
        const val ROOM_CHANNEL_MESSAGE = "liveroom.room.on_recive_room_channel_message"
    }
}
