/*
 * Runs ZeGo-related backend calls and chat-message formatting for the UI, publishing each result
 * through its own LiveData. Each request method starts `fetchApi` on `AppCoroutineScope.scope`
 * rather than a ViewModel-bound scope, calls one `ZeGoRepository` function, and writes the success
 * value into the matching LiveData. Failures are only printed, except when clearing the chat.
 * `markdownParse` wraps ZIM messages in decorators off the main thread, renders Markdown where the
 * message asks for it, and posts the list paired with the caller's key. Chat clearing is guarded
 * by a flag so only one request runs at a time.
 */
package com.cyvarix.taoliapp.zego.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import app.net.AppCoroutineScope
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.feat.domain.entity.AiDigitalHumanInfo
import com.cyvarix.taoliapp.zego.ZeGoConstant
import com.cyvarix.taoliapp.zego.bean.RobotRegisterBean
import com.cyvarix.taoliapp.zego.bean.ZIMMessageDecorator
import com.cyvarix.taoliapp.zego.bean.ZeGoTokenBean
import com.cyvarix.taoliapp.zego.manager.ZeGoStateManager
import com.cyvarix.taoliapp.zego.repository.ZeGoRepository
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import im.zego.zim.entity.ZIMCustomMessage
import im.zego.zim.entity.ZIMMessage
import im.zego.zim.entity.ZIMTextMessage
import io.noties.markwon.Markwon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZeGoViewModel : BaseViewModel() {

    companion object {
        const val TAG = "ZeGoViewModel"
    }

    /**
     * Set before the clear request starts and reset in both onSuccess and onFailed, so a later
     * clear can run once the current one ends.
     */
    private var isClearAgentPeerMessageRunning = false

    val zeGoTokenLiveData = MutableLiveData<ZeGoTokenBean>()
    val robotRegisterLiveData = MutableLiveData<RobotRegisterBean>()
    val aiDigitalHumanInfoLiveData = MutableLiveData<AiDigitalHumanInfo>()
    /**
     * The first value is the key passed to markdownParse, so an observer can tell which request a
     * decorated list belongs to.
     */
    val zIMMessageDecoratorLiveData = MutableLiveData<Pair<String?, List<ZIMMessageDecorator>>>()
    val clearChatLiveData = MutableLiveData<Boolean?>()//清除聊天记录
    val aiAgentStopLiveData = MutableLiveData<Any?>()//暂停智能体说话


    private suspend fun handleMarkdownParse(
        list: ArrayList<ZIMMessage>?,
        markwon: Markwon?,
        robotId: String?
    ): List<ZIMMessageDecorator> {
        // Created outside withContext so the catch block can still return what was built. For
        // example, if rendering the third message throws, the first two decorators are returned.
        val decoratorList = arrayListOf<ZIMMessageDecorator>()
        try {
            return withContext(Dispatchers.IO) {
                list?.let {
                    if (it.isNotEmpty()) {
                        for (zimMessage in it) {
                            // Message types other than custom and text are skipped, so the result
                            // can be shorter than the input list.
                            when (zimMessage) {
                                is ZIMCustomMessage -> {
                                    val zimMessageDecorator = ZIMMessageDecorator()
                                    zimMessageDecorator.zimMessage = zimMessage

                                    val message = zimMessage.message
                                    if (!message.isNullOrEmpty()) {
                                        val extendedData = zimMessage.extendedData
                                        // Markdown is rendered only when extendedData contains
                                        // "markdown", ignoring case. Otherwise spanned stays unset
                                        // and only the raw message is wrapped.
                                        if (extendedData.contains("markdown", true)) {
                                            val document = markwon?.parse(message)
                                            document?.let {
                                                if (markwon != null) zimMessageDecorator.spanned = markwon.render(it)
                                            }
                                        }
                                    }
                                    decoratorList.add(zimMessageDecorator)
                                }

                                is ZIMTextMessage -> {
                                    val zimMessageDecorator = ZIMMessageDecorator()
                                    zimMessageDecorator.zimMessage = zimMessage
                                    decoratorList.add(zimMessageDecorator)
                                }
                            }
                        }
                    }
                }
                return@withContext decoratorList
            }
        } catch (e: Exception) {
            LogHelper.logError("handleMarkdownParse Exception... $e", TAG)
            return decoratorList
        }
    }

    /**
     * 智能体停止讲话
     */
    fun aiAgentStop(agentInstanceId: String) {
        AppCoroutineScope.scope.fetchApi({ ZeGoRepository.aiAgentStop(agentInstanceId) }) {
            onStart { }
            onSuccess {
                // The state manager's last agent instance id is cleared before observers are told
                // the agent stopped.
                ZeGoStateManager.INSTANCE.clearLastAgentInstanceId()
                aiAgentStopLiveData.value = it
            }
            onFailed { it.printStackTrace() }
        }
    }

    /**
     * 删除和智能体的聊天记录
     */
    fun clearAgentPeerMessage(agentInstanceId: String) {
        // A call made while a clear is pending returns without sending a request or posting any
        // value.
        if (isClearAgentPeerMessageRunning) {
            return
        }
        isClearAgentPeerMessageRunning = true
        AppCoroutineScope.scope.fetchApi({ ZeGoRepository.clearAgentPeerMessage(agentInstanceId) }) {
            onStart { }
            onSuccess {
                // Observers get true and then null right away. Because LiveData delivers only its
                // latest value to an observer that becomes active later, that observer sees null,
                // not true.
                isClearAgentPeerMessageRunning = false
                //首次回调true
                clearChatLiveData.value = true
                // 立即重置回null
                clearChatLiveData.value = null
            }
            // On failure the LiveData is left at false rather than reset to null.
            onFailed {
                isClearAgentPeerMessageRunning = false
                //回调false
                clearChatLiveData.value = false
                it.printStackTrace()
            }
            onFinally { true }
        }
    }

    fun digitalHumanInfoByAgentId(agentId: String) {
        AppCoroutineScope.scope.fetchApi({ ZeGoRepository.digitalHumanInfoByAgentId(agentId) }) {
            onStart { }
            onSuccess { aiDigitalHumanInfoLiveData.value = it }
            onFailed { it.printStackTrace() }
            onFinally { true }
        }
    }

    fun markdownParse(
        key: String?,
        list: ArrayList<ZIMMessage>?,
        markwon: Markwon?,
        robotId: String
    ) {
        // withContext in handleMarkdownParse switches to the IO dispatcher and then returns to
        // this coroutine's dispatcher before the LiveData value is set.
        AppCoroutineScope.scope.launch {
            val result = handleMarkdownParse(list, markwon, robotId)
            zIMMessageDecoratorLiveData.value = Pair(key, result)
        }
    }

    fun refreshZeGoToken() {
        // The token is refreshed for the user id held in ZeGoConstant, not for a value passed in
        // by the caller.
        AppCoroutineScope.scope.fetchApi({ ZeGoRepository.refreshZeGoToken(ZeGoConstant.userId) }) {
            onStart { }
            onSuccess { zeGoTokenLiveData.value = it }
            onFailed { it.printStackTrace() }
            onFinally { true }
        }
    }

    //robot注册
    fun robotRegister(agentId: String) {
        // Registers for the given agent id, and the response is posted unchanged to
        // robotRegisterLiveData.
        AppCoroutineScope.scope.fetchApi({ ZeGoRepository.robotRegister(agentId) }) {
            onStart { }
            onSuccess { robotRegisterLiveData.value = it }
            onFailed { it.printStackTrace() }
            onFinally { true }
        }
    }
}
