/*
 * Gives typed access to the views of the room_sync_pull_debug_text layout. The inflate overloads
 * build the view tree and hand it to bind, which finds seven required children by id, casts each
 * one and stores them with the root in one immutable instance. Both paths run the same lookup, so
 * a returned binding never holds a missing view.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class RoomSyncPullDebugTextBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same object as the public rootView field, because bind passes the
   * root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RecyclerView clMsg;

  @NonNull
  public final RecyclerView clMsgTim;

  /**
   * This is not a looked-up child. bind fills it with the root itself, so it is the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvClearTim;

  @NonNull
  public final AppCompatTextView tvStressTest;

  @NonNull
  public final AppCompatTextView tvTestShow;

  @NonNull
  public final AppCompatTextView tvTestShowTim;

  /**
   * bind passes these arguments by position. The two RecyclerViews and the five text views sit
   * next to others of the same type, so swapping two of them would still compile but would bind
   * the wrong view.
   */
  private RoomSyncPullDebugTextBinding(@NonNull ConstraintLayout rootView_, @NonNull RecyclerView clMsg,
      @NonNull RecyclerView clMsgTim, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvClear, @NonNull AppCompatTextView tvClearTim,
      @NonNull AppCompatTextView tvStressTest, @NonNull AppCompatTextView tvTestShow,
      @NonNull AppCompatTextView tvTestShowTim) {
    this.rootView_ = rootView_;
    this.clMsg = clMsg;
    this.clMsgTim = clMsgTim;
    this.rootView = rootView;
    this.tvClear = tvClear;
    this.tvClearTim = tvClearTim;
    this.tvStressTest = tvStressTest;
    this.tvTestShow = tvTestShow;
    this.tvTestShowTim = tvTestShowTim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RoomSyncPullDebugTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSyncPullDebugTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than parent, which
    // bind needs. parent only supplies layout params, and addView below does the attaching. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.room_sync_pull_debug_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before binding. If a child is missing, the exception is thrown
    // with the root already attached.
    return bind(root);
  }

  @NonNull
  public static RoomSyncPullDebugTextBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out with its id.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, and
    // id then holds the failed lookup's id. For example, if tv_clear and tv_stress_test are both
    // absent, the message names tv_clear, because it is checked first.
    missingId: {
      id = R.id.cl_msg;
      RecyclerView clMsg = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.cl_msg);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.cl_msg_tim;
      RecyclerView clMsgTim = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.cl_msg_tim);
      if (clMsgTim == null) {
        break missingId;
      }

      // This cast runs only after cl_msg and cl_msg_tim are found. A missing one of those is
      // reported before a root of the wrong type fails here with ClassCastException.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_clear;
      AppCompatTextView tvClear = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_clear);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_clear_tim;
      AppCompatTextView tvClearTim = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_clear_tim);
      if (tvClearTim == null) {
        break missingId;
      }

      id = R.id.tv_stress_test;
      AppCompatTextView tvStressTest = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_stress_test);
      if (tvStressTest == null) {
        break missingId;
      }

      id = R.id.tv_test_show;
      AppCompatTextView tvTestShow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_test_show);
      if (tvTestShow == null) {
        break missingId;
      }

      id = R.id.tv_test_show_tim;
      AppCompatTextView tvTestShowTim = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_test_show_tim);
      if (tvTestShowTim == null) {
        break missingId;
      }

      return new RoomSyncPullDebugTextBinding((ConstraintLayout) rootView, clMsg, clMsgTim,
          rootView2, tvClear, tvClearTim, tvStressTest, tvTestShow, tvTestShowTim);
    }
    // getResourceName expands the numeric id into its full package:type/name form for the message.
    ThrowHelperAdapter.throwNullPointer(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
    return null;
  }
}
