/*
 * Callback for tapping a target input slot of the sentence-assembly stem, passing its WordExplain.
 */
package com.teldara.practise.inter;

import com.teldara.practise.bean.WordExplain;

import org.jetbrains.annotations.NotNull;

/**
 * 组装句子题干输入项
 * 题干目标项点击监听
 */
public interface ISortStemMainClickListener {
    /**
     * The WordExplain is annotated non-null.
     */
    void onSortStemMainItemClickListener(@NotNull WordExplain item);
}
