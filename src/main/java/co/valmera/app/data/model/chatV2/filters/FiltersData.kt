/*
 * Adds to the base response a "data" object holding batch and course lists of NameId. Each list
 * starts empty, so a missing key still gives a list.
 */
package co.valmera.app.data.model.chatV2.filters

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId

/**
 * The chat recipient filters (batches, courses) with which users are picked.
 */
class FiltersData : BaseResponseModel() {
    val data: Filters = Filters()

    class Filters {
        val batchData: BatchData = BatchData()
        val courseData: CourseData = CourseData()
    }

    class BatchData {
        val batchesList: ArrayList<NameId> = ArrayList()
    }

    class CourseData {
        val coursesList: ArrayList<NameId> = ArrayList()
    }
}
