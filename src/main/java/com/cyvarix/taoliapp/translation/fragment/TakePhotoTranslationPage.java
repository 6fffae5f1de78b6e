/*
 * Names three photo translation pages (camera, image and touch picking) and exposes them in
 * declaration order through getEntries.
 */
package com.cyvarix.taoliapp.translation.fragment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TakePhotoTranslationPage {

    CAMERA,

    IMAGE,

    TOUCH_PICK;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TakePhotoTranslationPage> getEntries() {
        return ENTRIES;
    }
}
