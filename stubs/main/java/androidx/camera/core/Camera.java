// Stand-in for CameraX (androidx.camera.core): a camera bound to a lifecycle.
package androidx.camera.core;

public final class Camera {
    private final CameraControl cameraControl = new CameraControl();

    public Camera() {
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }
}
