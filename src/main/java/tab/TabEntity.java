package tab;

/**
 * One tab of a {@link com.cyvarix.taoliapp.fx.widget.tablayout.SegmentTabLayout}: its title and the icons it shows
 * when selected and when not.
 */
public interface TabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
