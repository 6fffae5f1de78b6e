/*
 * Exposes one public constant, TAG, whose value is the name VideoPagerAdapter.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape;

import org.jetbrains.annotations.NotNull;

/**
 * 横屏视频分页适配器 VideoPagerAdapter 的标签。
 */
public final class LandscapePagerAdapterTag {
    @NotNull
    public static final String TAG = "VideoPagerAdapter";
}
