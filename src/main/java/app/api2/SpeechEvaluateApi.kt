package app.api2

import androidx.collection.arrayMapOf
import app.api.WordbookService2
import app.data.toRequestBody
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEvaluateResultEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 语音评测API
 */
object SpeechEvaluateApi {

    suspend fun evaluateSpeech(
        duration: Long,
        word: String,
        audioFile: File,
    ): IxrotorResp<WordbookEvaluateResultEntity> {
        // Builds a fresh service for each call, and sends every field as a separate multipart part.
        return createService().submitWordRead(
            arrayMapOf(
                "duration" to duration.toRequestBody(),
                "word" to word.toRequestBody(),
                "coursesId" to "0".toRequestBody(),
                "requestId" to "0".toRequestBody(),
                "wordId" to "0".toRequestBody(),
            ),
            MultipartBody.Part.createFormData("audioFile", audioFile.name, audioFile.asRequestBody(null)),
        )
    }

    suspend fun getWordbookCount(): IxrotorResp<Int> = createService().getWordbookCount()

    suspend fun checkWordbookStatus(): IxrotorResp<Boolean> = createService().checkWordbookStatus()

    /**
     * Calls RetrofitBox on every use; nothing is cached in this class.
     */
    fun createService(): WordbookService2 = RetrofitBox.createApi(WordbookService2::class.java)
}
