/*
 * Holds a single string constant that names the course adapter, for other code to reference.
 */
package com.cyvarix.taoliapp.course.main;

import org.jetbrains.annotations.NotNull;

public final class CourseAdapterTag {
    /**
     * 标签常量
     */
    @NotNull
    public static final String TAG = "CourseAdapter";
}
