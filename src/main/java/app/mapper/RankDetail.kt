/*
 * Supplies fixed rank names and colors, built once on first access through lazy holders. The
 * getters return those cached lists.
 */
package app.mapper

import android.graphics.Color

@JvmField
val rankNames: Lazy<List<String>> = lazy { defaultRankNames() }

@JvmField
val rankColors: Lazy<List<Int>> = lazy { defaultRankColors() }

fun defaultRankColors(): List<Int> {
    // Color.parseColor turns each hex string into an ARGB int.
    return listOf(
        Color.parseColor("#25AE46"),
        Color.parseColor("#4D83FE"),
        Color.parseColor("#FFB433"),
        Color.parseColor("#FC5F5F")
    )
}

fun getRankColors(): List<Int> {
    return rankColors.value
}

fun getRankNames(): List<String> {
    return rankNames.value
}

fun defaultRankNames(): List<String> {
    return listOf(
        "TONGSHENG_LIST",
        "SCHOLAR_LIST",
        "JUREN_LIST",
        "JINSHI_LIST",
        "FLOWER_EXPLORATION_HALL",
        "BAINYE_HALL",
        "CHAMPION_HALL"
    )
}
