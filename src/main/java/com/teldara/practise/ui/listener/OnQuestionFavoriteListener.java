/*
 * Callback interface with one no-argument method for handling a favorite action.
 */
package com.teldara.practise.ui.listener;

public interface OnQuestionFavoriteListener {

    void handleFavorite();
}
