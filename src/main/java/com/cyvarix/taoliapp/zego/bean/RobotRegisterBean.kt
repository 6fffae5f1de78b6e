/*
 * Describes a robot registration result read by Gson, mapping snake_case JSON keys onto nullable
 * fields so that a missing key leaves its field null.
 */
package com.cyvarix.taoliapp.zego.bean

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class RobotRegisterBean(@SerializedName("agent_id") val agentId: String?,
                             @SerializedName("agent_name") val agentName: String?,
                             @SerializedName("robot_id") val robotId: String?,
                             @SerializedName("is_new_robot_registration") val isNewRobotRegistration: Boolean?):
    IProguard
