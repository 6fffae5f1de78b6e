/*
 * Callback for tapping a source item in sentence assembly, passing the bean and a position.
 */
package com.teldara.practise.inter;

import com.teldara.practise.bean.SortSentenceStemOptionBean;

import org.jetbrains.annotations.NotNull;

/**
 * Description:给组装句子中来源的点击事件
 */
public interface ISortSentenceStemOptionsFromClickListener {

    /**
     * The bean is annotated non-null; the position is a plain int after it.
     */
    void onSortSentenceStemOptionsItemClickListener(@NotNull SortSentenceStemOptionBean editText, int position);

}
