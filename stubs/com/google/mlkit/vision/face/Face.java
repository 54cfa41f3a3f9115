// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): one detected face and its classification.
package com.google.mlkit.vision.face;

public class Face {

    private final Float smilingProbability;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final float headEulerAngleY;

    /**
     * A face as a test or the start describes it (see {@link FaceDetection#feedFaces}): probabilities 0 to 1, or null
     * where not classified; the head's turn (yaw) in degrees.
     */
    public Face(Float smilingProbability, Float leftEyeOpenProbability, Float rightEyeOpenProbability,
                float headEulerAngleY) {
        this.smilingProbability = smilingProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.headEulerAngleY = headEulerAngleY;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    /** The head's rotation about the vertical axis (yaw), in degrees. */
    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }
}
