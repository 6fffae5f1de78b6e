/*
 * Declares suspending Retrofit calls that return IxrotorResp-wrapped payloads. Multipart calls
 * upload an image part, and JSON calls serialize a loosely typed map as the whole request body.
 * Word look-ups return a string-keyed map, so one response can carry several entries.
 */
package app.api

import com.cyvarix.taoliapp.feat.domain.entity.BaseOCRBean
import com.cyvarix.taoliapp.feat.domain.entity.ImageTranslateBean
import com.cyvarix.taoliapp.feat.domain.entity.VocabularyBean
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * The translation tools' endpoints (photo OCR and translation, word look-up, vocabulary, language
 * pairs) and the word collect their word pages send, as IxrotorApiRepository forwards to them.
 */
interface IxrotorApiService {
    /**
     * The caller builds the file part, including its form name and filename. No other form fields
     * go with it.
     */
    @Multipart
    @POST("/translate/app-api/v1/ocr/basic")
    suspend fun recognizeOcr(@Part file: MultipartBody.Part): IxrotorResp<BaseOCRBean>

    /** wordId, wordStr, operationType (1 collect, 2 remove): the app's word collect, as BehaviorService.favoriteWord. */
    @POST("/behavior/app-api/v1/collect/collect")
    suspend fun submitParams(@Body map: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * Each PartMap key names its own text form part, sent alongside the single file part.
     */
    @Multipart
    @POST("/translate/app-api/v1/image/translate")
    suspend fun translateImage(
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): IxrotorResp<ImageTranslateBean>

    /**
     * Takes no arguments. The payload maps each string key to a list of strings.
     */
    @GET("/translate/app-api/v1/lang/config")
    suspend fun fetchCategories(): IxrotorResp<Map<String, List<String>>>

    @GET("/translate/app-api/v1/vocabulary")
    suspend fun fetchVocabulary(@Query("requestId") requestId: String): IxrotorResp<VocabularyBean>

    @POST("/translate/app-api/v1/word/info")
    suspend fun lookupWords(@Body map: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Map<String, WordDataBean>>

    /**
     * Same map-in, map-out shape as lookupWords, but sent to a separate path.
     */
    @POST("/translate/app-api/v1/word/batch")
    suspend fun lookupWordsBatch(@Body map: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Map<String, WordDataBean>>
}
