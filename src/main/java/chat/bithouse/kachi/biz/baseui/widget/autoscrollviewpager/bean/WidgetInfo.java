/*
 * Parcelable holder for a position string and a list of WidgetViewBean entries. The Parcel
 * constructor reads position first and then the typed list, matching the order writeToParcel
 * writes them. CREATOR rebuilds instances through that constructor.
 */
package chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WidgetInfo implements Parcelable {
    public WidgetInfo(Parcel in) {
        position = in.readString();
        // createTypedArrayList gives null when a null list was written, so data may be null after
        // unparcelling.
        data = in.createTypedArrayList(WidgetViewBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(position);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WidgetInfo> CREATOR = new Creator<WidgetInfo>() {
        @Override
        public WidgetInfo createFromParcel(Parcel in) {
            return new WidgetInfo(in);
        }

        @Override
        public WidgetInfo[] newArray(int size) {
            return new WidgetInfo[size];
        }
    };

    public String position;
    public ArrayList<WidgetViewBean> data;

}
