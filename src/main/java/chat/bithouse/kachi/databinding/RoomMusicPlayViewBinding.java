/*
 * Binds the room_music_play_view layout: bind looks up twenty-seven child views by id in a fixed
 * order, then passes them, with the root cast to ConstraintLayout, to the private constructor,
 * which stores each in a final public field. The lookups stop at the first missing id, so a
 * binding is returned only when every one of the twenty-seven views was found. Both inflate
 * overloads inflate the layout, optionally attach it, and then hand the root to bind. Nothing is
 * reassigned after construction, so a binding keeps pointing at the same views for its whole life.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.room.music.view.MusicSeekBar;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class RoomMusicPlayViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every typed field here, the view's runtime class must match the cast in bind, or bind
   * fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CardView cardPlayingView;

  @NonNull
  public final ConstraintLayout clMin;

  /**
   * Found by searching inside the root, so cl_root is a nested ConstraintLayout and never the root
   * view itself, even though both share the type.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A ConstraintLayout Group helper: setting its visibility changes the visibility of every view
   * it references, so each of the three Group fields switches a whole set of views at once.
   */
  @NonNull
  public final Group groupAction;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupEmptyView;

  @NonNull
  public final AppCompatImageView ivEmptyImage;

  /**
   * Declared as an AppCompatTextView, not an image view, so text calls rather than image calls
   * apply to it.
   */
  @NonNull
  public final AppCompatTextView ivEmptyImageAdd;

  @NonNull
  public final AppCompatImageView ivLoopStatus;

  /**
   * A LottieAnimationView, so it plays Lottie animations rather than holding a static image;
   * ivPlayingImage has the same type.
   */
  @NonNull
  public final LottieAnimationView ivMinPlayingImage;

  @NonNull
  public final AppCompatImageView ivMinPlayingPointer;

  @NonNull
  public final AppCompatImageView ivMusicPlayList;

  @NonNull
  public final AppCompatImageView ivPlayNext;

  @NonNull
  public final AppCompatImageView ivPlayPre;

  @NonNull
  public final AppCompatImageView ivPlaying;

  @NonNull
  public final LottieAnimationView ivPlayingImage;

  @NonNull
  public final AppCompatImageView ivPlayingPointer;

  @NonNull
  public final AppCompatImageView ivVolume;

  /**
   * Held as the project's MusicSeekBar type; the cast in bind requires the layout to declare that
   * class for both sb_play_progress and sb_volume.
   */
  @NonNull
  public final MusicSeekBar sbPlayProgress;

  @NonNull
  public final MusicSeekBar sbVolume;

  @NonNull
  public final AppCompatTextView tvEmptyImageText;

  @NonNull
  public final AppCompatTextView tvPlayingAllTime;

  @NonNull
  public final AppCompatTextView tvPlayingCurrentTime;

  @NonNull
  public final AppCompatTextView tvPlayingName;

  @NonNull
  public final AppCompatTextView tvPlayingTime;

  /**
   * Typed as plain View, and bind does no cast for it or vProgress, so the layout may use any view
   * class for those two ids.
   */
  @NonNull
  public final View vMusicPlayListClick;

  @NonNull
  public final View vProgress;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMusicPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated with no parent LayoutParams and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Private, so bind is the only way to create a binding; every parameter is stored as passed, in
   * the same order as the fields.
   */
  private RoomMusicPlayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardPlayingView, @NonNull ConstraintLayout clMin,
      @NonNull ConstraintLayout clRoot, @NonNull Group groupAction, @NonNull Group groupContent,
      @NonNull Group groupEmptyView, @NonNull AppCompatImageView ivEmptyImage,
      @NonNull AppCompatTextView ivEmptyImageAdd, @NonNull AppCompatImageView ivLoopStatus,
      @NonNull LottieAnimationView ivMinPlayingImage,
      @NonNull AppCompatImageView ivMinPlayingPointer,
      @NonNull AppCompatImageView ivMusicPlayList, @NonNull AppCompatImageView ivPlayNext,
      @NonNull AppCompatImageView ivPlayPre, @NonNull AppCompatImageView ivPlaying,
      @NonNull LottieAnimationView ivPlayingImage,
      @NonNull AppCompatImageView ivPlayingPointer, @NonNull AppCompatImageView ivVolume,
      @NonNull MusicSeekBar sbPlayProgress, @NonNull MusicSeekBar sbVolume,
      @NonNull AppCompatTextView tvEmptyImageText, @NonNull AppCompatTextView tvPlayingAllTime,
      @NonNull AppCompatTextView tvPlayingCurrentTime, @NonNull AppCompatTextView tvPlayingName,
      @NonNull AppCompatTextView tvPlayingTime, @NonNull View vMusicPlayListClick,
      @NonNull View vProgress) {
    this.rootView = rootView;
    this.cardPlayingView = cardPlayingView;
    this.clMin = clMin;
    this.clRoot = clRoot;
    this.groupAction = groupAction;
    this.groupContent = groupContent;
    this.groupEmptyView = groupEmptyView;
    this.ivEmptyImage = ivEmptyImage;
    this.ivEmptyImageAdd = ivEmptyImageAdd;
    this.ivLoopStatus = ivLoopStatus;
    this.ivMinPlayingImage = ivMinPlayingImage;
    this.ivMinPlayingPointer = ivMinPlayingPointer;
    this.ivMusicPlayList = ivMusicPlayList;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPre = ivPlayPre;
    this.ivPlaying = ivPlaying;
    this.ivPlayingImage = ivPlayingImage;
    this.ivPlayingPointer = ivPlayingPointer;
    this.ivVolume = ivVolume;
    this.sbPlayProgress = sbPlayProgress;
    this.sbVolume = sbVolume;
    this.tvEmptyImageText = tvEmptyImageText;
    this.tvPlayingAllTime = tvPlayingAllTime;
    this.tvPlayingCurrentTime = tvPlayingCurrentTime;
    this.tvPlayingName = tvPlayingName;
    this.tvPlayingTime = tvPlayingTime;
    this.vMusicPlayListClick = vMusicPlayListClick;
    this.vProgress = vProgress;
  }

  @NonNull
  public static RoomMusicPlayViewBinding bind(@NonNull View view) {
    // Set to each id just before its lookup, so when the block is left early it names the view
    // that was not found.
    int id;
    // Every break jumps past the constructor call to the error path below; falling off the end of
    // the block is impossible because its last statement returns.
    missingId: {
      id = R.id.card_playing_view;
      CardView cardPlayingView = (CardView) ViewBindings.findChildViewById(view, R.id.card_playing_view);
      if (cardPlayingView == null) {
        break missingId;
      }

      // Example: if card_playing_view is found but cl_min is not, id equals R.id.cl_min at the
      // break, the message names cl_min, and the CardView already found is discarded.
      id = R.id.cl_min;
      ConstraintLayout clMin = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_min);
      if (clMin == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing: only the first one in
      // this sequence is named, so reordering these blocks changes the error text.
      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.group_action;
      Group groupAction = (Group) ViewBindings.findChildViewById(view, R.id.group_action);
      if (groupAction == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = (Group) ViewBindings.findChildViewById(view, R.id.group_content);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.group_empty_view;
      Group groupEmptyView = (Group) ViewBindings.findChildViewById(view, R.id.group_empty_view);
      if (groupEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      AppCompatImageView ivEmptyImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_empty_image);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.iv_empty_image_add;
      AppCompatTextView ivEmptyImageAdd = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.iv_empty_image_add);
      if (ivEmptyImageAdd == null) {
        break missingId;
      }

      id = R.id.iv_loop_status;
      AppCompatImageView ivLoopStatus = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_loop_status);
      if (ivLoopStatus == null) {
        break missingId;
      }

      id = R.id.iv_min_playing_image;
      LottieAnimationView ivMinPlayingImage = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_min_playing_image);
      if (ivMinPlayingImage == null) {
        break missingId;
      }

      id = R.id.iv_min_playing_pointer;
      AppCompatImageView ivMinPlayingPointer = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_min_playing_pointer);
      if (ivMinPlayingPointer == null) {
        break missingId;
      }

      id = R.id.iv_music_play_list;
      AppCompatImageView ivMusicPlayList = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_music_play_list);
      if (ivMusicPlayList == null) {
        break missingId;
      }

      id = R.id.iv_play_next;
      AppCompatImageView ivPlayNext = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_play_next);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.iv_play_pre;
      AppCompatImageView ivPlayPre = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_play_pre);
      if (ivPlayPre == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      AppCompatImageView ivPlaying = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_playing);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.iv_playing_image;
      LottieAnimationView ivPlayingImage = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_playing_image);
      if (ivPlayingImage == null) {
        break missingId;
      }

      id = R.id.iv_playing_pointer;
      AppCompatImageView ivPlayingPointer = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_playing_pointer);
      if (ivPlayingPointer == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      AppCompatImageView ivVolume = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_volume);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.sb_play_progress;
      MusicSeekBar sbPlayProgress = (MusicSeekBar) ViewBindings.findChildViewById(view, R.id.sb_play_progress);
      if (sbPlayProgress == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      MusicSeekBar sbVolume = (MusicSeekBar) ViewBindings.findChildViewById(view, R.id.sb_volume);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tv_empty_image_text;
      AppCompatTextView tvEmptyImageText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_empty_image_text);
      if (tvEmptyImageText == null) {
        break missingId;
      }

      id = R.id.tv_playing_all_time;
      AppCompatTextView tvPlayingAllTime = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_playing_all_time);
      if (tvPlayingAllTime == null) {
        break missingId;
      }

      id = R.id.tv_playing_current_time;
      AppCompatTextView tvPlayingCurrentTime = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_playing_current_time);
      if (tvPlayingCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_playing_name;
      AppCompatTextView tvPlayingName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_playing_name);
      if (tvPlayingName == null) {
        break missingId;
      }

      id = R.id.tv_playing_time;
      AppCompatTextView tvPlayingTime = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_playing_time);
      if (tvPlayingTime == null) {
        break missingId;
      }

      id = R.id.v_music_play_list_click;
      // No cast, matching the plain View field, so any view class with this id passes.
      View vMusicPlayListClick = ViewBindings.findChildViewById(view, R.id.v_music_play_list_click);
      if (vMusicPlayListClick == null) {
        break missingId;
      }

      id = R.id.v_progress;
      View vProgress = ViewBindings.findChildViewById(view, R.id.v_progress);
      if (vProgress == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbours share a
      // type, such as the AppCompatImageView and AppCompatTextView runs, so a swap would still
      // compile but store the wrong view in a field.
      return new RoomMusicPlayViewBinding((ConstraintLayout) view, cardPlayingView, clMin, clRoot,
          groupAction, groupContent, groupEmptyView, ivEmptyImage, ivEmptyImageAdd, ivLoopStatus,
          ivMinPlayingImage, ivMinPlayingPointer, ivMusicPlayList, ivPlayNext, ivPlayPre,
          ivPlaying, ivPlayingImage, ivPlayingPointer, ivVolume, sbPlayProgress, sbVolume,
          tvEmptyImageText, tvPlayingAllTime, tvPlayingCurrentTime, tvPlayingName, tvPlayingTime,
          vMusicPlayListClick, vProgress);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so a missing
    // cl_min yields "Missing required view with ID: " followed by that name, which is passed to
    // ThrowHelperAdapter.throwNullPointer.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    // Reached only if the helper call returns normally; a non-void method needs every path to end
    // in return or throw, and a method call counts as neither.
    return null;
  }

  @NonNull
  public static RoomMusicPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent build LayoutParams
    // from the layout's attributes without adding the view yet.
    View root = inflater.inflate(R.layout.room_music_play_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the root has already been added to
    // parent when the error is raised.
    return bind(root);
  }
}
