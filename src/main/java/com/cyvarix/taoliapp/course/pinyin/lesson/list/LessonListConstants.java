/*
 * Defines one integer view-type constant, with value 1, for lesson list rows.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.list;

public final class LessonListConstants {
    public static final int VIEW_TYPE_LESSON = 1;
}
