package com.cyvarix.taoliapp.course.micro.video;

import tn.k_2;

/**
 * Log tag for the micro video caption adapter.
 */
public final class MicroVideoCaptionAdapterTag {
    /**
     * 标签常量
     */
    @k_2
    public static final String TAG = "MicroVideoCaptionAdapter";
}
