package app.api

import com.cyvarix.taoliapp.feat.domain.entity.BenefitEntity
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.LocaleEntity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.QrcodeLoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.RankDetailEntity
import com.cyvarix.taoliapp.feat.domain.entity.RankRemindEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyGoalEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyRemindConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyRemindEntity
import com.cyvarix.taoliapp.feat.domain.entity.UpgradeEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserAchievementEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserCoinEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserGradeEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method is a suspending call for its typed response. Bodies given as Map are sent as the
 * whole request body, and a key left out is not sent at all.
 */
interface MemberService {
    @POST("/member/app-api/v1/members/info")
    suspend fun getMemberInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * The two headers go with the body. into_scene and anonymous_id must be non-null, so a caller
     * that has no value has to send some string.
     */
    @POST("/ixrotor/oauth/token")
    suspend fun exchangeToken(@Header("into_scene") intoScene: String, @Header("anonymous_id") deviceId: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<LoginEntity>

    /**
     * The hash query value is passed as a long. The same path is reached by fetchCurrentUser,
     * which sends no hash, so the two can differ only in the query string.
     */
    @GET("/member/app-api/v1/members/me")
    suspend fun getCurrentUser(@Query("hash") hash: Long): IxrotorResp<UserEntity>

    @POST("/member/app-api/v1/membership/list")
    suspend fun getVipProducts(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<VipProductEntity>>

    @GET("/member/app-api/v1/init/get-nation")
    suspend fun getNationLocale(): IxrotorResp<LocaleEntity>

    @GET("/member/app-api/v1/purpose/list/v2")
    suspend fun getStudyGoals(): IxrotorResp<List<StudyGoalEntity>>

    @POST("/member/app-api/v1/init/upgrade")
    suspend fun upgradeApp(): IxrotorResp<UpgradeEntity>

    @POST("/member/app-api/v1/init/app")
    suspend fun initApp(): IxrotorResp<Any>

    @GET("/ixrotor/oauth/qr/confirm")
    suspend fun confirmQrLogin(@Query("id") id: String, @Header("qr_once_token") qrOnceToken: String, @Query("confirm") confirm: Boolean): IxrotorResp<Any>

    @POST("/member/app-api/v1/jpush/bind")
    suspend fun bindJpush(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * Both path values are nullable here, though each one fills a path segment. A call that passes
     * null needs the path library to accept it, or the request fails before it is sent.
     */
    @POST("/member/app-api/v1/jpush/unbind/{client}/{mid}")
    suspend fun unbindJpush(@Path("client") client: String?, @Path("mid") mid: String?): IxrotorResp<Any>

    @POST("/member/app-api/v1/members/chinese-level")
    suspend fun updateChineseLevel(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @GET("/member/app-api/v1/integral/my")
    suspend fun getUserCoins(@Query("hash") hash: Long): IxrotorResp<UserCoinEntity>

    /**
     * This is the same GET path as getCurrentUser but without the hash query parameter.
     */
    @GET("/member/app-api/v1/members/me")
    suspend fun fetchCurrentUser(): IxrotorResp<UserEntity>

    @POST("/member/app-api/v1/members/bind-mobile")
    suspend fun bindMobile(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * This call and queryRankChange, queryLeaderboard, getLearnRemind, getRemindSetting and
     * getUserCoins all send a long hash query value in the same way.
     */
    @GET("/member/app-api/v1/m-rank/callback/rank-change")
    suspend fun checkRankChangeCallback(@Query("hash") hash: Long): IxrotorResp<Any>

    @GET("/member/app-api/v1/setting/get/learn-remind")
    suspend fun getLearnRemind(@Query("hash") hash: Long): IxrotorResp<StudyRemindEntity>

    @GET("/member/app-api/v1/m-rank/query/rank-change")
    suspend fun queryRankChange(@Query("hash") hash: Long): IxrotorResp<RankRemindEntity>

    /**
     * This member service calls an /oper path, so its requests go to that path prefix and not to
     * /member.
     */
    @POST("/oper/app-api/v1/prize/achievements")
    suspend fun getAchievements(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<UserAchievementEntity>>

    @GET("/member/app-api/v1/members/grade")
    suspend fun getMemberGrade(): IxrotorResp<UserGradeEntity>

    @GET("/member/app-api/v1/setting/get")
    suspend fun getRemindSetting(@Query("hash") hash: Long): IxrotorResp<StudyRemindConfigEntity>

    @GET("/member/app-api/v1/members/benefit")
    suspend fun getMemberBenefits(): IxrotorResp<List<BenefitEntity>>

    /**
     * There are two remind setting saves, this v2 path and saveRemindSetting. They take the same
     * kind of map body and point at different paths.
     */
    @POST("/member/app-api/v1/setting/remind/v2")
    suspend fun saveRemindSettingV2(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * Only this call in the interface returns a Boolean payload. The other writes return Any.
     */
    @POST("/member/app-api/v1/init/device")
    suspend fun registerDevice(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Boolean>

    @GET("/member/app-api/v1/m-rank/query/leaderboard")
    suspend fun queryLeaderboard(@Query("hash") hash: Long): IxrotorResp<RankDetailEntity>

    @POST("/member/app-api/v1/init/config")
    suspend fun getAppConfig(): IxrotorResp<ConfigEntity>

    @POST("/member/app-api/v1/setting/remind")
    suspend fun saveRemindSetting(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/member/app-api/v1/setting/learn-remind")
    suspend fun saveLearnRemind(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @GET("/ixrotor/oauth/qr/scan")
    suspend fun scanQrCode(@Query("id") id: String): IxrotorResp<QrcodeLoginEntity>

    /**
     * Logout uses DELETE with no body. Only the path and headers travel with it.
     */
    @DELETE("/member/app-api/v1/members/logout")
    suspend fun logout(): IxrotorResp<Any>

    @POST("/member/app-api/v1/purpose/init")
    suspend fun initStudyPurpose(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>
}
