/*
 * Wraps the roadmap HTTP service in suspend functions that turn typed Kotlin arguments into the
 * request shapes the service expects: small ArrayMaps of named fields, lists of nested maps, or
 * multipart parts for the audio upload. Each function reaches the service through the `service`
 * getter and returns the service's IxrotorResp as it arrives, without reading or checking it.
 * Nothing is cached or stored between calls, so the functions need no call order and can run from
 * any coroutine.
 */
package app.api2

import androidx.collection.arrayMapOf
import app.api.RoadmapService
import app.data.toRequestBody
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.BoxCoinsEntity
import com.cyvarix.taoliapp.feat.domain.entity.ChannelEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.CoinPurchaseResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceColumnPrevV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceMainV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.PkgPropEntity
import com.cyvarix.taoliapp.feat.domain.entity.PracticeCloudConfigInfoEntity
import com.cyvarix.taoliapp.feat.domain.entity.PracticeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapUnitEntity
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.StationIntroEntity
import com.cyvarix.taoliapp.feat.domain.entity.StationReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.http.Body
import retrofit2.http.GET

object RoadmapRepository {

    /**
     * The getter has no backing field, so each access calls RetrofitBox.createApi again; whether
     * callers share one instance depends on that factory.
     */
    val service: RoadmapService
        get() = RetrofitBox.createApi(RoadmapService::class.java)

    suspend fun getPractices(): IxrotorResp<List<PracticeEntity>> {
        return service.getPractices()
    }

    /**
     * The level id is wrapped as the only entry of a map rather than passed as a plain argument.
     */
    suspend fun getBoxCoins(levelId: String): IxrotorResp<BoxCoinsEntity?> {
        return service.getBoxCoins(arrayMapOf("levelId" to levelId))
    }


    suspend fun getPkgProps(): IxrotorResp<List<PkgPropEntity>> {
        return service.getPkgProps()
    }

    /**
     * 获取练习云配置
     */
    @GET("/roadmap/app-api/v2/config/info")
    suspend fun getPracticeConfigInfo(@Body body: Any): IxrotorResp<PracticeCloudConfigInfoEntity> {
        return service.getPracticeConfigInfo(body)
    }

    suspend fun getGrades2(subject: String): IxrotorResp<List<IxrotorGradeEntity>> {
        return service.getGrades2(subject.hashCode())
    }
    suspend fun getBanners(tab: Long): IxrotorResp<List<BannerEntity>> {
        return service.getBanners(tab)
    }
    /**
     * 获取首页入口信息
     */
    @GET("/roadmap/app-api/v2/home/tab430")
    suspend fun getEntranceMain(
        tabType: String,
    ): IxrotorResp<EntranceMainV430Entity?> {
        return service.getEntranceMain(tabType.hashCode())
    }

    @GET("/roadmap/app-api/v2/home/tab")
    suspend fun getEntranceColumns(
        tabType: String,
    ): IxrotorResp<List<EntranceColumnPrevV430Entity>>? {
        return service.getEntranceColumns(tabType.hashCode())
    }

    /**
     * 更新单词状态
     */
    suspend fun updateWordStatus(
        gradeId: String, levelId: String,
        chapterId: String,
        wordId: Long,
        isLearned: Boolean,
    ): IxrotorResp<Boolean> {
        // isLearned maps to the server's operation codes: true sends 1, false sends 2, so
        // un-marking a word sends operationType 2.
        val operationType = if (isLearned) 1 else 2
        // The presence of wordId is what separates this request from updateLevelStatus. Both build
        // the same map and go to the same updateChapterStatus call.
        val params = arrayMapOf(
            "gradeId" to gradeId,
            "chapterId" to chapterId,
            "levelId" to levelId,
            "wordId" to wordId,
            "operationType" to operationType
        )
        return service.updateChapterStatus(params)
    }

    /**
     * 更新单元状态
     */
    suspend fun updateLevelStatus(
        gradeId: String, levelId: String,
        chapterId: String,
        isLearned: Boolean,
    ): IxrotorResp<Boolean> {
        // Uses the same 1/2 mapping as updateWordStatus, so both updates agree on what learned and
        // not-learned mean.
        val operationType = if (isLearned) 1 else 2
        // No wordId key is added, so the request applies to the whole level rather than to one
        // word.
        val params = arrayMapOf(
            "gradeId" to gradeId,
            "chapterId" to chapterId,
            "levelId" to levelId,
            "operationType" to operationType
        )
        return service.updateChapterStatus(params)
    }

    /**
     * 获取频道视频列表
     */
    suspend fun getChannelEpisodes(channelId: String): IxrotorResp<List<RxChannelEpisodeEntity>> {
        return service.getChannelEpisodes(channelId)
    }

