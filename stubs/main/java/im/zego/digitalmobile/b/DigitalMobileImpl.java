package im.zego.digitalmobile.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import im.zego.digitalmobile.IZegoDigitalMobile;
import im.zego.digitalmobile.ZegoPreviewView;

import java.nio.ByteBuffer;

/**
 * Stand-in for the ZEGO digital human SDK's (R8-named) engine: it starts for a digital human and
 * reports the start, then hands each remote video frame's size to the preview's renderer and
 * reports the first frame once; no lip-sync model runs and nothing is drawn.
 */
public class DigitalMobileImpl implements IZegoDigitalMobile {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ZegoPreviewView previewView;
    private ZegoDigitalMobileListener listener;
    private String digitalHumanId;
    private boolean firstFrameDrawn;

    public DigitalMobileImpl(Context context) {
    }

    @Override
    public void attach(ZegoPreviewView previewView) {
        this.previewView = previewView;
    }

    @Override
    public void start(String digitalHumanId, ZegoDigitalMobileListener listener) {
        this.digitalHumanId = digitalHumanId;
        this.listener = listener;
        this.firstFrameDrawn = false;
        if (listener != null) main.post(listener::onDigitalMobileStartSuccess);
    }

    @Override
    public void stop() {
        listener = null;
        digitalHumanId = null;
    }

    @Override
    public ZegoPreviewView getPreviewView() {
        return previewView;
    }

    @Override
    public void onRemoteVideoFrameRawData(ByteBuffer[] planes, int[] strides, ZegoVideoFrameParam param, String streamId) {
        if (digitalHumanId == null || param == null) return;
        if (previewView != null) previewView.getRenderer().onFrame(param.width, param.height);
        ZegoDigitalMobileListener current = listener;
        if (!firstFrameDrawn && current != null) {
            firstFrameDrawn = true;
            main.post(current::onSurfaceFirstFrameDraw);
        }
    }

    @Override
    public void onPlayerSyncRecvSEI(String streamId, byte[] data) {
    }
}
