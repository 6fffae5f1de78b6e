/*
 * Screen capture settings whose defaults are no video or audio, volume 100, 16000 Hz sample rate,
 * 2 channels and orientation 0.
 */
package im.zego.internal.screencapture;

import android.graphics.Rect;

public class ZegoScreenCaptureInnerConfig {

    public boolean captureVideo;
    public boolean captureAudio;

    public int applicationVolume;

    public int    sampleRate;
    public int    channel;

    /**
     * Has no public modifier, so only classes in this package can set the crop area. Its default
     * is an all-zero Rect.
     */
    Rect cropRect;
    public int    captureOrientation;

    public ZegoScreenCaptureInnerConfig() {
        captureVideo = false;
        captureAudio = false;
        applicationVolume = 100;
        sampleRate = 16000;
        channel = 2;
        cropRect = new Rect(0, 0, 0, 0);
        captureOrientation = 0;
    }
}