    /**
     * 提交音频评估
     */
    suspend fun uploadAudioEvaluation(
        chapterId: String,
        duration: Long,
        wordId: String,
        audioFile: File
    ): IxrotorResp<ChannelEvaluateEntity>? {
        // Each text field goes through the project's toRequestBody extension, so the map becomes
        // named multipart text parts sent beside the file. The Long duration is converted the same
        // way as the strings.
        val partMap = arrayMapOf(
            "chapterId" to chapterId.toRequestBody(),
            "duration" to duration.toRequestBody(),
            "wordId" to wordId.toRequestBody(),
        )

        // The part is named audioFile and carries the file's own name as filename. asRequestBody
        // is called without a media type and reads the file only when the request body is written,
        // so the file must still exist until the upload is sent.
        val filePart =
            MultipartBody.Part.createFormData(
                "audioFile",
                audioFile.name,
                audioFile.asRequestBody()
            )
        return service.uploadAudioEvaluation(partMap, filePart)
    }
    /**
     * 购买单关
     */
    suspend fun purchaseChapter(stationId: String, chapterId: String): IxrotorResp<CoinPurchaseResultEntity> {
        return service.purchaseChapter(arrayMapOf(
            "stationId" to stationId,
            "chapterId" to chapterId
        ))
    }

    /**
     * 打点总停留时长
     */
    suspend fun reportStudyDuration(gradeId: Long, chapterId: Long, duration: Long): IxrotorResp<Boolean> {
        return service.reportStudyDuration(arrayMapOf(
            "stationId" to gradeId,
            "chapterId" to chapterId,
            "duration" to duration
        ))
    }

    /**
     * 提交课评价
     */
    suspend fun submitEvaluation(chapterId: String, rate: Float, feeling: Int, feedback: String): IxrotorResp<Any> {
        // submitFeedbackReasons sends the same five fields with type 2, so text reviews and reason
        // feedback share one record shape and differ only in type.
        return service.submitEvaluation(arrayMapOf(
            "chapterId" to chapterId,
            "rate" to rate,
            "feeling" to feeling,
            "feedback" to feedback,
            "type" to 1 //1:文本评论 2:理由，
        ))
    }

    /**
     * 提交负反馈
     */
    suspend fun submitFeedbackReasons(chapterId: String, reasons: List<Int>): IxrotorResp<Any> {
        // Each reason code becomes one entry in reasonList, with the code placed in feeling, rate
        // fixed at 0 and an empty text. For example, reasons [3, 5] produce two entries with the
        // same chapterId. An empty list sends an empty reasonList.
        return service.submitFeedbackReasons(arrayMapOf(
            "reasonList" to reasons.map {
                arrayMapOf(
                    "chapterId" to chapterId,
                    "rate" to 0,
                    "feeling" to it,  //原因的编码
                    "feedback" to "",  //文本原因
                    "type" to 2 //1文本评论 2理由
                )
            }
        ))
    }

    /**
     * 课程报告
     */
    suspend fun getStationReport(chapterId: String): IxrotorResp<StationReportEntity> {
        // The chapter id is sent as a one-entry map, the same way as getStationIntro below.
        return service.getStationReport(arrayMapOf(
            "chapterId" to chapterId
        ))
    }


    /**
     * 获取单关简介
     */
    suspend fun getStationIntro(levelId: String): IxrotorResp<StationIntroEntity> {
        return service.getStationIntro(arrayMapOf(
            "levelId" to levelId
        ))
    }

    /**
     * 获取罗步路以及对应的单元信息
     */
    @Deprecated("use getGrades() and getUnits")
    suspend fun getRoadmaps(): IxrotorResp<List<RoadmapEntity>> {
        return service.getRoadmaps()
    }

    /**
     * 获取阶段列表
     */
    suspend fun getRoadmapUnits(
        stageId: String,
        unitType: String,
    ): IxrotorResp<List<RoadmapUnitEntity>> {
        return service.getRoadmapUnits(stageId, unitType.hashCode())
    }

    /**
     * 提交单词是否学习过
     */
    suspend fun submitWordStudy(
        levelId: Long,
        chapterId: Long,
        wordId: Long,
        known: Boolean = true
    ): IxrotorResp<Any> {
        // The words list always holds exactly one entry, and study is sent as a Long, 1L or 0L,
        // taken from known.
        return service.submitWordStudy(arrayMapOf(
            "chapterId" to levelId,
            "words" to listOf(arrayMapOf(
                "id" to chapterId,
                "wordId" to wordId,
                "study" to if (known) 1L else 0L  // 0: 不认识; 1: 认识
            )))
        )
    }

    /**
     * 领取奖励
     */
    suspend fun receivePrize(levelId: String = "", prizeId: String = "", isReceiveAll: Int = 0): IxrotorResp<Any> {
        // All three keys are always sent, even when the caller leaves them at their defaults.
        return service.receivePrize(arrayMapOf(
            "levelId" to levelId,
            "prizeId" to prizeId,
            "isReceiveAll" to isReceiveAll
        ))
    }
}
