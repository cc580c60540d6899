/*
 * Carries one certify_id string as a Parcelable so it can travel between Android components.
 * writeToParcel writes the superclass data and then the id. The Parcel constructor, which CREATOR
 * uses, reads the id as a single string.
 */
package chat.bithouse.kachi.main.my;

import android.os.Parcel;
import android.os.Parcelable;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class BizCertifyIdInfo extends BizDataInfo {
    public String certify_id;

    public BizCertifyIdInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(certify_id);
    }

    /**
     * Sets certify_id from the next string in the parcel and leaves every other field as it was.
     */
    public void readFromParcel(Parcel in) {
        certify_id = in.readString();
    }

    public BizCertifyIdInfo(Parcel in) {
        certify_id = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds the object from a parcel.
     */
    public static final Parcelable.Creator<BizCertifyIdInfo> CREATOR = new Parcelable.Creator<BizCertifyIdInfo>() {
        @Override
        public BizCertifyIdInfo createFromParcel(Parcel in) {
            return new BizCertifyIdInfo(in);
        }

        @Override
        public BizCertifyIdInfo[] newArray(int size) {
            return new BizCertifyIdInfo[size];
        }
    };
}
