/*
 * View binding for the link list dialog layout. inflate builds the view tree, then bind resolves
 * each required child by id into a final field, including a nested binding for the included apply
 * item. A binding is returned only when every lookup succeeds. getRoot returns the layout root,
 * which is also exposed as rootContainer.
 */
package chat.bithouse.kachi.biz.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizDialogLinkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Nested binding for the included apply row, built by passing the included view to
   * BizLinkApplyListItemViewBinding.bind.
   */
  @NonNull
  public final BizLinkApplyListItemViewBinding includeApplyItem;

  /**
   * The same object as rootView, taken from the root itself rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvApplyCount;

  @NonNull
  public final AppCompatTextView tvApplyTitle;

  @NonNull
  public final View vApplyLine;

  private BizDialogLinkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull ConstraintLayout clBottom,
      @NonNull BizLinkApplyListItemViewBinding includeApplyItem,
      @NonNull ConstraintLayout rootContainer, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvApplyCount, @NonNull AppCompatTextView tvApplyTitle,
      @NonNull View vApplyLine) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.clBottom = clBottom;
    this.includeApplyItem = includeApplyItem;
    this.rootContainer = rootContainer;
    this.rvContent = rvContent;
    this.tvApplyCount = tvApplyCount;
    this.tvApplyTitle = tvApplyTitle;
    this.vApplyLine = vApplyLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizDialogLinkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizDialogLinkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params and bind
    // always starts from the layout root; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.biz_dialog_link_list, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizDialogLinkListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.barrier_top;
      // Each cast is made without checking the view's type first. A view of another type here
      // throws ClassCastException instead of taking the missing-id exit.
      Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.include_apply_item;
      View includeApplyItem = ViewBindings.findChildViewById(rootView, id);
      if (includeApplyItem == null) {
        break missingId;
      }
      // The included view is bound before the remaining lookups; if a later lookup fails, this
      // nested binding is discarded.
      BizLinkApplyListItemViewBinding binding_includeApplyItem = BizLinkApplyListItemViewBinding.bind(includeApplyItem);

      // A direct cast of the root; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_apply_count;
      AppCompatTextView tvApplyCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_apply_title;
      AppCompatTextView tvApplyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = R.id.v_apply_line;
      View vApplyLine = ViewBindings.findChildViewById(rootView, id);
      if (vApplyLine == null) {
        break missingId;
      }

      return new BizDialogLinkListBinding((ConstraintLayout) rootView, barrierTop, clBottom,
          binding_includeApplyItem, rootContainer, rvContent, tvApplyCount, tvApplyTitle,
          vApplyLine);
    }
    // Turns the id left by the break into its resource name, such as a name ending in
    // id/rv_content when that was the first absent view. The message goes to
    // ThrowHelperAdapter.throwNullPointer, and the return below is reached only if that call
    // returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
