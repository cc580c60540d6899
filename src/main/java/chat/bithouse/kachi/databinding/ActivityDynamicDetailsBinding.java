/*
 * Binds the activity_dynamic_details layout. inflate builds the tree and hands its root to bind.
 * bind finds fifteen child views by id, takes the root itself as container, and stores all of them
 * in one holder whose fields are final. The lookups run in a fixed order and stop at the first
 * null result, and the resource name of that missing view goes into the error message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.dynamic.view.DynamicBottomView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class ActivityDynamicDetailsBinding implements ViewBinding {
  /**
   * Same object as container, because bind passes the cast root for both.
   */
  private final ConstraintLayout rootView;

  public final CircleImageView avatarIV2;

  public final DynamicBottomView bottomView;

  public final ConstraintLayout clContent;

  public final RecyclerView commentList;

  /**
   * The layout's root itself, not a child, so bind casts it directly and never looks it up.
   */
  public final ConstraintLayout container;

  public final FrameLayout flEmptyContent;

  public final TextView nameTV2;

  public final ConstraintLayout nameView;

  public final TextView remarkTV2;

  public final SmartRefreshLayout srlComment;

  public final TopBarView topBar;

  public final ConstraintLayout topBar2;

  public final ImageView topBarBackIV2;

  public final ImageView topBarRightIV;

  /**
   * Kept as a plain View because bind stores the lookup result without a cast, so a view of any
   * class with that id fits.
   */
  public final View vRvHeight;

  /**
   * Plain View for the same reason as vRvHeight: its lookup has no cast.
   */
  public final View vTopClick;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of these
   * fields is null in a built binding.
   */
  private ActivityDynamicDetailsBinding(ConstraintLayout rootView,
      CircleImageView avatarIV2, DynamicBottomView bottomView,
      ConstraintLayout clContent, RecyclerView commentList,
      ConstraintLayout container, FrameLayout flEmptyContent,
      TextView nameTV2, ConstraintLayout nameView, TextView remarkTV2,
      SmartRefreshLayout srlComment, TopBarView topBar,
      ConstraintLayout topBar2, ImageView topBarBackIV2,
      ImageView topBarRightIV, View vRvHeight, View vTopClick) {
    this.rootView = rootView;
    this.avatarIV2 = avatarIV2;
    this.bottomView = bottomView;
    this.clContent = clContent;
    this.commentList = commentList;
    this.container = container;
    this.flEmptyContent = flEmptyContent;
    this.nameTV2 = nameTV2;
    this.nameView = nameView;
    this.remarkTV2 = remarkTV2;
    this.srlComment = srlComment;
    this.topBar = topBar;
    this.topBar2 = topBar2;
    this.topBarBackIV2 = topBarBackIV2;
    this.topBarRightIV = topBarRightIV;
    this.vRvHeight = vRvHeight;
    this.vTopClick = vTopClick;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDynamicDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDynamicDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The addView below does the
    // attach, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDynamicDetailsBinding bind(View rootView) {
    // id holds the view that was looked up last, so a failed lookup can be reported
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.avatarIV2;
      // A view with this id but of another class makes the cast throw ClassCastException. That
      // path never reaches the missing-view message.
      CircleImageView avatarIV2 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIV2 == null) {
        break missingId;
      }

      id = R.id.bottomView;
      DynamicBottomView bottomView = (DynamicBottomView) ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // The root is the container, so this step cannot fail and leaves id unchanged.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_empty_content;
      FrameLayout flEmptyContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flEmptyContent == null) {
        break missingId;
      }

      id = R.id.nameTV2;
      TextView nameTV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTV2 == null) {
        break missingId;
      }

      id = R.id.nameView;
      ConstraintLayout nameView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.remarkTV2;
      TextView remarkTV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remarkTV2 == null) {
        break missingId;
      }

      id = R.id.srlComment;
      SmartRefreshLayout srlComment = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlComment == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBar2;
      ConstraintLayout topBar2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar2 == null) {
        break missingId;
      }

      id = R.id.topBarBackIV2;
      ImageView topBarBackIV2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBarBackIV2 == null) {
        break missingId;
      }

      id = R.id.topBarRightIV;
      ImageView topBarRightIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBarRightIV == null) {
        break missingId;
      }

      id = R.id.v_rv_height;
      // No cast is applied, so only absence, not the view's class, can stop the binding here.
      View vRvHeight = ViewBindings.findChildViewById(rootView, id);
      if (vRvHeight == null) {
        break missingId;
      }

      id = R.id.v_top_click;
      View vTopClick = ViewBindings.findChildViewById(rootView, id);
      if (vTopClick == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as container.
      return new ActivityDynamicDetailsBinding((ConstraintLayout) rootView, avatarIV2, bottomView,
          clContent, commentList, container, flEmptyContent, nameTV2, nameView, remarkTV2,
          srlComment, topBar, topBar2, topBarBackIV2, topBarRightIV, vRvHeight, vTopClick);
    }
    // For example, if the commentList lookup returned null, id is still R.id.commentList and the
    // message ends with its package:id/commentList name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only when the helper call returns, which gives the caller null.
    return null;
  }
}
