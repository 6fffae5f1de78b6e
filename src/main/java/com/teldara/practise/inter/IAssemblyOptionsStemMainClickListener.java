/*
 * Callback for tapping a target-side option when assembling a sentence, receiving the non-null
 * item.
 */
package com.teldara.practise.inter;

import com.teldara.practise.bean.AssemblyOptionsItemBean;

import org.jetbrains.annotations.NotNull;

/**
 * 组装句子目标选项listener
 */
public interface IAssemblyOptionsStemMainClickListener {
    /**
     * Implementations receive the tapped item and never null, per the annotation.
     */
    void onStemMainItemClickListener(@NotNull AssemblyOptionsItemBean item);
}
