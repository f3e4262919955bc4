/*
 * Bottom-sheet view contract that shows the full topic list together with the topics already
 * selected.
 */
package app.di.topic

import co.valmera.app.data.model.tests.Topic
import app.ui.base.BottomSheetView
import java.util.ArrayList

interface TopicsView : BottomSheetView {
    fun showTopics(topics: ArrayList<Topic>, selectedTopics: ArrayList<Topic>)
}
