package chat.bithouse.kachi.biz.base.data.user;

import android.os.Parcel;
import android.os.Parcelable;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

/**
 * 等级
 */
public class BizLevelItem extends BizDataInfo{

    public String level;
    public String bg; //图标地址
    public String color; //等级颜色
    public String bg_name; //背景描述
    public String level_range;
    public boolean isLastOne;

    /**
     * Needed to unparcel this subtype; BizDataInfo defines no CREATOR.
     */
    public static final Creator<BizLevelItem> CREATOR = new Creator<BizLevelItem>() {
        @Override
        public BizLevelItem createFromParcel(Parcel in) {
            return new BizLevelItem(in);
        }

        @Override
        public BizLevelItem[] newArray(int size) {
            return new BizLevelItem[size];
        }
    };

    /**
     * Reads level, bg, color, bg_name, level_range in writeToParcel's exact order. A new field
     * must be appended to both.
     */
    public BizLevelItem(Parcel parcel){
        level = parcel.readString();
        bg = parcel.readString();
        color = parcel.readString();
        bg_name = parcel.readString();
        level_range = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(level);
        dest.writeString(bg);
        dest.writeString(color);
        dest.writeString(bg_name);
        dest.writeString(level_range);
    }
}
