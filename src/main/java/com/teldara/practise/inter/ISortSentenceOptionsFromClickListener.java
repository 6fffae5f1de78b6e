/*
 * Callback for tapping a source option when assembling a sentence, passing its position and the
 * option.
 */
package com.teldara.practise.inter;

import com.teldara.practise.bean.PractiseOption;

import org.jetbrains.annotations.NotNull;

/**
 * 组装句子部分来源选项
 */
public interface ISortSentenceOptionsFromClickListener {
    /**
     * The option is annotated non-null; fromPosition comes first in the argument list.
     */
    void onSortSentenceOptionsItemClickListener(int fromPosition,@NotNull PractiseOption item);
}
