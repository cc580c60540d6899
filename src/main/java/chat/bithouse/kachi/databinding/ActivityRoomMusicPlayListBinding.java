/*
 * Holds typed references to the views of the activity_room_music_play_list layout, so callers
 * reach them without repeated lookups. Either inflate method builds the layout from that resource
 * and hands its root to bind. bind finds each required child by ID in a fixed order and builds the
 * binding only when every one of them is present. The first missing view stops the search and
 * raises an error naming that view's resource, so a returned binding never holds a null field. The
 * root must be a ConstraintLayout, which serves as both the root and clRoot.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.room.music.view.MusicSeekBar;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class ActivityRoomMusicPlayListBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind always stores the same object here and in
     * clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardPlaying;

    @NonNull
    public final ConstraintLayout clEmpty;

    /**
     * Not found by ID like the other fields: bind takes it from the root view itself, so it is the
     * same object as rootView.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout flEmptyView;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivAddMusic;

    @NonNull
    public final AppCompatImageView ivPlayingAction;

    @NonNull
    public final LottieAnimationView ivPlayingImage;

    @NonNull
    public final AppCompatTextView ivPlayingName;

    @NonNull
    public final AppCompatImageView ivPlayingPointer;

    @NonNull
    public final AppCompatTextView ivPlayingTime;

    @NonNull
    public final RecyclerView rvMusicList;

    @NonNull
    public final MusicSeekBar sbPlayProgress;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final AppCompatTextView tvAddMusic;

    @NonNull
    public final AppCompatTextView tvAddMusicBt;

    @NonNull
    public final AppCompatTextView tvPlayingAllTime;

    @NonNull
    public final AppCompatTextView tvPlayingCurrentTime;

    @NonNull
    public final View vAddClick;

    private ActivityRoomMusicPlayListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardPlaying, @NonNull ConstraintLayout clEmpty,
            @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flEmptyView,
            @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivAddMusic,
            @NonNull AppCompatImageView ivPlayingAction,
            @NonNull LottieAnimationView ivPlayingImage, @NonNull AppCompatTextView ivPlayingName,
            @NonNull AppCompatImageView ivPlayingPointer,
            @NonNull AppCompatTextView ivPlayingTime, @NonNull RecyclerView rvMusicList,
            @NonNull MusicSeekBar sbPlayProgress, @NonNull TopBarView topBar,
            @NonNull AppCompatTextView tvAddMusic, @NonNull AppCompatTextView tvAddMusicBt,
            @NonNull AppCompatTextView tvPlayingAllTime,
            @NonNull AppCompatTextView tvPlayingCurrentTime, @NonNull View vAddClick) {
        this.rootView = rootView;
        this.cardPlaying = cardPlaying;
        this.clEmpty = clEmpty;
        this.clRoot = clRoot;
        this.flEmptyView = flEmptyView;
        this.ivAdd = ivAdd;
        this.ivAddMusic = ivAddMusic;
        this.ivPlayingAction = ivPlayingAction;
        this.ivPlayingImage = ivPlayingImage;
        this.ivPlayingName = ivPlayingName;
        this.ivPlayingPointer = ivPlayingPointer;
        this.ivPlayingTime = ivPlayingTime;
        this.rvMusicList = rvMusicList;
        this.sbPlayProgress = sbPlayProgress;
        this.topBar = topBar;
        this.tvAddMusic = tvAddMusic;
        this.tvAddMusicBt = tvAddMusicBt;
        this.tvPlayingAllTime = tvPlayingAllTime;
        this.tvPlayingCurrentTime = tvPlayingCurrentTime;
        this.vAddClick = vAddClick;
    }

    /**
     * Returns the root that bind received, not a new inflation, so repeated calls give the same
     * view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes have no
     * parent to be resolved against and the caller must attach the root itself.
     */
    @NonNull
    public static ActivityRoomMusicPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used by the inflater only to create the root's layout params; attaching
     * is a separate step below. Passing attachToParent true with a null parent fails at the
     * addView call.
     */
    @NonNull
    public static ActivityRoomMusicPlayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_room_music_play_list, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so if bind fails the root still stays added
            // to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search the root's children rather than the root itself. For example, if every view
     * exists except iv_add, the search finds card_playing through fl_empty_view, stops at iv_add,
     * and the error message ends with the resource name of R.id.iv_add.
     */
    @NonNull
    public static ActivityRoomMusicPlayListBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so at a break it still holds the ID of the view
        // that was not found.
        int id;
        // Leaving this labeled block early skips the constructor and falls through to the error
        // below; a normal finish returns from inside it.
        missingId: {
            id = R.id.card_playing;
            CardView cardPlaying = ViewBindings.findChildViewById(rootView, R.id.card_playing);
            if (cardPlaying == null) {
                break missingId;
            }

            id = R.id.cl_empty;
            ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, R.id.cl_empty);
            if (clEmpty == null) {
                break missingId;
            }

            // This cast throws ClassCastException when the root is not a ConstraintLayout; it runs
            // after the first two lookups, so a missing card_playing or cl_empty is reported
            // first.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.fl_empty_view;
            FrameLayout flEmptyView = ViewBindings.findChildViewById(rootView, R.id.fl_empty_view);
            if (flEmptyView == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, R.id.iv_add);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_add_music;
            AppCompatImageView ivAddMusic = ViewBindings.findChildViewById(rootView, R.id.iv_add_music);
            if (ivAddMusic == null) {
                break missingId;
            }

            id = R.id.iv_playing_action;
            AppCompatImageView ivPlayingAction = ViewBindings.findChildViewById(rootView, R.id.iv_playing_action);
            if (ivPlayingAction == null) {
                break missingId;
            }

            id = R.id.iv_playing_image;
            // The lookup's generic return is cast on assignment, so a view of another type under
            // this ID fails with ClassCastException here.
            LottieAnimationView ivPlayingImage = ViewBindings.findChildViewById(rootView, R.id.iv_playing_image);
            if (ivPlayingImage == null) {
                break missingId;
            }

            id = R.id.iv_playing_name;
            AppCompatTextView ivPlayingName = ViewBindings.findChildViewById(rootView, R.id.iv_playing_name);
            if (ivPlayingName == null) {
                break missingId;
            }

            id = R.id.iv_playing_pointer;
            AppCompatImageView ivPlayingPointer = ViewBindings.findChildViewById(rootView, R.id.iv_playing_pointer);
            if (ivPlayingPointer == null) {
                break missingId;
            }

            id = R.id.iv_playing_time;
            AppCompatTextView ivPlayingTime = ViewBindings.findChildViewById(rootView, R.id.iv_playing_time);
            if (ivPlayingTime == null) {
                break missingId;
            }

            id = R.id.rv_music_list;
            RecyclerView rvMusicList = ViewBindings.findChildViewById(rootView, R.id.rv_music_list);
            if (rvMusicList == null) {
                break missingId;
            }

            id = R.id.sb_play_progress;
            MusicSeekBar sbPlayProgress = ViewBindings.findChildViewById(rootView, R.id.sb_play_progress);
            if (sbPlayProgress == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarView topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_add_music;
            AppCompatTextView tvAddMusic = ViewBindings.findChildViewById(rootView, R.id.tv_add_music);
            if (tvAddMusic == null) {
                break missingId;
            }

            id = R.id.tv_add_music_bt;
            AppCompatTextView tvAddMusicBt = ViewBindings.findChildViewById(rootView, R.id.tv_add_music_bt);
            if (tvAddMusicBt == null) {
                break missingId;
            }

            id = R.id.tv_playing_all_time;
            AppCompatTextView tvPlayingAllTime = ViewBindings.findChildViewById(rootView, R.id.tv_playing_all_time);
            if (tvPlayingAllTime == null) {
                break missingId;
            }

            id = R.id.tv_playing_current_time;
            AppCompatTextView tvPlayingCurrentTime = ViewBindings.findChildViewById(rootView, R.id.tv_playing_current_time);
            if (tvPlayingCurrentTime == null) {
                break missingId;
            }

            id = R.id.v_add_click;
            View vAddClick = ViewBindings.findChildViewById(rootView, R.id.v_add_click);
            if (vAddClick == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the root cast here repeats the
            // earlier cast used for clRoot.
            return new ActivityRoomMusicPlayListBinding((ConstraintLayout) rootView, cardPlaying,
                    clEmpty, clRoot, flEmptyView, ivAdd, ivAddMusic, ivPlayingAction,
                    ivPlayingImage, ivPlayingName, ivPlayingPointer, ivPlayingTime, rvMusicList,
                    sbPlayProgress, topBar, tvAddMusic, tvAddMusicBt, tvPlayingAllTime,
                    tvPlayingCurrentTime, vAddClick);
        }
        // getResourceName turns the saved ID into its package:type/entry name, so the message
        // shows the ID's name rather than a raw number; it throws Resources.NotFoundException if
        // the ID cannot be resolved.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        // The method returns null only if the call above returns instead of throwing.
        return null;
    }
}
