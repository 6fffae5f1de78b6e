package com.teldara.practise.inter;

import com.teldara.practise.bean.SortOptionsItemClickBean;

import org.jetbrains.annotations.NotNull;

/**
 * 排序题固定项（答案区）点击监听：并且改变展示状态实体类
 * 答案区点击时将对应文本复制到可拖动区
 */
public interface ISortOptionsMainClickListener {
    /**
     * 固定项点击时回调（点击后将文本复制到可拖动项）
     *
     * @param sortItem 点击的排序项（包含文本内容）
     */
    void onSortOptionsMainItemClickListener(@NotNull SortOptionsItemClickBean sortItem);
}
