/*
 * Holds one rank card's level, the viewer's level, styling data and remaining days, and derives
 * the card's text, colors and drawables from comparing the two levels. A card is locked when
 * userLevel is below level and current when they are equal. Each getter picks locked styling, a
 * CardUiData color or a string resource from that comparison. Level names are read from
 * RankNames.getRankNames() by index, so level and its neighbours must be valid indexes.
 */
package com.cyvarix.taoliapp.user.rank

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource

data class CardEntity(
    val imgResId: Int,

    //等级
    val level: Int = 0,
    //用户等级
    val userLevel: Int = 0,
    val cardUIData: CardUiData,
    //剩余天数进度
    val remindDays: Long = 0L,
    //空view类型
    val emptyType: Int = 0
) {

    //是否被锁了
    fun isLocked(): Boolean {
        // Example: a level 3 card seen by a level 2 user is locked, and by a level 3 or 5 user it
        // is not.
        return userLevel < level
    }

    //是否是当前等级
    fun isCurrentLevel(): Boolean {
        return level == userLevel
    }

    fun getLevelName(): String {
        // Throws if level is outside RankNames.getRankNames(), so level must be a valid index.
        return RankNames.getRankNames()[level]
    }

    //下一等级文案
    fun getLevelDesc(): String {
        // Locked cards name the level below them, the current card names the next level with
        // remindDays, and cards below the user's level get empty text.
        return when {
            level > userLevel -> {
                if (level == 0) {
                    R.string.rank_tongsheng_upgrade.getStringResource()
                } else {
                    // Example: level 2, userLevel 1 formats rank_current_desc with the name at
                    // index 1.
                    getFormattedString(
                        R.string.rank_current_desc,
                        RankNames.getRankNames()[(level - 1).coerceAtLeast(0)]
                    )
                }
            }

            level == userLevel -> {
                // This check keeps level + 1 inside the list, so the top rank gets empty text
                // instead of an out-of-range read.
                if (level < RankNames.getRankNames().lastIndex) {
                    getFormattedString(
                        R.string.rank_desc_upgrade,
                        RankNames.getRankNames()[(level + 1).coerceAtLeast(0)],
                        remindDays
                    )
                } else {
                    ""
                }
            }

            else -> {
                ""
            }
        }
    }

    fun getProgressColor(): Int {
        // Locked cards use the same fixed color here as in getStatusColor, whatever their
        // CardUiData says.
        return if (isLocked()) {
            Color.parseColor("#6C727F")
        } else {
            cardUIData.getDescColor()
        }
    }

    fun getStatusColor(): Int {
        return if (isLocked()) {
            Color.parseColor("#6C727F")
        } else {
            cardUIData.getTitleColor()
        }
    }


    //当前等级
    fun getStateLabel(): String {
        // Cards below the user's level are neither locked nor current, so they get no label.
        return when {
            isLocked() -> {
                R.string.state_locked.getStringResource()
            }

            level == userLevel -> {
                R.string.rank_current.getStringResource()
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Both branches use the same corner shape, and only the gradient differs: fixed colors when
     * locked, CardUiData start and end colors otherwise.
     */
    fun createStatusDrawable(): Drawable {
        return when {
            isLocked() -> {
                // Only the top-left and bottom-right corners are rounded, 8dp each.
                DrawableCreator.Builder()
                    .setCornersRadius(0F, dpToPxFloat(8), dpToPxFloat(8), 0F)
                    .setGradientColor(Color.parseColor("#A1A1A1"), Color.parseColor("#7A7A7A"))
                    .build()
            }

            else -> {
                DrawableCreator.Builder()
                    .setCornersRadius(0F, dpToPxFloat(8), dpToPxFloat(8), 0F)
                    .setGradientColor(
                        cardUIData.getStartColor(),
                        cardUIData.getEndColor()
                    )
                    .build()
            }
        }
    }

    /**
     * This drawable does not depend on lock state and always uses the share colors with a uniform
     * 4dp radius.
     */
    fun createCornerDrawable(): Drawable {
        return DrawableCreator.Builder()
            .setCornersRadius(dpToPxFloat(4))
            .setGradientColor(
                cardUIData.getShareStartColor(),
                cardUIData.getShareEndColor()
            )
            .build()
    }
}
