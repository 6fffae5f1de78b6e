// Stand-in for CameraX (androidx.camera.core): controls of a bound camera (the torch).
package androidx.camera.core;

public final class CameraControl {
    private boolean torch;

    CameraControl() {
    }

    public void enableTorch(boolean torch) {
        this.torch = torch;
    }
}
