/*
 * Declares one callback that receives a HanziClassifyChildBean annotated @NotNull, so callers are
 * expected to pass a bean.
 */
package com.teldara.practise.inter;

import com.teldara.practise.bean.HanziClassifyChildBean;

import org.jetbrains.annotations.NotNull;

/**
 * 汉字分类题：点击题干分类里的汉字
 */
public interface HanziClassifyStemClickListener {

    void onHanziClassifyStem(@NotNull HanziClassifyChildBean itemBean);
}
