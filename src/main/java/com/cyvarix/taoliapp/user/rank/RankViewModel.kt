/*
 * Loads the user's rank page data and turns it into one immutable RankState for the MVI base
 * class. Each activation calls loadRankMembers, which fetches rank detail through AppContainer,
 * cycles a name color over the member list, finds the user's own row and builds seven fixed level
 * cards. It then replaces state in one copy. process handles UI events: one fetches a rule page
 * URL into state, and the others read ruleUrl and meAt from state to emit navigation effects, so
 * their output depends on what earlier fetches have stored.
 */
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
        // Seeds state with defaults so isLevelCardActive and process have a value to read before
        // the first fetch completes.
        state = RankState()
    }

    override fun active(first: Boolean?, fromCache: Boolean?) {
        super.active(first, fromCache)
        // Runs after super.active on every activation, whatever the first and fromCache flags are,
        // so the list is fetched again each time.
        loadRankMembers()

    }


    /**
     * 获取 段位人员成员
     */
    fun loadRankMembers() {
        viewModelScope.fetchApi({
            AppContainer.memberRepository().fetchRankDetail()
        }) {
            // The handler captures state once, and the final copy is built from that snapshot, so
            // fields not named in the copy keep the values they had when the response arrived.
            onSingleFallback { response ->
                val currentState = state
                val rankMembers = response.compatList.mapIndexed { index, source ->
                    val colors = getRankColors()
                    // Colors repeat in order down the list: with a palette of 3, member index 4
                    // gets colors[1]. An empty palette makes the modulo throw ArithmeticException.
                    val colorIndex = index % colors.size
                    val nameColor = colors[colorIndex]
                    source.copy(nameColor = nameColor)
                }

                // Holds the index of the first member flagged isMe, or -1 when none is. It is
                // found in the unmapped list, whose order matches rankMembers because mapIndexed
                // keeps positions.
                var meAt = -1
                for (i in response.compatList.indices) {
                    if (response.compatList[i].isMe) {
                        meAt = i
                        break
                    }
                }

                // Passes the raw rankLevel, so a negative level reaches the cards unchanged while
                // userCardLevel below is clamped.
                val userCardEntities = createRankCards(response.rankLevel, response.countDownSeconds,response.emptyType)
                // A level of -1 becomes 0 here.
                val userCardLevel = response.rankLevel.coerceAtLeast(0)
                val emptyReason = response.emptyType
                // Cards, members, own position, level, empty reason and tasks are all written in
                // this single assignment.
                state = 
                    currentState.copy(
                        cardEntities = userCardEntities,
                        rankEntities = rankMembers,
                        meAt = meAt,
                        userCardLevel = userCardLevel,
                        emptyReason = emptyReason,
                        taskList = response.taskList
                    )
                
            }
            // The loading dialog is shown when the request starts and hidden when it finishes.
            onStart {
                showLoadingDialog()
            }
            onFinish {
                hideLoadingDialog()
            }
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
        // A countdown that is not a whole number, including a blank string, counts as 0 seconds.
        val countdownSeconds = countDown.toLongOrNull() ?: 0L
        // toDays truncates, so 90000 seconds gives 1 day and 86399 gives 0. The same day count
        // goes on every card.
        val countedDays = TimeUnit.SECONDS.toDays(countdownSeconds)
        val cards = ArrayList<CardEntity>()

        // 段位0
        cards.add(
            CardEntity(
                level = 0,
                imgResId = R.drawable.rank_level_card_0,
                userLevel = level,
                cardUIData = CardUiData(
                    "#8EDD87".toColorInt(),
                    "#08AD48".toColorInt(),
                    "#015728".toColorInt(),
                    "#015728".toColorInt(),
                    "#50B447".toColorInt(),
                    "#08AD48".toColorInt()
                ),
                remindDays = countedDays,
                emptyType = emptyReason
            )
        )

        // 段位1
        cards.add(
            CardEntity(
                level = 1,
                imgResId = R.drawable.rank_level_card_1,
                userLevel = level,
                cardUIData = CardUiData(
                    "#DEA772".toColorInt(),
                    "#AC7752".toColorInt(),
                    "#5F2B12".toColorInt(),
                    "#5F2B12".toColorInt(),
                    "#C78247".toColorInt(),
                    "#B07247".toColorInt()
                ),
                remindDays = countedDays,
                emptyType = emptyReason
            )
        )

        // 段位2
        cards.add(
            CardEntity(
                level = 2,
                imgResId = R.drawable.rank_level_card_2,
                userLevel = level,
                cardUIData = CardUiData(
                    "#A4BFEA".toColorInt(),
                    "#6B97D5".toColorInt(),
                    "#0F4289".toColorInt(),
                    "#0F4289".toColorInt(),
                    "#93B3E7".toColorInt(),
                    "#6596DB".toColorInt()
                ),
                remindDays = countedDays,
                emptyType = emptyReason
            )
        )

        // 段位3
        cards.add(
            CardEntity(
                level = 3,
                imgResId = R.drawable.rank_level_card_3,
                userLevel = level,
                cardUIData = CardUiData(
                    "#F9BB4D".toColorInt(),
                    "#E38507".toColorInt(),
                    "#7F2E00".toColorInt(),
                    "#7F2E00".toColorInt(),
                    "#E49B1A".toColorInt(),
                    "#E37E07".toColorInt()
                ),
                remindDays = countedDays,
                emptyType = emptyReason
            )
        )

        // 段位4
        cards.add(
            CardEntity(
                level = 4,
                imgResId = R.drawable.rank_level_card_4,
                userLevel = level,
                cardUIData = CardUiData(
                    "#6CDBEF".toColorInt(),
                    "#4597C9".toColorInt(),
                    "#015688".toColorInt(),
                    "#015688".toColorInt(),
                    "#20C5E3".toColorInt(),
                    "#409DD7".toColorInt()
                ),
                remindDays = countedDays,
                emptyType = emptyReason
            )
        )

        // 段位5
        cards.add(
            CardEntity(
                level = 5,
                imgResId = R.drawable.rank_level_card_5,
                userLevel = level,
                cardUIData = CardUiData(
                    "#FFA27D".toColorInt(),
                    "#D95054".toColorInt(),
                    "#860004".toColorInt(),
                    "#860004".toColorInt(),
                    "#F07747".toColorInt(),
                    "#D95054".toColorInt()
                ),
                remindDays = countedDays,
                emptyType = emptyReason
            )
        )

        // 段位6
        cards.add(
            CardEntity(
                level = 6,
                imgResId = R.drawable.rank_level_card_6,
                userLevel = level,
                cardUIData = CardUiData(
                    "#BF9EF3".toColorInt(),
                    "#704CE5".toColorInt(),
                    "#3109B0".toColorInt(),
                    "#3109B0".toColorInt(),
                    "#A474EE".toColorInt(),
                    "#704CE5".toColorInt()
                ),
                remindDays = countedDays,
                emptyType = emptyReason
            )
        )

        // Returns seven cards with levels 0 to 6 in ascending order, so a list index equals the
        // card level. isLevelCardActive relies on this: it returns true only when a card exists at
        // pos and its isLocked() reports true, and false for any out-of-range pos.
        return cards
    }

    /**
     * 段位卡片是否可用
     */
    fun isLevelCardActive(pos: Int): Boolean = state.cardEntities.getOrNull(pos)?.isLocked() == true

    override fun process(event: RankUiEvent) {
        super.process(event)
        // LoadingFlag stores the pageUrl fetched for the rank_rule key. Dismiss emits OpenUrl with
        // whatever ruleUrl holds at that moment, which is its initial value until that fetch
        // succeeds. CountUpdate passes meAt + 1, a one-based position, so the user at index 2
        // yields 3 and a list with no own row yields 0.
        when (event) {
            is RankUiEvent.LoadingFlag -> viewModelScope.fetchApi({
                AppContainer.webUrlRepository().getWebUrl("rank_rule")
            }) {
                onSingleFallback { response ->
                    state = state.copy(ruleUrl = response.pageUrl)
                }
            }
            is RankUiEvent.Dismiss -> effect = RankNavigation.OpenUrl(state.ruleUrl)
            is RankUiEvent.CountUpdate -> effect = RankNavigation.LevelRange(event.count, state.meAt + 1)
        }
    }

}
