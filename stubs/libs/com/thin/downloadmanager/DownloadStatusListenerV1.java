package com.thin.downloadmanager;

/**
 * Stand-in for the thin-downloadmanager library's DownloadStatusListenerV1 (not served by Maven Central):
 * the callbacks of one download.
 */
public interface DownloadStatusListenerV1 {
    void onDownloadComplete(DownloadRequest downloadRequest);

    void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage);

    void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress);
}
