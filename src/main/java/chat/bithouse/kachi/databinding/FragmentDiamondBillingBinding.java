/*
 * Binds the fragment_diamond_billing layout, whose LinearLayout root holds two included
 * sub-layouts plus a container, a RecyclerView and a BillingRefreshLayout. inflate produces the
 * tree and bind walks the required IDs in a fixed order. For the two includes, bind wraps the
 * found view in that include's own binding class through its bind method, so callers reach the
 * include's children through billingFilter and billingState. Any missing ID ends the walk and is
 * reported by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.main.my.wallet.BillingRefreshLayout;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDiamondBillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included view found under R.id.billingFilter, built by
   * ViewBillingFilterBinding.bind.
   */
  @NonNull
  public final ViewBillingFilterBinding billingFilter;

  @NonNull
  public final ViewBillingFilterStateBinding billingState;

  @NonNull
  public final ConstraintLayout feedLivesContainer;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final BillingRefreshLayout srl;

  private FragmentDiamondBillingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBillingFilterBinding billingFilter,
      @NonNull ViewBillingFilterStateBinding billingState,
      @NonNull ConstraintLayout feedLivesContainer, @NonNull RecyclerView mList,
      @NonNull BillingRefreshLayout srl) {
    this.rootView = rootView;
    this.billingFilter = billingFilter;
    this.billingState = billingState;
    this.feedLivesContainer = feedLivesContainer;
    this.mList = mList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent still supplies layout params; when attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_diamond_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondBillingBinding bind(@NonNull View rootView) {
    int id;
    // id is set only in the null branch right before break, so when the report is reached it names
    // the first missing view in lookup order.
    missingId: {
      View billingFilter = ViewBindings.findChildViewById(rootView, R.id.billingFilter);
      if (billingFilter == null) {
        id = R.id.billingFilter;
        break missingId;
      }
      // The nested binding is built as soon as its root view is found, before the later IDs are
      // checked.
      ViewBillingFilterBinding billingFilter1 = ViewBillingFilterBinding.bind(billingFilter);

      View billingState = ViewBindings.findChildViewById(rootView, R.id.billingState);
      if (billingState == null) {
        id = R.id.billingState;
        break missingId;
      }
      ViewBillingFilterStateBinding billingState1 = ViewBillingFilterStateBinding.bind(billingState);

      ConstraintLayout feedLivesContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.feed_lives_container);
      if (feedLivesContainer == null) {
        id = R.id.feed_lives_container;
        break missingId;
      }

      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mList);
      if (mList == null) {
        id = R.id.mList;
        break missingId;
      }

      BillingRefreshLayout srl = (BillingRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
        id = R.id.srl;
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentDiamondBillingBinding((LinearLayout) rootView, billingFilter1, billingState1,
          feedLivesContainer, mList, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
