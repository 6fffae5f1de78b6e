/*
 * Wraps the behavior service's endpoints for study records, evaluations, favorites and dubbing,
 * turning typed arguments into the field maps or multipart parts each endpoint takes. Every call
 * gets its service from RetrofitBox at call time, either through the api getter or directly, so no
 * service instance is kept here between calls. The only shared state is a per-type cache of
 * grade-score responses, which getGradeScores reads first and fills only after a successful fetch.
 */
package app.api2

import android.util.SparseArray
import androidx.collection.arrayMapOf
import app.api.BehaviorService
import app.config.booleanToStateCode
import app.net.RetrofitBox
import app.data.toPlainTextRequestBody
import com.cyvarix.taoliapp.feat.domain.entity.GradeScoreEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyDurationEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import java.io.File
import java.lang.ref.SoftReference
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * For data like study records, evaluation, collection
 */
object BehaviorRepository {
    /**
     * Keyed by grade-score type. Values are soft references, so the garbage collector may clear an
     * entry under memory pressure, and the next lookup for that type then goes back to the
     * network.
     */
    private val gradeScoreCache =
        SparseArray<SoftReference<IxrotorResp<List<GradeScoreEntity>>>>()

    suspend fun submitChineseTestName(mid: String?, chineseTestName: String) =
        api.submitChineseTestName(arrayMapOf("mid" to mid, "chineseTestName" to chineseTestName))

    suspend fun submitEvaluationDuration(evalCode: String, studyDuration: Long) =
        api.submitEvaluationDuration(
            arrayMapOf(
                "evaluationDuration" to studyDuration,
                "requestId" to evalCode
            )
        )

    /**
     * The getter runs on every access, so each call asks RetrofitBox for the service again rather
     * than storing it in this object.
     */
    private val api: BehaviorService get() = RetrofitBox.createApi(BehaviorService::class.java)

    suspend fun collectVideo(id: String, collected: Boolean) =
        RetrofitBox.createApi(BehaviorService::class.java).collectVideo(
            arrayMapOf(
                "videoId" to id,
                "operationType" to collected.booleanToStateCode()
            )
        )

    /**
     * The text fields become plain-text request bodies and the file becomes the "audioFile" part,
     * named after the file. The tencentId argument is sent under the key "subtitleId".
     */
    suspend fun uploadSentenceAudio(
        requestId: String,
        tencentId: String,
        filePath: File,
        pronunciationDuration: Int = 0,
        velocitySound: Int = 1,
        readType: Int = 1
    ) = RetrofitBox.createApi(BehaviorService::class.java).uploadSentenceAudio(
        arrayMapOf(
            "requestId" to requestId.toPlainTextRequestBody(),
            "subtitleId" to tencentId.toPlainTextRequestBody(),
            "pronunciationDuration" to pronunciationDuration.toPlainTextRequestBody(),
            "velocitySound" to velocitySound.toString().toPlainTextRequestBody(),
            "readType" to readType.toString().toPlainTextRequestBody()
        ),
        MultipartBody.Part.createFormData(
            "audioFile",
            filePath.name,
            filePath.asRequestBody()
        )
    )

    suspend fun getFavoriteWords(page: Int, size: Int = 10) =
        api.getFavoriteWords(arrayMapOf("page" to page, "size" to size))

    /**
     * The page number and size go both as separate arguments and inside the field map.
     */
    suspend fun getCollectedVideos(pageNum: Int, pageSize: Int = 10) =
        api.getCollectedVideos(
            pageSize,
            pageNum,
            arrayMapOf(
                "pageNum" to pageNum,
                "pageSize" to pageSize
            )
        )

    /**
     * Requests one page of up to 999 entries, which covers the whole list in a single call. The
     * status is "1" when displaying and "0" otherwise.
     */
    suspend fun getDubberList(displaying: Boolean) =
        RetrofitBox.createApi(BehaviorService::class.java).getDubberList(
            arrayMapOf(
                "page" to "1",
                "size" to 999,
                "status" to if (displaying) "1" else "0"
            )
        )

    suspend fun getRawString() = api.getRawString()

