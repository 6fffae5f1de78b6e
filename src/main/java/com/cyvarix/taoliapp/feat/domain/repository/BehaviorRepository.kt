/*
 * Sends the app's study, word, dubbing and speech-evaluation requests to BehaviorServer. Most
 * calls pack their arguments into a key/value map whose key names are what the server reads.
 * updateStudyTargetForDuration chains two requests and stops after the first if it fails.
 * getGradeScores keeps a per-gradeType memory cache that is shared by all callers. evaluateSpeak
 * is the only call that sends a multipart request carrying a recorded file.
 */
package com.cyvarix.taoliapp.feat.domain.repository

import android.util.SparseArray
import androidx.collection.ArrayMap
import com.cyvarix.taoliapp.feat.domain.entity.DubberEntity
import com.cyvarix.taoliapp.feat.domain.entity.EvaluationGradeEntity
import com.cyvarix.taoliapp.feat.domain.entity.GradeScoreEntity
import com.cyvarix.taoliapp.feat.domain.entity.HomeStudyDataEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyDataEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyDurationEntity
import com.cyvarix.taoliapp.feat.domain.entity.TodayStudyDataEntity
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.remote.api.BehaviorServer
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.fx.protocol.ixrotorInt
import java.io.File
import java.lang.ref.SoftReference
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Thin suspend wrappers over BehaviorServer; each call returns the server's IxrotorResp as is,
 * except the grade-score cache and the two-step target update.
 */
object BehaviorRepository {

    /**
     * A custom getter, so every access asks RetrofitBox.createApi again instead of holding one instance.
     */
    private val behaviorServer: BehaviorServer
        get() = RetrofitBox.createApi(BehaviorServer::class.java)

    /**
     * 获取首页学习数据
     */
    suspend fun getHomeStudyData(): IxrotorResp<HomeStudyDataEntity> {
        return behaviorServer.getHomeStudyData()
    }

    /**
     * 更新目标等级,需要更新本次目标才用该接口
     */
    suspend fun updateStudyTargetForDuration(
        currGradeId: Long, targetGradeId: Long,
    ): IxrotorResp<StudyDurationEntity> {
        // The same map is sent to both requests below, so getStudyTime is queried with the same
        // currGradeId and targetGradeId that were just saved.
        val params = ArrayMap<String, Any?>().apply {
            this["currGradeId"] = currGradeId
            this["targetGradeId"] = targetGradeId
        }
        val studyTargetResp = behaviorServer.updateStudyTarget(params)
        // If the first step fails, the time query is skipped. A new response is built from only
        // the code and message, because the update's response type differs from the
        // StudyDurationEntity type returned here.
        if (!studyTargetResp.isCodeOk()) {
            return IxrotorResp(studyTargetResp.code, studyTargetResp.msg)
        }
        // 查询本次目标时间
        return behaviorServer.getStudyTime(params)
    }

    /**
     * @param userId 用户id
     * @param targetGradeId 等级id
     */
    suspend fun updateStudyTarget(userId: String, targetGradeId: Long): IxrotorResp<Any> {
        // Unlike updateStudyTargetForDuration, this sends mid and an indexUpdate flag of the
        // string "1", and sends no currGradeId.
        val params = ArrayMap<String, Any?>().apply {
            this["mid"] = userId
            this["indexUpdate"] = "1"
            this["targetGradeId"] = targetGradeId
        }
        return behaviorServer.updateStudyTarget(params)
    }

    /**
     * @param userId 用户id
     * @param testName 最近一次HSK考试 例如: 2024年6月30日，第85次6级考试
     */
    suspend fun updateLatestChineseTest(userId: String, testName: String): IxrotorResp<Any> {
        // The test name is sent as free text, in the form shown in the KDoc.
        val params = ArrayMap<String, Any?>().apply {
            this["mid"] = userId
            this["chineseTestName"] = testName
        }
        return behaviorServer.updateLatestChineseTest(params)
    }

    /**
     * Keyed by gradeType, with no expiry. The SoftReference lets the garbage collector drop an
     * entry under memory pressure, and the next call then fetches it again.
     */
    private val gradeScoresCache = SparseArray<SoftReference<IxrotorResp<List<GradeScoreEntity>>>>()

    /**
     * 查询等级对应的分数线
     */
    suspend fun getGradeScores(gradeType: Int): IxrotorResp<List<GradeScoreEntity>> {
        // The cached response is returned only if the entry exists and its referent has not been
        // cleared; otherwise the code falls through to the network.
        gradeScoresCache.get(gradeType)?.apply {
            get()?.let { return it }
        }

        val gradeScores = behaviorServer.getGradeScore(gradeType)
        // Only successful responses are stored, so a failed lookup is retried on the next call
        // instead of being served from the cache.
        if (gradeScores.isOk()) {
            // SparseArray.append falls back to a normal put when the key is not larger than the
            // existing keys, so this also replaces an entry whose referent was cleared.
            gradeScoresCache.append(gradeType, SoftReference<IxrotorResp<List<GradeScoreEntity>>>(gradeScores))
        }
        return gradeScores
    }

