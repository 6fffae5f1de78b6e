/*
 * Holds one immutable snapshot of the home entrance screen: user and grade index, banners, course
 * columns, items, fetch state, clock-in data, badge count, tips flag and a popup banner. When
 * built with defaults omitted, several fields are read from UserCenter, RoadmapConfig and
 * HomeConfig at that moment. copy() builds new states and keeps every field not passed.
 */
package com.cyvarix.taoliapp.home.main.entrance

import app.mapper.isMemberActive
import app.prefs.RoadmapConfig
import app.prefs.UserCenter
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.ClockInStateEntity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceColumnPrevV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeCodeCompat
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.home.HomeConfig

/**
 * Default expressions run on each construction that omits them, so two default states can differ
 * if the current user or config changed in between.
 */
data class EntranceState(
    //用户ID
    val userId: String = "",
    val entranceIndex: Int = UserCenter.currentUser.getIxrotorGradeCodeCompat(),
    val ready: Boolean = UserCenter.currentUser.isMemberActive(),
    //入口横幅
    val entranceBanners: List<BannerEntity> = emptyList(),
    //当前入口的课程表
    val entranceColumns: List<EntranceColumnPrevV430Entity> = emptyList(),
    //上次刷新时间
    val lastRefreshTime: Long = 0,
    //当前入口的item项
    val entranceItems: List<EntranceItem> = emptyList(),
    val entranceFetchState: LceFetchState<Int> = LceFetchState.Content(0, true),
    //打卡天数
    val clockInDays: Int = 0,
    //打卡状态
    val clockInState: ClockInStateEntity = ClockInStateEntity(),
    //是否打卡过了？
    val clockedIn: Boolean = false,
    val badgeCount: Int? = RoadmapConfig.userSelectiveLevel,
    val showTips: Boolean = HomeConfig.isShowTipsDefault(),
    val hasMore: Boolean = false,
    //弹窗Banner
    val popupBanner: BannerEntity? = null
) {
    //只打印item数量
    override fun toString(): String {
        // Prints only the item count, e.g. three items gives "EntranceState(contentList=3, )";
        // equality still compares every field.
        return "EntranceState(" +
                "contentList=${entranceItems.size}, " +
                ")"
    }
}
