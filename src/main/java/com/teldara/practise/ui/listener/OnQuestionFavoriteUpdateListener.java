/*
 * Callback interface that passes a PractiseBean, which may be null, when a favorite updates.
 */
package com.teldara.practise.ui.listener;

import com.teldara.practise.bean.PractiseBean;

import org.jetbrains.annotations.Nullable;

public interface OnQuestionFavoriteUpdateListener {

    void updateFavorite(@Nullable PractiseBean practiseBean);
}
