/*
 * Keeps a single process-wide flag behind the INSTANCE accessors.
 */
package com.cyvarix.taoliapp.course.thailandspecial.util;

public final class Constant {

    public static final Constant INSTANCE = new Constant();

    /**
     * The flag is static, so every caller shares one value, and it reads false until something
     * sets it.
     */
    private static boolean isBackFromUnitCourseDetail;

    private Constant() {
        // do nothing
    }

    public final boolean isBackFromUnitCourseDetail() {
        return isBackFromUnitCourseDetail;
    }

    public final void setBackFromUnitCourseDetail(boolean isBackFromUnitCourseDetail) {
        Constant.isBackFromUnitCourseDetail = isBackFromUnitCourseDetail;
    }
}
