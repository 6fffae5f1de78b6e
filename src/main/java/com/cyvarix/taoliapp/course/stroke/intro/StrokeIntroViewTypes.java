/*
 * Defines two integer view types for the stroke intro: write as 1, pinyin as 2.
 */
package com.cyvarix.taoliapp.course.stroke.intro;

public final class StrokeIntroViewTypes {
    public static final int TYPE_WRITE = 1;

    public static final int TYPE_PING_YIN = 2;
}
