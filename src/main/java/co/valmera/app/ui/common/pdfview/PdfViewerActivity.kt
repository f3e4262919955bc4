/*
 * Displays a PDF as a column of page images. A PARAM_DOC_FILE path takes precedence over
 * PARAM_DOC_URL. A URL is first downloaded to a fixed file in the cache directory and rendered
 * once the download completes; with neither extra, the screen closes. showPages draws each page at
 * screen width into a bitmap and appends it to the page container. A download or rendering failure
 * shows a toast and finishes the screen.
 */
package co.valmera.app.ui.common.pdfview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import android.widget.LinearLayout
import app.download.DownloadError
import app.download.DownloadListener
import app.download.FileDownloader
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import java.io.File

/** Shows a PDF page by page: a downloaded file (PARAM_DOC_FILE) or the one at PARAM_DOC_URL, fetched into the cache first. */
class PdfViewerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer)
        title = intent.getStringExtra(PARAM_DOC_NAME)
        val filePath = intent.getStringExtra(PARAM_DOC_FILE)
        val url = intent.getStringExtra(PARAM_DOC_URL)
        when {
            filePath != null -> showPages(File(filePath))
            // Every URL download writes the same cache file, so opening another document replaces
            // the previous copy.
            url != null -> FileDownloader.download(url, cacheDir.absolutePath, CACHED_FILE).build().start(object : DownloadListener {
                override fun onComplete() {
                    showPages(File(cacheDir, CACHED_FILE))
                }

                override fun onError(error: DownloadError) {
                    showToastMessage(getString(R.string.couldnt_open_content))
                    // There is nothing to show without the file, so the screen closes after the
                    // toast.
                    finish()
                }
            })
            else -> finish()
        }
    }

    private fun showPages(file: File) {
        val pages = findViewById<LinearLayout>(R.id.ll_pages)
        // Each page is drawn as wide as the screen; its height follows from the page's
        // proportions.
        val width = resources.displayMetrics.widthPixels
        try {
            // The renderer takes over the descriptor, and use closes both once all pages are
            // drawn. An unreadable or non-PDF file throws into the catch below.
            PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                for (index in 0 until renderer.pageCount) {
                    // Only one page may be open at a time, so use closes each page before the next
                    // one opens.
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                        // Rendering leaves unpainted areas transparent, so the bitmap is filled
                        // with white first.
                        bitmap.eraseColor(Color.WHITE)
                        // A null clip and a null transform scale the whole page to fill the
                        // bitmap.
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        pages.addView(ImageView(this).apply {
                            // Keeps the view's height in step with the bitmap's proportions.
                            adjustViewBounds = true
                            setImageBitmap(bitmap)
                        })
                    }
                }
            }
        } catch (e: Exception) {
            // Pages added before the failure are discarded along with the screen.
            showToastMessage(getString(R.string.couldnt_open_content))
            finish()
        }
    }

    companion object {
        const val PARAM_DOC_URL = "PARAM_DOC_URL"
        const val PARAM_DOC_NAME = "PARAM_DOC_NAME"
        const val PARAM_DOC_FILE = "PARAM_DOC_FILE"
        /**
         * A fixed name shared by every URL download and by the read in showPages.
         */
        private const val CACHED_FILE = "document.pdf"
    }
}
