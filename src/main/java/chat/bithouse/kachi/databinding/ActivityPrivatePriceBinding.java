/*
 * Binds the activity_private_price layout: inflate builds the view tree and passes its root to
 * bind. bind finds a RecyclerView, a TopBarView and an AppCompatTextView by id and casts each to
 * its field type. The first absent id ends the lookups and is reported by name, so a binding
 * exists only when all three views are present. getRoot returns the root, which must be a
 * ConstraintLayout.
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
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityPrivatePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final TopBarView topBar;

  /**
   * Typed as AppCompatTextView, so the view inflated for tv_current_desc must be an instance of
   * that class for the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvCurrentDesc;

  private ActivityPrivatePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mList, @NonNull TopBarView topBar,
      @NonNull AppCompatTextView tvCurrentDesc) {
    this.rootView = rootView;
    this.mList = mList;
    this.topBar = topBar;
    this.tvCurrentDesc = tvCurrentDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivatePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivatePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_private_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivatePriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is mList, top_bar, tv_current_desc. If mList and tv_current_desc are both absent, id
    // still holds mList at the break, and only mList is reported.
    missingId: {
      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mList);
      if (mList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_current_desc;
      AppCompatTextView tvCurrentDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_current_desc);
      if (tvCurrentDesc == null) {
        break missingId;
      }

      // Cast after all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityPrivatePriceBinding((ConstraintLayout) rootView, mList, topBar,
          tvCurrentDesc);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
