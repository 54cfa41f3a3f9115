/*
 * Callbacks for a download's start, integer progress, saved file path and error.
 */
package com.sl.qcpdj.base;

public interface DownloadListener {
    void onStart();
    void onProgress(int progress);
    void onComplete(String filePath);
    void onError(String errorMessage);
}
