package co.valmera.app.data.model.login_signup_otp;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.utils.AppConstants;

/**
 * A signed-in user as v2/users/verify, /v2/users/register and v3/guest/login answer it: the access
 * token and the user; the user's type picks the subclass (tutor, student, parent, guest). The answers
 * carry these under "data".
 */
public class UserLoginDetails {

    @SerializedName("token")
    private String token;

    @SerializedName("user")
    private UserBaseModel user;

    /**
     * Primitive int, so it is 0 when the answer has no notificationCount.
     */
    @SerializedName("notificationCount")
    private int notificationCount;

    /** The user's organisation, set from v2/org/details once the user is known. */
    private OrganizationDetails organizationDetails;

    public String getToken() {
        return token;
    }

    public UserBaseModel getUser() {
        return user;
    }

    public void setUser(UserBaseModel user) {
        this.user = user;
    }

    public OrganizationDetails getOrganizationDetails() {
        return organizationDetails;
    }

    public void setOrganizationDetails(OrganizationDetails organizationDetails) {
        this.organizationDetails = organizationDetails;
    }

    /** The user's unread notifications, as v2/users/details counts them. */
    public static int parseNotificationCount(UserLoginDetails details) {
        // Gives 0 both for null details and for an answer without the key.
        return details != null ? details.notificationCount : 0;
    }

    /** Whether the org lets its users send voice notes (YesNo). */
    public static int parseIsVoiceNotesEnabled(OrganizationDetails details) {
        Integer value = details != null ? details.isVoiceNotesEnabled() : null;
        // An org that leaves the flag out, or no org at all, reads as NO.
        return value != null ? value : AppConstants.YesNo.NO.getValue();
    }

    /** Whether the org sends its users notifications (YesNo). */
    public static int parseIsNotificationEnabled(OrganizationDetails details) {
        Integer value = details != null ? details.isNotificationEnabled() : null;
        // Same null-to-NO rule as parseIsVoiceNotesEnabled.
        return value != null ? value : AppConstants.YesNo.NO.getValue();
    }

    /** Whether the number or e-mail belongs to a user, and whether that user has signed up. */
    public static class ParsedUser {
        @SerializedName("exists")
        private int exists;
        @SerializedName("signedUp")
        private int signedUp;
        @SerializedName("email")
        private String email;
        @SerializedName("type")
        private int type;
        @SerializedName("name")
        private String name;
        @SerializedName("mobile")
        private String fullMobileNo;

        public int getExists() {
            return exists;
        }

        public int getSignedUp() {
            return signedUp;
        }

        public String getEmail() {
            return email;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getFullMobileNo() {
            // Never null: a missing mobile reads as an empty string, so callers need no null
            // check.
            return fullMobileNo != null ? fullMobileNo : "";
        }
    }

    /**
     * Answers may come wrapped under "data" or bare; a "data" that is not an object counts as
     * bare. Returns null only for a null response.
     */
    private static JsonObject dataOf(JsonObject response) {
        if (response == null) return null;
        JsonElement data = response.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : response;
    }

    /** The user the answer found; null when it holds none. */
    public static ParsedUser parseUser(JsonObject response) {
        JsonObject data = dataOf(response);
        if (data == null) return null;
        JsonElement user = data.get("user");
        // The user may be nested under "user" or sit directly in data.
        JsonObject source = user != null && user.isJsonObject() ? user.getAsJsonObject() : data;
        // Fields missing from source keep their defaults: 0 for the ints, null for the strings.
        ParsedUser parsed = new Gson().fromJson(source, ParsedUser.class);
        // exists and signedUp at the data level win over any copy inside user.
        if (data.has("exists")) parsed.exists = data.get("exists").getAsInt();
        if (data.has("signedUp")) parsed.signedUp = data.get("signedUp").getAsInt();
        return parsed;
    }

    /** The countries the user may register from; null when the answer holds none. */
    public static JsonArray parseCountryList(JsonObject response) {
        JsonObject data = dataOf(response);
        JsonElement list = data != null ? data.get("countryList") : null;
        // A "countryList" that is not an array also gives null.
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : null;
    }

    /** The user v2/users/details answers with, as the subclass of its type; null when it holds no user. */
    public static UserLoginDetails parseUserDetails(JsonObject response) {
        return parseUserDetailsV2(response);
    }

    /** The signed-in user, as the subclass of its type; null when the answer holds no user. */
    public static UserLoginDetails parseUserDetailsV2(JsonObject response) {
        JsonObject data = dataOf(response);
        // A missing or non-object "user" yields null, not an empty details object.
        if (data == null || !data.has("user") || !data.get("user").isJsonObject()) return null;
        // A missing "type" falls back to -1; any type none of the four branches match parses as
        // plain UserLoginDetails.
        int type = data.getAsJsonObject("user").has("type")
                ? data.getAsJsonObject("user").get("type").getAsInt() : -1;
        Class<? extends UserLoginDetails> cls = UserLoginDetails.class;
        if (type == AppConstants.UserType.TUTOR.getValue()) cls = TutorLoginDetails.class;
        else if (type == AppConstants.UserType.STUDENT.getValue()) cls = StudentLoginDetails.class;
        else if (type == AppConstants.UserType.PARENT.getValue()) cls = ParentLoginDetails.class;
        else if (type == AppConstants.UserType.GUEST.getValue()) cls = GuestLoginDetails.class;
        // Parses the whole data object, so token and notificationCount come from beside "user",
        // not from inside it.
        return new Gson().fromJson(data, cls);
    }
}
