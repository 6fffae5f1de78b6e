/*
 * Callback contract with two methods that each take a visibility flag; the live one also passes a
 * nullable ChildItemWrap.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment;

import com.cyvarix.taoliapp.course.thailandspecial.bean.ChildItemWrap;

import org.jetbrains.annotations.Nullable;

public interface UnitCourseListViewCallback {
    void handleGiftArea(boolean visible);

    void handleLiveArea(boolean visible, @Nullable ChildItemWrap liveClass);
}
