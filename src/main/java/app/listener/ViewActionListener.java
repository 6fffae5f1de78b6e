/*
 * Callback that receives the non-null Android View an action happened on.
 */
package app.listener;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewActionListener {

    void onViewAction(@NotNull View view);

}
