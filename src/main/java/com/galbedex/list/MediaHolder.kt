/*
 * Holds one media list row, registering its item view with TrackInstrument click tracking when the
 * holder is created.
 */
package com.galbedex.list

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordenix.rum.android.sdk.track.TrackInstrument

class MediaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        TrackInstrument.trackViewOnClick(MediaHolder::class.java, itemView)
        SparseArray<View>()
    }
}
