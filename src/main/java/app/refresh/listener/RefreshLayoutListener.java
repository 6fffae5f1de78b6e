/*
 * Full RefreshLayout listener: adds header and footer callbacks for pulling, release, animation
 * start and finish to the attach, detach and state-change callbacks it inherits. The header and
 * footer methods mirror each other, each taking its own height and extend height.
 */
package app.refresh.listener;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

/**
 * RefreshLayout 监听器
 */
public interface RefreshLayoutListener extends LayoutLifecycleListener, RefreshStateListener {

    void onHeaderPulling(RefreshHeader header, boolean startAnimator, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderFinish(RefreshHeader header, boolean success);

    void onFooterPulling(RefreshFooter footer, boolean startAnimator, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);
}
