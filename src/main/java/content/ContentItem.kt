package content

// A content item kept for offline use (a downloaded video or document of a course).
// progress and downloadedBytes hold the download state (-1 until a download starts).
data class ContentItem(
    var id: String,
    var name: String?,
    var description: String?,
    var orderIndex: Int,
    var type: String?,
    var url: String?,
    var courseId: Int?,
    var vidKey: String?,
    var duration: Long,
    var courseName: String?,
    var expiryDate: String?,
    var progress: Int,
    var downloadedBytes: Long,
    var originalCourseId: Int?
) {
    /**
     * Properties declared in the body are not part of equals, hashCode, copy or toString. Two
     * items differing only here compare equal.
     */
    var host: String? = null
    var lastSeek: Long? = null
    var videoCountAvailable: Int = -1
    var videoDurationAvailable: Long? = null
    var videoMaxDuration: Long? = null
    var videoMaxCount: Int? = null
    var videoMaxCountFlag: Int = 0
    var videoMaxDurationFlag: Int = 0
    var securedDownloads: Int? = null
    var localPath: String? = null
    var checksum: String? = null
    var thumbnail: String? = null
    var filePath: String? = null
    var isAllowOutSideAppPdfDownload: Int? = null
    var isPdfEncrypted: Int? = null
    var timeStamp: String? = null

    // The content type ("video", "document"...): the same value as type.
    var contentType: String?
        get() = type
        set(value) {
            // contentType has no field of its own, so Gson stores only type.
            type = value
        }
}
