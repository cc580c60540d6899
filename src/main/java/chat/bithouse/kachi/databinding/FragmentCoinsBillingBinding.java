/*
 * Binds the fragment_coins_billing layout, whose SmartRefreshLayout root contains a
 * ConstraintLayout container and a RecyclerView named mList. Inflation always ends in bind, which
 * looks up feed_lives_container and then mList by id. The srl field is not found by id; it is the
 * root cast to SmartRefreshLayout. The binding is returned only when both lookups succeed;
 * otherwise the first missing id is reported by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentCoinsBillingBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout feedLivesContainer;

  @NonNull
  public final RecyclerView mList;

  /**
   * Same object as rootView, so refresh state and listeners set through srl apply to the root as
   * well.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentCoinsBillingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout feedLivesContainer, @NonNull RecyclerView mList,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.feedLivesContainer = feedLivesContainer;
    this.mList = mList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinsBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinsBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the optional addView below is the only
    // place the root is attached.
    View root = inflater.inflate(R.layout.fragment_coins_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinsBillingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so a missing container is reported before mList is searched at
      // all.
      id = R.id.feed_lives_container;
      ConstraintLayout feedLivesContainer = ViewBindings.findChildViewById(rootView, R.id.feed_lives_container);
      if (feedLivesContainer == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, R.id.mList);
      if (mList == null) {
        break missingId;
      }

      // The cast takes the place of a lookup, so the refresh layout cannot be reported missing; a
      // root of the wrong type throws ClassCastException here.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      return new FragmentCoinsBillingBinding((SmartRefreshLayout) rootView, feedLivesContainer,
          mList, srl);
    }
    // The leftover id becomes a name such as package:id/mList, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
