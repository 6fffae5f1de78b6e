package com.teldara.practise.inter;

import com.teldara.practise.bean.SortOptionsItemClickBean;

import org.jetbrains.annotations.NotNull;

/**
 * 排序题的可拖拽项点击监听（支持点击移回固定项）
 */
public interface ISortOptionsFromClickListener {
    /**
     * 可拖拽项点击时回调（点击后将文本移回固定项）
     *
     * @param sortItem 点击的排序项（包含当前在可拖动项中的下标）
     */
    void onSortOptionsItemFromClickListener(@NotNull SortOptionsItemClickBean sortItem);
}
