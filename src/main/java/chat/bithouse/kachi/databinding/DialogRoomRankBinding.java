/*
 * Binds the views of the dialog_room_rank layout to final fields alongside its ConstraintLayout
 * root: two images, two text views, a frame container and a tab image. inflate creates the layout
 * and passes its root to bind. bind checks six ids in a fixed order and either returns a filled
 * holder or reports the first id it could not find.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomRankBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain ImageView, so any ImageView subclass found at this id passes the cast in bind;
   * starIV is handled the same way.
   */
  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final AppCompatTextView daysRankTV;

  /**
   * Nothing in this class adds children to this frame; it is only found and exposed.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatTextView hoursRankTV;

  @NonNull
  public final ImageView starIV;

  @NonNull
  public final AppCompatImageView vTopTab;

  private DialogRoomRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIV,
      @NonNull AppCompatTextView daysRankTV, @NonNull FrameLayout flContent,
      @NonNull AppCompatTextView hoursRankTV, @NonNull ImageView starIV,
      @NonNull AppCompatImageView vTopTab) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.daysRankTV = daysRankTV;
    this.flContent = flContent;
    this.hoursRankTV = hoursRankTV;
    this.starIV = starIV;
    this.vTopTab = vTopTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while a non-null parent still supplies layout
    // params; the manual attach below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRoomRankBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the missing view. daysRankTV
    // is checked before hoursRankTV, so if both are absent, daysRankTV is the one reported.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.daysRankTV;
      AppCompatTextView daysRankTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (daysRankTV == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.hoursRankTV;
      AppCompatTextView hoursRankTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hoursRankTV == null) {
        break missingId;
      }

      id = R.id.starIV;
      ImageView starIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starIV == null) {
        break missingId;
      }

      id = R.id.v_top_tab;
      AppCompatImageView vTopTab = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vTopTab == null) {
        break missingId;
      }

      return new DialogRoomRankBinding((ConstraintLayout) rootView, closeIV, daysRankTV, flContent,
          hoursRankTV, starIV, vTopTab);
    }
    // Example: if fl_content is absent, closeIV and daysRankTV are found first, id stays at
    // fl_content, and the message ends with its full resource name, of the form
    // package:id/fl_content.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call returns instead of throwing; the caller then gets null.
    return null;
  }
}
