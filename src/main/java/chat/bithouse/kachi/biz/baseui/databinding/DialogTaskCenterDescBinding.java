/*
 * Binds the dialog_task_center_desc layout: a ConstraintLayout root containing a nested
 * ConstraintLayout, a close image, a confirm text, and icon, name, count and content views. The
 * inflate methods create the view tree and delegate to bind. bind must find all seven children by
 * id before it builds an instance, and otherwise reports the first id that was absent. After that,
 * the fields are fixed references to those views.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * Instances hold no state beyond the view references set once in the constructor.
 */
public final class DialogTaskCenterDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final AppCompatTextView confirmTV;

  @NonNull
  public final TextView contentTV;

  /**
   * contentView is a second ConstraintLayout inside the tree, separate from the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final TextView nameTV;

  /**
   * Called only from bind, with seven views that were all found.
   */
  private DialogTaskCenterDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIV, @NonNull AppCompatTextView confirmTV,
      @NonNull TextView contentTV, @NonNull ConstraintLayout contentView,
      @NonNull TextView countTV, @NonNull AppCompatImageView iconIV, @NonNull TextView nameTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.confirmTV = confirmTV;
    this.contentTV = contentTV;
    this.contentView = contentView;
    this.countTV = countTV;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCenterDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCenterDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true needs a non-null parent because addView is called on it; false
    // leaves the root unattached for the caller to add.
    View root = inflater.inflate(R.layout.dialog_task_center_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCenterDescBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run from closeIV to nameTV, and the first gap stops the search, so a missing nameTV
    // is reported only when every other view exists.
    missingId: {
      id = R.id.closeIV;
      AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      AppCompatTextView confirmTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.contentView;
      // Typed as ConstraintLayout, so a different container type under contentView makes this cast
      // throw.
      ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.countTV;
      TextView countTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout.
      return new DialogTaskCenterDescBinding((ConstraintLayout) rootView, closeIV, confirmTV,
          contentTV, contentView, countTV, iconIV, nameTV);
    }
    // id is the lookup that failed; a missing countTV, for example, gives a message ending in
    // id/countTV.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
