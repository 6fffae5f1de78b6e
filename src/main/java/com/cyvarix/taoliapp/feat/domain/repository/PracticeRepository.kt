/*
 * Wraps PracticeServer's practice endpoints in suspend calls that hand the server's IxrotorResp
 * straight back, shaping each set of arguments into the body its endpoint takes. The proxy is
 * built lazily on first use and then reused for every later call.
 */
package com.cyvarix.taoliapp.feat.domain.repository

import com.cyvarix.taoliapp.feat.domain.entity.PractiseEntity
import com.cyvarix.taoliapp.feat.domain.entity.PractiseSubmitEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.remote.api.PracticeServer
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object PracticeRepository {

    private val practiceServer by lazy {
        RetrofitBox.createApi(PracticeServer::class.java)
    }

    suspend fun getStationPractices(chapterId: String): IxrotorResp<List<PractiseEntity>> {
        return practiceServer.getStationPractices(chapterId)
    }

    suspend fun evaluateOral(
        questionId: String,
        audioFile: File,
        duration: Long
    ): IxrotorResp<SentenceCapEntity> {
        // Text fields go as separate form parts, and duration is sent as its decimal string, so
        // 1500L becomes "1500".
        val bodySwaps = mapOf(
            "id" to questionId.toRequestBody(MultipartBody.FORM),
            "duration" to duration.toString().toRequestBody(MultipartBody.FORM),
        )

        // The audio part is named audioFile and carries the file's own name; asRequestBody is
        // given no media type.
        return practiceServer.evaluateOral(
            bodySwaps,
            MultipartBody.Part.createFormData(
                "audioFile",
                audioFile.name,
                audioFile.asRequestBody()
            )
        )
    }

    suspend fun submitResults(results: List<PractiseSubmitEntity>): IxrotorResp<Any> {
        // The list is nested under an answers key rather than sent as a bare array.
        val map = mapOf("answers" to results)
        return practiceServer.submitResults(map)
    }

}
