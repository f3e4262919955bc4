/*
 * Holds one course content item as Gson reads it from JSON, with shared fields first and then
 * groups for live classes and tests. It implements Serializable, and so does its nested TagModel,
 * so an item can be written with Java serialization together with its emblem and tag. Fields the
 * server may omit are mostly nullable. Those with plain types keep their initial 0 or -1 when the
 * key is missing, so callers compare against those values instead of null. A GetBatchContentModel
 * page carries a list of these items.
 */
package co.valmera.app.data.model.videostore.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One item of a course's content (folder, video, document or test), as the course content list,
 * the players and the offline downloads read it.
 */
class ContentBaseModel : Serializable {

    /**
     * id and type are non-null Ints, so a missing key leaves 0 here rather than null.
     */
    @SerializedName("id") @Expose var id: Int = 0
    @SerializedName("type") @Expose var type: Int = 0
    @SerializedName("name") @Expose var name: String? = null
    @SerializedName("description") @Expose var description: String? = null
    @SerializedName("url") @Expose var url: String? = null
    @SerializedName("thumbnailUrl") @Expose var thumbnailUrl: String? = null
    @SerializedName("status") @Expose var status: Int? = null
    @SerializedName("vidKey") @Expose var vidKey: String? = null
    @SerializedName("videoType") @Expose var videoType: Int? = null
    @SerializedName("host") @Expose var host: String? = null
    @SerializedName("duration") @Expose var duration: String? = null
    /**
     * A non-null Long, so an answer without this key leaves 0; the String duration beside it stays
     * null in that case.
     */
    @SerializedName("durationInMiliSecond") @Expose var durationInMiliSecond: Long = 0
    /**
     * Nullable, unlike durationInMiliSecond, so a missing lastSeek is null rather than 0.
     */
    @SerializedName("lastSeek") @Expose var lastSeek: Long? = null
    /**
     * courseId and contentCourseId start at -1, so -1 here means the key was missing.
     */
    @SerializedName("courseId") @Expose var courseId: Int = -1
    @SerializedName("contentCourseId") @Expose var contentCourseId: Int = -1
    @SerializedName("originalCourseId") @Expose var originalCourseId: Int? = null
    @SerializedName("courseName") @Expose var courseName: String? = null
    @SerializedName("expiryDate") @Expose var expiryDate: String? = null
    /**
     * Gson reads the JSON key "isLocked" into this Int property named locked, so the JSON value
     * must be numeric.
     */
    @SerializedName("isLocked") @Expose var locked: Int? = null
    @SerializedName("scheduledMessage") @Expose var scheduledMessage: String? = null
    @SerializedName("thresholdText") @Expose var thresholdText: String? = null
    @SerializedName("thresholdColor") @Expose var thresholdColor: String? = null
    /**
     * The limit and available values are each nullable, so a missing key is null and not 0.
     */
    @SerializedName("videoMaxCount") @Expose var videoMaxCount: Int? = null
    @SerializedName("videoMaxDuration") @Expose var videoMaxDuration: Long? = null
    @SerializedName("videoCountAvailable") @Expose var videoCountAvailable: Int? = null
    @SerializedName("videoDurationAvailable") @Expose var videoDurationAvailable: Long? = null
    @SerializedName("videoCountKey") @Expose var videoCountKey: String? = null
    @SerializedName("videoDurationKey") @Expose var videoDurationKey: String? = null
    @SerializedName("videoCountColor") @Expose var videoCountColor: String? = null
    @SerializedName("videoDurationColor") @Expose var videoDurationColor: String? = null
    @SerializedName("securedDownloads") @Expose var securedDownloads: Int? = null
    @SerializedName("isSamplingEnabled") @Expose var isSamplingEnabled: Int? = null
    /**
     * Unlike the nullable isSamplingEnabled flag, this stays 0 when the key is missing.
     */
    @SerializedName("samplingDuration") @Expose var samplingDuration: Long = 0
    @SerializedName("sourceType") @Expose var sourceType: String? = null
    @SerializedName("isAllowOutSideAppPdfDownload") @Expose var isAllowOutSideAppPdfDownload: Int? = null
    @SerializedName("isPDFEncrypted") @Expose var isPDFEncrypted: Int? = null
    /**
     * TagModel also implements Serializable; a non-Serializable type here would make Java
     * serialization of this item throw whenever the field is set.
     */
    @SerializedName("emblem") @Expose var emblem: TagModel? = null
    @SerializedName("tag") @Expose var tag: TagModel? = null

    // live classes
    @SerializedName("isAgora") @Expose var isAgora: Int? = null
    /**
     * isNewService starts at 0 and liveSessionId at -1, so a missing key gives those values
     * instead of null.
     */
    @SerializedName("isNewService") @Expose var isNewService: Int = 0
    @SerializedName("liveSessionId") @Expose var liveSessionId: Int = -1

    // tests
    @SerializedName("testId") @Expose var testId: Int? = null
    @SerializedName("testUrl") @Expose var testUrl: String? = null
    @SerializedName("solutionUrl") @Expose var solutionUrl: String? = null
    @SerializedName("cmsAccessToken") @Expose var cmsAccessToken: String? = null
    @SerializedName("isTestNative") @Expose var isTestNative: Int? = null
    @SerializedName("typeOfTest") @Expose var typeOfTest: Int? = null
    /**
     * Both attempt counts stay 0 when missing, so 0 cannot be told apart from an absent key.
     */
    @SerializedName("totalAttempts") @Expose var totalAttempts: Int = 0
    @SerializedName("numberOfAttemptsRemaining") @Expose var numberOfAttemptsRemaining: Int = 0
    @SerializedName("scoredMarks") @Expose var scoredMarks: Double? = null

    /** A coloured label on the item (emblem or tag). */
    class TagModel : Serializable {
        @SerializedName("text") @Expose var text: String? = null
        @SerializedName("color") @Expose var color: String? = null
        @SerializedName("bgColor") @Expose var bgColor: String? = null
    }
}
