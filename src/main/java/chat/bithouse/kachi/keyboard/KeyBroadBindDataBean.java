/*
 * Carries a keyboard's landscape and portrait heights as a Parcelable, so the pair can be written
 * to and rebuilt from a Parcel.
 */
package chat.bithouse.kachi.keyboard;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyBroadBindDataBean implements Parcelable {

    public int landscapeHeight = 0;
    public int verticalHeight = 0;

    public KeyBroadBindDataBean(int landscapeHeight, int verticalHeight) {
        this.landscapeHeight = landscapeHeight;
        this.verticalHeight = verticalHeight;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, landscape then vertical;
     * swapping either side would exchange the two heights.
     */
    public KeyBroadBindDataBean(Parcel in) {
        landscapeHeight = in.readInt();
        verticalHeight = in.readInt();
    }

    public static final Parcelable.Creator<KeyBroadBindDataBean> CREATOR = new Parcelable.Creator<KeyBroadBindDataBean>() {
        @Override
        public KeyBroadBindDataBean createFromParcel(Parcel in) {
            return new KeyBroadBindDataBean(in);
        }

        @Override
        public KeyBroadBindDataBean[] newArray(int size) {
            return new KeyBroadBindDataBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(landscapeHeight);
        dest.writeInt(verticalHeight);
    }

}
