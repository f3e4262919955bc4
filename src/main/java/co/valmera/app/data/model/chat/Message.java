/*
 * Holds a message's type, text and attachment URL and passes them through Android parcels. There
 * are no setters, so values come only from the two-argument constructor or from a parcel. The
 * no-argument constructor leaves all three fields null.
 */
package co.valmera.app.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat message being composed or sent: its type, text and attachment.
 */
public class Message implements Parcelable {

    private String messageType;
    private String message;
    private String attachmentUrl;

    public Message() {
    }

    /**
     * Leaves attachmentUrl null, since only a parcel sets it.
     */
    public Message(String messageType, String message) {
        this.messageType = messageType;
        this.message = message;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; if either order changed,
     * each value would land in the wrong field.
     */
    protected Message(Parcel in) {
        messageType = in.readString();
        message = in.readString();
        attachmentUrl = in.readString();
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessage() {
        return message;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageType);
        dest.writeString(message);
        dest.writeString(attachmentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild a Message from a parcel and to make typed
     * arrays.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
