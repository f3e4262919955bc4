package coursecontent

import java.util.TimerTask

class SearchTextTask(
    private val fragment: CourseContentFragment,
    private val newText: String
) : TimerTask() {

    companion object {
        /**
         * The query is set before the reload, so loadContent uses the new text.
         */
        fun applySearchText(fragment: CourseContentFragment, newText: String) {
            fragment.presenter.setSearchQuery(newText)
            val isFreeContent = fragment.isFreeContent
            // A null isFreeContent is passed on as -1.
            val isBatch = isFreeContent ?: -1
            fragment.loadContent(true, isBatch)
        }
    }

    // Timer threads can't touch the UI, so the search is applied on the fragment's handler
    override fun run() {
        fragment.handler.post { applySearchText(fragment, newText) }
    }

}
