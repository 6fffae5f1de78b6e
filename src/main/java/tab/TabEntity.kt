package tab

/**
 * One tab of a [com.cyvarix.taoliapp.fx.widget.tablayout.SegmentTabLayout]: its title and its icons.
 */
interface TabEntity {
    fun getTabTitle(): String

    fun getTabSelectedIcon(): Int

    fun getTabUnselectedIcon(): Int
}
