/*
 * Maps the views of the dialog_first_charge_success layout onto typed final fields, including a
 * RecyclerView, a nested ConstraintLayout and a GradientTextView title. Both inflate overloads
 * build the tree from the layout and end in bind. bind finds nine child views by ID, one at a
 * time, and constructs the binding only if none is missing. The resource name of the first missing
 * ID is passed to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class DialogFirstChargeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final AppCompatImageView faqIV;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final GradientTextView titleTV;

  @NonNull
  public final AppCompatImageView topView;

  @NonNull
  public final AppCompatTextView tvTipsClick;

  /**
   * Private and reached only from bind once every lookup succeeded, so all fields are non-null for
   * the life of the binding.
   */
  private DialogFirstChargeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIV, @NonNull TextView confirmTV, @NonNull TextView contentTV,
      @NonNull AppCompatImageView faqIV, @NonNull RecyclerView mList,
      @NonNull ConstraintLayout mainLayout, @NonNull GradientTextView titleTV,
      @NonNull AppCompatImageView topView, @NonNull AppCompatTextView tvTipsClick) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.confirmTV = confirmTV;
    this.contentTV = contentTV;
    this.faqIV = faqIV;
    this.mList = mList;
    this.mainLayout = mainLayout;
    this.titleTV = titleTV;
    this.topView = topView;
    this.tvTipsClick = tvTipsClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogFirstChargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent and without layout parameters from one; the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  public static DialogFirstChargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The manual addView below dereferences it, so it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_first_charge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFirstChargeSuccessBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the block, so the error message names the view
    // that failed.
    int id;
    // A failed check breaks out of this block; falling off its end is impossible because it ends
    // in a return.
    missingId: {
      id = R.id.closeIV;
      // The cast is unchecked, so a view with this ID but of an incompatible class throws
      // ClassCastException instead of taking the missing path.
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.faqIV;
      AppCompatImageView faqIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (faqIV == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      // mainLayout is searched for below rootView, so it must be a descendant of the root rather
      // than the root view itself.
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      GradientTextView titleTV = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.topView;
      AppCompatImageView topView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_tips_click;
      AppCompatTextView tvTipsClick = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipsClick == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another class fails here even after all nine
      // children were found.
      return new DialogFirstChargeSuccessBinding((ConstraintLayout) rootView, closeIV, confirmTV,
          contentTV, faqIV, mList, mainLayout, titleTV, topView, tvTipsClick);
    }
    // The failing ID becomes its package:type/entry name; a missing faqIV, for example, gives a
    // message ending in ":id/faqIV".
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if the helper call returns normally; the caller then gets null instead of a
    // binding.
    return null;
  }
}
