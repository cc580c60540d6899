/*
 * Carries a room's id, live id, name, cover and background image strings as a Parcelable so the
 * object can be passed between Android components. writeToParcel writes the five strings in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package chat.bithouse.kachi.room.data;

import android.os.Parcel;
import android.os.Parcelable;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class RoomOfflineInfo extends BizDataInfo {
    public String prId;
    public String liveId;
    public String prname;
    public String cover;
    public String background_img;

    public RoomOfflineInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every value into the wrong field.
     */
    public RoomOfflineInfo(Parcel in) {
        this.prId = in.readString();
        this.liveId = in.readString();
        this.prname = in.readString();
        this.cover = in.readString();
        this.background_img = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.prId);
        dest.writeString(this.liveId);
        dest.writeString(this.prname);
        dest.writeString(this.cover);
        dest.writeString(this.background_img);
    }

    public static final Parcelable.Creator<RoomOfflineInfo> CREATOR = new Parcelable.Creator<RoomOfflineInfo>() {
        @Override
        public RoomOfflineInfo createFromParcel(Parcel in) {
            return new RoomOfflineInfo(in);
        }

        @Override
        public RoomOfflineInfo[] newArray(int size) {
            return new RoomOfflineInfo[size];
        }
    };
}
