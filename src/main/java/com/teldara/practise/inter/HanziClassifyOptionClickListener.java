/*
 * Declares one callback taking the tapped HanziClassifyChildBean, annotated @NotNull, so callers
 * are expected to pass a bean.
 */
package com.teldara.practise.inter;

import com.teldara.practise.bean.HanziClassifyChildBean;

import org.jetbrains.annotations.NotNull;

/**
 * 汉字分类题：点击选项区的汉字
 */
public interface HanziClassifyOptionClickListener {

    void onHanziClassifyOption(@NotNull HanziClassifyChildBean itemBean);
}
