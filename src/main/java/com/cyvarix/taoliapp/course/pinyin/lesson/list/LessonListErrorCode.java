package com.cyvarix.taoliapp.course.pinyin.lesson.list;

import tn.k_2;

/**
 * String code for a lesson list that was not found.
 */
public final class LessonListErrorCode {
    @k_2
    public static final String NOT_FOUND = "-404";
}
