package com.cyvarix.taoliapp.course.micro.video;

import tn.k_2;

/**
 * Log tag for the micro video pager adapter.
 */
public final class MicroVideoPagerAdapterTag {
    /**
     * 标签常量
     */
    @k_2
    public static final String TAG = "MicroVideoPagerAdapter";
}
