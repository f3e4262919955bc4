/*
 * Each added request gets its own thread, which copies the URL's body into the destination file in
 * 8 KB chunks and posts progress, completion or failure to the main thread; cancel() only marks
 * the request, which the loop checks before each write, so a download cancelled mid-copy posts no
 * callback.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the thin-downloadmanager library's ThinDownloadManager (not served by Maven Central):
 * fetches each added request on its own thread and reports to the request's listener on the main thread.
 */
public class ThinDownloadManager {
    public static final int ERROR_DOWNLOAD_FAILED = 1009;

    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<Integer, DownloadRequest> requests = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public int add(final DownloadRequest request) {
        final int id = nextId.getAndIncrement();
        request.setDownloadId(id);
        synchronized (requests) {
            requests.put(id, request);
        }
        new Thread(() -> run(request)).start();
        return id;
    }

    public int cancel(int downloadId) {
        DownloadRequest request;
        synchronized (requests) {
            request = requests.remove(downloadId);
        }
        if (request == null) {
            return 0;
        }
        request.cancelled = true;
        return 1;
    }

    private void run(final DownloadRequest request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            final long total = connection.getContentLengthLong();
            File file = new File(request.destinationUri.getPath());
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (request.cancelled) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    final long downloaded = done;
                    final int progress = total > 0 ? (int) (downloaded * 100 / total) : 0;
                    post(() -> request.statusListener.onProgress(request, total, downloaded, progress));
                }
            }
            post(() -> request.statusListener.onDownloadComplete(request));
        } catch (final Exception e) {
            post(() -> request.statusListener.onDownloadFailed(request, ERROR_DOWNLOAD_FAILED, e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            synchronized (requests) {
                requests.remove(request.getDownloadId());
            }
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
