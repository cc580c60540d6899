/*
 * Gives typed access to the views of the biz_gift_fragment_emoticons_content layout. The inflate
 * overloads inflate the layout and pass its root to bind, and bind can also wrap a view inflated
 * elsewhere. bind finds every required child before the private constructor runs, so a binding it
 * returns holds no null view.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizGiftFragmentEmoticonsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLockTips;

  /**
   * This is the root itself, which bind casts rather than finding it as a child, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvLockTips;

  private BizGiftFragmentEmoticonsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLockTips, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView ivRightArrow, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvLockTips) {
    this.rootView = rootView;
    this.clLockTips = clLockTips;
    this.container = container;
    this.ivRightArrow = ivRightArrow;
    this.recyclerView = recyclerView;
    this.tvLockTips = tvLockTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizGiftFragmentEmoticonsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizGiftFragmentEmoticonsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only lends layout params and the
    // view is added below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.biz_gift_fragment_emoticons_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizGiftFragmentEmoticonsContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still naming that view, so the first
    // missing view in this order is the one reported.
    missingId: {
      id = R.id.cl_lock_tips;
      ConstraintLayout clLockTips = ViewBindings.findChildViewById(rootView, R.id.cl_lock_tips);
      if (clLockTips == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException,
      // but only after cl_lock_tips was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, R.id.iv_right_arrow);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_lock_tips;
      AppCompatTextView tvLockTips = ViewBindings.findChildViewById(rootView, R.id.tv_lock_tips);
      if (tvLockTips == null) {
        break missingId;
      }

      return new BizGiftFragmentEmoticonsContentBinding((ConstraintLayout) rootView, clLockTips,
          container, ivRightArrow, recyclerView, tvLockTips);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_lock_tips ends the
    // message in id/tv_lock_tips.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
