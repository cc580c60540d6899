/*
 * Binds the dialog_portrait_people_select layout to final fields: a ConstraintLayout container,
 * left, center and right image and text views, a dialog_topbar view and a RecyclerView. inflate
 * builds the tree and passes its root to bind. bind finds the nine required children by ID in a
 * fixed order and constructs the binding only if none is missing. Otherwise the resource name of
 * the first missing ID goes to ThrowHelperAdapter.throwNullPointer. getRoot returns the root
 * ConstraintLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogPortraitPeopleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerTab;

  /**
   * Kept as plain View, so bind accepts any view class under this ID and does no cast.
   */
  @NonNull
  public final View dialogTopbar;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Called only from bind once all nine lookups succeeded, so every field is set to a non-null
   * view exactly once.
   */
  private DialogPortraitPeopleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerTab, @NonNull View dialogTopbar,
      @NonNull ImageView ivCenter, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCenter, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.containerTab = containerTab;
    this.dialogTopbar = dialogTopbar;
    this.ivCenter = ivCenter;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogPortraitPeopleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root takes no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static DialogPortraitPeopleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root; a non-null parent only
    // contributes layout params until it is attached below.
    View root = inflater.inflate(R.layout.dialog_portrait_people_select, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a break leaves it holding the first ID not found. Example:
   * container_tab, dialog_topbar and iv_center are found but iv_left is missing; the block exits
   * with id equal to R.id.iv_left, and the later lookups never run.
   */
  public static DialogPortraitPeopleSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_tab;
      ConstraintLayout containerTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_tab);
      if (containerTab == null) {
        break missingId;
      }

      id = R.id.dialog_topbar;
      View dialogTopbar = ViewBindings.findChildViewById(rootView, R.id.dialog_topbar);
      if (dialogTopbar == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_center);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_left);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_center);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast throws ClassCastException if the root view
      // is not a ConstraintLayout.
      return new DialogPortraitPeopleSelectBinding((ConstraintLayout) rootView, containerTab,
          dialogTopbar, ivCenter, ivLeft, ivRight, recyclerView, tvCenter, tvLeft, tvRight);
    }
    // Converts the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if throwNullPointer returns, in which case the caller receives null.
    return null;
  }
}
