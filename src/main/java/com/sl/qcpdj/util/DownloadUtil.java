package com.sl.qcpdj.util;

import android.os.Handler;
import android.os.Looper;

import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.DownloadListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DownloadUtil {
    /**
     * 8 KB copy buffer, used both to size the array and as the read length.
     */
    private static int sBufferSize = 8 * 1024;

    /**
     * @param url              下载连接
     * @param downloadListener 下载监听
     */
    public static void download(final String url, final String path,
                                final DownloadListener downloadListener) {
        // The request runs on the io scheduler, and observeOn keeps onNext on the io scheduler, so
        // the file write runs there; the listener's callbacks are posted to the main thread.
        ApiRetrofit.getInstance()
                .download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onMainThread(downloadListener).onError("网络错误");

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        writeResponseToDisk(path, responseBody, onMainThread(downloadListener));
                    }
                });
    }

    /**
     * Posts each callback to the main thread, where the screens' listeners touch their views.
     */
    public static DownloadListener onMainThread(final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new DownloadListener() {
            @Override
            public void onStart() {
                main.post(listener::onStart);
            }

            @Override
            public void onProgress(int progress) {
                main.post(() -> listener.onProgress(progress));
            }

            @Override
            public void onComplete(String filePath) {
                main.post(() -> listener.onComplete(filePath));
            }

            @Override
            public void onError(String errorMessage) {
                main.post(() -> listener.onError(errorMessage));
            }
        };
    }

    private static void writeResponseToDisk(final String path, final ResponseBody body, final DownloadListener downloadListener) {
        //从response获取输入流以及总大小
        writeFileFromIS(new File(path), body.byteStream(), body.contentLength(), downloadListener);
    }


    /**
     * @param file       下载后的文件
     * @param is         下载的输入流
     * @param totalSize  文件总长度
     * @param myCallback 下载监听接口
     */
    private static void writeFileFromIS(final File file, final InputStream is, final long totalSize, final DownloadListener myCallback) {
        myCallback.onStart();
        //创建文件
        if (!file.exists()) {
            // mkdirs creates the missing directory together with any missing levels above it.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // Execution continues after this failure, and the write below is still attempted.
                myCallback.onError("createNewFile IOException");
            }
        }

        OutputStream os = null;
        long currentSize = 0;
        try {
            // The stream is opened without append, so an existing file is overwritten.
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[sBufferSize];
            int len;
            //写入到本地
            while ((len = is.read(data, 0, sBufferSize)) != -1) {
                os.write(data, 0, len);
                currentSize += len;
                // Multiplying before dividing keeps integer precision: 4096 of 16384 bytes gives
                // 25. totalSize must be positive.
                myCallback.onProgress((int) (currentSize * 100 / totalSize));
            }
            // onComplete is only reached when the stream ends without an IOException.
            myCallback.onComplete(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            myCallback.onError("IOException");

        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
