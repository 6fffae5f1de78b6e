/*
 * A single-method callback that receives the selected page as an int.
 */
package com.cyvarix.taoliapp.course.stroke.intro.fragment;

public interface OnPageSelectedListener2 {

    /**
     * 页面被选中时调用
     */
    void onPageSelected(int page);
}
