/*
 * Callback fired when a RefreshLayout is detached, receiving the layout being detached.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LayoutDetachListener {
    void onLayoutDetached(@NonNull RefreshLayout refreshLayout);
}
