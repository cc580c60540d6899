/*
 * Binds the tuicore_selection_activity layout. The holder exposes an EditText, a TitleBarLayout
 * title bar and a RecyclerView list under a LinearLayout root. inflate loads the layout and passes
 * the root to bind. bind finds the three children by id and builds the holder only if all are
 * present.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;

import unnamed.ThrowHelperAdapter;

/**
 * 选择页面布局文件（tuicore_selection_activity.xml）的ViewBinding类。
 */
public final class TuicoreSelectionActivityBinding implements ViewBinding {
  /**
   * 在该layout中的根view
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text input field. The cast in bind needs the view with this id to be an EditText.
   */
  @NonNull
  public final EditText editContentEt;

  /**
   * 标题栏
   */
  @NonNull
  public final TitleBarLayout editTitleBar;

  /**
   * The list view. The cast in bind needs the view with this id to be an androidx RecyclerView.
   */
  @NonNull
  public final RecyclerView selectList;

  /**
   * TuicoreSelectionActivityBinding构造方法
   */
  private TuicoreSelectionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editContentEt, @NonNull TitleBarLayout editTitleBar,
      @NonNull RecyclerView selectList) {
    this.rootView = rootView;
    this.editContentEt = editContentEt;
    this.editTitleBar = editTitleBar;
    this.selectList = selectList;
  }

  /**
   * 在该layout中的根view
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * inflate静态方法的重载，不指定父控件
   * @param inflater 一个LayoutInflater实例
   * @return 当前layout的binding实例
   */
  @NonNull
  public static TuicoreSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null for parent with attachToParent false, so addView is never reached with the null
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * inflate静态方法的重载
   * @param inflater 一个LayoutInflater实例
   * @param parent an optional view to be the parent of the generated hierarchy
   * @param attachToParent true（添加到parent），false（不添加到parent）
   * @return an instance of the binding for the given layout.
   */
  @NonNull
  public static TuicoreSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    //加载布局文件
    View root = inflater.inflate(R.layout.tuicore_selection_activity, parent, false);
    //判断一下是否需要添加到父控件
    if (attachToParent) {
      parent.addView(root);
    }

    // The same root is returned whether or not it was added to parent, so the binding never wraps
    // the parent.
    return bind(root);
  }

  /**
   * 根据已加载的根view查找子view，创建binding实例。
   * @param rootView The view to bind the data from.
   * @return binding实例
   */
  @NonNull
  public static TuicoreSelectionActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order edit_content_et, edit_title_bar, select_list. Setting id before each
    // lookup means a break leaves id on the first one that returned null.
    missingId: {
      id = R.id.edit_content_et;
      EditText editContentEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editContentEt == null) {
        break missingId;
      }

      id = R.id.edit_title_bar;
      TitleBarLayout editTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTitleBar == null) {
        break missingId;
      }

      id = R.id.select_list;
      RecyclerView selectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      return new TuicoreSelectionActivityBinding((LinearLayout) rootView, editContentEt,
          editTitleBar, selectList);
    }
    //缺少必需的子view时报错
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable name from getResourceName, such as the select_list entry
    // when only the list is absent.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
