/*
 * Holds a user's verification details and moves all six of its fields through a Parcel in one
 * fixed order; CREATOR builds instances from that Parcel data.
 */
package chat.bithouse.kachi.biz.base.data.user;

import android.os.Parcel;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

/**
 * 用户认证信息
 */
public class BizVerifiedInfo extends BizDataInfo {
    // 用户讯息
    public String realname;
    public String credentials;
    public String error;
    // 认证类型
    public int type;

    public boolean official;
    // 用户认证状态
    public int status;

    public BizVerifiedInfo() {
    }

    public static final Creator<BizVerifiedInfo> CREATOR = new Creator<BizVerifiedInfo>() {
        @Override
        public BizVerifiedInfo createFromParcel(Parcel in) {
            return new BizVerifiedInfo(in);
        }

        @Override
        public BizVerifiedInfo[] newArray(int size) {
            return new BizVerifiedInfo[size];
        }
    };

    /**
     * Reads realname, credentials, error, type, official and status in the same order that
     * writeToParcel writes them, so a change to one method has to be made in the other.
     */
    public BizVerifiedInfo(Parcel parcel) {
        realname = parcel.readString();
        credentials = parcel.readString();
        error = parcel.readString();
        type = parcel.readInt();
        // official travels as one byte, and any nonzero value reads back as true.
        official = parcel.readByte() != 0;
        status = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realname);
        dest.writeString(credentials);
        dest.writeString(error);
        dest.writeInt(type);
        dest.writeByte(official ? (byte) 1 : (byte) 0);
        dest.writeInt(status);
    }


}
