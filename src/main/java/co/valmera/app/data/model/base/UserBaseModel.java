/*
 * Holds one user's profile as private fields behind plain getters and setters, which Gson fills
 * from the JSON keys named in each annotation. Nothing is checked or derived: each setter stores
 * its argument as given, null included, and each getter returns the field. A key missing from the
 * JSON leaves its int field at 0 and its String field null, because Gson builds the object with
 * the implicit no-argument constructor.
 */
package co.valmera.app.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the app keeps it (built from the saved login or sent by the server).
 * Java, as callers read {@code mobile} as a non-null String and assign it from nullable preferences.
 */
public class UserBaseModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("bio")
    @Expose
    private String bio;

    @SerializedName("dob")
    @Expose
    private String dob;

    /**
     * An int, so the JSON must send a number for this key; Gson will not read a JSON true or false
     * into it.
     */
    @SerializedName("isSubAdmin")
    @Expose
    private int isSubAdmin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns whatever was last stored, which is null when the key was absent or null was set, as
     * nothing here replaces a null.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public int getIsSubAdmin() {
        return isSubAdmin;
    }

    public void setIsSubAdmin(int isSubAdmin) {
        this.isSubAdmin = isSubAdmin;
    }
}
