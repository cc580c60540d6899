/*
 * Binds an invitation-style layout: a ConstraintLayout root exposed as mainLayout, a nested
 * ConstraintLayout, two LinearLayouts and five text views. Either inflate overload inflates the
 * layout and passes the root to bind. Bind looks up eight children in a fixed order. It stops at
 * the first id with no match and reports its resource name; otherwise it builds the binding.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderGuildInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeTV;

  /**
   * Found by id under the root, so it is a separate field from mainLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final LinearLayout disLayout;

  @NonNull
  public final LinearLayout funLayout;

  /**
   * The same object as rootView; bind casts the root rather than searching.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView rejectTV;

  @NonNull
  public final TextView statusTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so every instance has passed all eight lookups in bind.
   */
  private BizImHolderGuildInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeTV, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView contentTV, @NonNull LinearLayout disLayout,
      @NonNull LinearLayout funLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView rejectTV, @NonNull TextView statusTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.agreeTV = agreeTV;
    this.contentLayout = contentLayout;
    this.contentTV = contentTV;
    this.disLayout = disLayout;
    this.funLayout = funLayout;
    this.mainLayout = mainLayout;
    this.rejectTV = rejectTV;
    this.statusTV = statusTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImHolderGuildInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no layout params are inherited.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImHolderGuildInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attach true returns the parent, while bind
    // needs the inflated root.
    View root = inflater.inflate(R.layout.biz_im_holder_guild_invite, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImHolderGuildInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each search, so at a break it names the view that was not found.
      id = R.id.agreeTV;
      TextView agreeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreeTV == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.disLayout;
      LinearLayout disLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (disLayout == null) {
        break missingId;
      }

      // Example: if funLayout is absent, the message names funLayout, and rejectTV, statusTV and
      // titleTV are never searched.
      id = R.id.funLayout;
      LinearLayout funLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (funLayout == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups. A root of the wrong type is therefore only
      // detected after agreeTV through funLayout have been found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.rejectTV;
      TextView rejectTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectTV == null) {
        break missingId;
      }

      id = R.id.statusTV;
      TextView statusTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTV == null) {
        break missingId;
      }

      // titleTV is the last check; passing it means every field is non-null.
      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Each found view must match its cast. A view of another class under one of these ids gives
      // ClassCastException rather than the missing-id report.
      return new BizImHolderGuildInviteBinding((ConstraintLayout) rootView, agreeTV, contentLayout,
          contentTV, disLayout, funLayout, mainLayout, rejectTV, statusTV, titleTV);
    }
    // The failure path: getResourceName expands the stored id into its full name for the message
    // handed to ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
