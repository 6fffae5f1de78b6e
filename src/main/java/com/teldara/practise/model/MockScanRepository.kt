/*
 * Builds the query for one mock exam paper and sends it through the lazily created
 * MockPracticeService, wrapped in the base repository's executeRequest. The service object is made
 * on the first call and reused afterwards.
 */
package com.teldara.practise.model

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.teldara.practise.api.MockPracticeService
import com.teldara.practise.bean.ExamScanEntity

import repository.BaseRepository

import app.net.RetrofitBox

class MockScanRepository : BaseRepository() {
    private val apiService by lazy { RetrofitBox.createApi<MockPracticeService>(MockPracticeService::class.java) }

    suspend fun getMockPaperDetail(
        paperId: String,
        opId: String? = null,
        opName: String? = null,
        pdfId: String? = null,
    ): IxrotorResp<ExamScanEntity>? {
        // fromCloud is always true. The optional values are stored even when null, so the map
        // always holds these five keys.
        val params = HashMap<String, Any?>()
        params["fromCloud"] = true
        params["paperId"] = paperId
        params["opId"] = opId
        params["opName"] = opName
        params["pdfId"] = pdfId
        return executeRequest { apiService.getMockExamDetail(params) }
    }
}
