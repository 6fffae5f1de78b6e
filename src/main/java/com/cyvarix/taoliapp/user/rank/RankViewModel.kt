package com.cyvarix.taoliapp.user.rank

import androidx.core.graphics.toColorInt
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import java.util.concurrent.TimeUnit
import app.net.fetchApi
import app.mapper.getRankColors

class RankViewModel : MviViewModel<RankState, RankNavigation, RankUiEvent>() {

    init {
        // An initial state is set at construction, so state can be read before the first load
        // finishes.
        state = RankState()
    }

    override fun active(first: Boolean?, fromCache: Boolean?) {
        super.active(first, fromCache)
        // The rank data is reloaded on every activation, including returns from cache, not only
        // the first one.
        loadRankMembers()

    }


    /**
     * 获取 段位人员成员
     */
    fun loadRankMembers() {
        fetchApi(viewModelScope, {
            AppContainer.memberRepository().fetchRankDetail()
        }) {
            onSuccess { response ->
                val currentState = state
                val rankMembers = response.compatList.mapIndexed { index, source ->
                    val colors = getRankColors()
                    // Name colors cycle through the palette by list position, so with 5 colors the
                    // member at index 7 gets colors[2].
                    val colorIndex = index % colors.size
                    val nameColor = colors[colorIndex]
                    source.copy(nameColor = nameColor)
                }

                // -1 means the current user is absent from the list. CountUpdate sends meAtRank +
                // 1, so "absent" arrives there as 0 and index 0 arrives as 1.
                var meAt = -1
                // Only the first member flagged isMe is recorded, so later duplicates are ignored.
                for (i in response.compatList.indices) {
                    if (response.compatList[i].isMe) {
                        meAt = i
                        break
                    }
                }

                // The raw rankLevel is passed here, while currentCardLevel below is clamped to at
                // least 0, so a negative level reaches the cards as currentSelectedLevel but the
                // state keeps 0.
                val userCardEntities = createRankCards(response.rankLevel, response.countDownSeconds,response.emptyType)
                val userCardLevel = response.rankLevel.coerceAtLeast(0)
                val emptyReason = response.emptyType
                state = 
                    currentState.copy(
                        cardEntityList = userCardEntities,
                        rankEntityList = rankMembers,
                        meAtRank = meAt,
                        currentCardLevel = userCardLevel,
                        emptyType = emptyReason,
                        taskList = response.taskList
                    )
                
            }
            // The loading dialog is opened in onStart and closed in onComplete, so the two stay
            // paired on both success and error.
            onStart {
                showLoadingDialog()
            }
            onComplete {
                hideLoadingDialog()
            }
            // Returning true from the error handler takes the error as handled here. No error
            // state is set, so the previous lists stay on screen.
            onError { true }
        }
    }

