package tab

/**
 * Told when the user taps a tab of a [com.cyvarix.taoliapp.fx.widget.tablayout.SegmentTabLayout]:
 * [onTabSelect] for another tab, [onTabReselect] for the tab already selected.
 */
interface TabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
