package im.zego.digitalmobile.e;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Stand-in for the ZEGO digital human SDK's (R8-named) GL preview surface: a plain SurfaceView that
 * keeps its renderer and GL version; no GL thread runs.
 */
public class PreviewSurfaceView extends SurfaceView {
    private int glVersion;
    private PreviewRenderer renderer;

    public PreviewSurfaceView(Context context) {
        super(context);
    }

    public void setEGLContextClientVersion(int version) {
        glVersion = version;
    }

    public void setRenderer(PreviewRenderer renderer) {
        this.renderer = renderer;
    }

    public PreviewRenderer getRenderer() {
        return renderer;
    }
}
