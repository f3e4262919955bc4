package app.download

/** Why a [FileDownloader] download failed. */
class DownloadError(val message: String?)
