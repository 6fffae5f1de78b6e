package com.cyvarix.taoliapp.home.main.entrance

import com.google.gson.reflect.TypeToken
import app.common2.Formatter
import app.config.SingleParamCallbacks
import container.AppContainer
import app.course2.deserializeGzip
import app.prefs.BannerConfig
import app.prefs.EntranceCache
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.BannerListWrapperEntity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceColumnPrevV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceMainV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.RankRemindEntity
import com.cyvarix.taoliapp.feat.domain.entity.RecallEntity
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.common.util.logWarning
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import stat.PipelineStat
import kotlinx.coroutines.CoroutineScope

class EntranceViewModel : BaseStoreViewModel<SimpleIntent, EntranceEvent, EntranceState>(EntranceState()) {

    /** 入口对象类型字段 */
    private class MainV430TypeToken : TypeToken<EntranceMainV430Entity>()

    /** 读取入口栏目缓存 */
    private class EntranceColumnsPrevV430CacheLoader {
        private fun parseColumnPrevList(raw: String): List<EntranceColumnPrevV430Entity> {
            // An anonymous TypeToken subclass keeps the generic List element type, so Gson can
            // build the entity objects.
            return Formatter.jsonHelper.decodeType(raw, object : TypeToken<List<EntranceColumnPrevV430Entity>>() {}.type)
        }

        suspend operator fun invoke(scope: CoroutineScope): List<EntranceColumnPrevV430Entity>? {
            return EntranceCache.entranceColumns.deserializeGzip(
                loader = { raw -> parseColumnPrevList(raw!!) },
            )
        }
    }

    /** 读取 Banner 缓存 */
    private class EntranceBannersCacheLoader {
        private fun parseBannerList(raw: String): List<BannerEntity> {
            return Formatter.jsonHelper.decodeType(raw, object : TypeToken<List<BannerEntity>>() {}.type)
        }

        suspend operator fun invoke(scope: CoroutineScope): List<BannerEntity>? {
            return EntranceCache.entranceBanners.deserializeGzip(
                loader = { raw -> parseBannerList(raw!!) },
            )
        }
    }

    /** 获取排名提醒 */
    private class RankRemindFetcher {
        suspend operator fun invoke(): IxrotorResp<RankRemindEntity> {
            return AppContainer.memberRepository().fetchRankRemind()
        }
    }

    /** 处理排名提醒 */
    private class RankRemindHandler(private val model: EntranceViewModel) {
        suspend operator fun invoke(rank: RankRemindEntity) {
            "fetchRankRemind: rank=$rank".logInfo()
            // The dialog event is sent only when upDialog is set, while showTips follows redDot on
            // every response.
            if (rank.upDialog) {
                model.sendEvent(EntranceEvent.RankRemindClicked(rank))
            }
            model.updateState { it.copy(showTips = rank.redDot) }
        }
    }

    /** 获取召回 */
    private class RecallQueryFetcher {
        suspend operator fun invoke(): IxrotorResp<RecallEntity> {
            return AppContainer.operationRepository().getRecall()
        }
    }

    /** 处理召回 */
    private class RecallHandler(private val model: EntranceViewModel) {
        suspend operator fun invoke(recall: RecallEntity) {
            // The event is sent only for users marked as recall; otherwise this does nothing.
            if (recall.isRecall) {
                model.sendEvent(EntranceEvent.RecallClicked(recall))
            }
        }
    }

    /** 获取排行榜弹窗 */
    private class LookRankDialogFetcher {
        suspend operator fun invoke(): IxrotorResp<Any> {
            return AppContainer.memberRepository().fetchLookRankDialog()
        }
    }

    /** 显示排行榜弹窗 */
    private class LookRankDialogShower(private val shouldShow: Boolean, private val model: EntranceViewModel) {
        suspend operator fun invoke(any: Any) {
            // The fetched payload is ignored. Whether the dialog shows depends only on the flag
            // given at construction.
            if (shouldShow) {
                model.showDialog("rank-dialog")
            }
        }
    }

    /** 处理每日 Banner */
    private class EverydayBannerHandler(private val callbacks: SingleParamCallbacks<List<BannerListWrapperEntity>>, private val model: EntranceViewModel) {
        suspend operator fun invoke(item: List<BannerListWrapperEntity>?) {
            // Only the first wrapper in the list is used. A null or empty list falls through to
            // the warning at the end.
            item?.firstOrNull()?.let { item ->
                var banner: BannerEntity? = null

                // Returning here also keeps banners.size from being zero in the modulo below,
                // which would throw.
                if (item.bannerOfMulti.isNullOrEmpty()) {
                    "fetchEverydayBanner: data or banners is empty".logWarning(model.tag)
                    return
                }

                item.bannerOfMulti?.let { banners ->
                    val lastIndex = BannerConfig.getEverydayBannerIndex2()
                    // Round-robin step over the banner list, e.g. lastIndex 2 with 3 banners gives
                    // (2 + 1) % 3 = 0. A stored index past the end still lands in range because
                    // the modulo uses the current list size.
                    val currIndex = (lastIndex + 1) % banners.size

                    "fetchEverydayBanner: lastIndex=$lastIndex, currIndex=$currIndex".logWarning(model.tag)

                    // Falls back to the first banner if no banner exists at currIndex.
                    banners.getOrNull(currIndex)?.let {
                        banner = it
                    } ?: run {
                        banner = banners.firstOrNull()
                    }

                    if (banner != null) {
                        val currBanner = banner!!
                        model.updateState { it.copy(popupBanner = currBanner) }
                        // The popup banner is stored in state on every run, but the click event is
                        // sent only when shouldEmitBannerEvent allows it.
                        if (model.shouldEmitBannerEvent()) {
                            model.sendEvent(EntranceEvent.BannerClicked(currBanner))
                        }

                        // The index is saved only after a banner was shown, so the next call moves
                        // on to the following banner.
                        BannerConfig.setEverydayBannerIndex(currIndex)
                        PipelineStat.trackBannerExposure(
                            module = "\u9996\u9875\u5f39\u7a97",
                            goodsId = currBanner.idCompat,
                            name = currBanner.name,
                            position = currBanner.sort + 1
                        )
                    } else {
                        "fetchEverydayBanner: banner is empty".logWarning(model.tag)
                    }
                }
            } ?: run {
                "fetchEverydayBanner: data or banners is empty".logWarning(model.tag)
            }
        }
    }
}