    /**
     * Uses one page of up to 999 entries and sends no version field, unlike
     * getEvaluateHistoryByVersion, whose version defaults to 1.
     */
    suspend fun getEvaluateHistory() =
        api.getEvaluateHistory(arrayMapOf("page" to 1, "size" to 999))

    suspend fun getEvaluateHistoryByVersion(page: Int, size: Int, version: Int = 1) =
        api.getEvaluateHistory(
            arrayMapOf(
                "page" to page,
                "size" to size,
                "version" to version
            )
        )

    suspend fun getEvaluationReport(requestId: String) = api.getEvaluationReport(requestId)

    /**
     * Returns the cached response while its referent is alive. Example: the first call with type 3
     * fetches and stores an OK response, and a second call with type 3 returns that same object
     * without a request unless it was collected in between.
     */
    suspend fun getGradeScores(type: Int): IxrotorResp<List<GradeScoreEntity>> {
        val reference = gradeScoreCache[type]
        val cached = reference?.get()
        if (cached != null) {
            // Returns the referent read once above, so it stays reachable for this call.
            return cached
        }

        val resp = api.getGradeScores(type)
        // Failed responses are not stored, so a later call retries the request. SparseArray.append
        // replaces the value when the key already exists.
        if (resp.isOk()) {
            gradeScoreCache.append(type, SoftReference(resp))
        }
        return resp
    }

    suspend fun getHomeStudyData() = api.getHomeStudyData()

    suspend fun getStudyData() = api.getStudyData()

    suspend fun getTodayStudyData() = api.getTodayStudyData()

    /**
     * The isHskWord field is 1 for an HSK word and 2 otherwise.
     */
    suspend fun getSegmentCap(word: String, isHsk: Boolean, mid: String) =
        api.getSegmentCap(
            arrayMapOf(
                "wordStr" to word,
                "isHskWord" to if (isHsk) 1 else 2,
                "mid" to mid
            )
        )

    suspend fun updateTargetGrade(mid: String?, targetGradeId: Long) =
        api.updateTargetGrade(
            arrayMapOf(
                "mid" to mid,
                "indexUpdate" to "1",
                "targetGradeId" to targetGradeId
            )
        )

    suspend fun getEvaluationGrade(mid: String?, gradeSubId: Long) =
        api.getEvaluationGrade(arrayMapOf("mid" to mid, "gradeSubId" to gradeSubId))

    /**
     * The same params map goes to both endpoints. When the first response's code is not OK, a new
     * response carrying only that code and message is returned, and the duration request is
     * skipped.
     */
    suspend fun updateStudyTargetForDuration(durationGradeId: Long, targetGradeId: Long): IxrotorResp<StudyDurationEntity> {
        // 0. prepare
            val params = arrayMapOf(
                "currGradeId" to durationGradeId,
                "targetGradeId" to targetGradeId
            )
        // 1. update the target grade
        val resp = api.updateTargetGrade(params)
        if (!resp.isCodeOk()) {
            return IxrotorResp(resp.code, resp.msg)
        }

        // 2. get return duration
        return api.updateStudyTargetForDuration(params)
    }

    /**
     * The operation type is fixed at 2, and mid is sent as "wordId". recordWordFavorite sends
     * "mid" instead and derives the operation type from its flag.
     */
    suspend fun favoriteWord(mid: String, wordStr: String) =
        api.favoriteWord(
            arrayMapOf(
                "wordId" to mid,
                "wordStr" to wordStr,
                "operationType" to 2
            )
        )

    suspend fun recordWordFavorite(mid: String, wordStr: String, collected: Boolean) =
        api.favoriteWord(
            arrayMapOf(
                "mid" to mid,
                "wordStr" to wordStr,
                "operationType" to collected.booleanToStateCode()
            )
        )

    suspend fun removeFavoriteWords(idList: List<String>) =
        api.removeFavoriteWords(arrayMapOf("idList" to idList))

    /**
     * The study duration defaults to 0 when the caller passes none.
     */
    suspend fun getDubber(videoCode: String, studyDuration: Long = 0L) =
        api.getDubber(arrayMapOf("videoId" to videoCode, "studyDuration" to studyDuration))
}
