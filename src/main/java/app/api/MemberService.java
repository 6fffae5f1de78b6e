package app.api;

import ao.Body;
import ao.DELETE;
import ao.GET;
import ao.Header;
import ao.POST;
import ao.Path;
import ao.Query;

import com.cyvarix.taoliapp.feat.domain.entity.BenefitEntity;
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity;
import com.cyvarix.taoliapp.feat.domain.entity.LocaleEntity;
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity;
import com.cyvarix.taoliapp.feat.domain.entity.QrcodeLoginEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RankDetailEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RankRemindEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StudyGoalEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StudyRemindConfigEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StudyRemindEntity;
import com.cyvarix.taoliapp.feat.domain.entity.UpgradeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.UserAchievementEntity;
import com.cyvarix.taoliapp.feat.domain.entity.UserCoinEntity;
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity;
import com.cyvarix.taoliapp.feat.domain.entity.UserGradeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;

/**
 * Each method is a suspending call: it takes a continuation for its typed response and returns
 * Object, so it may return a suspension marker and not the result itself. Bodies given as Map are
 * sent as the whole request body, and a key left out is not sent at all.
 */
public interface MemberService {
    @tn.Nullable
    @POST("/member/app-api/v1/members/info")
    Object getMemberInfo(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * The two headers go with the body. into_scene and anonymous_id must be non-null, so a caller
     * that has no value has to send some string.
     */
    @POST("/ixrotor/oauth/token")
    @tn.Nullable
    Object exchangeToken(@Header("into_scene") @tn.NotNull String str, @Header("anonymous_id") @tn.NotNull String str2, @Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<LoginEntity>> continuation);

    /**
     * The hash query value is passed as a long. The same path is reached by fetchCurrentUser,
     * which sends no hash, so the two can differ only in the query string.
     */
    @tn.Nullable
    @GET("/member/app-api/v1/members/me")
    Object getCurrentUser(@Query("hash") long j, @tn.NotNull ik.Continuation<? super IxrotorResp<UserEntity>> continuation);

    @POST("/member/app-api/v1/membership/list")
    @tn.Nullable
    Object getVipProducts(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<List<VipProductEntity>>> continuation);

    @tn.Nullable
    @GET("/member/app-api/v1/init/get-nation")
    Object getNationLocale(@tn.NotNull ik.Continuation<? super IxrotorResp<LocaleEntity>> continuation);

    @GET("/member/app-api/v1/purpose/list/v2")
    @tn.Nullable
    Object getStudyGoals(@tn.NotNull ik.Continuation<? super IxrotorResp<List<StudyGoalEntity>>> continuation);

    @POST("/member/app-api/v1/init/upgrade")
    @tn.Nullable
    Object upgradeApp(@tn.NotNull ik.Continuation<? super IxrotorResp<UpgradeEntity>> continuation);

    @POST("/member/app-api/v1/init/app")
    @tn.Nullable
    Object initApp(@tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    @GET("/ixrotor/oauth/qr/confirm")
    @tn.Nullable
    Object confirmQrLogin(@Query("id") @tn.NotNull String str, @Header("qr_once_token") @tn.NotNull String str2, @Query("confirm") boolean z, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/member/app-api/v1/jpush/bind")
    @tn.Nullable
    Object bindJpush(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * Both path values are nullable here, though each one fills a path segment. A call that passes
     * null needs the path library to accept it, or the request fails before it is sent.
     */
    @tn.Nullable
    @POST("/member/app-api/v1/jpush/unbind/{client}/{mid}")
    Object unbindJpush(@Path("client") @tn.Nullable String str, @Path("mid") @tn.Nullable String str2, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    @tn.Nullable
    @POST("/member/app-api/v1/members/chinese-level")
    Object updateChineseLevel(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    @GET("/member/app-api/v1/integral/my")
    @tn.Nullable
    Object getUserCoins(@Query("hash") long j, @tn.NotNull ik.Continuation<? super IxrotorResp<UserCoinEntity>> continuation);

    /**
     * This is the same GET path as getCurrentUser but without the hash query parameter.
     */
    @GET("/member/app-api/v1/members/me")
    @tn.Nullable
    Object fetchCurrentUser(@tn.NotNull ik.Continuation<? super IxrotorResp<UserEntity>> continuation);

    @tn.Nullable
    @POST("/member/app-api/v1/members/bind-mobile")
    Object bindMobile(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * This call and queryRankChange, queryLeaderboard, getLearnRemind, getRemindSetting and
     * getUserCoins all send a long hash query value in the same way.
     */
    @GET("/member/app-api/v1/m-rank/callback/rank-change")
    @tn.Nullable
    Object checkRankChangeCallback(@Query("hash") long j, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    @tn.Nullable
    @GET("/member/app-api/v1/setting/get/learn-remind")
    Object getLearnRemind(@Query("hash") long j, @tn.NotNull ik.Continuation<? super IxrotorResp<StudyRemindEntity>> continuation);

    @tn.Nullable
    @GET("/member/app-api/v1/m-rank/query/rank-change")
    Object queryRankChange(@Query("hash") long j, @tn.NotNull ik.Continuation<? super IxrotorResp<RankRemindEntity>> continuation);

    /**
     * This member service calls an /oper path, so its requests go to that path prefix and not to
     * /member.
     */
    @tn.Nullable
    @POST("/oper/app-api/v1/prize/achievements")
    Object getAchievements(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<List<UserAchievementEntity>>> continuation);

    @GET("/member/app-api/v1/members/grade")
    @tn.Nullable
    Object getMemberGrade(@tn.NotNull ik.Continuation<? super IxrotorResp<UserGradeEntity>> continuation);

    @tn.Nullable
    @GET("/member/app-api/v1/setting/get")
    Object getRemindSetting(@Query("hash") long j, @tn.NotNull ik.Continuation<? super IxrotorResp<StudyRemindConfigEntity>> continuation);

    @GET("/member/app-api/v1/members/benefit")
    @tn.Nullable
    Object getMemberBenefits(@tn.NotNull ik.Continuation<? super IxrotorResp<List<BenefitEntity>>> continuation);

    /**
     * There are two remind setting saves, this v2 path and saveRemindSetting. They take the same
     * kind of map body and point at different paths.
     */
    @tn.Nullable
    @POST("/member/app-api/v1/setting/remind/v2")
    Object saveRemindSettingV2(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * Only this call in the interface returns a Boolean payload. The other writes return Object.
     */
    @POST("/member/app-api/v1/init/device")
    @tn.Nullable
    Object registerDevice(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<Boolean>> continuation);

    @GET("/member/app-api/v1/m-rank/query/leaderboard")
    @tn.Nullable
    Object queryLeaderboard(@Query("hash") long j, @tn.NotNull ik.Continuation<? super IxrotorResp<RankDetailEntity>> continuation);

    @POST("/member/app-api/v1/init/config")
    @tn.Nullable
    Object getAppConfig(@tn.NotNull ik.Continuation<? super IxrotorResp<ConfigEntity>> continuation);

    @POST("/member/app-api/v1/setting/remind")
    @tn.Nullable
    Object saveRemindSetting(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/member/app-api/v1/setting/learn-remind")
    @tn.Nullable
    Object saveLearnRemind(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    @GET("/ixrotor/oauth/qr/scan")
    @tn.Nullable
    Object scanQrCode(@Query("id") @tn.NotNull String str, @tn.NotNull ik.Continuation<? super IxrotorResp<QrcodeLoginEntity>> continuation);

    /**
     * Logout uses DELETE with no body. Only the path and headers travel with it.
     */
    @DELETE("/member/app-api/v1/members/logout")
    @tn.Nullable
    Object logout(@tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/member/app-api/v1/purpose/init")
    @tn.Nullable
    Object initStudyPurpose(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);
}
