/*
 * Maps video browsing, collecting, dubbing and viewing-report operations onto VideoServer calls
 * and returns each IxrotorResp unchanged. Arguments are packed into map bodies under the keys the
 * server expects. The proxy comes from RetrofitBox on each property access, so the object holds no
 * state. User-scoped calls send the username as loginName and the device id as equipmentId.
 */
package com.cyvarix.taoliapp.feat.domain.repository

import androidx.collection.ArrayMap
import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.domain.entity.VisibleDurationEntity
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.remote.api.VideoServer
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.fx.protocol.ixrotorInt

object VideoRepository {
    /**
     * Evaluated anew on every access, like RoadmapRepository's getter.
     */
    private val videoServer: VideoServer
        get() = RetrofitBox.createApi(VideoServer::class.java)

    suspend fun getVideoCategories(purpose: Int): IxrotorResp<List<VideoCategoryEntity>> {
        return videoServer.getVideoCategories(purpose)
    }

    suspend fun getVideoList(
        catId: Int, isRcmd: Boolean, rcmdReqIndex: Int,
        typeIds: List<Int>?, pageIndex: Int, pageSize: Int
    ): IxrotorResp<List<VideoEntity>> {
        val ret = videoServer.getVideoList(ArrayMap<String, Any?>().apply {
            // typeIdList always starts with catId, and non-empty typeIds are appended after it. So
            // catId 4 with typeIds [7, 9] sends [4, 7, 9], while null or empty typeIds sends [4].
            this["typeIdList"] = mutableListOf(catId).also {
                if (typeIds?.isNotEmpty() == true) {
                    it.addAll(typeIds)
                }
            }
            this["popular"] = if (isRcmd) 1 else 0
            // requestIndex is only sent for recommended lists. Any value above 2 is reset to 0, so
            // 3 sends 0, while 2 or lower passes through unchanged.
            if (isRcmd) {
                this["requestIndex"] = if (rcmdReqIndex > 2) 0 else rcmdReqIndex
            }
            this["page"] = pageIndex
            this["size"] = pageSize
        })
        return ret
    }

    suspend fun getVideo(videoId: String, language: String): IxrotorResp<VideoEntity> {
        return videoServer.getVideo(
            mapOf(
                "id" to videoId,
                "language" to language
            )
        )
    }

    suspend fun collectVideo(
        userId: String,
        username: String, videoId: String, collect: Boolean
    ): IxrotorResp<Any> {
        // Unlike the roadmap collect calls, operationType here comes from the Boolean's ixrotorInt
        // extension.
        return videoServer.collectVideo(
            mapOf(
                "userId" to userId,
                "loginName" to username,
                "videoId" to videoId,
                "operationType" to collect.ixrotorInt
            )
        )
    }

    suspend fun getPlaylist(videoId: String): IxrotorResp<List<VideoEntity>> {
        return videoServer.getPlaylist(videoId)
    }

    suspend fun getDubber(videoId: String, language: String): IxrotorResp<VideoEntity> {
        return videoServer.getDubber(
            mapOf(
                "id" to videoId,
                "language" to language
            )
        )
    }

    suspend fun reportVisitDuration(
        userId: String,
        username: String,
        deviceId: String,
        durationOfSecond: Int
    ): IxrotorResp<VideoEntity> {
        // durationOfSecond goes out as viewingDuration with no conversion.
        return videoServer.reportVisitDuration(
            mapOf(
                "userId" to userId,
                "loginName" to username,
                "equipmentId" to deviceId,
                "viewingDuration" to durationOfSecond
            )
        )
    }

    suspend fun getVisibleDuration(): IxrotorResp<VisibleDurationEntity> {
        return videoServer.getVisibleDuration()
    }

    suspend fun reportVideoIndicator(
        userId: String, username: String, deviceId: String,
        videoId: String, indicatorType: Int
    ): IxrotorResp<Any> {
        return videoServer.reportVideoIndicator(
            mapOf(
                "userId" to userId,
                "loginName" to username,
                "equipmentId" to deviceId,
                "id" to videoId,
                "indicatorType" to indicatorType
            )
        )
    }

    /**
     * The ids to leave out are sent under idList, and num asks for six videos unless overridden.
     */
    suspend fun randomVideos(excludeVideoIds: List<String>, num: Int = 6): IxrotorResp<List<VideoEntity>> {
        return videoServer.randomVideos(
            mapOf(
                "idList" to excludeVideoIds,
                "num" to num
            )
        )
    }
}
