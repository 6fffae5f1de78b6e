package com.teldara.practise.inter;

import com.teldara.practise.bean.PinyinWriteWordStemEditTextBean;

import org.jetbrains.annotations.NotNull;

/**
 * 拼音或汉字书写里的干扰项输入监听器
 */
public interface IPinyinWriteWordStemEditTextFromChangedListener {
    /**
     * 空格监听前字符发生变化
     */
    void onStemTextChanged(@NotNull PinyinWriteWordStemEditTextBean item);
    /**
     * 空格监听后字符发生变化
     */
    void onStemAfterTextChanged(@NotNull PinyinWriteWordStemEditTextBean item);
}
