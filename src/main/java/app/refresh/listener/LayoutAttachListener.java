package app.refresh.listener;

import androidx.annotation.NonNull;

import app.refresh.api.RefreshEvent;

public interface LayoutAttachListener {
    /**
     * Called with the layout being attached; the argument is non-null.
     */
    void onLayoutAttached(@NonNull RefreshEvent layout);
}
