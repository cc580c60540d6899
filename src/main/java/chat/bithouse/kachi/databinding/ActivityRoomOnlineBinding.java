/*
 * Binds the nine child views of the activity_room_online layout plus its ConstraintLayout root.
 * Both inflate methods build that layout and hand the root to bind. bind finds each child by ID in
 * a fixed order, from bg_header to tv_title, and builds the binding only when all are present. The
 * first missing ID ends the search with an error naming its resource, so every public field of a
 * returned binding is non-null.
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

public final class ActivityRoomOnlineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any view class under bg_header satisfies bind.
     */
    @NonNull
    public final View bgHeader;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final CircleImageView ivCover;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final TopBarView topBar;

    /**
     * tvModeClassic and tvModeVirtual are separate TextViews; nothing in this class links them or
     * tracks which one is selected.
     */
    @NonNull
    public final TextView tvModeClassic;

    @NonNull
    public final TextView tvModeVirtual;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvTitle;

    private ActivityRoomOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull View bgHeader,
            @NonNull ImageView ivBg, @NonNull CircleImageView ivCover, @NonNull ImageView ivEdit,
            @NonNull TopBarView topBar, @NonNull TextView tvModeClassic,
            @NonNull TextView tvModeVirtual, @NonNull TextView tvOpen, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bgHeader = bgHeader;
        this.ivBg = ivBg;
        this.ivCover = ivCover;
        this.ivEdit = ivEdit;
        this.topBar = topBar;
        this.tvModeClassic = tvModeClassic;
        this.tvModeVirtual = tvModeVirtual;
        this.tvOpen = tvOpen;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add the root to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_room_online, parent, false);
        // The root is added before bind runs, so if bind then fails the root stays in the parent;
        // a null parent with attachToParent true fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomOnlineBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break it identifies the missing view for
        // the message below.
        int id;
        missingId: {
            id = R.id.bg_header;
            View bgHeader = ViewBindings.findChildViewById(rootView, R.id.bg_header);
            if (bgHeader == null) {
                break missingId;
            }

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

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, R.id.iv_edit);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarView topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_mode_classic;
            TextView tvModeClassic = ViewBindings.findChildViewById(rootView, R.id.tv_mode_classic);
            if (tvModeClassic == null) {
                break missingId;
            }

            id = R.id.tv_mode_virtual;
            TextView tvModeVirtual = ViewBindings.findChildViewById(rootView, R.id.tv_mode_virtual);
            if (tvModeVirtual == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, R.id.tv_open);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root cast throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new ActivityRoomOnlineBinding((ConstraintLayout) rootView, bgHeader, ivBg,
                    ivCover, ivEdit, topBar, tvModeClassic, tvModeVirtual, tvOpen, tvTitle);
        }
        // Example: with iv_edit absent, bg_header, iv_bg and iv_cover are found and the search
        // stops at iv_edit. getResourceName then turns R.id.iv_edit into its full
        // package:type/entry name for the message.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        return null;
    }
}
