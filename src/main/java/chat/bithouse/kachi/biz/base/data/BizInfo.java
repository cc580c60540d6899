package chat.bithouse.kachi.biz.base.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BizInfo<T> implements Parcelable{

    public int errno;
    public String errmsg;
    public long consume;
    public long time;
    public T data;


    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<BizInfo> CREATOR = new Creator<BizInfo>() {
        @Override
        public BizInfo createFromParcel(Parcel in) {
            return new BizInfo(in);
        }

        @Override
        public BizInfo[] newArray(int size) {
            return new BizInfo[size];
        }
    };

    public BizInfo(){
    }

    /**
     * Must read errno, errmsg, consume, time in the same order writeToParcel writes them.
     */
    public BizInfo(Parcel parcel){
        errno = parcel.readInt();
        errmsg = parcel.readString();
        consume = parcel.readLong();
        time = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Repeats the constructor's read order; change both together.
     */
    public void readFromParcel(Parcel parcel){
        errno = parcel.readInt();
        errmsg = parcel.readString();
        consume = parcel.readLong();
        time = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errno);
        dest.writeString(errmsg);
        dest.writeLong(consume);
        dest.writeLong(time);
    }
}
