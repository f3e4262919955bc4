package app.download

/** Told on the main thread how a [FileDownloader] download ended. */
interface DownloadListener {
    /**
     * Called instead of onComplete, never after it; the partial file is deleted first.
     */
    fun onError(error: DownloadError)
    fun onComplete()
}
