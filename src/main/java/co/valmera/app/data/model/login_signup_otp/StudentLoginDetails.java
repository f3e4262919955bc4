/*
 * Extends UserLoginDetails with the student's id and parents, read by Gson from the "studentId"
 * and "parents" keys. Plain getters and setters give access; either value stays null when its key
 * is absent from the JSON.
 */
package co.valmera.app.data.model.login_signup_otp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A signed-in student (see {@link UserLoginDetails}): the student id and the student's parents. */
public class StudentLoginDetails extends UserLoginDetails {

    @SerializedName("studentId")
    private Integer studentId;

    @SerializedName("parents")
    private ArrayList<ParentData> parents;

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public ArrayList<ParentData> getParents() {
        return parents;
    }

    public void setParents(ArrayList<ParentData> parents) {
        this.parents = parents;
    }
}
