/*
 * Declares Retrofit endpoints for the member service: token login, app initialisation, version and
 * configuration, and device and push registration. It also covers profile reads and updates, study
 * goals, membership products, benefits, grade and points. Most paths sit under /member/app-api,
 * except login, which posts to /ixrotor/oauth/token. Every call is an independent suspend request
 * with no shared state in this interface.
 */
package com.cyvarix.taoliapp.feat.domain.remote.api

import com.cyvarix.taoliapp.feat.domain.entity.BenefitEntity
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.LocaleEntity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.StandardVipProductEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyGoalEntity
import com.cyvarix.taoliapp.feat.domain.entity.UpdateEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserCoinEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserGradeEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 成员相关数据资源
 */
@JvmSuppressWildcards
interface MemberServer {

    /**
     * Posts the credential map to the OAuth token path. The resulting LoginEntity is the only
     * reply here that comes from outside /member.
     */
    @POST("/ixrotor/oauth/token")
    suspend fun login(@Body map: Map<String, Any>): IxrotorResp<LoginEntity>

    @GET("/member/app-api/v1/init/get-nation")
    suspend fun getLocaleEntity(): IxrotorResp<LocaleEntity>

    @POST("/member/app-api/v1/init/app")
    suspend fun initApp(): IxrotorResp<Any>

    /**
     * Also a body-less POST, yet its reply is decoded as UpdateEntity, unlike initApp.
     */
    @POST("/member/app-api/v1/init/upgrade")
    suspend fun getAppVersion(): IxrotorResp<UpdateEntity>

    /**
     * A body-less POST whose reply is decoded as ConfigEntity.
     */
    @POST("/member/app-api/v1/init/config")
    suspend fun getConfig(): IxrotorResp<ConfigEntity>

    @POST("/member/app-api/v1/init/device")
    suspend fun postDevice(@Body map: Map<String, Any>): IxrotorResp<Boolean>

    @GET("/member/app-api/v1/members/me")
    suspend fun getUserEntity(): IxrotorResp<UserEntity>

    @POST("/member/app-api/v1/members/info")
    suspend fun updateUserInfo(@Body map: Map<String, Any>): IxrotorResp<Any>

    @POST("/member/app-api/v1/setting/remind/v2")
    suspend fun postStudyDuration(@Body map: Map<String, Any>): IxrotorResp<Any>

    @POST("/member/app-api/v1/jpush/bind")
    suspend fun bindJPush(@Body map: Map<String, Any>): IxrotorResp<Int>

    /**
     * Path names differ from parameter names: "client" takes jpushId and "mid" takes userId. For
     * example, unbindJPush("abc", "7") requests /member/app-api/v1/jpush/unbind/abc/7. Both values
     * are URL-encoded.
     */
    @POST("/member/app-api/v1/jpush/unbind/{client}/{mid}")
    suspend fun unbindJPush(
        @Path("client") jpushId: String,
        @Path("mid") userId: String
    ): IxrotorResp<Int>

    /**
     * A GET with no parameters, paired with postStudyGoal, which submits the chosen goals as a map
     * body.
     */
    @GET("/member/app-api/v1/purpose/list/v2")
    suspend fun getStudyGoal(): IxrotorResp<List<StudyGoalEntity>>

    @POST("/member/app-api/v1/purpose/init")
    suspend fun postStudyGoal(@Body map: Map<String, Any>): IxrotorResp<Any>

    /**
     * Lists products through POST, so any selection keys go in the map body instead of the query
     * string.
     */
    @POST("/member/app-api/v1/membership/list")
    suspend fun getVipProducts(@Body map: Map<String, Any>): IxrotorResp<List<StandardVipProductEntity>>

    @GET("/member/app-api/v1/members/benefit")
    suspend fun getVipBenefits(): IxrotorResp<List<BenefitEntity>>

    @GET("/member/app-api/v1/members/grade")
    suspend fun getUserGrade(): IxrotorResp<UserGradeEntity>

    @GET("/member/app-api/v1/integral/my")
    suspend fun getUserPoints(): IxrotorResp<UserCoinEntity>

}
