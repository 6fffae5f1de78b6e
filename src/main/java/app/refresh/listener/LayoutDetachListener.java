package app.refresh.listener;

import androidx.annotation.NonNull;

import app.refresh.api.RefreshEvent;

public interface LayoutDetachListener {
    /**
     * Called with the layout being detached; the argument is non-null.
     */
    void onLayoutDetached(@NonNull RefreshEvent refreshLayout);
}
