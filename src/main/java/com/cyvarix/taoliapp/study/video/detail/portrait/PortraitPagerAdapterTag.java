/*
 * Exposes one public constant, TAG, whose value is the name VideoPagerPortraitAdapter.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait;

import org.jetbrains.annotations.NotNull;

/**
 * 竖屏视频分页适配器 VideoPagerPortraitAdapter 的标签。
 */
public final class PortraitPagerAdapterTag {
    @NotNull
    public static final String TAG = "VideoPagerPortraitAdapter";
}
