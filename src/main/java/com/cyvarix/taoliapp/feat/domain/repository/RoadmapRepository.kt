/*
 * Turns roadmap, station, channel and prize operations into RoadmapServer calls and returns each
 * IxrotorResp unchanged. Most calls pack their arguments into string-keyed maps that form the
 * request body. Every call goes through the roadmapServer getter, so the object keeps no state
 * between calls. Station ids travel under the key levelId, and both collect toggles encode true as
 * 1 and false as 2.
 */
package com.cyvarix.taoliapp.feat.domain.repository

import com.cyvarix.taoliapp.feat.domain.entity.PkgPropEntity
import com.cyvarix.taoliapp.feat.domain.entity.PractiseEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapUnitEntity
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.StationIntroEntity
import com.cyvarix.taoliapp.feat.domain.entity.StationReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.remote.api.RoadmapServer
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

object RoadmapRepository {
    /**
     * This getter calls RetrofitBox.createApi on every access, whereas PracticeRepository keeps a single
     * lazy instance.
     */
    private val roadmapServer: RoadmapServer
        get() = RetrofitBox.createApi(RoadmapServer::class.java)

    suspend fun getGrades(userId: String): IxrotorResp<List<IxrotorGradeEntity>> {
        // The server receives the Int hash of the user id string, not the string itself; for
        // example "a" is sent as 97.
        val userIdForIc = userId.hashCode()
        return roadmapServer.getGrades(userIdForIc)
    }

    suspend fun getUnits(id: String, userId: String): IxrotorResp<List<RoadmapUnitEntity>> {
        // Uses the same hashed user id as getGrades, sent beside the unit id.
        val userIdForIc = userId.hashCode()
        return roadmapServer.getUnits(id, userIdForIc)
    }

    @Deprecated("use getGrades() and getUnits")
    suspend fun getRoadmaps(): IxrotorResp<List<RoadmapEntity>> {
        return roadmapServer.getRoadmaps()
    }

    suspend fun getPractices(): IxrotorResp<List<PractiseEntity>> {
        return roadmapServer.getPractices()
    }

    suspend fun generateReport(chapterId: String): IxrotorResp<StationReportEntity> {
        // Calls the V2 report endpoint with the chapter id as the only body field.
        return roadmapServer.generateReportV2(mapOf("chapterId" to chapterId))
    }

    suspend fun feedback(
        chapterId: String,
        rate: Float,
        feelingId: Int,
        feedback: String
    ): IxrotorResp<Any> {
        return roadmapServer.feedback(
            mapOf(
                "chapterId" to chapterId,
                "rate" to rate,
                "feeling" to feelingId,
                "feedback" to feedback
            )
        )
    }

    suspend fun takePrize(
        stationId: String = "",
        prizeId: String = "",
        isReceiveAll: Int = 0
    ): IxrotorResp<Any> {
        // With all defaults the body carries isReceiveAll 0 and the two ids as given. The cast to
        // Any makes the map a Map<String, Any>, so the Int and String values can share it.
        return roadmapServer.takePrize(
            mapOf(
                "isReceiveAll" to isReceiveAll as Any,
                "levelId" to stationId,
                "prizeId" to prizeId
            )
        )
    }

    suspend fun getStationIntro(stationId: String): IxrotorResp<StationIntroEntity> {
        return roadmapServer.getStationIntro(mapOf("levelId" to stationId))
    }

    suspend fun getStationChannel(chapterId: String): IxrotorResp<List<RxChannelEpisodeEntity>> {
        return roadmapServer.getStationChannel(chapterId)
    }

    suspend fun updateChannelEpisodeState(
        chapterId: Long,
        episodeId: Long,
        wordId: Long,
        isStudied: Boolean = true
    ): IxrotorResp<Any> {
        // Sends a words list holding exactly one entry for this episode and word. The study field
        // is 1L when isStudied is true and 0L otherwise, and true is the default.
        return roadmapServer.updateChannelEpisodeState(
            mapOf(
                "chapterId" to chapterId as Any,
                "words" to listOf(
                    mapOf(
                        "id" to episodeId as Any,
                        "wordId" to wordId as Any,
                        "study" to (if (isStudied) 1L else 0L) as Any
                    )
                )
            )
        )
    }

    suspend fun reportChannelDuration(
        stationId: Long,
        chapterId: Long,
        durationOfMs: Long
    ): IxrotorResp<Boolean> {
        // The duration is passed through in milliseconds as given, with no unit conversion.
        return roadmapServer.reportChannelDuration(
            mapOf(
                "stationId" to stationId as Any,
                "chapterId" to chapterId as Any,
                "duration" to durationOfMs as Any,
            )
        )
    }

    suspend fun collectStation(
        gradeId: String,
        stationId: String,
        chapterId: String,
        isCollect: Boolean
    ): IxrotorResp<Boolean> {
        // operationType is 1 to collect and 2 to remove, so isCollect false sends 2.
        return roadmapServer.collectStation(
            mapOf(
                "gradeId" to gradeId as Any,
                "chapterId" to chapterId as Any,
                "levelId" to stationId as Any,
                "operationType" to if (isCollect) 1 else 2
            )
        )
    }

    suspend fun collectChannel(
        gradeId: String,
        stationId: String,
        chapterId: String,
        wordId: Long,
        isCollect: Boolean
    ): IxrotorResp<Boolean> {
        // Hits the same collectStation endpoint as collectStation, differing only by the extra
        // wordId field in the body.
        return roadmapServer.collectStation(
            mapOf(
                "gradeId" to gradeId as Any,
                "chapterId" to chapterId as Any,
                "levelId" to stationId as Any,
                "wordId" to wordId as Any,
                "operationType" to if (isCollect) 1 else 2
            )
        )
    }

    suspend fun getPkgList(): IxrotorResp<List<PkgPropEntity>> {
        return roadmapServer.getPkgList()
    }
}
