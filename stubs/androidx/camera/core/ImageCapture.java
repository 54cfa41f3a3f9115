// Stand-in for CameraX (androidx.camera.core): takes a photo and saves it; the photo is the JPEG a test or the start feeds.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    private static volatile byte[] picture;

    /** Hook for tests and the start: the JPEG every later capture takes (null: the camera sees nothing). */
    public static void feedPicture(byte[] jpeg) {
        picture = jpeg;
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final ContentResolver contentResolver;
        final Uri saveCollection;
        final ContentValues contentValues;

        private OutputFileOptions(Builder b) {
            contentResolver = b.contentResolver;
            saveCollection = b.saveCollection;
            contentValues = b.contentValues;
        }

        public static final class Builder {
            private final ContentResolver contentResolver;
            private final Uri saveCollection;
            private final ContentValues contentValues;

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                this.contentResolver = contentResolver;
                this.saveCollection = saveCollection;
                this.contentValues = contentValues;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(this);
            }
        }
    }

    private ImageCapture() {
    }

    /**
     * Saves the fed JPEG where the content values say: at their DATA path, else under external storage at
     * RELATIVE_PATH/DISPLAY_NAME. The callback runs on {@code executor} with the saved file's Uri, or with an error
     * when this use case is not bound, no picture was fed, or the file cannot be written.
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        byte[] jpeg = picture;
        if (!isBound()) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCaptureException.ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)));
            return;
        }
        if (jpeg == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCaptureException.ERROR_CAPTURE_FAILED, "The camera gave no picture", null)));
            return;
        }
        ContentValues values = options.contentValues == null ? new ContentValues() : options.contentValues;
        String data = values.getAsString(MediaStore.MediaColumns.DATA);
        File file;
        if (data != null) {
            file = new File(data);
        } else {
            String dir = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            file = new File(new File(Environment.getExternalStorageDirectory(), dir == null ? "" : dir),
                    name == null ? System.currentTimeMillis() + ".jpg" : name);
        }
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (OutputStream os = new FileOutputStream(file)) {
                os.write(jpeg);
            }
            Uri saved = Uri.fromFile(file);
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(saved)));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCaptureException.ERROR_FILE_IO, "Cannot save " + file, e)));
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
