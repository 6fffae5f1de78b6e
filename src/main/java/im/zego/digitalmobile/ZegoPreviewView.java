/*
 * Wraps a preview surface in a FrameLayout so it can be placed from XML or from code; both
 * constructors build the same child through init. The surface fills the whole frame, uses an
 * OpenGL ES 2.0 context and draws through a PreviewRenderer that getRenderer exposes.
 */
package im.zego.digitalmobile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import im.zego.digitalmobile.e.PreviewRenderer;
import im.zego.digitalmobile.e.PreviewSurfaceView;

public class ZegoPreviewView extends FrameLayout {
    private PreviewSurfaceView mSurfaceView;
    private PreviewRenderer mRenderer;

    public ZegoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZegoPreviewView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mSurfaceView = new PreviewSurfaceView(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mSurfaceView, layoutParams);

        mRenderer = new PreviewRenderer();
        // The client version is set before setRenderer installs the renderer on the surface.
        mSurfaceView.setEGLContextClientVersion(2);
        mSurfaceView.setRenderer(mRenderer);
    }

    public PreviewRenderer getRenderer() {
        return mRenderer;
    }

    /**
     * Forwards to the inner surface, so callers can change its layering without reaching the
     * private child.
     */
    public void setZOrderOnTop(boolean onTop) {
        mSurfaceView.setZOrderOnTop(onTop);
    }
}
