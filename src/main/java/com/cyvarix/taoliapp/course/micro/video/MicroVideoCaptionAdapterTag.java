/*
 * Holds a single string constant that names the micro video caption adapter, for reuse.
 */
package com.cyvarix.taoliapp.course.micro.video;

import org.jetbrains.annotations.NotNull;

public final class MicroVideoCaptionAdapterTag {
    /**
     * 标签常量
     */
    @NotNull
    public static final String TAG = "MicroVideoCaptionAdapter";
}
