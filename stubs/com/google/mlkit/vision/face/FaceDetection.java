// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): no model runs here; each image shows the faces a test or the start fed, else none.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class FaceDetection {

    private static final ConcurrentLinkedQueue<List<Face>> FED = new ConcurrentLinkedQueue<>();

    private FaceDetection() {
    }

    /**
     * Hook for tests and the start: the faces the next processed image shows (one call per image, in order). An image
     * processed when nothing is fed shows no face.
     */
    public static void feedFaces(Face... faces) {
        FED.add(Arrays.asList(faces));
    }

    /** Drops faces fed but not yet processed. */
    public static void clearFedFaces() {
        FED.clear();
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector() {
            @Override
            public Task<List<Face>> process(com.google.mlkit.vision.common.InputImage image) {
                List<Face> fed = FED.poll();
                List<Face> faces = new ArrayList<>();
                for (Face f : fed == null ? new ArrayList<Face>() : fed) {
                    boolean classify = options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL;
                    faces.add(classify ? f : new Face(null, null, null, f.getHeadEulerAngleY()));
                }
                return Tasks.forResult(faces);
            }

            @Override
            public void close() {
            }
        };
    }
}
