package app.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity;
import com.cyvarix.taoliapp.feat.domain.entity.BoxCoinsEntity;
import com.cyvarix.taoliapp.feat.domain.entity.ChannelEvaluateEntity;
import com.cyvarix.taoliapp.feat.domain.entity.CoinPurchaseResultEntity;
import com.cyvarix.taoliapp.feat.domain.entity.EntranceColumnPrevV430Entity;
import com.cyvarix.taoliapp.feat.domain.entity.EntranceMainV430Entity;
import com.cyvarix.taoliapp.feat.domain.entity.PkgPropEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PracticeCloudConfigInfoEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PracticeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapUnitEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StationIntroEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StationReportEntity;
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each method takes a Continuation as its last parameter, so Retrofit runs it as a Kotlin suspend
 * call. The Object return is either the result or the coroutine-suspended marker, which is why
 * every return is declared nullable.
 */
public interface RoadmapService {

   /**
    * Path strings begin with "/", so Retrofit resolves them against the host root of the base URL
    * and drops any path segments the base URL has.
    */
   @POST("/roadmap/app-api/v1/collect/change")
   @Nullable
   Object changeCollectState(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<Boolean>> continuation);

   @POST("/roadmap/app-api/v1/chapter/detail")
   @Nullable
   Object  getChapterDetail(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<StationIntroEntity>> continuation);

   @POST("/roadmap/app-api/v1/chapter/generate")
   @Nullable
   Object getChapterReport(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<StationReportEntity>> continuation);

   /**
    * The {chapterId} placeholder is filled from the stationId argument. Retrofit URL-encodes the
    * value before it goes into the path.
    */
   @GET("/roadmap/app-api/v1/chapter/words/{chapterId}")
   @Nullable
   Object getChapterWords(@Path("chapterId") @NotNull String stationId, @NotNull Continuation<? super IxrotorResp<List<RxChannelEpisodeEntity>>> continuation);

   /**
    * Here hash is a long, while the other hash queries in this interface take an int. Keep the
    * type the callers already use.
    */
   @GET("/oper/app-api/v2/toolbar")
   @Nullable
   Object getToolbarBanners(@Query("hash") long hash, @NotNull Continuation<? super IxrotorResp<List<BannerEntity>>> continuation);

   @GET("/roadmap/app-api/v2/home/tab")
   @Nullable
   Object getEntranceColumnTab(@Query("hash") int entranceHash, @NotNull Continuation<? super IxrotorResp<List<EntranceColumnPrevV430Entity>>> continuation);

   @GET("/roadmap/app-api/v2/home/tab430")
   @Nullable
   Object getEntranceMain430(@Query("hash") int entranceHash, @NotNull Continuation<? super IxrotorResp<EntranceMainV430Entity>> continuation);

   @POST("/oper/app-api/v1/prize/get-coins")
   @Nullable
   Object getPrizeCoins(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<BoxCoinsEntity>> continuation);

   @GET("/oper/app-api/v1/prize/list")
   @Nullable
   Object getPrizeList(@NotNull Continuation<? super IxrotorResp<List<PkgPropEntity>>> continuation);

   /**
    * This is the one body in this interface typed as Object rather than Map. Its JSON shape is
    * whatever the configured converter makes of the runtime object.
    */
   @POST("/roadmap/app-api/v2/config/info")
   @Nullable
   Object getPracticeCloudConfig(@Body @NotNull Object body, @NotNull Continuation<? super IxrotorResp<PracticeCloudConfigInfoEntity>> continuation);

   /**
    * This shares its path with getAllRoadmapLevels. The same response is decoded into
    * PracticeEntity here and into RoadmapEntity there, so changing either entity's fields affects
    * only its own caller.
    */
   @GET("/roadmap/app-api/v2/level/all/list")
   @Nullable
   Object getAllPracticeLevels(@NotNull Continuation<? super IxrotorResp<List<PracticeEntity>>> continuation);

   /**
    * The {id} path segment comes from roadmapId, and hash is sent as a query parameter alongside
    * it.
    */
   @GET("/roadmap/app-api/v2/station/{id}")
   @Nullable
   Object getStationUnits(@Path("id") @NotNull String roadmapId, @Query("hash") int hash,
                          @NotNull Continuation<? super IxrotorResp<List<RoadmapUnitEntity>>> continuation);

   @POST("/roadmap/app-api/v2/station/buy")
   @Nullable
   Object buyStation(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<CoinPurchaseResultEntity>> continuation);

   @POST("/roadmap/app-api/v1/chapter/add/report")
   @Nullable
   Object addChapterReport(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<String>> continuation);

   /**
    * This is the same endpoint as getAllPracticeLevels, decoded as RoadmapEntity.
    */
   @GET("/roadmap/app-api/v2/level/all/list")
   @Nullable
   Object getAllRoadmapLevels(@NotNull Continuation<? super IxrotorResp<List<RoadmapEntity>>> continuation);

   @GET("/roadmap/app-api/v2/station/grade")
   @Nullable
   Object getStationGrades(@Query("hash") int hash, @NotNull Continuation<? super IxrotorResp<List<IxrotorGradeEntity>>> continuation);

   @POST("/roadmap/app-api/v1/study/word")
   @Nullable
   Object submitStudyWordRecord(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

   @Multipart
   @POST("/roadmap/app-api/v1/study/read")
   @Nullable
   Object submitReadRecording(@PartMap @NotNull Map<String, RequestBody> formData,
                              @Part @NotNull MultipartBody.Part recordingParts,
                              @NotNull Continuation<? super IxrotorResp<ChannelEvaluateEntity>> continuation);

   /**
    * Both this and submitFeedbackReport post reports, but they go to different paths and return
    * different payload types.
    */
   @POST("/roadmap/app-api/v2/report")
   @Nullable
   Object submitReport(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<Boolean>> continuation);

   @POST("/roadmap/app-api/v1/feedback/report")
   @Nullable
   Object submitFeedbackReport(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

   @POST("/roadmap/app-api/v1/feedback/exit-reason")
   @Nullable
   Object submitFeedbackExitReason(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

   @POST("/oper/app-api/v1/prize/receive")
   @Nullable
   Object receivePrize(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<Object>> continuation);
}
