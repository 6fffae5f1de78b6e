/*
 * Singleton that returns IDs from this module's R class through instance getters: the two
 * save-result strings and the ftw_tag_title ID.
 */
package com.cyvarix.taoliapp.feat.web;

import org.jetbrains.annotations.NotNull;

public final class FeatWebR {
    @NotNull
    public static final FeatWebR INSTANCE = new FeatWebR();

    private FeatWebR() {
    }

    public final int getStrResIdSaveSuccess() {
        return R.string.save_success;
    }


    public final int getStrResIdSaveFail() {
        return R.string.save_fail;
    }

    public final int getTagTitle() {
        return R.id.ftw_tag_title;
    }
}