    /**
     * 创建卡片列表
     *
     * @param level    用户当前等级
     * @param countDown 倒计时时间
     * @param emptyReason 空态原因
     */
    private fun createRankCards(level: Int, countDown: String, emptyReason: Int = 0): List<CardEntity> {
        // A non-numeric or missing countdown becomes 0 seconds, so every card then shows 0
        // remaining days rather than failing.
        val countdownSeconds = countDown.toLongOrNull() ?: 0L
        // toDays truncates toward zero, so 86399 seconds gives 0 days and 172800 seconds gives 2
        // days.
        val countedDays = TimeUnit.SECONDS.toDays(countdownSeconds)
        val cards = ArrayList<CardEntity>()

        // 段位0
        cards.add(
            CardEntity(
                level = 0,
                cardRes = R.drawable.rank_level_card_0,
                currentSelectedLevel = level,
                cardColors = CardUiData(
                    cardTitleStartColor = "#8EDD87".toColorInt(),
                    cardTitleEndColor = "#08AD48".toColorInt(),
                    cardDescColor = "#015728".toColorInt(),
                    remainTextColor = "#015728".toColorInt(),
                    completedTitleStartColor = "#50B447".toColorInt(),
                    completedTitleEndColor = "#08AD48".toColorInt()
                ),
                remainingDays = countedDays,
                emptyReason = emptyReason
            )
        )

        // 段位1
        cards.add(
            CardEntity(
                level = 1,
                cardRes = R.drawable.rank_level_card_1,
                currentSelectedLevel = level,
                cardColors = CardUiData(
                    cardTitleStartColor = "#DEA772".toColorInt(),
                    cardTitleEndColor = "#AC7752".toColorInt(),
                    cardDescColor = "#5F2B12".toColorInt(),
                    remainTextColor = "#5F2B12".toColorInt(),
                    completedTitleStartColor = "#C78247".toColorInt(),
                    completedTitleEndColor = "#B07247".toColorInt()
                ),
                remainingDays = countedDays,
                emptyReason = emptyReason
            )
        )

        // 段位2
        cards.add(
            CardEntity(
                level = 2,
                cardRes = R.drawable.rank_level_card_2,
                currentSelectedLevel = level,
                cardColors = CardUiData(
                    cardTitleStartColor = "#A4BFEA".toColorInt(),
                    cardTitleEndColor = "#6B97D5".toColorInt(),
                    cardDescColor = "#0F4289".toColorInt(),
                    remainTextColor = "#0F4289".toColorInt(),
                    completedTitleStartColor = "#93B3E7".toColorInt(),
                    completedTitleEndColor = "#6596DB".toColorInt()
                ),
                remainingDays = countedDays,
                emptyReason = emptyReason
            )
        )

        // 段位3
        cards.add(
            CardEntity(
                level = 3,
                cardRes = R.drawable.rank_level_card_3,
                currentSelectedLevel = level,
                cardColors = CardUiData(
                    cardTitleStartColor = "#F9BB4D".toColorInt(),
                    cardTitleEndColor = "#E38507".toColorInt(),
                    cardDescColor = "#7F2E00".toColorInt(),
                    remainTextColor = "#7F2E00".toColorInt(),
                    completedTitleStartColor = "#E49B1A".toColorInt(),
                    completedTitleEndColor = "#E37E07".toColorInt()
                ),
                remainingDays = countedDays,
                emptyReason = emptyReason
            )
        )

        // 段位4
        cards.add(
            CardEntity(
                level = 4,
                cardRes = R.drawable.rank_level_card_4,
                currentSelectedLevel = level,
                cardColors = CardUiData(
                    cardTitleStartColor = "#6CDBEF".toColorInt(),
                    cardTitleEndColor = "#4597C9".toColorInt(),
                    cardDescColor = "#015688".toColorInt(),
                    remainTextColor = "#015688".toColorInt(),
                    completedTitleStartColor = "#20C5E3".toColorInt(),
                    completedTitleEndColor = "#409DD7".toColorInt()
                ),
                remainingDays = countedDays,
                emptyReason = emptyReason
            )
        )

        // 段位5
        cards.add(
            CardEntity(
                level = 5,
                cardRes = R.drawable.rank_level_card_5,
                currentSelectedLevel = level,
                cardColors = CardUiData(
                    cardTitleStartColor = "#FFA27D".toColorInt(),
                    cardTitleEndColor = "#D95054".toColorInt(),
                    cardDescColor = "#860004".toColorInt(),
                    remainTextColor = "#860004".toColorInt(),
                    completedTitleStartColor = "#F07747".toColorInt(),
                    completedTitleEndColor = "#D95054".toColorInt()
                ),
                remainingDays = countedDays,
                emptyReason = emptyReason
            )
        )

        // 段位6
        cards.add(
            CardEntity(
                level = 6,
                cardRes = R.drawable.rank_level_card_6,
                currentSelectedLevel = level,
                cardColors = CardUiData(
                    cardTitleStartColor = "#BF9EF3".toColorInt(),
                    cardTitleEndColor = "#704CE5".toColorInt(),
                    cardDescColor = "#3109B0".toColorInt(),
                    remainTextColor = "#3109B0".toColorInt(),
                    completedTitleStartColor = "#A474EE".toColorInt(),
                    completedTitleEndColor = "#704CE5".toColorInt()
                ),
                remainingDays = countedDays,
                emptyReason = emptyReason
            )
        )

        // Cards are appended in level order 0 to 6, so a card's list position equals its level.
        // isLevelCardActive and LevelRange positions rely on that order.
        return cards
    }

    /**
     * 段位卡片是否可用
     */
    fun isLevelCardActive(pos: Int): Boolean = state.cardEntityList.getOrNull(pos)?.isLocked == true

    override fun process(event: RankUiEvent) {
        super.process(event)
        when (event) {
            is RankUiEvent.LoadingFlag -> fetchApi(viewModelScope, {
                // The rule page address is fetched under the key "rank_rule" and kept in
                // ruleUrlText for the Dismiss event.
                AppContainer.webUrlRepository().getWebUrl("rank_rule")
            }) {
                onSuccess { response ->
                    state = state.copy(ruleUrlText = response.pageUrl)
                }
            }
            is RankUiEvent.Dismiss -> effect = RankNavigation.OpenUrl(state.ruleUrlText)
            is RankUiEvent.CountUpdate -> effect = RankNavigation.LevelRange(event.position, state.meAtRank + 1)
        }
    }

}
