package app.network2

import app.annotations.RequestParams
import app.api.IxrotorApiService
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.entity.BaseOCRBean
import com.cyvarix.taoliapp.feat.domain.entity.ImageTranslateBean
import com.cyvarix.taoliapp.feat.domain.entity.VocabularyBean
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Thin forwarder: each method passes its arguments straight to api and returns its result
 * unchanged, with no mapping or error handling here.
 */
object IxrotorApiRepository {
    /**
     * Looked up through RetrofitBox on every access, so it follows the app's base-URL setting.
     */
    val api: IxrotorApiService
        get() = RetrofitBox.createApi(IxrotorApiService::class.java)

    suspend fun recognizeOcr(entry: MultipartBody.Part): IxrotorResp<BaseOCRBean> =
        api.recognizeOcr(entry)

    suspend fun submitParams(@RequestParams map: Map<String, Any?>): IxrotorResp<Any> =
        api.submitParams(map)

    suspend fun translateImage(map: Map<String, RequestBody>, entry: MultipartBody.Part): IxrotorResp<ImageTranslateBean> =
        api.translateImage(map, entry)

    suspend fun fetchCategories(): IxrotorResp<Map<String, List<String>>> = api.fetchCategories()

    suspend fun fetchVocabulary(requestId: String): IxrotorResp<VocabularyBean> = api.fetchVocabulary(requestId)

    suspend fun lookupWords(map: Map<String, Any?>): IxrotorResp<Map<String, WordDataBean>> = api.lookupWords(map)

    /** Same parameter and result types as lookupWords; only the service method called differs. */
    suspend fun lookupWordsBatch(map: Map<String, Any?>): IxrotorResp<Map<String, WordDataBean>> =
        api.lookupWordsBatch(map)
}
