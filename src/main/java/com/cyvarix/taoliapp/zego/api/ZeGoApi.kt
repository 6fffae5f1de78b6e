/*
 * Declares the app server's ZEGO calls as Retrofit suspend functions. Retrofit builds each request
 * from the annotations, URL-encodes @Query arguments into the query string and serializes the Map
 * bodies with its configured converter. Each call suspends until the response arrives and returns
 * the decoded IxrotorResp wrapper, whose payload type differs per endpoint. Calls whose payload is
 * not read are typed Any.
 */
package com.cyvarix.taoliapp.zego.api

import com.cyvarix.taoliapp.feat.domain.entity.AiAgentStartBean
import com.cyvarix.taoliapp.feat.domain.entity.AiDigitalHumanInfo
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.zego.bean.RobotRegisterBean
import com.cyvarix.taoliapp.zego.bean.ZeGoTokenBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app server's endpoints for the ZEGO agent and digital human (token, robot, agent instance, digital human info),
 * as ZeGoRepository calls them.
 */
interface ZeGoApi {

    /**
     * The leading slash makes Retrofit resolve each path against the base URL's host, replacing
     * any path the base URL carries.
     */
    @GET("/live/app-api/v1/zego/token")
    suspend fun refreshZeGoToken(@Query("userId") userId: String): IxrotorResp<ZeGoTokenBean>

    @POST("/live/app-api/v1/zego/robot/register")
    suspend fun robotRegister(@Query("roomId") roomId: String): IxrotorResp<RobotRegisterBean>

    @POST("/live/app-api/v1/zego/agent/start")
    suspend fun aiAgentStart(@Body params: Map<String, String>): IxrotorResp<AiAgentStartBean>

    /**
     * Stop and clear send the agent id only in the query string, with no body.
     */
    @POST("/live/app-api/v1/zego/agent/stop")
    suspend fun aiAgentStop(@Query("agentId") agentId: String): IxrotorResp<Any>

    @POST("/live/app-api/v1/zego/agent/message/clear")
    suspend fun clearAgentPeerMessage(@Query("agentId") agentId: String): IxrotorResp<Any>

    @GET("/live/app-api/v1/zego/digital-human/by-agent")
    suspend fun digitalHumanInfoByAgentId(@Query("agentId") agentId: String): IxrotorResp<AiDigitalHumanInfo>

    @GET("/live/app-api/v1/zego/digital-human")
    suspend fun digitalHumanInfo(@Query("digitalHumanId") digitalHumanId: String): IxrotorResp<AiDigitalHumanInfo>

    @POST("/live/app-api/v1/zego/digital-human/start")
    suspend fun startDigitalHuman(@Body params: Map<String, String>): IxrotorResp<AiAgentStartBean>

    /**
     * The text to speak goes in the query string rather than a body, so it is URL-encoded into the
     * request URL along with both ids.
     */
    @POST("/live/app-api/v1/zego/agent/tts")
    suspend fun sendAgentInstanceTTS(
        @Query("agentInstanceId") agentInstanceId: String,
        @Query("text") text: String,
        @Query("userId") userId: String,
    ): IxrotorResp<Any>
}
