/*
 * Binds the view_dialog layout to a holder for a dialog with a title text, negative and positive
 * buttons, a divider image and an alert container. The root LinearLayout is exposed twice, as
 * rootView and as llBackground. inflate loads the layout and calls bind. bind looks up five
 * children in order and creates the holder only when all five are found.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

import unnamed.ThrowHelperAdapter;

/**
 * ViewDialog界面数据绑定
 */
public final class ViewDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind also stores in llBackground.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final ImageView imgLine;

  /**
   * The alert container, looked up by id beneath the root.
   */
  @NonNull
  public final LinearLayout llAlert;

  /**
   * Not looked up: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvTitle;

  private ViewDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull ImageView imgLine, @NonNull LinearLayout llAlert,
      @NonNull LinearLayout llBackground, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.llAlert = llAlert;
    this.llBackground = llBackground;
    this.tvTitle = tvTitle;
  }

  /**
   * 获取根布局LinearLayout
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 静态工厂方法，不指定父控件
   */
  @NonNull
  public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 同 inflate(@NonNull LayoutInflater inflater)，可指定父控件
   */
  @NonNull
  public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. Adding it to the
    // parent is left to the flag check.
    View root = inflater.inflate(R.layout.view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 根据根view查找子view并创建binding实例
   */
  @NonNull
  public static ViewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_neg, btn_pos, img_line, ll_alert, then tv_title. If both buttons are
    // absent, only btn_neg is reported, because the break skips every later lookup.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.ll_alert;
      LinearLayout llAlert = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the background field reuses the root
      // cast directly. id keeps its previous value because no search happens here.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewDialogBinding((LinearLayout) rootView, btnNeg, btnPos, imgLine, llAlert,
          llBackground, tvTitle);
    }
    // Resolves the id of the failed lookup to a resource name, which becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
