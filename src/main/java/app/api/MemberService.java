package app.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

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
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * Each method is a suspending call: it takes a continuation for its typed response and returns
 * Object, so it may return a suspension marker and not the result itself. Bodies given as Map are
 * sent as the whole request body, and a key left out is not sent at all.
 */
public interface MemberService {
    @Nullable
    @POST("/member/app-api/v1/members/info")
    Object getMemberInfo(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * The two headers go with the body. into_scene and anonymous_id must be non-null, so a caller
     * that has no value has to send some string.
     */
    @POST("/ixrotor/oauth/token")
    @Nullable
    Object exchangeToken(@Header("into_scene") @NotNull String str, @Header("anonymous_id") @NotNull String str2, @Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<LoginEntity>> continuation);

    /**
     * The hash query value is passed as a long. The same path is reached by fetchCurrentUser,
     * which sends no hash, so the two can differ only in the query string.
     */
    @Nullable
    @GET("/member/app-api/v1/members/me")
    Object getCurrentUser(@Query("hash") long j, @NotNull Continuation<? super IxrotorResp<UserEntity>> continuation);

    @POST("/member/app-api/v1/membership/list")
    @Nullable
    Object getVipProducts(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<List<VipProductEntity>>> continuation);

    @Nullable
    @GET("/member/app-api/v1/init/get-nation")
    Object getNationLocale(@NotNull Continuation<? super IxrotorResp<LocaleEntity>> continuation);

    @GET("/member/app-api/v1/purpose/list/v2")
    @Nullable
    Object getStudyGoals(@NotNull Continuation<? super IxrotorResp<List<StudyGoalEntity>>> continuation);

    @POST("/member/app-api/v1/init/upgrade")
    @Nullable
    Object upgradeApp(@NotNull Continuation<? super IxrotorResp<UpgradeEntity>> continuation);

    @POST("/member/app-api/v1/init/app")
    @Nullable
    Object initApp(@NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @GET("/ixrotor/oauth/qr/confirm")
    @Nullable
    Object confirmQrLogin(@Query("id") @NotNull String str, @Header("qr_once_token") @NotNull String str2, @Query("confirm") boolean z, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/member/app-api/v1/jpush/bind")
    @Nullable
    Object bindJpush(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * Both path values are nullable here, though each one fills a path segment. A call that passes
     * null needs the path library to accept it, or the request fails before it is sent.
     */
    @Nullable
    @POST("/member/app-api/v1/jpush/unbind/{client}/{mid}")
    Object unbindJpush(@Path("client") @Nullable String str, @Path("mid") @Nullable String str2, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @Nullable
    @POST("/member/app-api/v1/members/chinese-level")
    Object updateChineseLevel(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @GET("/member/app-api/v1/integral/my")
    @Nullable
    Object getUserCoins(@Query("hash") long j, @NotNull Continuation<? super IxrotorResp<UserCoinEntity>> continuation);

    /**
     * This is the same GET path as getCurrentUser but without the hash query parameter.
     */
    @GET("/member/app-api/v1/members/me")
    @Nullable
    Object fetchCurrentUser(@NotNull Continuation<? super IxrotorResp<UserEntity>> continuation);

    @Nullable
    @POST("/member/app-api/v1/members/bind-mobile")
    Object bindMobile(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * This call and queryRankChange, queryLeaderboard, getLearnRemind, getRemindSetting and
     * getUserCoins all send a long hash query value in the same way.
     */
    @GET("/member/app-api/v1/m-rank/callback/rank-change")
    @Nullable
    Object checkRankChangeCallback(@Query("hash") long j, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @Nullable
    @GET("/member/app-api/v1/setting/get/learn-remind")
    Object getLearnRemind(@Query("hash") long j, @NotNull Continuation<? super IxrotorResp<StudyRemindEntity>> continuation);

    @Nullable
    @GET("/member/app-api/v1/m-rank/query/rank-change")
    Object queryRankChange(@Query("hash") long j, @NotNull Continuation<? super IxrotorResp<RankRemindEntity>> continuation);

    /**
     * This member service calls an /oper path, so its requests go to that path prefix and not to
     * /member.
     */
    @Nullable
    @POST("/oper/app-api/v1/prize/achievements")
    Object getAchievements(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<List<UserAchievementEntity>>> continuation);

    @GET("/member/app-api/v1/members/grade")
    @Nullable
    Object getMemberGrade(@NotNull Continuation<? super IxrotorResp<UserGradeEntity>> continuation);

    @Nullable
    @GET("/member/app-api/v1/setting/get")
    Object getRemindSetting(@Query("hash") long j, @NotNull Continuation<? super IxrotorResp<StudyRemindConfigEntity>> continuation);

    @GET("/member/app-api/v1/members/benefit")
    @Nullable
    Object getMemberBenefits(@NotNull Continuation<? super IxrotorResp<List<BenefitEntity>>> continuation);

    /**
     * There are two remind setting saves, this v2 path and saveRemindSetting. They take the same
     * kind of map body and point at different paths.
     */
    @Nullable
    @POST("/member/app-api/v1/setting/remind/v2")
    Object saveRemindSettingV2(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * Only this call in the interface returns a Boolean payload. The other writes return Object.
     */
    @POST("/member/app-api/v1/init/device")
    @Nullable
    Object registerDevice(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Boolean>> continuation);

    @GET("/member/app-api/v1/m-rank/query/leaderboard")
    @Nullable
    Object queryLeaderboard(@Query("hash") long j, @NotNull Continuation<? super IxrotorResp<RankDetailEntity>> continuation);

    @POST("/member/app-api/v1/init/config")
    @Nullable
    Object getAppConfig(@NotNull Continuation<? super IxrotorResp<ConfigEntity>> continuation);

    @POST("/member/app-api/v1/setting/remind")
    @Nullable
    Object saveRemindSetting(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/member/app-api/v1/setting/learn-remind")
    @Nullable
    Object saveLearnRemind(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @GET("/ixrotor/oauth/qr/scan")
    @Nullable
    Object scanQrCode(@Query("id") @NotNull String str, @NotNull Continuation<? super IxrotorResp<QrcodeLoginEntity>> continuation);

    /**
     * Logout uses DELETE with no body. Only the path and headers travel with it.
     */
    @DELETE("/member/app-api/v1/members/logout")
    @Nullable
    Object logout(@NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/member/app-api/v1/purpose/init")
    @Nullable
    Object initStudyPurpose(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Object>> continuation);
}
