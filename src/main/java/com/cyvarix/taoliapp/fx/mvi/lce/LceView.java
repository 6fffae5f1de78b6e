/*
 * Contract a page implements to show a message, a loading state, new content merged or not with a
 * target, or an error.
 */
package com.cyvarix.taoliapp.fx.mvi.lce;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * MVI的业务View接口
 *
 */
public interface LceView<T> {
    void showMessage(@NotNull String title, @NotNull String message);

    void showLoading(boolean pullToRefresh, boolean isRetry);

    void updateContent(@Nullable T content, @Nullable T target, boolean needMerge);

    void showError(@NotNull LceEvent errorEvent, @NotNull String message);

    final class LceViewHelper {
        /**
         * Has an empty body, so calling it has no effect on the view.
         */
        static public <T> void prepare(@NotNull LceView<T> view, boolean pullToRefresh, boolean isRetry) {

        }
    }
}
