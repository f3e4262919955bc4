package co.valmera.app.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope every server answer shares; responses that carry data extend it.
 * Java, as callers both read {@code response.message} as a non-null String and call {@code getMessage()}.
 */
public class BaseResponseModel {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
