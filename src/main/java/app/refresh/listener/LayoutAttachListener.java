/*
 * Callback fired when a RefreshLayout is attached, receiving that layout.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LayoutAttachListener {
    void onLayoutAttached(@NonNull RefreshLayout layout);
}
