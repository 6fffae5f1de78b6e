package app.refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import app.refresh.api.DiscoverViewEffect;
import app.refresh.api.RefreshEvent;

/**
 * 创建Header
 */
public interface RefreshHeaderFactory {
    /**
     * Must not return null; both arguments are annotated non-null.
     */
    @NonNull
    DiscoverViewEffect createRefreshHeader(@NonNull Context context, @NonNull RefreshEvent layout);
}
