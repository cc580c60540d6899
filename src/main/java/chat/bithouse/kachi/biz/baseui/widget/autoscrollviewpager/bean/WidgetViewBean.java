/*
 * Describes one pager widget (title, icon, image, target jump and size) and the rules for whom it
 * is shown to: platform, app version range, and white and black lists of user ids and channel
 * names. Each filter method checks a single rule, and a null or empty list or bound counts as no
 * restriction. The bean is mapped by Gson and is Parcelable. The Parcel constructor reads fields
 * in exactly the order that writeToParcel writes them.
 */
package chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.jump.data.JumpData;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.VersionUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WidgetViewBean implements Parcelable {

    public WidgetViewBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        icon = in.readString();
        dynamic_img = in.readString();
        // readParcelable needs the JumpData class loader to find its CREATOR.
        jump_data = in.readParcelable(JumpData.class.getClassLoader());
        width = in.readInt();
        height = in.readInt();
        platform = in.readString();
        version_min = in.readString();
        version_max = in.readString();
        white_uids = in.createStringArrayList();
        black_uids = in.createStringArrayList();
        white_prids = in.createStringArrayList();
        black_prids = in.createStringArrayList();
    }

    public static final Creator<WidgetViewBean> CREATOR = new Creator<WidgetViewBean>() {
        @Override
        public WidgetViewBean createFromParcel(Parcel in) {
            return new WidgetViewBean(in);
        }

        @Override
        public WidgetViewBean[] newArray(int size) {
            return new WidgetViewBean[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public String getDynamic_img() {
        return dynamic_img;
    }

    public void setDynamic_img(String dynamic_img) {
        this.dynamic_img = dynamic_img;
    }


    public String getTitle() {
        return title;
    }

    /**
     * Any new field needs its matching read at the same position in the Parcel constructor;
     * otherwise every later field is read out of alignment.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(dynamic_img);
        dest.writeParcelable(jump_data, flags);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(platform);
        dest.writeString(version_min);
        dest.writeString(version_max);
        dest.writeStringList(white_uids);
        dest.writeStringList(black_uids);
        dest.writeStringList(white_prids);
        dest.writeStringList(black_prids);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JumpData getJump_data() {
        return jump_data;
    }

    public void setJump_data(JumpData jump_data) {
        this.jump_data = jump_data;
    }

    public String getId() {
        return id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gson fills this field from either a dynamic_img key or an image key in the JSON.
     */
    @SerializedName(value = "dynamic_img", alternate = {"image"})
    private String dynamic_img;// 图片url

    private String icon;

    private String title;

    public int width;
    public int height;

    public String platform;
    public String version_min;
    public String version_max;
    public ArrayList<String> white_uids;
    public ArrayList<String> black_uids;
    public ArrayList<String> white_prids;
    public ArrayList<String> black_prids;

    /**
     * 推到哪里
     */
    private JumpData jump_data;

    private String id;

    /**
     * A missing or empty white list lets every user through; otherwise only a listed uid matches.
     */
    public boolean isInWhiteUids() {
        if (white_uids == null || white_uids.isEmpty()) {
            return true;
        }
        final String uid = BizUtils.getUid();
        return white_uids.contains(uid);
    }

    /**
     * A missing or empty black list blocks no one.
     */
    public boolean isInBlackUids() {
        if (black_uids == null || black_uids.isEmpty()) {
            return false;
        }
        final String uid = BizUtils.getUid();
        return black_uids.contains(uid);
    }

    /**
     * Accepts a blank platform, "android" or "all", compared case-sensitively; any other value,
     * such as "ios", fails.
     */
    public boolean isPlatformValid() {
        if (TextUtils.isEmpty(platform)
                || "android".equals(platform)
                || "all".equals(platform)) {
            return true;
        }
        return false;
    }

    public boolean isInWhitePrids(String channelName) {
        // A blank channel name passes the white check whatever the list holds.
        if (TextUtils.isEmpty(channelName)) {
            return true;
        }
        if (white_prids == null || white_prids.isEmpty()) {
            return true;
        }

        return white_prids.contains(channelName);
    }

    public boolean isInBlackPrids(String channelName) {
        // A blank channel name is never counted as blacklisted.
        if (TextUtils.isEmpty(channelName)) {
            return false;
        }
        if (black_prids == null || black_prids.isEmpty()) {
            return false;
        }

        return black_prids.contains(channelName);
    }

    public boolean isVersionValid() {
        final String appVersionName = BizUtils.getVersionName();

        // The widget is valid unless the app version is below a non-blank version_min or above a
        // non-blank version_max, so both bounds are inclusive. Taking compareVersions' sign as the
        // order of the app version against the bound, min 2.0 and max 3.0 pass 2.5 and 3.0 but
        // fail 1.9.
        return !((!TextUtils.isEmpty(version_min)
                && VersionUtils.INSTANCE.compareVersions(appVersionName, version_min) < 0)
                || (!TextUtils.isEmpty(version_max)
                && VersionUtils.INSTANCE.compareVersions(appVersionName, version_max) > 0));
    }

}
