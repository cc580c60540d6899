/*
 * Binds the title_bar_layout layout to a holder of typed views for a page title bar. It holds a
 * title text, an unread-count text, and a left and a right group, each with an icon and a text.
 * The root RelativeLayout appears twice, as rootView and as pageTitleLayout. inflate loads the
 * layout and passes it to bind. bind looks up eight children in a fixed order and builds the
 * holder only when all are present, otherwise it reports the first missing id.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import unnamed.ThrowHelperAdapter;

/**
 * 标题栏布局文件（title_bar_layout.xml）的ViewBinding类
 */
public final class TitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An UnreadCountTextView; the cast in bind needs the view with this id to be of that type.
   */
  @NonNull
  public final UnreadCountTextView newMessageTotalUnread;

  @NonNull
  public final TextView pageTitle;

  /**
   * The same object as rootView, assigned from the root cast in bind and not looked up.
   */
  @NonNull
  public final RelativeLayout pageTitleLayout;

  /**
   * The left group container. The left icon and left text are looked up separately from the root
   * rather than from this group.
   */
  @NonNull
  public final LinearLayout pageTitleLeftGroup;

  @NonNull
  public final ImageView pageTitleLeftIcon;

  @NonNull
  public final TextView pageTitleLeftText;

  /**
   * The right-hand counterpart of pageTitleLeftGroup, with its icon and text likewise looked up
   * from the root.
   */
  @NonNull
  public final LinearLayout pageTitleRightGroup;

  @NonNull
  public final ImageView pageTitleRightIcon;

  @NonNull
  public final TextView pageTitleRightText;

  /**
   * Private and called only at the end of bind, with every argument already checked for null.
   */
  private TitleBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull UnreadCountTextView newMessageTotalUnread, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleLayout, @NonNull LinearLayout pageTitleLeftGroup,
      @NonNull ImageView pageTitleLeftIcon, @NonNull TextView pageTitleLeftText,
      @NonNull LinearLayout pageTitleRightGroup, @NonNull ImageView pageTitleRightIcon,
      @NonNull TextView pageTitleRightText) {
    this.rootView = rootView;
    this.newMessageTotalUnread = newMessageTotalUnread;
    this.pageTitle = pageTitle;
    this.pageTitleLayout = pageTitleLayout;
    this.pageTitleLeftGroup = pageTitleLeftGroup;
    this.pageTitleLeftIcon = pageTitleLeftIcon;
    this.pageTitleLeftText = pageTitleLeftText;
    this.pageTitleRightGroup = pageTitleRightGroup;
    this.pageTitleRightIcon = pageTitleRightIcon;
    this.pageTitleRightText = pageTitleRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach. A null parent is safe here only because addView sits behind
    // attachToParent, which is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here, and attaching is handled by the
    // check below.
    View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order new_message_total_unread, page_title, left group, left icon, left
    // text, right group, right icon, right text. For example, if page_title_left_icon and
    // page_title_right_text are both absent, the break happens at the left icon and only that id
    // is reported.
    missingId: {
      id = R.id.new_message_total_unread;
      UnreadCountTextView newMessageTotalUnread = (UnreadCountTextView) ViewBindings.findChildViewById(rootView, id);
      if (newMessageTotalUnread == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged. findChildViewById only searches below
      // the root, so the root itself is reused for this field.
      RelativeLayout pageTitleLayout = (RelativeLayout) rootView;

      id = R.id.page_title_left_group;
      LinearLayout pageTitleLeftGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftGroup == null) {
        break missingId;
      }

      id = R.id.page_title_left_icon;
      ImageView pageTitleLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftIcon == null) {
        break missingId;
      }

      id = R.id.page_title_left_text;
      TextView pageTitleLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftText == null) {
        break missingId;
      }

      id = R.id.page_title_right_group;
      LinearLayout pageTitleRightGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightGroup == null) {
        break missingId;
      }

      id = R.id.page_title_right_icon;
      ImageView pageTitleRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.page_title_right_text;
      TextView pageTitleRightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightText == null) {
        break missingId;
      }

      return new TitleBarLayoutBinding((RelativeLayout) rootView, newMessageTotalUnread, pageTitle,
          pageTitleLayout, pageTitleLeftGroup, pageTitleLeftIcon, pageTitleLeftText,
          pageTitleRightGroup, pageTitleRightIcon, pageTitleRightText);
    }
    // Because id was last set by the lookup that failed, the resource name in the message points
    // at that one view.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
