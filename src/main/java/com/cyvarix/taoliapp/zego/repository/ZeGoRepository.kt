/*
 * Forwards the agent and digital-human calls to a service that is created lazily on first use and
 * then shared by all methods of the object. Most methods hand their arguments straight to that
 * service. The two start methods first turn six optional ids into a map that holds only the ids
 * that are present. No method here inspects or retries the result.
 */
package com.cyvarix.taoliapp.zego.repository

import repository.BaseRepository
import com.cyvarix.taoliapp.feat.domain.entity.AiAgentStartBean
import com.cyvarix.taoliapp.feat.domain.entity.AiDigitalHumanInfo
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.zego.api.ZeGoApi
import com.cyvarix.taoliapp.zego.bean.RobotRegisterBean
import com.cyvarix.taoliapp.zego.bean.ZeGoTokenBean
import app.net.RetrofitBox

/**
 * Singleton wrapper over ZeGoApi; every call is a suspend pass-through that returns the server
 * envelope unchanged, so callers must check the IxrotorResp result themselves.
 */
object ZeGoRepository : BaseRepository() {

    // 创建接口实现
    private val apiService by lazy { RetrofitBox.createApi(ZeGoApi::class.java) }

    const val TAG = "ZeGoRepository"

    // ------------------------------------ 即构智能体相关 start -----------------------------------------
    /**
     * 刷新即构Token
     *
     * @param userId 用户ID
     */
    suspend fun refreshZeGoToken(
        userId: String
    ): IxrotorResp<ZeGoTokenBean> {
        // The id goes out as given; unlike the start methods, this method does not filter out an
        // empty string.
        return apiService.refreshZeGoToken(userId)
    }

    /**
     * 注册机器人登录房间
     */
    suspend fun robotRegister(roomId: String): IxrotorResp<RobotRegisterBean> {
        // The room id is forwarded unchanged, with no blank check.
        return apiService.robotRegister(roomId)
    }

    /**
     * 启动Agent智能体
     *
     * @param agentId 智能体ID
     * @param digitalHumanId 数字人ID
     * @param digitalConfigId 数字人配置ID
     * @param userId 用户ID
     * @param roomId 房间ID
     * @param userStreamId 推流ID
     */
    suspend fun aiAgentStart(
        agentId: String? = null,
        digitalHumanId: String? = null,
        digitalConfigId: String? = null,
        userId: String? = null,
        roomId: String? = null,
        userStreamId: String? = null,
    ): IxrotorResp<AiAgentStartBean> {
        // Only non-null, non-empty ids become entries, so the server never receives blank keys.
        // For example, agentId = "a1" with roomId = "" yields {agentId=a1}, and a call that keeps
        // all the defaults sends an empty map. A HashMap keeps no key order.
        val params = hashMapOf<String, String>().apply {
            if (!agentId.isNullOrEmpty()) {
                put("agentId", agentId)
            }
            if (!digitalHumanId.isNullOrEmpty()) {
                put("digitalHumanId", digitalHumanId)
            }
            if (!digitalConfigId.isNullOrEmpty()) {
                put("digitalConfigId", digitalConfigId)
            }
            if (!userId.isNullOrEmpty()) {
                put("userId", userId)
            }
            if (!roomId.isNullOrEmpty()) {
                put("roomId", roomId)
            }
            if (!userStreamId.isNullOrEmpty()) {
                put("userStreamId", userStreamId)
            }
        }
        return apiService.aiAgentStart(params)
    }

    /**
     * 停止Agent智能体
     */
    suspend fun aiAgentStop(agentId: String): IxrotorResp<Any> {
        // Stop, and clear below, both forward the agentId unchanged, without checking it.
        return apiService.aiAgentStop(agentId)
    }

    /**
     * 清除Agent对话信息
     */
    suspend fun clearAgentPeerMessage(agentId: String): IxrotorResp<Any> {
        return apiService.clearAgentPeerMessage(agentId)
    }

    /**
     * 获取数字人信息（通过AgentId）
     */
    suspend fun digitalHumanInfoByAgentId(agentId: String): IxrotorResp<AiDigitalHumanInfo> {
        // This returns the same type as digitalHumanInfo; only the lookup key differs, an agent id
        // here and a digital human id there.
        return apiService.digitalHumanInfoByAgentId(agentId)
    }

    /**
     * 获取数字人信息（通过数字人ID）
     *
     * @param digitalHumanId 数字人ID
     */
    suspend fun digitalHumanInfo(digitalHumanId: String): IxrotorResp<AiDigitalHumanInfo> {
        return apiService.digitalHumanInfo(digitalHumanId)
    }

    /**
     * 启动数字人实例
     */
    suspend fun startDigitalHuman(
        agentId: String? = null,
        digitalHumanId: String? = null,
        digitalConfigId: String? = null,
        userId: String? = null,
        roomId: String? = null,
        userStreamId: String? = null,
    ): IxrotorResp<AiAgentStartBean> {
        // The key names and the skip-null-or-empty rule match aiAgentStart exactly, so both
        // endpoints get maps of the same shape for the same arguments.
        val params = hashMapOf<String, String>().apply {
            if (!agentId.isNullOrEmpty()) {
                put("agentId", agentId)
            }
            if (!digitalHumanId.isNullOrEmpty()) {
                put("digitalHumanId", digitalHumanId)
            }
            if (!digitalConfigId.isNullOrEmpty()) {
                put("digitalConfigId", digitalConfigId)
            }
            if (!userId.isNullOrEmpty()) {
                put("userId", userId)
            }
            if (!roomId.isNullOrEmpty()) {
                put("roomId", roomId)
            }
            if (!userStreamId.isNullOrEmpty()) {
                put("userStreamId", userStreamId)
            }
        }
        // This returns the same AiAgentStartBean type as aiAgentStart; only the endpoint differs.
        return apiService.startDigitalHuman(params)
    }

    /**
     * 发送消息
     *
     * @param agentInstanceId 实例ID
     * @param text 消息内容
     * @param userId 用户ID
     */
    suspend fun sendAgentInstanceTTS(
        agentInstanceId: String,
        text: String,
        userId: String
    ): IxrotorResp<Any> {
        // All three values pass through in this order with no trimming or empty check, so an empty
        // text reaches the server as it is.
        return apiService.sendAgentInstanceTTS(agentInstanceId, text, userId)
    }
// ------------------------------------ 即构智能体相关 end -----------------------------------------
}
