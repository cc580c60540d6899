/*
 * Inflates dialog_intimate_privilege, whose root is a RelativeLayout, and binds five children: two
 * image views, a FrameLayout and two text views. Control flows from either inflate overload into
 * bind, which checks each child in turn and calls the private constructor only when all five are
 * found. Any null lookup jumps past the constructor to the error path, which reports the ID of
 * that child.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * getRoot returns RelativeLayout here, so code that needs the root's concrete type gets it without
 * a cast.
 */
public final class DialogIntimatePrivilegeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final FrameLayout contentFL;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView intimacyTV;

  @NonNull
  public final ImageView logoIV;

  private DialogIntimatePrivilegeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIV, @NonNull FrameLayout contentFL, @NonNull TextView contentTV,
      @NonNull TextView intimacyTV, @NonNull ImageView logoIV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.contentFL = contentFL;
    this.contentTV = contentTV;
    this.intimacyTV = intimacyTV;
    this.logoIV = logoIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogIntimatePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogIntimatePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the root is added to parent
    // before bind runs.
    View root = inflater.inflate(R.layout.dialog_intimate_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogIntimatePrivilegeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is assigned before each lookup so that, after a break, it names the child that failed.
    // For example, a missing logoIV with the other four present leaves id equal to R.id.logoIV,
    // the last one checked.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentFL;
      FrameLayout contentFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFL == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.intimacyTV;
      TextView intimacyTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (intimacyTV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
        break missingId;
      }

      return new DialogIntimatePrivilegeBinding((RelativeLayout) rootView, closeIV, contentFL,
          contentTV, intimacyTV, logoIV);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally, in which case bind returns null.
    return null;
  }
}
