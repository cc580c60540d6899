/*
 * Holds a tag's text and background color string, and carries both through an Android Parcel via
 * the CREATOR and the Parcel constructor.
 */
package chat.bithouse.kachi.biz.feed.data;

import android.os.Parcel;
import android.os.Parcelable;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class LiveFeedTagInfo extends BizDataInfo {
    public String text;
    public String bg_color;

	public LiveFeedTagInfo() {
	}

	/**
	 * Reads text then bg_color, matching writeToParcel, which writes no superclass data, so the
	 * two sides stay in step only while both keep this order.
	 */
	public LiveFeedTagInfo(Parcel parcel) {
		text = parcel.readString();
		bg_color = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
		dest.writeString(bg_color);
	}

	public static final Parcelable.Creator<LiveFeedTagInfo> CREATOR = new Parcelable.Creator<LiveFeedTagInfo>() {
		@Override
		public LiveFeedTagInfo createFromParcel(Parcel in) {
			return new LiveFeedTagInfo(in);
		}

		@Override
		public LiveFeedTagInfo[] newArray(int size) {
			return new LiveFeedTagInfo[size];
		}
	};
}
