/*
 * Wraps one RecyclerView row: the constructor passes the row view to
 * TrackInstrument.trackViewOnClick, then caches the row's avatar ImageView for later use.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.tencent.qcloud.tuikit.tuicontact.R;

class ContactViewHolder extends RecyclerView.ViewHolder {
    public ImageView userIconView;

    public ContactViewHolder(View view) {
        super(view);
        TrackInstrument.trackViewOnClick(this.getClass(), view);
        // Null if the row layout has no ivAvatar view.
        userIconView = view.findViewById(R.id.ivAvatar);
    }
}
