/*
 * Inflates dialog_intimate_box_reward and binds four children: a close image, a RecyclerView list,
 * a title ConstraintLayout and a GradientTextView title. inflate turns the layout into views, bind
 * resolves the children and hands them to the private constructor, and getRoot returns the
 * ConstraintLayout that wraps them. Lookups run in a fixed order and stop at the first one that
 * returns null.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

/**
 * Holds nothing beyond the five view references, all taken from the single tree that was passed to
 * bind.
 */
public final class DialogIntimateBoxRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final GradientTextView titleTV;

  private DialogIntimateBoxRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIV, @NonNull RecyclerView mList,
      @NonNull ConstraintLayout titleLayout, @NonNull GradientTextView titleTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.mList = mList;
    this.titleLayout = titleLayout;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogIntimateBoxRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static DialogIntimateBoxRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_intimate_box_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogIntimateBoxRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The order closeIV, mList, titleLayout, titleTV decides which ID is named when several are
    // missing. With mList and titleTV both absent, the message names mList.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      GradientTextView titleTV = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the bound view is not a
      // ConstraintLayout. Each child cast above does the same for a child of another class.
      return new DialogIntimateBoxRewardBinding((ConstraintLayout) rootView, closeIV, mList,
          titleLayout, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
