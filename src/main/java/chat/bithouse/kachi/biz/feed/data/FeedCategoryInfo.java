/*
 * Models a category with a parent id, an id, a name and a list of sub-categories. It moves them
 * across an Android Parcel through the CREATOR, the Parcel constructor or readFromParcel.
 */
package chat.bithouse.kachi.biz.feed.data;

import android.os.Parcel;
import android.os.Parcelable;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

import java.util.ArrayList;

public class FeedCategoryInfo extends BizDataInfo {
    public String pid;
    public String cat_id;
    public String cat_name;
    public ArrayList<FeedCategorySubInfo> children;


    public FeedCategoryInfo() {

    }

    /**
     * Reads the four fields in the order pid, cat_id, cat_name, children, and rebuilds the
     * children list with FeedCategorySubInfo.CREATOR.
     */
    public FeedCategoryInfo(Parcel parcel) {
        pid = parcel.readString();
        cat_id = parcel.readString();
        cat_name = parcel.readString();
        children = parcel.createTypedArrayList(FeedCategorySubInfo.CREATOR);

    }

    /**
     * Refills an existing instance with the same read sequence as the Parcel constructor, so a
     * change to one must be made to the other.
     */
    public void readFromParcel(Parcel parcel) {
        pid = parcel.readString();
        cat_id = parcel.readString();
        cat_name = parcel.readString();
        children = parcel.createTypedArrayList(FeedCategorySubInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcle) {
        // The superclass writes its own data into the Parcel first, before the four fields.
        super.writeToParcel(dest, parcle);
        dest.writeString(pid);
        dest.writeString(cat_id);
        dest.writeString(cat_name);
        dest.writeTypedList(children);
    }

    public static final Parcelable.Creator<FeedCategoryInfo> CREATOR = new Parcelable.Creator<FeedCategoryInfo>() {
        @Override
        public FeedCategoryInfo createFromParcel(Parcel in) {
            return new FeedCategoryInfo(in);
        }

        @Override
        public FeedCategoryInfo[] newArray(int size) {
            return new FeedCategoryInfo[size];
        }
    };

}
