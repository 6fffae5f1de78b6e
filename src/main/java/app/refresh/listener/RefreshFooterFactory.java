/*
 * Factory contract that must return a non-null RefreshFooter built for the given context and
 * RefreshLayout.
 */
package app.refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 创建Footer
 */
public interface RefreshFooterFactory {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
