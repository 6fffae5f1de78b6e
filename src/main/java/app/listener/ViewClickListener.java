/*
 * Callback that receives the non-null Android View that was clicked.
 */
package app.listener;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewClickListener {
    void onViewClick(@NotNull View view);
}
