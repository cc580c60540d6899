/*
 * Models a sub-category with a parent id, an id, a name and a topic id. It carries them through an
 * Android Parcel by the CREATOR, the Parcel constructor or readFromParcel.
 */
package chat.bithouse.kachi.biz.feed.data;

import android.os.Parcel;
import android.os.Parcelable;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class FeedCategorySubInfo extends BizDataInfo {
    public String pid;
    public String cat_id;
    public String cat_name;
    public String topic_id;


    public FeedCategorySubInfo() {

    }

    /**
     * Reads the four strings in the order pid, cat_id, cat_name, topic_id.
     */
    public FeedCategorySubInfo(Parcel parcel) {
        pid = parcel.readString();
        cat_id = parcel.readString();
        cat_name = parcel.readString();
        topic_id = parcel.readString();

    }

    /**
     * Uses the same read sequence as the Parcel constructor, so the two must change together.
     */
    public void readFromParcel(Parcel parcel) {
        pid = parcel.readString();
        cat_id = parcel.readString();
        cat_name = parcel.readString();
        topic_id = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcle) {
        // Superclass data goes into the Parcel before the four strings.
        super.writeToParcel(dest, parcle);
        dest.writeString(pid);
        dest.writeString(cat_id);
        dest.writeString(cat_name);
        dest.writeString(topic_id);
    }

    public static final Parcelable.Creator<FeedCategorySubInfo> CREATOR = new Parcelable.Creator<FeedCategorySubInfo>() {
        @Override
        public FeedCategorySubInfo createFromParcel(Parcel in) {
            return new FeedCategorySubInfo(in);
        }

        @Override
        public FeedCategorySubInfo[] newArray(int size) {
            return new FeedCategorySubInfo[size];
        }
    };

}
