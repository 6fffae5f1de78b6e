/*
 * Holds the roadmap screen's state in one data class: grade, VIP, station, box, clock-in, guide
 * and banner fields, many with defaults read from UserCenter, HomeConfig and RoadmapConfig when an
 * instance is built without them. Derived getters unpack the two grade triples and give the next
 * values of the index and handler counters. The lookup methods resolve stations and roadmaps by id
 * or grade, with fallbacks. updateStation edits localStations in place. Because copy() passes the
 * same list reference into each new state, that edit shows in every state sharing the list.
 */
package com.cyvarix.taoliapp.roadmap.main

import app.mapper.GradeUtils
import app.mapper.getMemberVipDays
import app.mapper.getMemberVipState
import app.mapper.isMemberActive
import app.prefs.RoadmapConfig
import app.prefs.UserCenter
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.ClockInStateEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeCodeCompat
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeIdCompat
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeName
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.home.HomeConfig
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import java.util.ArrayList

/**
 * Each default that calls UserCenter, HomeConfig or RoadmapConfig is evaluated again whenever a
 * constructor call omits that argument, so a fresh instance reflects the user and config at that
 * moment, while copy() keeps the values already held. Both halves of entryGuidingPair start from
 * HomeConfig.isFirstRunEnabled(). userMaxStationGradeCode and the second slot of
 * stationGradeTriple both start from resolveGradeIndex().
 */
