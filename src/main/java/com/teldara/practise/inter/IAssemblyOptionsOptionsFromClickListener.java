/*
 * Callback for tapping a source-side option when assembling a sentence, receiving the non-null
 * item.
 */
package com.teldara.practise.inter;

import com.teldara.practise.bean.AssemblyOptionsItemBean;

import org.jetbrains.annotations.NotNull;

/**
 * 组装句子部分来源选项
 */
public interface IAssemblyOptionsOptionsFromClickListener {
    /**
     * Implementations receive the tapped item and never null, per the annotation.
     */
    void onOptionsItemFromClickListener(@NotNull AssemblyOptionsItemBean item);
}
