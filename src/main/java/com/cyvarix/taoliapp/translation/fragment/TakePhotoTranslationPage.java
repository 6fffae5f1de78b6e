package com.cyvarix.taoliapp.translation.fragment;

import lk.EnumEntryList;
import lk.EnumEntryLists;

import tn.NotNull;

public enum TakePhotoTranslationPage {

    /**
     * Declaration order sets the index order in getEntries().
     */
    CAMERA,

    IMAGE,

    TOUCH_PICK;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    @NotNull
    public static EnumEntryList<TakePhotoTranslationPage> getEntries() {
        return $ENTRIES;
    }
}
