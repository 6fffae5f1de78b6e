package app.listener;

import android.view.MotionEvent;
import android.view.View;

import tn.k_2;

public interface ViewTouchListener {
    /**
     * Returns nothing, so it cannot report whether the touch was consumed.
     */
    void onViewTouch(@k_2 View view, @k_2 MotionEvent motionEvent);

}
