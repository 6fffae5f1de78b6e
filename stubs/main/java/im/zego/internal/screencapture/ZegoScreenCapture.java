package im.zego.internal.screencapture;

import android.content.Context;
import android.graphics.Rect;
import android.media.projection.MediaProjection;

/**
 * Stand-in for the ZEGO Express SDK's screen video capture (its class is not in the project): it keeps the
 * projection and the video settings the capture manager gives it and counts as capturing while video is wanted
 * on a live projection. No virtual display is made and no frame reaches an engine.
 */
public class ZegoScreenCapture {
    private static Context factoryContext;
    private static int factoryChannel = -1;

    private final Context context;
    private MediaProjection projection;
    private long handle;
    private boolean captureVideo;
    private Rect cropRect;
    private int orientation;

    public ZegoScreenCapture(Context context, MediaProjection projection) {
        this.context = context;
        this.projection = projection;
    }

    /** The engine's video source for [channelIndex] (the publish channel the capture feeds). */
    public static void setVideoCaptureFactory(Context context, int channelIndex) {
        factoryContext = context;
        factoryChannel = channelIndex;
    }

    public static void destroyCapture() {
        factoryContext = null;
        factoryChannel = -1;
    }

    public void setThis(long pThis) {
        handle = pThis;
    }

    public void updateVideoConfig(boolean captureVideo, Rect cropRect, int captureOrientation) {
        this.captureVideo = captureVideo;
        this.cropRect = cropRect == null ? null : new Rect(cropRect);
        this.orientation = captureOrientation;
    }

    public boolean IsCapturing() {
        return captureVideo && projection != null;
    }

    public void stopCapture() {
        projection = null;
    }
}
