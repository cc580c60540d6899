/*
 * Binds the five child views of the activity_room_offline layout. The inflate methods build that
 * layout and pass its root to bind, which looks each child up by ID in field order and constructs
 * the binding only if all are found. A missing view ends the search with an error naming its
 * resource. The root must be a ConstraintLayout, and bind casts it only after every lookup
 * succeeds.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityRoomOfflineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    /**
     * CircleImageView is an app class; bind requires the view under iv_cover to be assignable to
     * it.
     */
    @NonNull
    public final CircleImageView ivCover;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    private ActivityRoomOfflineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull CircleImageView ivCover, @NonNull TopBarView topBar, @NonNull TextView tvTip,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivCover = ivCover;
        this.topBar = topBar;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomOfflineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout params here; attaching happens below, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_room_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomOfflineBinding bind(@NonNull View rootView) {
        int id;
        // On a missing view, id still holds that view's ID when control breaks out to the error
        // below. For instance, with tv_tip absent the message names R.id.tv_tip, and tv_title is
        // never checked.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            CircleImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarView topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast comes after all five lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException only once every child has been found.
            return new ActivityRoomOfflineBinding((ConstraintLayout) rootView, ivBg, ivCover, topBar,
                    tvTip, tvTitle);
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        return null;
    }
}
