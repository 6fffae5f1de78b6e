/*
 * Callback interface whose single method reports an area selection with two ids and three
 * RealQuestionSub values, each possibly null.
 */
package com.teldara.practise.ui.adapter.listener;

import com.teldara.practise.bean.RealQuestionSub;

import org.jetbrains.annotations.Nullable;

/**
 * 领域监听
 * classification	int	领域分类id
 * courseId	int	课程id
 * */
public interface OnRealQuestionAreaListener {

    void update(int classification, int courseId, @Nullable RealQuestionSub sub, @Nullable RealQuestionSub oldInfo, @Nullable RealQuestionSub sub2);

}
