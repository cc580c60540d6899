/*
 * Connects the views of the dialog_first_charge layout to typed final fields, among them the
 * project's CircleImageView and LivePowerRoundedView widgets, a ConstraintLayout Group and a
 * RecyclerView. inflate builds the tree from the layout and passes its root to bind. bind resolves
 * nine child IDs one after another and creates the binding only if all of them are present. A
 * missing ID ends the lookups at once, and its resource name goes to
 * ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView;

import unnamed.ThrowHelperAdapter;

public final class DialogFirstChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIV;

  @NonNull
  public final CircleImageView avatarIV;

  @NonNull
  public final Group avatarLayout;

  @NonNull
  public final ImageView avatarLineIV;

  @NonNull
  public final LivePowerRoundedView avatarLive;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final TextView tipsTV;

  /**
   * Only bind calls this, after each of the nine lookups succeeded, so no stored field is null.
   */
  private DialogFirstChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIV,
      @NonNull CircleImageView avatarIV, @NonNull Group avatarLayout,
      @NonNull ImageView avatarLineIV, @NonNull LivePowerRoundedView avatarLive,
      @NonNull AppCompatImageView closeIV, @NonNull FrameLayout container,
      @NonNull RecyclerView mList, @NonNull TextView tipsTV) {
    this.rootView = rootView;
    this.arrowIV = arrowIV;
    this.avatarIV = avatarIV;
    this.avatarLayout = avatarLayout;
    this.avatarLineIV = avatarLineIV;
    this.avatarLive = avatarLive;
    this.closeIV = closeIV;
    this.container = container;
    this.mList = mList;
    this.tipsTV = tipsTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attaching is done manually next,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_first_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFirstChargeBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path below can name the first view
    // that was not found.
    int id;
    // Each failed check breaks out of this block to the error path; only the return at its end
    // produces a binding.
    missingId: {
      id = R.id.arrowIV;
      ImageView arrowIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIV == null) {
        break missingId;
      }

      id = R.id.avatarIV;
      CircleImageView avatarIV = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      // A Group is a view in the hierarchy, so it must exist under rootView with this ID like any
      // other child.
      Group avatarLayout = (Group) ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatarLineIV;
      ImageView avatarLineIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarLineIV == null) {
        break missingId;
      }

      id = R.id.avatarLive;
      // Unchecked cast: a view with this ID that is not a LivePowerRoundedView raises
      // ClassCastException rather than being reported as missing.
      LivePowerRoundedView avatarLive = (LivePowerRoundedView) ViewBindings.findChildViewById(rootView, id);
      if (avatarLive == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.tipsTV;
      TextView tipsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind works only on the root of a tree whose top
      // view is a ConstraintLayout.
      return new DialogFirstChargeBinding((ConstraintLayout) rootView, arrowIV, avatarIV,
          avatarLayout, avatarLineIV, avatarLive, closeIV, container, mList, tipsTV);
    }
    // If avatarLive were missing, id would still hold R.id.avatarLive here, and the message would
    // end in ":id/avatarLive".
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if the helper returns normally.
    return null;
  }
}
