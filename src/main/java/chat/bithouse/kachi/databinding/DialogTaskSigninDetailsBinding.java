/*
 * Binds the five required children of the dialog_task_signin_details layout to public final
 * fields: a card, a close icon, a detail icon and two text views. inflate creates the tree and
 * passes its root to bind, which looks up each child by ID and builds the binding only when all
 * five are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogTaskSigninDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDetailIcon;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private DialogTaskSigninDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContent, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivDetailIcon, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.ivClose = ivClose;
    this.ivDetailIcon = ivDetailIcon;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskSigninDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskSigninDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself because attachToRoot is false; parent, when given, only
    // decides the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_task_signin_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskSigninDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, so a break leaves the failing ID in it for the message
      // built after the block.
      id = R.id.card_content;
      CardView cardContent = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_content);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_detail_icon;
      AppCompatImageView ivDetailIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_detail_icon);
      if (ivDetailIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogTaskSigninDetailsBinding((ConstraintLayout) rootView, cardContent, ivClose,
          ivDetailIcon, tvMsg, tvName);
    }
    // Only a break reaches this point; the missing view's resource name goes to
    // ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
