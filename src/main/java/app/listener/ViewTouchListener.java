/*
 * Callback that receives the touched Android View together with the MotionEvent that describes the
 * touch.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewTouchListener {
    void onViewTouch(@NotNull View view, @NotNull MotionEvent motionEvent);

}
