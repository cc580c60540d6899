/*
 * Binds the share dialog layout, a ConstraintLayout root holding a top bar view and a
 * RecyclerView. inflate produces the root detached and passes it to bind, which requires both
 * children and throws, with the missing ID, if either is absent.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ThrowHelperAdapter;

public final class BizImDialogShareBinding implements ViewBinding {
  @NotNull
  private final ConstraintLayout rootView;

  @NotNull
  public final View dialogTopbar;

  @NotNull
  public final RecyclerView recyclerView;

  private BizImDialogShareBinding(@NotNull ConstraintLayout rootView, @NotNull View dialogTopbar,
      @NotNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogTopbar = dialogTopbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BizImDialogShareBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BizImDialogShareBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.biz_im_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BizImDialogShareBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      // dialog_topbar is looked up first, so a layout missing both views reports dialog_topbar. A
      // layout missing only recycler_view reports a name ending in id/recycler_view.
      id = R.id.dialog_topbar;
      View dialogTopbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a root of another type throws
      // ClassCastException only when both children exist.
      return new BizImDialogShareBinding((ConstraintLayout) rootView, dialogTopbar, recyclerView);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
