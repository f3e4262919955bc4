package app.di.payment

import androidx.media3.exoplayer.offline.Download
import android.net.Uri
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.utils.AppConstants
import content.ContentItem
import com.google.gson.JsonObject
import co.valmera.app.utils.DateUtils2 as TimeUtils

/**
 * A null download still gives an object: url and progress become JSON nulls, and state is
 * DOWNLOAD_UNKNOWN's value.
 */
fun Download?.toDownloadMap(): JsonObject = JsonObject().apply {
    this.addProperty("url", this@toDownloadMap?.request?.id)
    this.addProperty("state", this@toDownloadMap.toDownloadStatus().state)
    this.addProperty("progress", this@toDownloadMap?.percentDownloaded)
}

/**
 * The URI in the middle of the triple becomes url, and the item is always reported as queued with
 * zero progress.
 */
fun Triple<String, Uri, String>?.toQueuedDownloadMap(): JsonObject = JsonObject().apply {
    this.addProperty("url", this@toQueuedDownloadMap?.second.toString())
    this.addProperty("state", AppConstants.DownloadStatus.DOWNLOAD_QUEUED.state)
    this.addProperty("progress", 0.0f)
}

/**
 * A null download, or any state not listed here, maps to DOWNLOAD_UNKNOWN.
 */
fun Download?.toDownloadStatus(): AppConstants.DownloadStatus =
    when (this?.state) {
        Download.STATE_COMPLETED -> AppConstants.DownloadStatus.DOWNLOAD_SUCCESS
        Download.STATE_DOWNLOADING -> AppConstants.DownloadStatus.DOWNLOAD_IN_PROGRESS
        Download.STATE_FAILED -> AppConstants.DownloadStatus.DOWNLOAD_FAILED
        Download.STATE_QUEUED -> AppConstants.DownloadStatus.DOWNLOAD_QUEUED
        Download.STATE_REMOVING -> AppConstants.DownloadStatus.DOWNLOAD_REMOVE
        Download.STATE_RESTARTING -> AppConstants.DownloadStatus.DOWNLOAD_RESUME
        Download.STATE_STOPPED -> AppConstants.DownloadStatus.DOWNLOAD_PAUSE
        else -> AppConstants.DownloadStatus.DOWNLOAD_UNKNOWN
    }

fun ContentBaseModel.toDownloadEntry(): ContentItem {
    // If the duration string can't be parsed, the exception is swallowed and the model's own
    // millisecond value is used.
    val durationInMillis = try {
        TimeUtils.durationToMillis(this.duration)
    } catch (e: Exception) {
        this.durationInMiliSecond
    }

    // orderIndex is taken from status, or -1 when that is null.
    return ContentItem(
        id = this.id.toString(),
        name = this.name,
        description = this.description,
        orderIndex = this.status ?: -1,
        type = AppConstants.ContentType.VIDEO.value.toString(),
        url = this.url,
        courseId = this.courseId,
        vidKey = this.vidKey,
        duration = durationInMillis,
        courseName = this.courseName,
        expiryDate = this.expiryDate,
        0,
        0L,
        originalCourseId = this.originalCourseId
    ).apply {
        host = this@toDownloadEntry.host
        lastSeek = this@toDownloadEntry.lastSeek
        videoCountAvailable = this@toDownloadEntry.videoCountAvailable ?: -1
        videoDurationAvailable = this@toDownloadEntry.videoDurationAvailable
        videoMaxDuration = this@toDownloadEntry.videoMaxDuration
        videoMaxCount = this@toDownloadEntry.videoMaxCount
        // A limit of -1 gives flag 0 and any other value, such as 5, gives 1.
        videoMaxCountFlag = if (this@toDownloadEntry.videoMaxCount == -1) 0 else 1
        videoMaxDurationFlag = if (this@toDownloadEntry.videoMaxDuration == -1L) 0 else 1
        securedDownloads = this@toDownloadEntry.securedDownloads
        // Progress, byte count and path-like fields all start as -1 or "-1" markers rather than
        // real values.
        progress = -1
        downloadedBytes = -1
        localPath = "-1"
        checksum = "-1"
        thumbnail = "-1"
        filePath = "-1"
        expiryDate = this@toDownloadEntry.expiryDate
        originalCourseId = this@toDownloadEntry.originalCourseId
    }
}
