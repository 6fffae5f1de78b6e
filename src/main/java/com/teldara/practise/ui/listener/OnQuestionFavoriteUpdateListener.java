package com.teldara.practise.ui.listener;

import com.teldara.practise.bean.PractiseBean;

import annotation.Nullable;

public interface OnQuestionFavoriteUpdateListener {

    /**
     * Null is allowed, so implementers must handle a missing bean.
     */
    void updateFavorite(@Nullable PractiseBean practiseBean);
}
