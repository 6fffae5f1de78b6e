package com.cyvarix.taoliapp.course.main;

import tn.k_2;

/**
 * Log tag for the course adapter.
 */
public final class CourseAdapterTag {
    /**
     * 标签常量
     */
    @k_2
    public static final String TAG = "CourseAdapter";
}