    /**
     * 当前自己的HSK考试等级
     * @param userId 用户id
     * @param gradeSubId  HSK等级id
     */
    suspend fun updateHSKGrade(userId: String, gradeSubId: Long): IxrotorResp<EvaluationGradeEntity> {
        // gradeSubId is the HSK grade id; the server's response comes back typed as
        // EvaluationGradeEntity.
        val params = ArrayMap<String, Any?>().apply {
            this["mid"] = userId
            this["gradeSubId"] = gradeSubId
        }
        return behaviorServer.updateUserGrade(params)
    }

    /**
     * 查询当日学习数据
     */
    suspend fun getTodayStudyData(): IxrotorResp<TodayStudyDataEntity> {
        return behaviorServer.getTodayStudyData()
    }

    /**
     * 查询总学习数据
     */
    suspend fun getStudyData(): IxrotorResp<StudyDataEntity> {
        return behaviorServer.getStudyData()
    }

    /**
     * 查询单词翻译
     * @param isHskWord 是否汉语能力考单词
     * @param userId 用户id
     */
    suspend fun translateWord(word: String, isHskWord: Boolean, userId: String): IxrotorResp<SegmentCapEntity> {
        // isHskWord is encoded as 1 for true and 2 for false, not as 1/0.
        return behaviorServer.translateWord(
            mapOf(
                "wordStr" to word,
                "isHskWord" to if (isHskWord) 1 else 2,
                "mid" to userId,
            ),
        )
    }

    /**
     * @param userId 用户id
     * @param word 单词
     * @param collect true:收藏，false:取消收藏
     */
    suspend fun collectWord(userId: String, word: String, collect: Boolean): IxrotorResp<Any> {
        // operationType comes from ixrotorInt, so the true/false encoding is whatever that helper
        // defines.
        return behaviorServer.collectWord(
            mapOf(
                "mid" to userId,
                "wordStr" to word,
                "operationType" to collect.ixrotorInt,
            ),
        )
    }

    /**
     * 生成配音
     *
     * @param videoId   视频id
     * @param studyDuration  学习时长,毫秒
     */
    suspend fun generateDubber(videoId: String, studyDuration: Long = 0): IxrotorResp<DubberEntity> {
        // studyDuration is in milliseconds and defaults to 0 when the caller has no duration.
        return behaviorServer.generateDubber(
            mapOf("videoId" to videoId, "studyDuration" to studyDuration),
        )
    }

    /**
     * 查询配音列表
     *
     * @param publish true:已发布配音列表，false:草稿配音列表
     */
    suspend fun getDubbers(publish: Boolean): IxrotorResp<List<DubberEntity>> {
        // Uses one fixed page: page "1" (a string) with size 999, so a single call returns at most
        // 999 dubbings. status "1" selects published dubbings and "0" selects drafts.
        return behaviorServer.getDubbers(
            mapOf("page" to "1", "size" to 999, "status" to if (!publish) "0" else "1"),
        )
    }

    /**
     * 删除配音
     */
    suspend fun deleteDubbers(ids: List<String>): IxrotorResp<Any> {
        // All ids go out as one list under idList, so a single request deletes the whole batch.
        return behaviorServer.deleteDubbers(
            mapOf("idList" to ids),
        )
    }

    /**
     * 上传配音录音文件，以便生成配音列表数据
     *
     * @param requestId 配音id
     * @param capId 字幕id
     * @param pronunciationDuration 发音时长
     * @param velocitySound 语速(毫秒)
     * @param readType 1: 单句配音 2 段落配音
     * @param audioFile 录音文件
     */
    suspend fun evaluateSpeak(
        requestId: String,
        capId: String,
        audioFile: File,
        pronunciationDuration: Int = 0,
        velocitySound: Int = 1,
        readType: Int = 1,
    ): IxrotorResp<SentenceCapEntity> {
        // Each text field is wrapped as its own form-data body, and capId is sent under the key
        // subtitleId. The recording goes in a part named audioFile, labelled with the file's own
        // name and given no media type. OkHttp reads the file only when it writes the request, so
        // the file must still exist while the call is running.
        return behaviorServer.evaluateSpeak(
            mapOf(
                "requestId" to requestId.toRequestBody(MultipartBody.FORM),
                "subtitleId" to capId.toRequestBody(MultipartBody.FORM),
                "pronunciationDuration" to pronunciationDuration.toString().toRequestBody(MultipartBody.FORM),
                "velocitySound" to velocitySound.toString().toRequestBody(MultipartBody.FORM),
                "readType" to readType.toString().toRequestBody(MultipartBody.FORM),
            ),
            MultipartBody.Part.createFormData(
                "audioFile",
                audioFile.name,
                audioFile.asRequestBody(),
            ),
        )
    }

}
