package chat.bithouse.kachi.biz.feed.data;

import android.os.Parcel;
import android.os.Parcelable;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

/**
 * A user on a room's mic or online in it, as the room card of the Party list shows (avatar only).
 */
public class LiveFeedLinkInfo extends BizDataInfo {
    public String uid;
    public String avatar;

	public LiveFeedLinkInfo() {
	}

	public LiveFeedLinkInfo(Parcel parcel) {
		uid = parcel.readString();
		avatar = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(uid);
		dest.writeString(avatar);
	}

	public static final Parcelable.Creator<LiveFeedLinkInfo> CREATOR = new Parcelable.Creator<LiveFeedLinkInfo>() {
		@Override
		public LiveFeedLinkInfo createFromParcel(Parcel in) {
			return new LiveFeedLinkInfo(in);
		}

		@Override
		public LiveFeedLinkInfo[] newArray(int size) {
			return new LiveFeedLinkInfo[size];
		}
	};
}
