/*
 * Holds every setting for one dialog style (images, animation, texts, button and help behaviour,
 * dismissal rules, status alpha) as an immutable value that can be flattened into a Parcel and
 * rebuilt. writeToParcel and createFromParcel must handle the fields in the same order and with
 * matching types. Adding, removing or reordering a field in only one of them shifts every later
 * read. Booleans travel as ints.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.os.Parcel
import android.os.Parcelable

/**
 * The Int resource fields default to 0. The String fields default to null, except title and
 * description, which default to empty and can never be null.
 */
data class Style3DialogData(
    val imageUrl: String? = null,
    val imageRes: Int = 0,
    val animationUrl: String? = null,
    val valueIconUrl: String? = null,
    val valueIconRes: Int = 0,
    val topTitle: String? = null,
    val title: String = "",
    val valueText: String? = null,
    val description: String = "",
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val showHelp: Boolean = false,
    val primaryEnabled: Boolean = true,
    val primaryOutlined: Boolean = false,
    val primaryDismiss: Boolean = true,
    val secondaryDismiss: Boolean = true,
    val helpDismiss: Boolean = true,
    val dismissOnOutside: Boolean = true,
    val dismissOnBack: Boolean = true,
    val showClose: Boolean = true,
    val statusAlpha: Float = 1f
) : Parcelable {
    /**
     * Only plain values are written, with no file descriptors, so no special content flags are
     * reported.
     */
    override fun describeContents(): Int = 0
    /**
     * The write order is the format: nine strings and two ints interleaved in constructor order,
     * then nine flags, then the float.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeInt(imageRes)
        parcel.writeString(animationUrl)
        parcel.writeString(valueIconUrl)
        parcel.writeInt(valueIconRes)
        parcel.writeString(topTitle)
        parcel.writeString(title)
        parcel.writeString(valueText)
        parcel.writeString(description)
        parcel.writeString(primaryText)
        parcel.writeString(secondaryText)
        // Each flag is written as 1 for true or 0 for false. The reader treats any nonzero int as
        // true.
        parcel.writeInt(if (showHelp) 1 else 0)
        parcel.writeInt(if (primaryEnabled) 1 else 0)
        parcel.writeInt(if (primaryOutlined) 1 else 0)
        parcel.writeInt(if (primaryDismiss) 1 else 0)
        parcel.writeInt(if (secondaryDismiss) 1 else 0)
        parcel.writeInt(if (helpDismiss) 1 else 0)
        parcel.writeInt(if (dismissOnOutside) 1 else 0)
        parcel.writeInt(if (dismissOnBack) 1 else 0)
        parcel.writeInt(if (showClose) 1 else 0)
        parcel.writeFloat(statusAlpha)
    }

    companion object CREATOR : Parcelable.Creator<Style3DialogData> {
        /**
         * Reads follow the exact write order. title and description use !! because writeToParcel
         * always writes them non-null, so a parcel holding null there throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Style3DialogData = Style3DialogData(
            imageUrl = parcel.readString(),
            imageRes = parcel.readInt(),
            animationUrl = parcel.readString(),
            valueIconUrl = parcel.readString(),
            valueIconRes = parcel.readInt(),
            topTitle = parcel.readString(),
            title = parcel.readString()!!,
            valueText = parcel.readString(),
            description = parcel.readString()!!,
            primaryText = parcel.readString(),
            secondaryText = parcel.readString(),
            showHelp = parcel.readInt() != 0,
            primaryEnabled = parcel.readInt() != 0,
            primaryOutlined = parcel.readInt() != 0,
            primaryDismiss = parcel.readInt() != 0,
            secondaryDismiss = parcel.readInt() != 0,
            helpDismiss = parcel.readInt() != 0,
            dismissOnOutside = parcel.readInt() != 0,
            dismissOnBack = parcel.readInt() != 0,
            showClose = parcel.readInt() != 0,
            statusAlpha = parcel.readFloat()
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Style3DialogData?> = arrayOfNulls(size)
    }
}
