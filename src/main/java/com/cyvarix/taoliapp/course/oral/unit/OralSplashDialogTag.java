/*
 * Holds a single string constant that names the oral splash dialog, for reuse.
 */
package com.cyvarix.taoliapp.course.oral.unit;

import org.jetbrains.annotations.NotNull;

public final class OralSplashDialogTag {
    /**
     * 对话框标签常量
     */
    @NotNull
    public static final String TAG = "OralSplashDialog";
}
