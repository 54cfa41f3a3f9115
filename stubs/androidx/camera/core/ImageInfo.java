// Stand-in for CameraX (androidx.camera.core): facts about a camera frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
