/*
 * Downloads a URL through ApiRetrofit and writes the response body to a file path, reporting
 * start, progress, completion and errors to a DownloadListener. The request and the file write
 * both run on the io scheduler, and the listener is wrapped by DownloadUtil.onMainThread before
 * any call. writeStream creates missing parent directories and the file, copies the stream in
 * chunks, and closes both streams in its finally block.
 */
package unnamed;

import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.DownloadListener;
import com.sl.qcpdj.util.DownloadUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class FileDownloader {

    /**
     * Size in bytes of each read from the response stream.
     */
    private static int BUFFER_SIZE = 8192;

    public static void download(String url, final String path, final DownloadListener listener) {
        ApiRetrofit.getInstance().download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw-typed, so each item is cast to ResponseBody; any
                        // other type throws ClassCastException.
                        ResponseBody body = (ResponseBody) o;
                        handleBody(body);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Request failures arrive here, with the throwable's text appended to the
                        // message.
                        DownloadUtil.onMainThread(listener).onError("网络错误"+throwable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleBody(ResponseBody body) {
                        // Written here on the io scheduler; the callbacks go to the main thread.
                        saveBody(path,body,DownloadUtil.onMainThread(listener));
                    }
                });
    }

    private static void saveBody(String path, ResponseBody body, DownloadListener listener) {
        // contentLength becomes the denominator for the progress percentage.
        writeStream(new File(path), body.byteStream(), body.contentLength(), listener);
    }

    private static void writeStream(File file, InputStream inputStream, long totalLength, DownloadListener listener) {
        listener.onStart();
        // A createNewFile failure is reported through onError, but the method still goes on to
        // open the output stream below.
        if (!file.exists()) {
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError("createNewFile IOException");
            }
        }

        OutputStream outputStream = null;
        try {
            long readLength = 0;
            int len;
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[BUFFER_SIZE];
            while ((len = inputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
                outputStream.write(buffer, 0, len);
                readLength += len;
                // Percent done, computed in long arithmetic: 4096 of 8192 bytes gives 50. A
                // contentLength of 0 throws ArithmeticException, and -1 yields negative values.
                int currentProgress = (int) (readLength * 100 / totalLength);
                listener.onProgress(currentProgress);
            }
            // Reached once, at end of input, with the file's absolute path.
            listener.onComplete(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            listener.onError("IOException");
        } finally {
            // Each close has its own try, so a failure closing the input stream still lets the
            // output stream be flushed and closed.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
