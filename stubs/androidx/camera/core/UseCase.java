// Stand-in for CameraX (androidx.camera.core): a camera use case (preview, analysis, capture) bound to a lifecycle.
package androidx.camera.core;

public abstract class UseCase {

    private volatile boolean bound;

    /** Whether a camera provider has bound this use case (and not unbound it since). */
    public boolean isBound() {
        return bound;
    }

    /** Called by the camera provider on binding and unbinding. */
    public void setBound(boolean bound) {
        this.bound = bound;
    }
}
