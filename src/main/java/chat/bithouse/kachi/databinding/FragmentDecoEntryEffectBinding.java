/*
 * Binds the fragment_deco_entry_effect layout, which has the same view shape as the other deco
 * bindings: a ConstraintLayout root holding an owned and a notOwned section. Each section has a
 * list, an empty-state label, a RelativeLayout wrapper and a title. inflate creates the tree from
 * that layout and calls bind. bind resolves the eight child views one by one and, at the first
 * absent id, builds an error message from that id's resource name instead of returning a binding.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FragmentDecoEntryEffectBinding implements ViewBinding {
  /**
   * Kept private and exposed only via getRoot; bind stores the same cast root here and in
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root view by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView notOwnedList;

  @NonNull
  public final TextView notOwnedNoDataTV;

  @NonNull
  public final RelativeLayout notOwnedRL;

  @NonNull
  public final TextView notOwnedTV;

  @NonNull
  public final RecyclerView ownedList;

  @NonNull
  public final TextView ownedNoDataTV;

  @NonNull
  public final RelativeLayout ownedRL;

  @NonNull
  public final TextView ownedTV;

  private FragmentDecoEntryEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView notOwnedList,
      @NonNull TextView notOwnedNoDataTV, @NonNull RelativeLayout notOwnedRL,
      @NonNull TextView notOwnedTV, @NonNull RecyclerView ownedList,
      @NonNull TextView ownedNoDataTV, @NonNull RelativeLayout ownedRL,
      @NonNull TextView ownedTV) {
    this.rootView = rootView;
    this.container = container;
    this.notOwnedList = notOwnedList;
    this.notOwnedNoDataTV = notOwnedNoDataTV;
    this.notOwnedRL = notOwnedRL;
    this.notOwnedTV = notOwnedTV;
    this.ownedList = ownedList;
    this.ownedNoDataTV = ownedNoDataTV;
    this.ownedRL = ownedRL;
    this.ownedTV = ownedTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with a null parent and no attachment.
   */
  @NonNull
  public static FragmentDecoEntryEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecoEntryEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can derive layout params from
    // it, and attachment happens only through addView; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_deco_entry_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecoEntryEffectBinding bind(@NonNull View rootView) {
    // Records the id currently being resolved; the error path after the labelled block reads it.
    int id;
    missingId: {
      // A cast rather than a lookup, so it throws ClassCastException when the root is some other
      // view type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.notOwnedList;
      // Each failed lookup breaks out of missingId, skipping the remaining lookups and the
      // constructor call; if ownedList is the first missing view, id is R.id.ownedList at exit.
      RecyclerView notOwnedList = ViewBindings.findChildViewById(rootView, R.id.notOwnedList);
      if (notOwnedList == null) {
        break missingId;
      }

      id = R.id.notOwnedNoDataTV;
      TextView notOwnedNoDataTV = ViewBindings.findChildViewById(rootView, R.id.notOwnedNoDataTV);
      if (notOwnedNoDataTV == null) {
        break missingId;
      }

      id = R.id.notOwnedRL;
      RelativeLayout notOwnedRL = ViewBindings.findChildViewById(rootView, R.id.notOwnedRL);
      if (notOwnedRL == null) {
        break missingId;
      }

      id = R.id.notOwnedTV;
      TextView notOwnedTV = ViewBindings.findChildViewById(rootView, R.id.notOwnedTV);
      if (notOwnedTV == null) {
        break missingId;
      }

      id = R.id.ownedList;
      RecyclerView ownedList = ViewBindings.findChildViewById(rootView, R.id.ownedList);
      if (ownedList == null) {
        break missingId;
      }

      id = R.id.ownedNoDataTV;
      TextView ownedNoDataTV = ViewBindings.findChildViewById(rootView, R.id.ownedNoDataTV);
      if (ownedNoDataTV == null) {
        break missingId;
      }

      id = R.id.ownedRL;
      RelativeLayout ownedRL = ViewBindings.findChildViewById(rootView, R.id.ownedRL);
      if (ownedRL == null) {
        break missingId;
      }

      id = R.id.ownedTV;
      TextView ownedTV = ViewBindings.findChildViewById(rootView, R.id.ownedTV);
      if (ownedTV == null) {
        break missingId;
      }

      // Only reachable when all eight views were found.
      return new FragmentDecoEntryEffectBinding((ConstraintLayout) rootView, container, notOwnedList,
          notOwnedNoDataTV, notOwnedRL, notOwnedTV, ownedList, ownedNoDataTV, ownedRL, ownedTV);
    }
    // getResourceName yields a package:type/entry string, which the message uses to name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
