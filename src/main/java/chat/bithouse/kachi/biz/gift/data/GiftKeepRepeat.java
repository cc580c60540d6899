/*
 * Parcelable box for one int, number, written and read as a single int so it can travel inside a
 * Parcel.
 */
package chat.bithouse.kachi.biz.gift.data;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftKeepRepeat implements Parcelable {
    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal", "unused"})
    public int number;

    public GiftKeepRepeat() {
    }

    /**
     * Reads in the same order that writeToParcel writes. Adding a field means changing both
     * methods together.
     */
    public GiftKeepRepeat(Parcel in) {
        this.number = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.number);
    }

    /**
     * Parcelable requires this static field, and the platform finds it by name to rebuild
     * instances.
     */
    public static final Creator<GiftKeepRepeat> CREATOR = new Creator<GiftKeepRepeat>() {
        @Override
        public GiftKeepRepeat createFromParcel(Parcel in) {
            return new GiftKeepRepeat(in);
        }

        @Override
        public GiftKeepRepeat[] newArray(int size) {
            return new GiftKeepRepeat[size];
        }
    };
}
