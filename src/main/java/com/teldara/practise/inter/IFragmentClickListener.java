/*
 * Callbacks a question fragment uses to report submit, skip-to-next and don't-understand taps.
 */
package com.teldara.practise.inter;

/**
 * Describe: 具体某个题目的Fragment的点击监听
 */
public interface IFragmentClickListener {

    /**
     * 提交
     */
    void onClickQuestionSubmit();

    /**
     * 下一题
     */
    void onClickSkipNext();

    /**
     * Takes no arguments, so the implementer must already hold the current question.
     */
    void doNotUnderstand();

}
