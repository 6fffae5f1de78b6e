/*
 * Parent-child matching callback fired when a parent item is tapped, passing the item and an int
 * position.
 */
package com.teldara.practise.inter;

import com.teldara.practise.bean.PractiseBean;

import org.jetbrains.annotations.NotNull;

/**
 * 父子连线
 * 父项点击
 */
public interface IFatherMatchOptionsFromClickListener {
    /**
     * The item is annotated non-null; the position arrives alongside it.
     */
    void onFatherMatchOptionsFromClickListener(@NotNull PractiseBean item,int position);
}
