package com.thin.downloadmanager;

import android.net.Uri;

/**
 * Stand-in for the thin-downloadmanager library's DownloadRequest (not served by Maven Central):
 * a file to fetch from a URL into a destination, with its listener and the id the manager gives it.
 */
public class DownloadRequest {
    final Uri uri;
    Uri destinationUri;
    DownloadStatusListenerV1 statusListener;
    volatile boolean cancelled;
    private int downloadId;

    public DownloadRequest(Uri uri) {
        // Takes any uri, unlike the library, which accepts only HTTP and HTTPS uris.
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    public int getDownloadId() {
        return downloadId;
    }

    void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }
}