data class RoadmapState(
    val entryGuidingPair: Pair<Boolean, Boolean> = Pair(HomeConfig.isFirstRunEnabled(), HomeConfig.isFirstRunEnabled()),
    val entryIndex: Int = 0,
    val entries: List<BannerEntity> = emptyList(),
    val roadmapData: List<RoadmapEntity> = emptyList(),
    val roadmapIndex: Int = 0,
    val roadmapFetchState: LceFetchState<Int> = LceFetchState.Init,
    val lastFetchTime: Long = 0L,
    val isEntryVisible: Boolean = true,
    val userId: String = UserCenter.userIdOrEmpty,
    val userGradeId: String = UserCenter.currentUser().getIxrotorGradeIdCompat(),
    val userGradeLevel: Int = UserCenter.currentUser().getIxrotorGradeCodeCompat(),
    val userGradeName: String = getIxrotorGradeName(UserCenter.currentUser().getIxrotorGradeCodeCompat()),
    val userGradeDescribe: String = UserCenter.currentUser()?.ixrotorGradeDescribe.orEmpty(),
    val userMaxStationGradeCode: Int = resolveGradeIndex(),
    val isUserMaxStationChanged: Boolean = false,
    val isEvaluateResultUpdated: Boolean = false,
    val isUserChangedGradeTipsShowing: Boolean = false,
    val userChangedGradeTriple: Triple<String, Int, String> = makeGradeTriple(
        GradeUtils.getRootGradeId(),
        1,
        GradeUtils.getPreL1GradeName()
    ),
    val isVipUser: Boolean = UserCenter.currentUser().isMemberActive(),
    val stationProgressCount: Int = UserCenter.currentUser().getMemberVipState(),
    val stationCount: Int = UserCenter.currentUser().getMemberVipDays(),
    val isUnlockAllCourseDialogShowing: Boolean = false,
    val isNewUserGuiding: Boolean = false,
    val isBoxClaimed: Boolean = false,
    val grades: List<IxrotorGradeEntity> = emptyList(),
    val isUserNewcomer: Boolean = false,
    val stationGradeTriple: Triple<String, Int, String> = makeGradeTriple(
        resolveGradeName(),
        resolveGradeIndex(),
        resolveGradeNameCompat()
    ),
    val stations: List<RoadmapStationEntity> = emptyList(),
    val stationsHandler: Int = 0,
    val isStationsFreeOut: Boolean = false,
    val stationsPayloadPosition: Int = -1,
    val stationsPayloadHandler: Int = 0,
    val isEntryToNextGrade: Boolean = false,
    val localStations: MutableList<RoadmapStationEntity> = ArrayList(),
    val isBoxOpening: Boolean = false,
    val boxStation: RoadmapStationEntity? = null,
    val boxStationIndex: Int = -1,
    val isBoxPrizeOpened: Boolean = false,
    val boxRewardIndex: Int = 0,
    val boxRewardCount: Int = 0,
    val isClockInEnabled: Boolean = false,
    val clockInState: ClockInStateEntity = ClockInStateEntity(),
    val isClockInSigned: Boolean = false,
    val userSelectiveLevel: Int? = RoadmapConfig.userSelectiveLevel,
    val isEvaluateGuideShowing: Boolean = HomeConfig.shouldShowEvaluateGuide(),
    val isGuideDismissed: Boolean = false,
    val bannerEntity: BannerEntity? = null,
    val thirdPartFloatEntry: ThirdPartFloatEntryUiState? = null,
    // Named by the state's property pieces (RoadmapUiState there): the rank red dot, the chapter
    // feedback dialog and its result (1 sent, -1 failed), the VIP tips on a station, a coin purchase
    // under way, the entry guide's step, the region course, the top tab.
    val hasRankMessage: Boolean = false,
    val isFeedbackShowing: Boolean = false,
    val feedbackResult: Int = 0,
    val isUnlockAllCourseTipsShowing: Boolean = false,
    val isPurchasing: Boolean = false,
    val entryGuidingHandler: Int = 0,
    val hasRegion: Boolean = false,
    val topTabIndex: Int = 0,
) {

    // ── 年级快捷访问 ──────────────────────────────────────────────────────────

    val userChangedGradeCode: Int
        get() = userChangedGradeTriple.secondAsInt()

    // Read through thirdOf on userChangedGradeTriple, while the code getter above reads the
    // triple's second element as an Int.
    val userChangedGradeName: String
        get() = userChangedGradeTriple.thirdOf()

    val userChangedGradeDescribe: String
        get() = userChangedGradeTriple.thirdOf()

    val stationGradeCode: Int
        get() = stationGradeTriple.secondAsInt()

    val stationGradeName: String
        get() = stationGradeTriple.thirdOf()

    val stationGradeDescribe: String
        get() = stationGradeTriple.thirdOf()

    // ── 快捷访问 ──────────────────────────────────────────────────────────────

    val isEntryGuidingSecondEnabled: Boolean
        get() = entryGuidingPair.second

    // False while roadmapData is empty, which is also the case where findRoadmap returns a blank
    // RoadmapEntity.
    val hasRoadmaps: Boolean
        get() = roadmapData.isNotEmpty()

    // A copy made with this value is unequal to the old state under the data class equals even
    // when stations is unchanged, e.g. handler 3 becomes 4.
    val nextStationsHandler: Int
        get() = stationsHandler + 1

    // Same bump for the payload handler, independent of stationsHandler.
    val nextStationsPayloadHandler: Int
        get() = stationsPayloadHandler + 1

    // Adds one with no bound against entries.size; nextRoadmapIndex below likewise ignores
    // roadmapData.size.
    val nextEntryIndex: Int
        get() = entryIndex + 1

    val nextRoadmapIndex: Int
        get() = roadmapIndex + 1

    // ── 路标查找 ──────────────────────────────────────────────────────────────

    fun findStation(targetId: String): RoadmapStationEntity? {
        // Searches the current stations first, then each roadmap's stations in list order, and
        // returns the first match; returns null when nothing matches.
        return stations.firstOrNull { matchesId(targetId, it) }
            ?: roadmapData.firstNotNullOfOrNull { roadmap ->
                roadmap.stations.firstOrNull { matchesId(targetId, it) }
            }
    }

    // A station matches on either its idCompat or its chapId.
    private fun matchesId(targetId: String, station: RoadmapStationEntity): Boolean {
        // A blank field never matches, so a blank targetId finds nothing, e.g. target "" against
        // idCompat "" gives false.
        return (station.idCompat.isNotBlank() && station.idCompat == targetId) ||
            (station.chapId.isNotBlank() && station.chapId == targetId)
    }

    // A roadmap matches on id or name alone, so an earlier entry matching only gradeName wins over
    // a later one matching gradeId.
    fun findRoadmap(gradeId: String, gradeName: String): RoadmapEntity {
        // 未匹配到年级时退回第一个路线图，列表为空则返回空实体
        return roadmapData.firstOrNull { it.gradeId == gradeId || it.gradeName == gradeName }
            ?: roadmapData.firstOrNull()
            ?: RoadmapEntity()
    }

    // Never null; an unknown grade yields the first roadmap's stations, and an empty roadmapData
    // yields the blank entity's stations.
    fun getStationsForGrade(gradeId: String, gradeName: String): List<RoadmapStationEntity> {
        return findRoadmap(gradeId, gradeName).stations
    }

    // ── 站点更新辅助方法 ──────────────────────────────────────────────────────

    fun updateStation(station: RoadmapStationEntity) {
        // Finds the first element equal to station by its equals, so it replaces a match in place
        // rather than adding a duplicate.
        val index = localStations.indexOf(station)
        if (index != -1) {
            localStations[index] = station
        } else {
            // New stations go to the end, so unmatched ones keep their order of arrival.
            localStations.add(station)
        }
    }

    // Replaces the generated toString and prints only a subset of the fields.
    override fun toString(): String {
        // Stations print as size and hashCode rather than as contents. A null boxStation prints as
        // null/null.
        return "RoadmapState(userId='$userId', userGradeName='$userGradeName'" +
            ", userMaxStationGradeCode=$userMaxStationGradeCode" +
            ", isUserMaxStationChanged=$isUserMaxStationChanged" +
            ", isEvaluateResultUpdated=$isEvaluateResultUpdated" +
            ", isUserChangedGradeTipsShowing=$isUserChangedGradeTipsShowing" +
            ", userChangedGradeTriple='$userChangedGradeTriple'" +
            ", isVipUser=$isVipUser" +
            ", isUnlockAllCourseDialogShowing=$isUnlockAllCourseDialogShowing" +
            ", stationGradeTriple='$stationGradeTriple'" +
            ", stations.size/hash=${stations.size}/${stations.hashCode()}" +
            ", stationsHandler=$stationsHandler" +
            ", isStationsFreeOut=$isStationsFreeOut" +
            ", stationsPayloadPosition=$stationsPayloadPosition" +
            ", stationsPayloadHandler=$stationsPayloadHandler" +
            ", isEntryToNextGrade=$isEntryToNextGrade" +
            ", isBoxOpening=$isBoxOpening" +
            ", boxStation.id&boxPrize.id=${boxStation?.idCompat}/${boxStation?.prize?.id}" +
            ", entryGuidingPair=$entryGuidingPair" +
            ", userSelectiveLevel=$userSelectiveLevel" +
            ", isEvaluateGuideShowing=$isEvaluateGuideShowing" +
            ", )"
    }
}
