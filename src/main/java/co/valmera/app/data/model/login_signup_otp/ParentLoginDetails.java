/*
 * Extends UserLoginDetails with the parent's id and children, read by Gson from the "parentId" and
 * "children" keys. Plain getters and setters give access; either value stays null when its key is
 * absent from the JSON.
 */
package co.valmera.app.data.model.login_signup_otp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A signed-in parent (see {@link UserLoginDetails}): the parent id and the parent's children. */
public class ParentLoginDetails extends UserLoginDetails {

    @SerializedName("parentId")
    private Integer parentId;

    @SerializedName("children")
    private ArrayList<ChildrenData> children;

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public ArrayList<ChildrenData> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ChildrenData> children) {
        this.children = children;
    }
}
