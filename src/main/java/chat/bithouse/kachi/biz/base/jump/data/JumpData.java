/*
 * Pairs a type string with a JumpDataDetail of parameters; toString prints both, showing data
 * through JumpDataDetail's own toString.
 */
package chat.bithouse.kachi.biz.base.jump.data;

import android.os.Parcel;
import android.os.Parcelable;

public class JumpData implements Parcelable {
    public String type;
    public JumpDataDetail data;

    @Override
    public String toString() {
        return "JumpData{" +
                "type='" + type + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
