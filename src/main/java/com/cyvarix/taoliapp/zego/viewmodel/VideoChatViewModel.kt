/*
 * Drives a remote AI agent session for a video chat screen: it calls repository endpoints to start
 * a digital-human agent, stop it, request TTS and refresh a token, and publishes results through
 * LiveData fields the screen observes. Raw room channel messages are parsed in two Gson passes
 * inside a handler, and only the inner message body is posted out. The isDestroyAiSDK flag, set by
 * callers, decides whether a newly started agent instance id is cached in ZeGoStateManager or
 * stopped at once. A successful stop clears that cached id.
 */
package com.cyvarix.taoliapp.zego.viewmodel

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.AppCoroutineScope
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
import unnamed.HandlerProvider

class VideoChatViewModel : BaseViewModel() {
    companion object {
        const val TAG = "VideoChatViewModel"

        /**
         * Method value a room channel message must carry for handleExperimentalAPI to forward its
         * msgContent.
         */
        const val ROOM_CHANNEL_MESSAGE = "liveroom.room.on_recive_room_channel_message"
    }

    val aiAgentStartLiveData = MutableLiveData<AiAgentStartBean>()
    val aiAgentStartFailLiveData = MutableLiveData<Throwable>()
    val aiAgentStopLiveData = MutableLiveData<Any?>()

    val zeGoTokenLiveData = MutableLiveData<ZeGoTokenBean>()

    val messageContentLiveData = MutableLiveData<MessageContent>()

    //用于标记是否销毁了sdk
    var isDestroyAiSDK = false

    /**
     * Created on first use by handleExperimentalAPI. Parsing runs as a posted task rather than on
     * the caller's stack, which is why the result is delivered with postValue.
     */
    private val wordHandler: Handler by lazy {
        HandlerProvider.obtainHandler()
    }

    /**
     * 调用该接口，结束会话
     * @param agentInstanceId 智能体对话SessionId
     */
    fun aiAgentStop(agentInstanceId: String) {
        // Uses AppCoroutineScope.scope, as startDigitalHuman does, while the token and TTS calls
        // use viewModelScope.
        AppCoroutineScope.scope.fetchApi(apiFn = {
            ZeGoRepository.aiAgentStop(agentInstanceId)
        }, callbackFn = {
            onStart {

            }
            onSuccess {
                // The cached id is cleared only when the stop succeeds, so a failed stop leaves it
                // in ZeGoStateManager.
                ZeGoStateManager.INSTANCE.clearLastAgentInstanceId()
                aiAgentStopLiveData.value = it
            }
            onFailed {
                it.printStackTrace()
            }
        })
    }

    fun handleExperimentalAPI(content: String) {
        wordHandler.post {
            // Invalid JSON yields a default-constructed RoomChannelMessage instead of an
            // exception, so the checks below decide whether anything is posted.
            val roomChannelMessage = handleRoomChannelMessage(content)
            val method = roomChannelMessage.method
            val roomParams = roomChannelMessage.params
            // For example, a message whose method equals ROOM_CHANNEL_MESSAGE and whose params
            // hold a non-empty msgContent is forwarded. One with null params or an empty
            // msgContent posts nothing.
            if (method == ROOM_CHANNEL_MESSAGE && roomParams != null) {
                val msgContent = roomParams.msgContent
                if (!msgContent.isNullOrEmpty()) {
                    // msgContent is itself a JSON string, parsed in a second pass. If that parse
                    // fails, a default MessageContent is still posted.
                    val messageContent = handleMessageContent(msgContent)
                    messageContentLiveData.postValue(messageContent)
                }
            }
        }
    }

    /**
     * Gson exceptions are caught and printed here, and the default instance is returned, so bad
     * input does not crash the handler task.
     */
    private fun handleMessageContent(json: String): MessageContent {
        var result = MessageContent()
        try {
            result = GsonUtils.fromJson(json, MessageContent::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result;
    }

    /**
     * Same fallback as handleMessageContent, applied to the outer envelope.
     */
    private fun handleRoomChannelMessage(json: String): RoomChannelMessage {
        var result = RoomChannelMessage()
        try {
            result = GsonUtils.fromJson(json, RoomChannelMessage::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun refreshZeGoToken() {
        viewModelScope.fetchApi(apiFn = {
            ZeGoRepository.refreshZeGoToken(ZeGoConstant.userId)
        }, callbackFn = {
            onStart {

            }
            onSuccess {
                zeGoTokenLiveData.value = it
            }
            onFailed {
                it.printStackTrace()
            }
            onFailToast {
                true
            }
        })
    }

    /**
     * The reply is ignored, and failures are only printed.
     */
    fun sendAgentInstanceTTS(agentInstanceId: String, systemPromptType: String, agentId: String) {
        viewModelScope.fetchApi(apiFn = {
            ZeGoRepository.sendAgentInstanceTTS(agentInstanceId, systemPromptType, agentId)
        }, callbackFn = {
            onStart {

            }
            onSuccess { }
            onFailed { it.printStackTrace() }
        })
    }

    /**
     * Every argument is nullable, defaults to null and is passed unchanged to the repository.
     */
    fun startDigitalHuman(
        agentId: String? = null,
        digitalHumanId: String? = null,
        digitalConfigId: String? = null,
        userId: String? = null,
        roomId: String? = null,
        userStreamId: String? = null
    ) {
        AppCoroutineScope.scope.fetchApi(apiFn = {
            ZeGoRepository.startDigitalHuman(
                agentId,
                digitalHumanId,
                digitalConfigId,
                userId,
                roomId,
                userStreamId
            )
        }, callbackFn = {
            onStart {

            }
            onSuccess {
                val instanceId = it.agentInstanceId
                // If the SDK was torn down before this start reply arrived, the new session is
                // stopped right away instead of cached, so no agent is left running with nothing
                // to end it.
                if (isDestroyAiSDK) {
                    //结束对话
                    if (!instanceId.isNullOrEmpty()) {
                        aiAgentStop(instanceId)
                    }
                } else {
                    //记录并缓存当前智能体对话Id
                    ZeGoStateManager.INSTANCE.updateLastAgentInstanceId(instanceId)
                }
                // The start reply is published in both branches, even when the instance was just
                // stopped. Failures go to aiAgentStartFailLiveData instead.
                aiAgentStartLiveData.value = it
            }
            onFailed {
                it.printStackTrace()
                aiAgentStartFailLiveData.value = it
            }
            onFailToast {
                true
            }
        })
    }
}
