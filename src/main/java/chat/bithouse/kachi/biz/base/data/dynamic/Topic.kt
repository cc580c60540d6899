/*
 * Holds a topic's id, name and count as strings and moves them through an Android Parcel.
 * writeToParcel writes the superclass state and then id, name and count. The Parcel constructor
 * reads id, name and count back in that order, and CREATOR builds instances and arrays from a
 * parcel.
 */
package chat.bithouse.kachi.biz.base.data.dynamic

import android.os.Parcel
import android.os.Parcelable

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class Topic():BizDataInfo(),Parcelable {
    var id:String = ""
    var name:String = ""
    var count:String = ""

    /**
     * Leaves count at its empty default.
     */
    constructor(id:String,name:String):this() {
        this.id = id
        this.name = name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)  {
        super.writeToParcel(parcel,flags)
        parcel.writeString ( id  )
        parcel.writeString ( name  )
        parcel.writeString ( count  )
    }
    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel): this() {
        // A null string read from the parcel becomes empty, so the fields stay non-null.
        id= parcel.readString() ?: ""
        name= parcel.readString() ?: ""
        count= parcel.readString() ?: ""
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            return Topic(parcel)
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }
}
