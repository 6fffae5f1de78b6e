/*
 * Supplies one tab's title and its selected and unselected icon resource ids to the tab bar
 * through the TabEntity accessors.
 */
package com.cyvarix.taoliapp.wordbook.hanzi

import tab.TabEntity

class TabItem(
    var title: String,
    private val selectedIcon: Int,
    private val unselectedIcon: Int
) :
    TabEntity {

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabUnselectedIcon(): Int {
        return unselectedIcon
    }
}
