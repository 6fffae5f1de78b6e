/*
 * Exposes one public constant, TAG, whose value is the name VideoCaptionLandscapeAdapter.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape;

import org.jetbrains.annotations.NotNull;

/**
 * 横屏字幕适配器 VideoCaptionLandscapeAdapter 的标签。
 */
public final class LandscapeCaptionAdapterTag {
    @NotNull
    public static final String TAG = "VideoCaptionLandscapeAdapter";
}
