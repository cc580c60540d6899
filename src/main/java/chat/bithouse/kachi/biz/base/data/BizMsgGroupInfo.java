package chat.bithouse.kachi.biz.base.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Message payload; extendsX travels in JSON only, under the key "extends".
 */
public class BizMsgGroupInfo<T> implements Parcelable {

    public String roomid;
    public int type; //消息类型
    public String text;
    public long time; //消息时间
    public long expire; //消息过期时间
    /**
     * "extends" is a Java keyword, so the field gets another name and keeps the JSON key.
     */
    @SerializedName("extends")
    public T extendsX; //扩展字段
    public String traceid;

    public static final Creator<BizMsgGroupInfo> CREATOR = new Creator<BizMsgGroupInfo>() {
        @Override
        public BizMsgGroupInfo createFromParcel(Parcel in) {
            return new BizMsgGroupInfo(in);
        }

        @Override
        public BizMsgGroupInfo[] newArray(int size) {
            return new BizMsgGroupInfo[size];
        }
    };

    public BizMsgGroupInfo(){
    }

    /**
     * Parcel order is roomid, type, text, time, expire, traceid. The constructor, readFromParcel
     * and writeToParcel must all keep it.
     */
    public BizMsgGroupInfo(Parcel parcel){
        roomid = parcel.readString();
        type = parcel.readInt();
        text = parcel.readString();
        time = parcel.readLong();
        expire = parcel.readLong();
        traceid = parcel.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel parcel){
        roomid = parcel.readString();
        type = parcel.readInt();
        text = parcel.readString();
        time = parcel.readLong();
        expire = parcel.readLong();
        traceid = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomid);
        dest.writeInt(type);
        dest.writeString(text);
        dest.writeLong(time);
        dest.writeLong(expire);
        dest.writeString(traceid);
    }
}
