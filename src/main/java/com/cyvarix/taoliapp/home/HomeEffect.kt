package com.cyvarix.taoliapp.home

/**
 * One-off effects for the home screen, as opposed to HomeEvent inputs.
 */
sealed class HomeEffect {
    class TabIndexChanged(val tabIndex: Int) : HomeEffect()
    class TabSelected(val tabName: String, val topTabName: String) :
        HomeEffect()

    class IndexSelected(val index: Int) : HomeEffect()
    class OpenUri(val uriStr: String) : HomeEffect()

    /** The festival skins cover all four tabs: show the one of [tabIndex]. */
    class ShowFestivalTab(val tabIndex: Int) : HomeEffect()
}
