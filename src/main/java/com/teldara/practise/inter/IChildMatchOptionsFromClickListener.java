/*
 * Parent-child matching callback fired when a child option is tapped, passing that option.
 */
package com.teldara.practise.inter;

import com.teldara.practise.bean.ParentStemPractiseOption;

import org.jetbrains.annotations.NotNull;

/**
 * 父子连线
 * 子项点击
 */
public interface IChildMatchOptionsFromClickListener {
    /**
     * The option is annotated non-null, so implementations need no null check.
     */
    void onChildMatchOptionsFromClickListener(@NotNull ParentStemPractiseOption item);
}
