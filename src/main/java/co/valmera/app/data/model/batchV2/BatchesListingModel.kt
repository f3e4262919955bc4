package co.valmera.app.data.model.batchV2

import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of the student's batches (GET v2 batches listing) and how many there are in all. */
class BatchesListingModel {

    @SerializedName("data")
    @Expose
    var data: TotalBatchesNew? = null

    class TotalBatchesNew {

        /**
         * Private with an explicit getter, so callers use getBatchList() and cannot replace the
         * list.
         */
        @SerializedName("batchList")
        @Expose
        private var batchList: ArrayList<BatchNew>? = null

        /**
         * The total arrives as a string. Turning it into a number must handle null and non-digit
         * text.
         */
        @SerializedName("totalBatchesCount")
        @Expose
        private var totalBatchesCount: String? = null

        fun getBatchList(): ArrayList<BatchNew>? = batchList

        fun getTotalBatchesCount(): String? = totalBatchesCount
    }

    /** A batch card: name, label, the first students and the student count. */
    class BatchNew {

        /**
         * Readable only through getBatchCode(). Gson still sets it by reflection.
         */
        @SerializedName("batchCode")
        @Expose
        private var batchCode: String? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        @SerializedName("labelDesc")
        @Expose
        var labelDesc: String? = null

        @SerializedName("students")
        @Expose
        var students: ArrayList<StudentBaseModel>? = null

        /**
         * Counts every student, while students may hold only the first ones, so totals come from
         * here.
         */
        @SerializedName("currentStudentsCount")
        @Expose
        var currentStudentsCount: Int = 0

        fun getBatchCode(): String? = batchCode
    }
}
