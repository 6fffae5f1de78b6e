package app.listener;

import android.view.View;

import tn.k_2;

/**
 * Callback receiving the view an action happened on; usable as a lambda.
 */
public interface ViewActionListener {

    void onViewAction(@k_2 View view);

}
