package app.refresh.listener;

import app.refresh.api.DiscoverViewEffect;
import com.cyvarix.taoliapp.course.thailandspecial.util.Player2;

/**
 * RefreshLayout 监听器
 */
public interface RefreshLayoutListener extends LayoutLifecycleListener, RefreshStateListener {

    /**
     * Adds per-frame header and footer drag callbacks to the lifecycle and state callbacks
     * inherited above.
     */
    void onHeaderPulling(DiscoverViewEffect header, boolean startAnimator, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderReleased(DiscoverViewEffect header, int headerHeight, int extendHeight);

    void onHeaderStartAnimator(DiscoverViewEffect header, int headerHeight, int extendHeight);

    /**
     * success tells how the header's refresh ended.
     */
    void onHeaderFinish(DiscoverViewEffect header, boolean success);

    void onFooterPulling(Player2 footer, boolean startAnimator, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterReleased(Player2 footer, int footerHeight, int extendHeight);

    void onFooterStartAnimator(Player2 footer, int footerHeight, int extendHeight);

    /**
     * success tells how the footer's load ended.
     */
    void onFooterFinish(Player2 footer, boolean success);
}
