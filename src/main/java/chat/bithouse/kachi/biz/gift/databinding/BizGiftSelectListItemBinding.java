/*
 * Binds the biz_gift_select_list_item layout, whose root is itself a ConstraintLayout exposed as
 * clGiftNum, together with a number text view and a bottom line view. inflate creates it detached,
 * adds it to the parent only when asked, and passes the root to bind, which checks the two
 * children in order.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizGiftSelectListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root: bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clGiftNum;

  @NonNull
  public final AppCompatTextView tvSelectNum;

  @NonNull
  public final View vBottomLine;

  private BizGiftSelectListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftNum, @NonNull AppCompatTextView tvSelectNum,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.clGiftNum = clGiftNum;
    this.tvSelectNum = tvSelectNum;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizGiftSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizGiftSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_gift_select_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizGiftSelectListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast rather than searched for, since findChildViewById looks only below
      // rootView; this cast throws ClassCastException if the root is not a ConstraintLayout,
      // before any child is checked.
      ConstraintLayout clGiftNum = (ConstraintLayout) rootView;

      id = R.id.tv_select_num;
      AppCompatTextView tvSelectNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new BizGiftSelectListItemBinding((ConstraintLayout) rootView, clGiftNum, tvSelectNum,
          vBottomLine);
    }
    // id holds whichever of the two child ids was not found first; for example, it holds
    // R.id.v_bottom_line when only the text view exists.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
