/*
 * Describes one live room entry for a feed, with its ids, cover, tags, counts, linked users, a
 * mode tag, banners and a red envelope. It moves the entry through an Android Parcel via the
 * CREATOR and the Parcel constructor.
 */
package chat.bithouse.kachi.biz.feed.data;

import android.os.Parcel;
import android.os.Parcelable;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;
import chat.bithouse.kachi.biz.base.data.user.BizTags;
import chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager.bean.WidgetViewBean;

import java.util.ArrayList;

public class LiveFeed extends BizDataInfo {
    public String prid;
    public String out_id;
    public String prname;
    public String liveid;
    public String cover;
    public String corner;
    public int feed_type;

    public ArrayList<String> room_tag;
    public ArrayList<String> tags;
    public ArrayList<BizTags> roomTags;

    public String content;
	/**
	 * Both are kept as strings and read through isHasPassword and isInPK below, and the empty
	 * default makes both report false when the field is never set.
	 */
	public String hasPassword = "";
	public String isPk = "";

    public int link_num;
    public int online_num;

    public ArrayList<LiveFeedLinkInfo> online;
    public ArrayList<LiveFeedLinkInfo> links;

    public LiveFeedTagInfo mode_tag;
    public ArrayList<WidgetViewBean> banners;

    public LiveFeedRedEnvelope redEnvelope;

	/**
	 * Matches "1" ignoring case, so null, "" or "0" all give false.
	 */
	public boolean isHasPassword() {
		return "1".equalsIgnoreCase(hasPassword);
	}

	public boolean isInPK() {
		return "1".equalsIgnoreCase(isPk);
	}

	public LiveFeed() {

	}

	/**
	 * Reads in exactly the order writeToParcel writes: strings, string lists, the two counts,
	 * corner, links, mode_tag, feed_type, then the remaining lists, redEnvelope and content.
	 * Reordering either side shifts every later field.
	 */
	public LiveFeed(Parcel parcel) {
		prid = parcel.readString();
		out_id = parcel.readString();
		prname = parcel.readString();
		liveid = parcel.readString();
		cover = parcel.readString();
		room_tag = parcel.createStringArrayList();
		tags = parcel.createStringArrayList();
		link_num = parcel.readInt();
		online_num = parcel.readInt();
		corner = parcel.readString();
		links = parcel.createTypedArrayList(LiveFeedLinkInfo.CREATOR);
		mode_tag = parcel.readParcelable(LiveFeedTagInfo.class.getClassLoader());
		feed_type = parcel.readInt();
		banners = parcel.createTypedArrayList(WidgetViewBean.CREATOR);
		roomTags = parcel.createTypedArrayList(BizTags.CREATOR);
		redEnvelope = parcel.readParcelable(LiveFeedRedEnvelope.class.getClassLoader());
		content = parcel.readString();
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prid);
		dest.writeString(out_id);
		dest.writeString(prname);
        dest.writeString(liveid);
		dest.writeString(cover);
		dest.writeStringList(room_tag);
		dest.writeStringList(tags);
		dest.writeInt(link_num);
		dest.writeInt(online_num);
		dest.writeString(corner);
		dest.writeTypedList(links);
		dest.writeParcelable(mode_tag, flags);
		dest.writeInt(feed_type);
		dest.writeTypedList(banners);
		dest.writeTypedList(roomTags);
		dest.writeParcelable(redEnvelope, flags);
		dest.writeString(content);
	}

	public static final Parcelable.Creator<LiveFeed> CREATOR = new Parcelable.Creator<LiveFeed>() {
		@Override
		public LiveFeed createFromParcel(Parcel in) {
			return new LiveFeed(in);
		}

		@Override
		public LiveFeed[] newArray(int size) {
			return new LiveFeed[size];
		}
	};
}
