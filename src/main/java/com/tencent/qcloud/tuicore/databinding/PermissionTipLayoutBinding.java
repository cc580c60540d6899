/*
 * Builds a holder for the permission_tip_layout layout that exposes four text views: a negative
 * button, a positive button, a tips body and a tips title. inflate loads the layout, optionally
 * adds it to a parent, and passes the root to bind. bind returns a holder only when all four
 * children are found under a LinearLayout root. Otherwise it reports the first id it could not
 * find.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

import unnamed.ThrowHelperAdapter;

/**
 * PermissionTipLayout界面ViewBinding
 */
public final class PermissionTipLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot. The view fields are its descendants, located by
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tipsTitle;

  private PermissionTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView negativeBtn,
      @NonNull TextView positiveBtn, @NonNull TextView tips, @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.tips = tips;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null container together with attachToParent false. That keeps addView from ever
    // being called on null, and leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup container, boolean attachToParent) {
    // Inflating with attachToParent false here and adding the view afterwards means the returned
    // root is always the inflated layout itself, never the container.
    View root = inflater.inflate(R.layout.permission_tip_layout, container, false);
    if (attachToParent) {
      container.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionTipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order negative_btn, positive_btn, tips, tips_title. id is rewritten
    // before each one, so whichever lookup first returns null is the id left for the error path
    // after the block.
    missingId: {
      id = R.id.negative_btn;
      TextView negativeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      return new PermissionTipLayoutBinding((LinearLayout) rootView, negativeBtn, positiveBtn, tips,
          tipsTitle);
    }
    // Reached only through a break. It builds a message such as one naming the tips entry when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
