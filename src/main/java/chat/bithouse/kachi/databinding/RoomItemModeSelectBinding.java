/*
 * Binds the views of the room_item_mode_select layout: a mode icon, a mode name, a selection check
 * and a selection background under a ConstraintLayout root. inflate creates the tree and passes
 * its root to bind. bind casts the root to clRoot, then finds the four children in order, building
 * the binding only if all are present. Otherwise it reports the first missing ID by its resource
 * name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * Every field is final and set once by the private constructor, so the binding is a fixed set of
 * view references.
 */
public final class RoomItemModeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivModeIcon;

  @NonNull
  public final AppCompatImageView ivSelectCheck;

  @NonNull
  public final AppCompatTextView tvModeName;

  @NonNull
  public final View vBgSelect;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private RoomItemModeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivModeIcon,
      @NonNull AppCompatImageView ivSelectCheck, @NonNull AppCompatTextView tvModeName,
      @NonNull View vBgSelect) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivModeIcon = ivModeIcon;
    this.ivSelectCheck = ivSelectCheck;
    this.tvModeName = tvModeName;
    this.vBgSelect = vBgSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomItemModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomItemModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.room_item_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomItemModeSelectBinding bind(@NonNull View rootView) {
    // Remembers the ID being searched, so the error message can name the missing view.
    int id;
    missingId: {
      // The root doubles as clRoot through a cast, so no search is made and no ID is recorded for
      // it.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_mode_icon;
      AppCompatImageView ivModeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mode_icon);
      if (ivModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_check;
      AppCompatImageView ivSelectCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_select_check);
      if (ivSelectCheck == null) {
        break missingId;
      }

      id = R.id.tv_mode_name;
      AppCompatTextView tvModeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_mode_name);
      if (tvModeName == null) {
        break missingId;
      }

      id = R.id.v_bg_select;
      // v_bg_select is typed as a plain View, so any widget with that ID is accepted.
      View vBgSelect = ViewBindings.findChildViewById(rootView, R.id.v_bg_select);
      if (vBgSelect == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as clRoot.
      return new RoomItemModeSelectBinding((ConstraintLayout) rootView, clRoot, ivModeIcon,
          ivSelectCheck, tvModeName, vBgSelect);
    }
    // For example, a missing tv_mode_name leaves id at R.id.tv_mode_name, and getResourceName
    // turns it into that entry's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
