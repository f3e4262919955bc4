/*
 * Mirrors the nested JSON data.course, which holds the course details, two icon-and-heading texts
 * and coupon metadata. Each JSON object has its own class so Gson can map it; every leaf is a
 * nullable string.
 */
package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The course a live session belongs to, as shown beside the live stream: details, duration, resources, offer. */
class LiveSessionCourseDetails {

    /**
     * Starts as an empty CourseData, not null, so callers can read data.course without first
     * checking data; a body without a "data" key keeps this default.
     */
    @SerializedName("data")
    @Expose
    var data: CourseData = CourseData()

    class CourseData {
        @SerializedName("course")
        @Expose
        var course: Course? = null
    }

    class Course {
        @SerializedName("details")
        @Expose
        var details: Details? = null

        @SerializedName("durationText")
        @Expose
        var durationText: InfoText? = null

        /**
         * The annotation has to match the server's key letter for letter, so keep it unchanged
         * when renaming the property.
         */
        @SerializedName("resourseDataText")
        @Expose
        var resourseDataText: InfoText? = null

        @SerializedName("metaData")
        @Expose
        var metaData: CourseMetaData? = null
    }

    class Details {
        @SerializedName("name")
        @Expose
        var name: String? = null

        @SerializedName("description")
        @Expose
        var description: String? = null

        @SerializedName("imageUrl")
        @Expose
        var imageUrl: String? = null
    }

    /**
     * Shared by durationText and resourseDataText: an icon URL with a heading and a sub-heading.
     */
    class InfoText {
        @SerializedName("iconUrl")
        @Expose
        var iconUrl: String? = null

        @SerializedName("heading")
        @Expose
        var heading: String? = null

        @SerializedName("subHeading")
        @Expose
        var subHeading: String? = null
    }

    /**
     * Reached as course.metaData.couponEmblem, and either of those levels may be null.
     */
    class CourseMetaData {
        @SerializedName("couponEmblem")
        @Expose
        var couponEmblem: CouponEmblem? = null
    }

    class CouponEmblem {
        @SerializedName("iconUrl")
        @Expose
        var iconUrl: String? = null

        @SerializedName("text")
        @Expose
        var text: String? = null
    }
}
