package com.cyvarix.taoliapp.course.stroke.intro.bean;

import lk.a_2;
import lk.c_2;

import tn.k_2;

/**
 * 汉字学习模式
 */
public enum HanZiStudyMode {
    /**
     * The stored values 0 and 1 are the external codes, so they must not change.
     */
    WRITE(0),
    PING_YIN(1),
    ;
    private static final a_2 $ENTRIES = c_2.c(values());
    private final int value;

    private HanZiStudyMode(int value) {
        this.value = value;
    }

    @k_2
    public static a_2<HanZiStudyMode> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
