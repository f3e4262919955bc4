package com.xprep.library.doodling.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the doodling library's SelectedFile (com.xprep.library.doodling, which no registry serves):
 * an image handed to the doodle editor, by its path and the uri a picker returned.
 */
public class SelectedFile implements Parcelable {

    private final String path;
    private final Uri uri;

    public SelectedFile(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    protected SelectedFile(Parcel in) {
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectedFile> CREATOR = new Creator<SelectedFile>() {
        @Override
        public SelectedFile createFromParcel(Parcel in) {
            return new SelectedFile(in);
        }

        @Override
        public SelectedFile[] newArray(int size) {
            return new SelectedFile[size];
        }
    };
}
