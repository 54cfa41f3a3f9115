// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): finds the faces in an image.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public interface FaceDetector extends Closeable {

    /** The faces in {@code image}: a finished task whose listeners run on the main thread. */
    Task<List<Face>> process(InputImage image);

    @Override
    void close();
}
