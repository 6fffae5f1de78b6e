/*
 * Hook given a context and a RefreshLayout so it can configure that layout.
 */
package app.refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshInitializer {
    void initRefreshLayout(@NonNull Context context, @NonNull RefreshLayout layout);
}
