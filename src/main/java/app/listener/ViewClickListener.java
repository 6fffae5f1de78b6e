package app.listener;

import android.view.View;

import tn.k_2;

/**
 * Callback receiving the clicked view; its single method fits a lambda.
 */
public interface ViewClickListener {
    void onViewClick(@k_2 View view);
}
