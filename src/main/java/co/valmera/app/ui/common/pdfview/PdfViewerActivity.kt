/*
 * Opens the PDF with PdfRenderer and lists its pages in a ListView. The adapter renders each page
 * to a screen-wide bitmap when its row is asked for. The renderer is kept in a field so onDestroy
 * can close it. A failed download, or any failure opening the file, shows a toast and finishes.
 */
package co.valmera.app.ui.common.pdfview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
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
        // A file path wins over the URL when both are sent; with neither, the screen just closes.
        when {
            filePath != null -> showPages(File(filePath))
            // The download goes to a fixed name in cacheDir, and onComplete reads back that same
            // path.
            url != null -> FileDownloader.download(url, cacheDir.absolutePath, CACHED_FILE).build().start(object : DownloadListener {
                override fun onComplete() {
                    showPages(File(cacheDir, CACHED_FILE))
                }

                override fun onError(error: DownloadError) {
                    showToastMessage(getString(R.string.couldnt_open_content))
                    finish()
                }
            })
            else -> finish()
        }
    }

    /** The open document, whose pages are drawn as their rows show, so only the rows on screen hold a bitmap. */
    private var renderer: PdfRenderer? = null

    private fun showPages(file: File) {
        val pages = findViewById<ListView>(R.id.lv_pages)
        val width = resources.displayMetrics.widthPixels
        try {
            val document = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            renderer = document
            pages.adapter = object : BaseAdapter() {
                override fun getCount() = document.pageCount
                override fun getItem(index: Int) = index
                override fun getItemId(index: Int) = index.toLong()
                // Each row opens its page and closes it again through use, since the renderer
                // keeps only one page open at a time; every call draws a fresh bitmap.
                override fun getView(index: Int, convertView: View?, parent: ViewGroup?): View =
                    document.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                        // Painted white first, so pages that draw no background don't show as
                        // transparent.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        ((convertView as? ImageView) ?: ImageView(this@PdfViewerActivity).apply {
                            adjustViewBounds = true
                        }).apply { setImageBitmap(bitmap) }
                    }
            }
        } catch (e: Exception) {
            showToastMessage(getString(R.string.couldnt_open_content))
            finish()
        }
    }

    override fun onDestroy() {
        renderer?.close()
        super.onDestroy()
    }

    companion object {
        const val PARAM_DOC_URL = "PARAM_DOC_URL"
        const val PARAM_DOC_NAME = "PARAM_DOC_NAME"
        const val PARAM_DOC_FILE = "PARAM_DOC_FILE"
        private const val CACHED_FILE = "document.pdf"
    }
}
