/*
 * Navigation targets: open a URL, or show a from-to level range.
 */
package com.cyvarix.taoliapp.user.rank

sealed class RankNavigation {
    class OpenUrl(val url: String) : RankNavigation()
    class LevelRange(val fromLevel: Int, val toLevel: Int) : RankNavigation()
}
