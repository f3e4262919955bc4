package co.valmera.app.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the refresh-token call: the new access token and its expiry.
 * Java, as callers read it both as {@code model.authToken.token} and {@code model.getAuthToken().getToken()}.
 */
public class AuthTokenModel {

    @SerializedName("data")
    @Expose
    private AuthToken authToken;

    public AuthToken getAuthToken() {
        return authToken;
    }

    /**
     * Static, so Gson can build it without an outer instance.
     */
    public static class AuthToken {

        @SerializedName("token")
        @Expose
        private String token;

        @SerializedName("tokenExpiryTime")
        @Expose
        private long tokenExpiryTime;

        public String getToken() {
            return token;
        }

        public long getTokenExpiryTime() {
            return tokenExpiryTime;
        }
    }
}
