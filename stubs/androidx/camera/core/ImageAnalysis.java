// Stand-in for CameraX (androidx.camera.core): hands camera frames to an analyzer; here the frames are the ones a test or the start feeds.
package androidx.camera.core;

import android.media.Image;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ImageAnalysis extends UseCase {

    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private static final CopyOnWriteArrayList<ImageAnalysis> ALL = new CopyOnWriteArrayList<>();

    private final int targetRotation;
    private final int backpressureStrategy;
    private volatile Executor executor;
    private volatile Analyzer analyzer;

    private ImageAnalysis(int targetRotation, int backpressureStrategy) {
        this.targetRotation = targetRotation;
        this.backpressureStrategy = backpressureStrategy;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        ALL.addIfAbsent(this);
    }

    public void clearAnalyzer() {
        analyzer = null;
        ALL.remove(this);
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public int getBackpressureStrategy() {
        return backpressureStrategy;
    }

    /**
     * Hook for tests and the start: hands one frame ({@code image} may be null: a frame without pixels) to the
     * analyzer of every bound analysis, on the analyzer's executor. Returns how many analyzers took it (an executor
     * that was shut down takes none).
     */
    public static int feedFrame(Image image, int rotationDegrees) {
        int fed = 0;
        for (ImageAnalysis a : ALL) {
            Analyzer an = a.analyzer;
            Executor ex = a.executor;
            if (an == null || ex == null || !a.isBound()) {
                continue;
            }
            ImageProxy frame = new ImageProxy() {
                @Override
                public Image getImage() {
                    return image;
                }

                @Override
                public ImageInfo getImageInfo() {
                    return () -> rotationDegrees;
                }

                @Override
                public void close() {
                    if (image != null) {
                        image.close();
                    }
                }
            };
            try {
                ex.execute(() -> an.analyze(frame));
                fed++;
            } catch (RejectedExecutionException e) {
                // The screen has stopped its analysis thread.
            }
        }
        return fed;
    }

    public static final class Builder {
        private int targetRotation;
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetRotation, backpressureStrategy);
        }
    }
}
