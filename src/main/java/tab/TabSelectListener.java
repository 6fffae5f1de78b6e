package tab;

/**
 * Told when the user picks a tab of a {@link com.cyvarix.taoliapp.fx.widget.tablayout.SegmentTabLayout}: another tab
 * ({@link #onTabSelect}) or the one already selected ({@link #onTabReselect}).
 */
public interface TabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
