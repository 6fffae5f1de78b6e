/*
 * Uploads a recorded audio answer with its question id as a multipart request and returns the
 * server's scoring response. The call runs inside the base repository's handler, which may return
 * null instead of a response.
 */
package com.teldara.practise.model

import repository.BaseRepository
import androidx.collection.arrayMapOf
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.teldara.practise.api.PracticeServer
import com.teldara.practise.bean.ExamScoreBean
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import network.ServiceCreator
import util.toRequestParam
import java.io.File

class PractiseLongTimeoutRepository : BaseRepository() {

    /**
     * Created on first use and then reused for every later call.
     */
    private val apiService: PracticeServer by lazy {
        ServiceCreator.create(PracticeServer::class.java, true)
    }

    suspend fun handleExamScore(questionId: String, audioFile: File): IxrotorResp<ExamScoreBean?>? {
        return handleRequestWithNull {
            val params = arrayMapOf(
                "questionId" to questionId.toRequestParam()
            )
            // The part is named "file" and keeps the file's own name; the body reads from disk
            // when the request is written, so the file must still exist then.
            val part = MultipartBody.Part.createFormData("file", audioFile.name, audioFile.asRequestBody())
            apiService.handleExamScore(params, part) }
    }

}
