/*
 * Adds the "data" object to BaseResponseModel, parsed into YoutubeItems, whose "items" array
 * becomes a list of YoutubeItem. getItems() returns null when "data" is absent, and
 * getYoutubeItems() returns null when "items" is absent.
 */
package co.valmera.app.data.model.resources;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The server's check of a YouTube link: the videos it found. */
public class YoutubeItemModel extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private YoutubeItems items;

    public YoutubeItems getItems() {
        return items;
    }

    public static class YoutubeItems {

        @SerializedName("items")
        @Expose
        private ArrayList<YoutubeItem> youtubeItems;

        public ArrayList<YoutubeItem> getYoutubeItems() {
            return youtubeItems;
        }
    }
}
