package co.valmera.app.data.model.login_signup_otp;

import com.google.gson.annotations.SerializedName;

/** A guest signed in to an org (see {@link UserLoginDetails}). */
public class GuestLoginDetails extends UserLoginDetails {

    @SerializedName("orgId")
    private Integer orgId;

    /**
     * No-arg constructor for parsing; orgId then comes from the "orgId" key.
     */
    public GuestLoginDetails() {
    }

    public GuestLoginDetails(Integer orgId) {
        this.orgId = orgId;
    }

    public Integer getOrgId() {
        return orgId;
    }
}
