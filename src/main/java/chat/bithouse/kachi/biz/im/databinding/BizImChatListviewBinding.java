/*
 * Binds the biz_im_chat_listview layout, whose root is a SmartRefreshLayout holding a RecyclerView
 * with id swipe_target. bind looks up only that child. The swipeToLoadLayout field is the root
 * itself, so it and getRoot return the same object. inflate loads the layout and passes its root
 * to bind.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class BizImChatListviewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  private BizImChatListviewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView swipeTarget, @NonNull SmartRefreshLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImChatListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImChatListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // Attaching happens afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.biz_im_chat_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImChatListviewBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.swipe_target;
      // The found view is cast to RecyclerView, so a swipe_target of another class throws
      // ClassCastException rather than reaching the missing-view report.
      RecyclerView swipeTarget = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.swipe_target);
      if (swipeTarget == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so a root that is not a SmartRefreshLayout fails
      // with ClassCastException.
      SmartRefreshLayout swipeToLoadLayout = (SmartRefreshLayout) rootView;

      return new BizImChatListviewBinding((SmartRefreshLayout) rootView, swipeTarget,
          swipeToLoadLayout);
    }
    // Reached only when swipe_target is absent, so the message always names that one id.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
