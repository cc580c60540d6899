package chat.bithouse.kachi.biz.base.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base for payload types. Parcels no fields and reports no special contents.
 */
public class BizDataInfo implements Parcelable {

    public BizDataInfo(){
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
