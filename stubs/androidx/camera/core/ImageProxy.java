// Stand-in for CameraX (androidx.camera.core): a camera frame handed to an analyzer, to be closed when done.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {

    /** The frame's pixels; frames a test feeds may carry none (null). */
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
