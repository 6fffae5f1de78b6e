package im.zego.internal.screencapture;

import android.content.Context;
import android.media.projection.MediaProjection;

/**
 * Stand-in for the ZEGO Express SDK's playback-audio capture (its class is not in the project): it keeps the
 * projection and the audio settings the capture manager gives it; no audio is recorded or handed to an engine.
 */
public class ZegoAudioCapture {
    private final Context context;
    private MediaProjection projection;
    private long handle;
    private boolean captureAudio;
    private int sampleRate;
    private int channels;
    private int volume;
    private int sourceIndex;

    public ZegoAudioCapture(Context context, int channels, int sampleRate, MediaProjection projection, int volume, int sourceIndex) {
        this.context = context;
        this.projection = projection;
        updateAudioConfig(false, sampleRate, channels, volume, sourceIndex);
    }

    public void setThis(long pThis) {
        handle = pThis;
    }

    public void updateAudioConfig(boolean captureAudio, int sampleRate, int channels, int volume, int sourceIndex) {
        this.captureAudio = captureAudio;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.volume = volume;
        this.sourceIndex = sourceIndex;
    }

    public void stopCapture() {
        projection = null;
    }
}
