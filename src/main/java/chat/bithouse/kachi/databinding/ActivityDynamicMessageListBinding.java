/*
 * Binds the activity_dynamic_message_list layout. inflate builds the tree and hands its root to
 * bind. bind takes the root as container, looks up the tab row, top bar, four text labels and a
 * ViewPager2 by id, and stores them in a holder whose fields are final. The lookups run in a fixed
 * order and stop at the first null result, and that view's resource name goes into the error
 * message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityDynamicMessageListBinding implements ViewBinding {
  /**
   * Same object as container, because bind passes the cast root for both.
   */
  private final ConstraintLayout rootView;

  /**
   * The layout's root, cast directly, so it is never searched for and cannot be reported as
   * missing.
   */
  public final ConstraintLayout container;

  /**
   * Typed as ConstraintLayout here. bind casts to that class, so a tab strip widget with this id
   * would throw ClassCastException.
   */
  public final ConstraintLayout mTabLayout;

  public final TopBarView topBar;

  public final TextView tvAll;

  public final TextView tvComment;

  public final TextView tvGift;

  public final TextView tvLikes;

  public final ViewPager2 vpContent;

  /**
   * Only bind calls this, after every lookup returned non-null, so none of these fields is null.
   */
  private ActivityDynamicMessageListBinding(ConstraintLayout rootView,
      ConstraintLayout container, ConstraintLayout mTabLayout,
      TopBarView topBar, TextView tvAll, TextView tvComment,
      TextView tvGift, TextView tvLikes, ViewPager2 vpContent) {
    this.rootView = rootView;
    this.container = container;
    this.mTabLayout = mTabLayout;
    this.topBar = topBar;
    this.tvAll = tvAll;
    this.tvComment = tvComment;
    this.tvGift = tvGift;
    this.tvLikes = tvLikes;
    this.vpContent = vpContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDynamicMessageListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDynamicMessageListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. addView below does the attach
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDynamicMessageListBinding bind(View rootView) {
    // id holds the view that was looked up last, so a failed lookup can be reported
    int id;
    // A null lookup breaks out with id still holding that view's id.
    missingId: {
      // Cast before id is first assigned, so this step cannot take the missing-view branch.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mTabLayout;
      ConstraintLayout mTabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The four labels use the separate ids tv_all, tv_comment, tv_gift and tv_likes, and each
      // must be present.
      id = R.id.tv_all;
      TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // ViewPager2 is a distinct class from the older ViewPager, so the cast fails if the layout
      // holds the older pager under this id.
      ViewPager2 vpContent = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast a second time and passed as both rootView and container.
      return new ActivityDynamicMessageListBinding((ConstraintLayout) rootView, container,
          mTabLayout, topBar, tvAll, tvComment, tvGift, tvLikes, vpContent);
    }
    // For example, a missing tv_gift leaves id equal to R.id.tv_gift, and its package:id/tv_gift
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only when the helper call returns, giving the caller null.
    return null;
  }
}
