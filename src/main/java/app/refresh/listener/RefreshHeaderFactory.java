/*
 * Factory contract that must return a non-null RefreshHeader built for the given context and
 * RefreshLayout.
 */
package app.refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 创建Header
 */
public interface RefreshHeaderFactory {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
