/*
 * Binds list_item_comment_announcement, a ConstraintLayout with announcement title and content
 * texts and a LinearLayout container. inflate builds the tree and bind looks up the three children
 * in order. It builds the binding only if all three exist, and otherwise reports the first missing
 * ID by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemCommentAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView announcementContent;

  @NonNull
  public final AppCompatTextView announcementTitle;

  /**
   * A LinearLayout inside the root, not the root itself; getRoot returns the outer
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout chatCommentContainer;

  private ListItemCommentAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView announcementContent, @NonNull AppCompatTextView announcementTitle,
      @NonNull LinearLayout chatCommentContainer) {
    this.rootView = rootView;
    this.announcementContent = announcementContent;
    this.announcementTitle = announcementTitle;
    this.chatCommentContainer = chatCommentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout params; attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_comment_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Content is checked before title, so if both are missing the report names
    // announcement_content.
    missingId: {
      AppCompatTextView announcementContent =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.announcement_content);
      if (announcementContent == null) {
        id = R.id.announcement_content;
        break missingId;
      }

      AppCompatTextView announcementTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.announcement_title);
      if (announcementTitle == null) {
        id = R.id.announcement_title;
        break missingId;
      }

      LinearLayout chatCommentContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.chat_comment_container);
      if (chatCommentContainer == null) {
        id = R.id.chat_comment_container;
        break missingId;
      }

      // Constructor arguments follow parameter order; content and title are both
      // AppCompatTextView, so swapping them would compile but bind the wrong views.
      return new ListItemCommentAnnouncementBinding((ConstraintLayout) rootView,
          announcementContent, announcementTitle, chatCommentContainer);
    }
    // id is assigned before every break, so it is always set when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
