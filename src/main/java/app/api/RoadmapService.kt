package app.api

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.BoxCoinsEntity
import com.cyvarix.taoliapp.feat.domain.entity.ChannelEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.CoinPurchaseResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceColumnPrevV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceMainV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import com.cyvarix.taoliapp.feat.domain.entity.PkgPropEntity
import com.cyvarix.taoliapp.feat.domain.entity.PracticeCloudConfigInfoEntity
import com.cyvarix.taoliapp.feat.domain.entity.PracticeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapUnitEntity
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.StationIntroEntity
import com.cyvarix.taoliapp.feat.domain.entity.StationReportEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method is a Kotlin suspend call that Retrofit runs for its typed response.
 */
interface RoadmapService {
    /**
    * Path strings begin with "/", so Retrofit resolves them against the host root of the base URL
    * and drops any path segments the base URL has.
    */
    @POST("/roadmap/app-api/v1/collect/change")
    suspend fun updateChapterStatus(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Boolean>

    @POST("/roadmap/app-api/v1/chapter/detail")
    suspend fun getStationIntro(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<StationIntroEntity>

    @POST("/roadmap/app-api/v1/chapter/generate")
    suspend fun getStationReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<StationReportEntity>

    /**
    * The {chapterId} placeholder is filled from the stationId argument. Retrofit URL-encodes the
    * value before it goes into the path.
    */
    @GET("/roadmap/app-api/v1/chapter/words/{chapterId}")
    suspend fun getChannelEpisodes(@Path("chapterId") chapterId: String): IxrotorResp<List<RxChannelEpisodeEntity>>

    /**
    * Here hash is a long, while the other hash queries in this interface take an int. Keep the
    * type the callers already use.
    */
    @GET("/oper/app-api/v2/toolbar")
    suspend fun getBanners(@Query("hash") hash: Long): IxrotorResp<List<BannerEntity>>

    @GET("/roadmap/app-api/v2/home/tab")
    suspend fun getEntranceColumns(@Query("hash") hash: Int): IxrotorResp<List<EntranceColumnPrevV430Entity>>

    @GET("/roadmap/app-api/v2/home/tab430")
    suspend fun getEntranceMain(@Query("hash") hash: Int): IxrotorResp<EntranceMainV430Entity?>

    @POST("/oper/app-api/v1/prize/get-coins")
    suspend fun getBoxCoins(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<BoxCoinsEntity?>

    @GET("/oper/app-api/v1/prize/list")
    suspend fun getPkgProps(): IxrotorResp<List<PkgPropEntity>>

    /**
    * This is the one body in this interface typed as Any rather than Map. Its JSON shape is
    * whatever the configured converter makes of the runtime object.
    */
    @POST("/roadmap/app-api/v2/config/info")
    suspend fun getPracticeConfigInfo(@Body body: Any): IxrotorResp<PracticeCloudConfigInfoEntity>

    /**
    * This shares its path with getAllRoadmapLevels. The same response is decoded into
    * PracticeEntity here and into RoadmapEntity there, so changing either entity's fields affects
    * only its own caller.
    */
    @GET("/roadmap/app-api/v2/level/all/list")
    suspend fun getPractices(): IxrotorResp<List<PracticeEntity>>

    /**
    * The {id} path segment comes from roadmapId, and hash is sent as a query parameter alongside
    * it.
    */
    @GET("/roadmap/app-api/v2/station/{id}")
    suspend fun getRoadmapUnits(@Path("id") id: String, @Query("hash") hash: Int): IxrotorResp<List<RoadmapUnitEntity>>

    @POST("/roadmap/app-api/v2/station/buy")
    suspend fun purchaseChapter(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<CoinPurchaseResultEntity>

    @POST("/roadmap/app-api/v1/chapter/add/report")
    suspend fun addChapterReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<String>

    /**
    * This is the same endpoint as getAllPracticeLevels, decoded as RoadmapEntity.
    */
    @GET("/roadmap/app-api/v2/level/all/list")
    suspend fun getRoadmaps(): IxrotorResp<List<RoadmapEntity>>

    @GET("/roadmap/app-api/v2/station/grade")
    suspend fun getGrades2(@Query("hash") hash: Int): IxrotorResp<List<IxrotorGradeEntity>>

    @POST("/roadmap/app-api/v1/study/word")
    suspend fun submitWordStudy(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @Multipart
    @POST("/roadmap/app-api/v1/study/read")
    suspend fun uploadAudioEvaluation(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Part part: MultipartBody.Part): IxrotorResp<ChannelEvaluateEntity>

    /**
    * Both this and submitFeedbackReport post reports, but they go to different paths and return
    * different payload types.
    */
    @POST("/roadmap/app-api/v2/report")
    suspend fun reportStudyDuration(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Boolean>

    @POST("/roadmap/app-api/v1/feedback/report")
    suspend fun submitEvaluation(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/roadmap/app-api/v1/feedback/exit-reason")
    suspend fun submitFeedbackReasons(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/oper/app-api/v1/prize/receive")
    suspend fun receivePrize(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>
}
