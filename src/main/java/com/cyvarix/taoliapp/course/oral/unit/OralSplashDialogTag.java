package com.cyvarix.taoliapp.course.oral.unit;

import tn.k_2;

/**
 * Tag for the oral splash dialog.
 */
public final class OralSplashDialogTag {
    /**
     * 对话框标签常量
     */
    @k_2
    public static final String TAG = "OralSplashDialog";
}
