/*
 * Wraps two calls on the LearingCollectService API built by RetrofitBox as suspend functions. Each
 * passes a caller-built parameter map through BaseRepository.executeRequest and returns either the
 * option list or the result of adding a record.
 */
package com.cyvarix.taoliapp.user.learcollect.repository

import repository.BaseRepository
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.user.learcollect.api.LearingCollectService
import com.cyvarix.taoliapp.user.learcollect.bean.LearingCollectInfo
import com.cyvarix.taoliapp.user.learcollect.bean.LearingCollectRecordResult
import app.net.RetrofitBox

class LearingCollectRepository : BaseRepository() {

    val service = RetrofitBox.createApi(LearingCollectService::class.java)

    /**
     * The !! turns a null service response into a NullPointerException, raised inside the
     * executeRequest block.
     */
    suspend fun learingCollectOptionList(map: Map<String, Any>): IxrotorResp<LearingCollectInfo> =
        executeRequest { service.learingCollectOptionList(map)!! }

    suspend fun learingCollectRecordAdd(map: Map<String, Any>): IxrotorResp<LearingCollectRecordResult> =
        executeRequest { service.learingCollectRecordAdd(map)!! }
}
