package app.download

import com.thin.downloadmanager.DownloadStatusListenerV1

/** Listens to one file download: progress, completion and failure. */
interface DownloadCallback : DownloadStatusListenerV1
