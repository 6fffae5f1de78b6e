/*
 * Callback for tapping a source item of the sentence-assembly stem, passing its WordExplain.
 */
package com.teldara.practise.inter;

import com.teldara.practise.bean.WordExplain;

import org.jetbrains.annotations.NotNull;

/**
 * 组装句子
 * 题干来源项点击监听
 */
public interface ISortStemFromClickListener {
    /**
     * The WordExplain is annotated non-null.
     */
    void onSortStemFromItemClickListener(@NotNull WordExplain item);
}
