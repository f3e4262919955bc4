/*
 * Extends UserLoginDetails with the tutor's id and three premium fields, each read by Gson from
 * the JSON key of the same name. Plain getters and setters give access, and every field stays null
 * when its key is absent.
 */
package co.valmera.app.data.model.login_signup_otp;

import com.google.gson.annotations.SerializedName;

/** A signed-in tutor (see {@link UserLoginDetails}): the tutor id and the org's premium plan. */
public class TutorLoginDetails extends UserLoginDetails {

    @SerializedName("tutorId")
    private Integer tutorId;

    /**
     * A free string, not an enum, so any value the server sends is kept as is.
     */
    @SerializedName("premiumType")
    private String premiumType;

    /**
     * Kept as the raw string from JSON; no date parsing happens here.
     */
    @SerializedName("premiumExpiry")
    private String premiumExpiry;

    @SerializedName("premiumStatus")
    private Integer premiumStatus;

    public Integer getTutorId() {
        return tutorId;
    }

    public void setTutorId(Integer tutorId) {
        this.tutorId = tutorId;
    }

    public String getPremiumType() {
        return premiumType;
    }

    public void setPremiumType(String premiumType) {
        this.premiumType = premiumType;
    }

    public String getPremiumExpiry() {
        return premiumExpiry;
    }

    public void setPremiumExpiry(String premiumExpiry) {
        this.premiumExpiry = premiumExpiry;
    }

    public Integer getPremiumStatus() {
        return premiumStatus;
    }

    public void setPremiumStatus(Integer premiumStatus) {
        this.premiumStatus = premiumStatus;
    }
}
