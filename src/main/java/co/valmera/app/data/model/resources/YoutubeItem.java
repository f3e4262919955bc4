/*
 * Holds a YouTube video as Gson parses it. The item points to a Snippet (title, live state,
 * thumbnails) and to ContentDetails (duration), and Thumbnails reaches a single Thumbnail url
 * under the "medium" key. Any field stays null when its JSON key is absent, so callers null-check
 * each level; for example getSnippet().getThumbnails().getMediumVal().getUrl() needs three checks.
 * ContentDetails alone has a setter, so its duration can be replaced after parsing.
 */
package co.valmera.app.data.model.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A YouTube video as the YouTube data API describes it: its snippet and its duration. */
public class YoutubeItem {

    @SerializedName("snippet")
    @Expose
    private Snippet snippet;

    @SerializedName("contentDetails")
    @Expose
    private ContentDetails contentDetails;

    public Snippet getSnippet() {
        return snippet;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    /**
     * Each constant keeps a lowercase string in value. Compare getValue() with
     * Snippet.getLiveBroadcastContent(), which stays a plain String, so matching is by string
     * equality.
     */
    public enum LIVE_VIDEO_OPTIONS {
        LIVE("live"), UPCOMING("upcoming"), NONE("none");

        private final String value;

        LIVE_VIDEO_OPTIONS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static class Snippet {

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("liveBroadcastContent")
        @Expose
        private String liveBroadcastContent;

        @SerializedName("thumbnails")
        @Expose
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public String getLiveBroadcastContent() {
            return liveBroadcastContent;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }

    public static class Thumbnails {

        @SerializedName("medium")
        @Expose
        private Thumbnail mediumVal;

        public Thumbnail getMediumVal() {
            return mediumVal;
        }
    }

    public static class Thumbnail {

        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ContentDetails {

        @SerializedName("duration")
        @Expose
        private String duration;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
