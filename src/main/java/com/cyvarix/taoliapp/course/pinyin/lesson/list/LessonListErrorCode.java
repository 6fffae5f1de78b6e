/*
 * Holds one string constant: a negative not-found code kept as text.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.list;

import org.jetbrains.annotations.NotNull;

public final class LessonListErrorCode {
    @NotNull
    public static final String NOT_FOUND = "-404";
}
