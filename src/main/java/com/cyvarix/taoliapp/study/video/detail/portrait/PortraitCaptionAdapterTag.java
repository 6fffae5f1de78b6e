/*
 * Exposes one public constant, TAG, whose value is the name VideoCaptionPortraitAdapter.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait;

import org.jetbrains.annotations.NotNull;

/**
 * 竖屏字幕适配器 VideoCaptionPortraitAdapter 的标签。
 */
public final class PortraitCaptionAdapterTag {
    @NotNull
    public static final String TAG = "VideoCaptionPortraitAdapter";
}
