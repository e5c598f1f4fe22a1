/*
 * Holds one message in a conversation: who sent it (role), when (time), the text, and whether the
 * local user sent it. It is Parcelable so lists of messages can pass between Android components.
 * The parcel stores time first, then role, content and the self flag. That order differs from the
 * constructor's arguments, and writeToParcel and the Parcel constructor must keep agreeing on it.
 */
package com.landanex.device.massager.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunicationMode implements Parcelable {

    private String role;
    private String time;
    private String content;
    private boolean self;

    public CommunicationMode(String role, String time, String content, boolean self) {
        this.role = role;
        this.time = time;
        this.content = content;
        this.self = self;
    }

    /**
     * Reads time before role, mirroring writeToParcel rather than the public constructor's
     * argument order; self is true for any non-zero byte.
     */
    protected CommunicationMode(Parcel in) {
        time = in.readString();
        role = in.readString();
        content = in.readString();
        self = in.readByte() != 0;
    }

    public static final Creator<CommunicationMode> CREATOR = new Creator<CommunicationMode>() {
        @Override
        public CommunicationMode createFromParcel(Parcel in) {
            return new CommunicationMode(in);
        }

        @Override
        public CommunicationMode[] newArray(int size) {
            return new CommunicationMode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(role);
        dest.writeString(content);
        dest.writeByte((byte) (self ? 1 : 0));
    }

    public String getContent() {
        return content;
    }

    public String getRole() {
        return role;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelf() {
        return self;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The trailing newline makes a printed list show one message per line.
     */
    @Override
    public String toString() {
        return "CommunicationMode{" +
                "role='" + role + '\'' +
                ", time='" + time + '\'' +
                ", content='" + content + '\'' +
                ", self=" + self +
                '}' + '\n';
    }


}
