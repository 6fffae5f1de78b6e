// Stand-in for CameraX (androidx.camera.core): something a camera is bound to do (preview, capture).
package androidx.camera.core;

public abstract class UseCase {
}
