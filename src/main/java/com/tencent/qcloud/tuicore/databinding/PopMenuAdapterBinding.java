/*
 * Wraps the pop_menu_adapter layout, whose LinearLayout root holds an icon image and a label text.
 * Callers either inflate the layout, optionally attaching it to a parent, or bind an existing
 * root. bind finds both children and returns a holder with typed fields, or reports whichever id
 * it failed to find first.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

import unnamed.ThrowHelperAdapter;

/**
 * PopMenuAdapter界面ViewBinding
 */
public final class PopMenuAdapterBinding implements ViewBinding {
  /**
   * The root as cast in bind. getRoot returns it with its LinearLayout type, not as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popMenuIcon;

  @NonNull
  public final TextView popMenuLabel;

  private PopMenuAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView popMenuIcon,
      @NonNull TextView popMenuLabel) {
    this.rootView = rootView;
    this.popMenuIcon = popMenuIcon;
    this.popMenuLabel = popMenuLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. attachToParent is false, so the null parent is never passed to
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params at this step, and attaching happens just below,
    // under the caller's flag.
    View root = inflater.inflate(R.layout.pop_menu_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up before the label. If both are absent, only pop_menu_icon appears in
    // the message, because the break skips the label lookup.
    missingId: {
      id = R.id.pop_menu_icon;
      ImageView popMenuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popMenuIcon == null) {
        break missingId;
      }

      id = R.id.pop_menu_label;
      TextView popMenuLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popMenuLabel == null) {
        break missingId;
      }

      return new PopMenuAdapterBinding((LinearLayout) rootView, popMenuIcon, popMenuLabel);
    }
    // id holds the lookup that returned null, and getResourceName gives it a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
