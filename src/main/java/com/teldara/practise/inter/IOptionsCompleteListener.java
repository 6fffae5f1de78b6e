package com.teldara.practise.inter;

/**
 *
 *  注意：这个接口主要用于选择类型的题的监听
 *
 * Describe: 选择了子项之后没有什么操作的监听
 *          用来在子项点击之后，将提交按钮设为可用状态
 */

public interface IOptionsCompleteListener {

    /**
     * 子项选择后将提交按钮设为可用状态
     * @param submitBtnStatus 提交按钮状态
     */
    void setSubmitBtnEnabled(boolean submitBtnStatus);
}
