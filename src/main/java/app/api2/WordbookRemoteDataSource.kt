package app.api2

import androidx.collection.arrayMapOf
import app.api.WordbookService2
import app.config.booleanToStateCode
import app.data.toRequestBody
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.entity.HanziEntity
import com.cyvarix.taoliapp.feat.domain.entity.MyWordbookListEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceEvaluationBean
import com.cyvarix.taoliapp.feat.domain.entity.TaskPartinResultModel
import com.cyvarix.taoliapp.feat.domain.entity.VoiceNameType
import com.cyvarix.taoliapp.feat.domain.entity.WordTaskDailyEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookListWrapperEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookStudyWordEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookTableWordEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object WordbookRemoteDataSource {

    /**
     * Creates a service through RetrofitBox on each call, with no cached instance held here.
     */
    fun getApi(): WordbookService2 = RetrofitBox.createApi(WordbookService2::class.java)

    suspend fun uploadSentenceEvaluation(content: String, state: Boolean, pinyin: Boolean, sound: File): IxrotorResp<SentenceEvaluationBean> {
        // Both flags go as multipart text parts beside the audio, which is named file here rather
        // than audioFile.
        return getApi().evaluateSentenceAudio(
            arrayMapOf(
                "content" to content.toRequestBody(),
                "isSentenceEvaluation" to state.toRequestBody(),
                "isAsync" to pinyin.toRequestBody(),
            ),
            MultipartBody.Part.createFormData("file", sound.name, sound.asRequestBody(null)),
        )
    }

    suspend fun updateWordStatus(courseId: String, mid: String, isKnown: Boolean, wordIds: List<String>): IxrotorResp<Any> {
        // The flag goes through booleanToStateCode before being sent as operationType, so the
        // server gets a state code rather than true or false.
        return getApi().writeWordReport(
            arrayMapOf("courseId" to courseId, "mid" to mid, "operationType" to isKnown.booleanToStateCode(), "wordIds" to wordIds)
        )
    }

    suspend fun removeCourseWords(courseId: String): IxrotorResp<Any> =
        getApi().removeBook(arrayMapOf("courseId" to courseId))

    suspend fun uploadWordPronunciation(requestId: String, durationMs: Long, wordId: String, courseId: String, file: File): IxrotorResp<WordbookEvaluateResultEntity> {
        // The course key is coursesId here but courseId in updateWordStatus and submitWordResults,
        // so each request keeps its own spelling.
        return getApi().submitWordRead(
            arrayMapOf(
                "coursesId" to courseId.toRequestBody(),
                "duration" to durationMs.toRequestBody(),
                "requestId" to requestId.toRequestBody(),
                "wordId" to wordId.toRequestBody(),
            ),
            MultipartBody.Part.createFormData("audioFile", file.name, file.asRequestBody(null)),
        )
    }

    suspend fun fetchHanzi(url: String): HanziEntity = getApi().getHanzi(url)

    suspend fun fetchMyWordbookList(page: Int, type: Int): IxrotorResp<List<MyWordbookListEntity>> {
        // Page and type come from the caller but the size is fixed at 200.
        return getApi().getMyBookList(arrayMapOf("page" to page, "size" to 200, "type" to type))
    }

    suspend fun fetchStudyWords(bookId: String, type: Int): IxrotorResp<List<WordbookStudyWordEntity>> =
        getApi().getBookWordsByType(bookId, type)

    suspend fun fetchStudyWordsPaged(bookId: String, isRecommendNewWords: Int, type: Int): IxrotorResp<List<WordbookStudyWordEntity>> =
        getApi().getBookWords(bookId, isRecommendNewWords, type)

    suspend fun fetchWordbook(bookId: String): IxrotorResp<WordbookEntity> {
        // The current time in milliseconds is sent with each detail request, so two calls for the
        // same book never carry identical parameters.
        return getApi().getBookDetail(bookId, System.currentTimeMillis())
    }

    suspend fun fetchWordbookList(): IxrotorResp<List<WordbookListWrapperEntity>> {
        // Always the first page of at most 99 books, with the type fixed at 157.
        return getApi().getBookList(arrayMapOf("page" to 1, "size" to 99, "type" to 157))
    }

    suspend fun fetchTableWords(bookId: String, page: Int, status: String?): IxrotorResp<List<WordbookTableWordEntity>> {
        // Pages hold 20 words; a null status is still put into the map under the status key.
        return getApi().getVocabulary(arrayMapOf("coursesId" to bookId, "page" to page, "size" to 20, "status" to status))
    }

    suspend fun fetchTaskPartinResult(taskCode: String): IxrotorResp<TaskPartinResultModel> =
        getApi().joinChallenge(taskCode)

    suspend fun submitWordResults(courseId: String, requestId: String, pass: Int, wordIds: List<String>): IxrotorResp<Any> {
        // pass is sent as given, with no check on its range.
        return getApi().passWords(arrayMapOf("courseId" to courseId, "requestId" to requestId, "pass" to pass, "wordIds" to wordIds))
    }

    suspend fun updateWord(id: Long, word: String): IxrotorResp<Any> =
        getApi().editWord(arrayMapOf("id" to id, "word" to word))

    suspend fun resetCourseProgress(courseId: String): IxrotorResp<Any> =
        getApi().resetBook(arrayMapOf("courseId" to courseId))

    suspend fun reportLearnProgress(
        courseId: String,
        duration: Long,
        learnStep: Int,
        relatedId: String,
        requestId: String,
        optType: Int,
    ): IxrotorResp<Any> {
        // All six values are required; duration is sent as a long and learnStep and optType as
        // ints.
        return getApi().updateBookProgress(
            arrayMapOf(
                "coursesId" to courseId,
                "duration" to duration,
                "learnStep" to learnStep,
                "relatedId" to relatedId,
                "requestId" to requestId,
                "optType" to optType,
            )
        )
    }

    suspend fun fetchWordbookReport(courseId: String, requestId: String, clientDuration: Long, isStudy: Boolean): IxrotorResp<WordbookReportEntity> {
        // optType is the string "1" when isStudy is true and "2" otherwise.
        return getApi().generateBookReport(
            arrayMapOf(
                "coursesId" to courseId,
                "requestId" to requestId,
                "clientDuration" to clientDuration,
                "optType" to if (isStudy) "1" else "2",
            )
        )
    }

    suspend fun fetchDailyWordTask(day: String): IxrotorResp<WordTaskDailyEntity> {
        // The day string is sent unchanged under the time key, with no format check here.
        return getApi().getChallengeRecordByDay(arrayMapOf("time" to day))
    }

    suspend fun fetchMonthlyWordTask(yearMonth: String): IxrotorResp<WordTaskDailyEntity> {
        // The month string is sent unchanged under the yearmonth key.
        return getApi().getChallengeRecord(arrayMapOf("yearmonth" to yearMonth))
    }

    /** The voice defaults to YOUXIAOZHI. */
    suspend fun fetchVoiceSynthesis(sentences: String, voice: VoiceNameType = VoiceNameType.YOUXIAOZHI): IxrotorResp<Any> {
        // Only the voice's value goes to the server, not the enum name.
        return getApi().getSoundGenerate(sentences, voice.value)
    }
}
