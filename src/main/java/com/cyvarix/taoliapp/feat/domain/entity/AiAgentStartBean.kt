package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * desc：启动Agent后返回的body
 */
data class AiAgentStartBean(
    // agent名称
    @SerializedName(value = "agent_name") var agentName: String? = null,

    @SerializedName(value = "agent_id") var agentId: String? = null,

    // 实例ID
    @SerializedName(value = "agent_instance_id") var agentInstanceId: String? = null,

    // 数字人渲染配置
    @SerializedName(value = "digital_human_config") var digitalHumanConfig: String? = null,

    @SerializedName(value = "agent_user_id") var agentUserId: String? = null,

    @SerializedName(value = "agent_stream_id") var agentStreamId: String? = null,
) : IProguard
