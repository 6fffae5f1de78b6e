package com.cyvarix.taoliapp.zego;

import im.zego.internal.screencapture.ZegoScreenCaptureManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen capture manager reports to the Express engine's native layer, which can't load under Robolectric:
 * this shadow of its native methods keeps the status codes it reports.
 */
@Implements(ZegoScreenCaptureManager.class)
public class ShadowZegoScreenCaptureManager {
    static final List<Integer> reported = new ArrayList<>();

    @Implementation
    protected static void OnScreenCaptureExceptionOccurredNative(long pThis, int arg) {
        reported.add(arg);
    }

    @Implementation
    protected static void initAudioCapture(int audioSourceIndex) {
    }

    @Implementation
    protected static void uninitAudioSource(int audioSourceIndex) {
    }

    @Implementation
    protected static void attachAudioSource(int audioSourceIndex, int channelIndex, int mode) {
    }
}
