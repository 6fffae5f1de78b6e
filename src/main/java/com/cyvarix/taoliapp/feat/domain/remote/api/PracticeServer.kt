/*
 * Declares Retrofit endpoints for chapter exercises. They fetch the practice list for a chapter
 * id, evaluate a recorded answer as multipart, and submit results as a map body.
 */
package com.cyvarix.taoliapp.feat.domain.remote.api

import com.cyvarix.taoliapp.feat.domain.entity.PractiseEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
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

@JvmSuppressWildcards
interface PracticeServer {

    @GET("/exercise/app-api/v1/custom/{chapterId}")
    suspend fun getStationPractices(@Path("chapterId") chapterId: String): IxrotorResp<List<PractiseEntity>>

    /**
     * Each params entry becomes a form part named by its key. The audio part must already carry
     * its own name and file name. The reply is decoded as SentenceCapEntity, the same type as the
     * speech evaluation in BehaviorServer.
     */
    @Multipart
    @POST("/exercise/app-api/v1/custom/evaluate")
    suspend fun evaluateOral(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part audioFile: MultipartBody.Part
    ): IxrotorResp<SentenceCapEntity>

    /**
     * 提交练习结果
     */
    @POST("/exercise//app-api/v1/custom/update")
    suspend fun submitResults(@Body params: Map<String, @JvmSuppressWildcards Any>): IxrotorResp<Any>

}
